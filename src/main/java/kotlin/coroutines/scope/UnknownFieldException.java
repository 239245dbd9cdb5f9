package kotlin.coroutines.scope;

/**
 * Thrown when a field index is not known.
 */
public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(String message) {
        super(message);
    }

    /**
     * For example, index 3 gives the message "An unknown field for index 3".
     */
    public UnknownFieldException(int index) {
        this("An unknown field for index " + index);
    }
}
