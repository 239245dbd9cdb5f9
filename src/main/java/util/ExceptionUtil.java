package util;

/**
 * Turns a caught Throwable into something that can be thrown without a throws clause.
 */
public final class ExceptionUtil {
    private ExceptionUtil() {
    }

    /**
     * Errors are thrown as they are; runtime exceptions are returned as they are; checked
     * exceptions are returned wrapped in a RuntimeException.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
