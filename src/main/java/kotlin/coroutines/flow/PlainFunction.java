/*
 * An interface with no members of its own that extends FunctionMember;
 * MutableProperty.PropertySetter extends it.
 */
package kotlin.coroutines.flow;

public interface PlainFunction extends FunctionMember {
}
