/*
 * A property read from a receiver object: get and getDelegate both take that receiver, and the
 * property and its getter are one-argument functions.
 */
package kotlin.coroutines.flow;

import kotlin.jvm.functions.Function1;

public interface UnaryProperty extends PropertyDescriptor, Function1 {

    Object get(Object receiver);

    Object getDelegate(Object receiver);

    UnaryProperty.UnaryPropertyGetter getGetter();

    public interface UnaryPropertyGetter extends PropertyDescriptor.PropertyAccessor, Function1 {
    }
}
