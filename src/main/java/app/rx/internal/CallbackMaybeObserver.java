/*
 * Observer that hands each signal to a callback: onSubscribe, onNext as success, onError and
 * onComplete. The AtomicReference holds the upstream Disposable. It becomes DISPOSED on a terminal
 * signal or on dispose(), and that blocks later onNext and onComplete calls. Fatal callback
 * failures are rethrown. Failures in onSubscribe or onNext dispose the upstream and become
 * onError. Failures in onError or onComplete go to RxJavaPlugins.
 */
package app.rx.internal;

import disposable.Disposable;
import errors.CompositeException;
import errors.Exceptions;
import app.functional.Task2;
import app.functional.ValueConsumer;
import helpers.DisposableHelper;
import plugins.RxJavaPlugins;
import reactive.Observer;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackMaybeObserver extends AtomicReference implements Observer, Disposable {
    final ValueConsumer onSuccessConsumer;
    final ValueConsumer onErrorConsumer;
    final Task2 onCompleteAction;
    final ValueConsumer onSubscribeConsumer;

    public CallbackMaybeObserver(ValueConsumer onSuccessConsumer, ValueConsumer onErrorConsumer, Task2 onCompleteAction, ValueConsumer onSubscribeConsumer) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscribe callback runs only when set stores d, and it receives this observer as its
        // Disposable.
        if (DisposableHelper.set(this, d)) {
            try {
                this.onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onNext(Object t) {
        if (!isDisposed()) {
            try {
                this.onSuccessConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                ((Disposable) get()).dispose();
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marks DISPOSED before running the action, so any signal during or after it sees
            // isDisposed() as true.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // An error that arrives after termination or dispose skips the consumer and goes to the
        // global handler.
        if (isDisposed()) {
            RxJavaPlugins.onError(t);
            return;
        }
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(t);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Keeps both the original error and the consumer's failure in one CompositeException.
            RxJavaPlugins.onError(new CompositeException(t, ex));
        }
    }
}
