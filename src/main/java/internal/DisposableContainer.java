package internal;

import disposable.Disposable;

/**
 * A set of disposables: add keeps one, remove drops it, delete drops and disposes it.
 */
public interface DisposableContainer {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean delete(Disposable d);
}
