/*
 * Static factories for Disposable: a shared empty instance, or one that runs a given non-null
 * Runnable when disposed.
 */
package disposable;

import helper.ObjectHelper;
import internal.EmptyDisposable;

public abstract class Disposables {
    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
}
