/*
 * Both overloads return their argument, so a check can sit inline in an assignment; they differ
 * only in whether the NullPointerException carries a message.
 */
package injection;

/**
 * Null checks used by the providers in this package.
 */
final class Preconditions {
    private Preconditions() {
    }

    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
