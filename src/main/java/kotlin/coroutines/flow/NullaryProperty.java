/*
 * A property read without a receiver: get returns its value, getDelegate its delegate, and both
 * the property and its getter are no-argument functions.
 */
package kotlin.coroutines.flow;

import kotlin.jvm.functions.Function0;

public interface NullaryProperty extends PropertyDescriptor, Function0 {

    Object get();

    Object getDelegate();

    NullaryProperty.NullaryPropertyGetter getGetter();

    public interface NullaryPropertyGetter extends PropertyDescriptor.PropertyAccessor, Function0 {
    }
}
