package internal;

import disposable.Disposable;

/**
 * A disposable that holds nothing and always reports itself disposed.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }
}
