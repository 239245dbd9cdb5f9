package reactive;

import disposable.Disposable;

/**
 * Receives exactly one value or one error.
 */
public interface SingleObserver {
    void onSubscribe(Disposable d);

    void onSuccess(Object value);

    void onError(Throwable e);
}
