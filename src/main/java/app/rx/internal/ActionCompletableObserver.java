/*
 * Completable observer that runs a Task2 action when the source completes. The observer is its own
 * error handler through errorHandler, so onError goes to accept, which wraps the error in
 * OnErrorNotImplementedException for RxJavaPlugins. The AtomicReference holds the upstream
 * Disposable. After either terminal call it holds DISPOSED, so isDisposed() turns true.
 */
package app.rx.internal;

import disposable.Disposable;
import errors.Exceptions;
import errors.OnErrorNotImplementedException;
import app.functional.Task2;
import app.functional.ValueConsumer;
import helpers.DisposableHelper;
import plugins.RxJavaPlugins;
import reactive.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public final class ActionCompletableObserver extends AtomicReference implements Consumer, Disposable, ValueConsumer {
    /**
     * Points at this object, so onError routes through accept and reportError.
     */
    final ValueConsumer errorHandler = this;
    final Task2 action;

    public ActionCompletableObserver(Task2 action) {
        this.action = action;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.set(this, d);
    }

    @Override
    public void accept(Object t) {
        reportError((Throwable) t);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    public void reportError(Throwable e) {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onComplete() {
        try {
            this.action.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
        // lazySet replaces the stored Disposable with DISPOSED without calling dispose on it.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        try {
            this.errorHandler.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
        lazySet(DisposableHelper.DISPOSED);
    }
}
