package errors;

/**
 * Helpers for errors caught from callbacks.
 */
public final class Exceptions {
    private Exceptions() {
    }

    /**
     * Rethrows the errors that must never be swallowed: VM errors, thread death and linkage errors.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
