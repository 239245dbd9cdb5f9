/*
 * Combines the write and read contracts, both sharing one getDescriptor.
 */
package kotlin.coroutines.scope;

import app.metadata.ClassDescriptor;

public interface KSerializer extends Serializer, Deserializer {
    @Override
    public ClassDescriptor getDescriptor();
}
