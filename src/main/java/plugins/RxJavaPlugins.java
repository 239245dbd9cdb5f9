package plugins;

/**
 * Global handler for errors that cannot be delivered to a subscriber.
 */
public final class RxJavaPlugins {
    private RxJavaPlugins() {
    }

    /**
     * Prints the error and hands it to the current thread's uncaught-exception handler.
     */
    public static void onError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
