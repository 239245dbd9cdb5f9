package kotlin.coroutines.scope;

/**
 * Thrown when a value cannot be serialized or deserialized.
 */
public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }
}
