/*
 * A receiverless property that is written through set or through its setter, which is a
 * one-argument plain function.
 */
package kotlin.coroutines.flow;

import kotlin.jvm.functions.Function1;

public interface MutableProperty extends NullaryProperty, PropertyDescriptor {

    PropertySetter getSetter();

    void set(Object value);

    public interface PropertySetter extends PlainFunction, Function1 {
    }
}
