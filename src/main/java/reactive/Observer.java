package reactive;

import disposable.Disposable;

/**
 * Receives a stream of values followed by at most one terminal signal.
 */
public interface Observer {
    void onSubscribe(Disposable d);

    void onNext(Object t);

    void onError(Throwable e);

    void onComplete();
}
