/*
 * SingleObserver that passes either the success value or the error to one of two consumers. The
 * AtomicReference holds the upstream Disposable. Each terminal callback first lazy-sets DISPOSED,
 * so isDisposed() is already true when the consumer runs.
 */
package app.rx.internal;

import disposable.Disposable;
import errors.CompositeException;
import errors.Exceptions;
import app.functional.ValueConsumer;
import helpers.DisposableHelper;
import plugins.RxJavaPlugins;
import reactive.SingleObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSingleObserver extends AtomicReference implements SingleObserver, Disposable {
    final ValueConsumer onErrorConsumer;
    final ValueConsumer onSuccessConsumer;

    public ConsumerSingleObserver(ValueConsumer onSuccessConsumer, ValueConsumer onErrorConsumer) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.set(this, d);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Reports the original error and the error consumer's failure together in a
            // CompositeException; throwIfFatal rethrows fatal ones first.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void onSuccess(Object value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onSuccessConsumer.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // A failure in the success consumer goes to RxJavaPlugins alone, since there is no
            // earlier error to combine it with.
            RxJavaPlugins.onError(e);
        }
    }
}
