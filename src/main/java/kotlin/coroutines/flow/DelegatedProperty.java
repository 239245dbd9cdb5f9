/*
 * A property that is both a one-receiver property and a property descriptor.
 */
package kotlin.coroutines.flow;

public interface DelegatedProperty extends UnaryProperty, PropertyDescriptor {
}
