package reactive;

import disposable.Disposable;

/**
 * Receives completion or an error, with no values.
 */
public interface Consumer {
    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);
}
