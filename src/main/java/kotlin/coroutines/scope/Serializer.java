/*
 * Writes a value to an Encoder and exposes the descriptor it follows.
 */
package kotlin.coroutines.scope;

import app.metadata.ClassDescriptor;
import encoding.Encoder;

public interface Serializer {
    ClassDescriptor getDescriptor();

    void serialize(Encoder encoder, Object obj);
}
