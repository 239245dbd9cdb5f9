/*
 * A callable member for properties that adds const and lateinit flags and an accessor subtype.
 */
package kotlin.coroutines.flow;

public interface PropertyDescriptor extends CallableMember {

    boolean isConst();

    boolean isLateinit();

    public interface PropertyAccessor extends FunctionMember {
    }
}
