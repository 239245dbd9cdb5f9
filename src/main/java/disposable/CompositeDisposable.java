/*
 * Holds a set of disposables and disposes them all at once; once that happens, every later add
 * disposes its argument immediately. A volatile flag gives a lock-free fast path, and each change
 * to the set is checked again under the instance lock. dispose swaps the set out under the lock,
 * then disposes the entries outside it and gathers their failures.
 */
package disposable;

import java.util.ArrayList;
import java.util.List;

import errors.CompositeException;
import errors.Exceptions;
import helper.ObjectHelper;
import internal.DisposableContainer;
import util.ExceptionUtil;
import util.ObjectHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created on the first add and set back to null by dispose; null means there are no entries.
     */
    ObjectHashSet disposables;

    volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        // Checked again inside the lock because another thread may dispose between the two reads.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectHashSet set = disposables;
                    if (set == null) {
                        set = new ObjectHashSet();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the container is already disposed, so the argument is released at once;
        // false tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean remove(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            ObjectHashSet set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean delete(Disposable disposable) {
        // Disposes only an entry this container actually held; an absent one is left alone and
        // false is returned.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        ObjectHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }
        disposeAll(set);
    }


    // Disposes every entry, collecting failures and rethrowing them together.
    void disposeAll(ObjectHashSet set) {
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        Object[] array = set.keys();
        for (Object o : array) {
            // The instanceof test skips null or non-Disposable slots.
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure goes through ExceptionUtil.wrapOrThrow; two or more are thrown
            // together as one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionUtil.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

}
