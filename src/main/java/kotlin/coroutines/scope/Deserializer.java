/*
 * Reads a value from a Decoder and reports the descriptor it uses.
 */
package kotlin.coroutines.scope;

import app.metadata.ClassDescriptor;
import encoding.Decoder;

public interface Deserializer {
    Object deserialize(Decoder decoder);

    ClassDescriptor getDescriptor();
}
