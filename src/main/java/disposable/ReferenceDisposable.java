package disposable;

import helper.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a value until disposed; dispose clears it and passes it to onDispose exactly once.
 */
abstract class ReferenceDisposable extends AtomicReference<Object> implements Disposable {

    ReferenceDisposable(Object value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    protected abstract void onDispose(Object value);

    @Override
    public final void dispose() {
        Object value = get();
        if (value != null) {
            value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
