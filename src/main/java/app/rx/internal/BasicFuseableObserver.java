/*
 * Base for observers that sit between an upstream Disposable and a downstream Observer and present
 * themselves downstream as a SizedQueue. onSubscribe keeps the upstream, and also its queue when
 * the upstream is a SizedQueue. It then hands itself downstream and calls onStart, but only when
 * canFuse allows. The done flag lets only the first terminal signal reach downstream; a later
 * error goes to RxJavaPlugins.
 */
package app.rx.internal;

import disposable.Disposable;
import errors.Exceptions;
import rx.fuseable.IndexedQueue;
import rx.fuseable.SizedQueue;
import helpers.DisposableHelper;
import plugins.RxJavaPlugins;
import reactive.Observer;

public abstract class BasicFuseableObserver implements Observer, SizedQueue {
    protected Disposable upstream;
    /**
     * Stays null unless the upstream was a SizedQueue; clear, isEmpty and requestFusion read it.
     */
    protected SizedQueue queue;
    protected final Observer downstream;
    protected boolean done;
    protected int sourceMode;

    public BasicFuseableObserver(Observer actual) {
        this.downstream = actual;
    }

    @Override
    public final void onSubscribe(final Disposable s) {
        // The body runs only when validate accepts s against the current upstream.
        if (DisposableHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof SizedQueue) {
                this.queue = (SizedQueue) s;
            }
            // When a subclass's canFuse returns false, the downstream never receives onSubscribe
            // and onStart is not called.
            if (canFuse()) {
                this.downstream.onSubscribe(this);
                onStart();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void clear() {
        // Assumes the upstream was a SizedQueue; otherwise queue is null here.
        this.queue.clear();
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    protected void onStart() {
    }

    protected boolean canFuse() {
        return true;
    }

    /**
     * Rethrows fatal errors, disposes upstream, then reports t through onError, which honours the
     * done flag.
     */
    protected final void fail(Throwable t) {
        Exceptions.throwIfFatal(t);
        this.upstream.dispose();
        onError(t);
    }

    /**
     * Returns 0 when there is no upstream queue or mode has bit 4 set. Otherwise it asks the queue
     * through indexOf and keeps a nonzero answer in sourceMode. Example: mode 3 with the queue
     * answering 1 sets sourceMode to 1, while mode 6 returns 0 at once.
     */
    protected final int requestFusion(int mode) {
        IndexedQueue sizedQueue = this.queue;
        if (sizedQueue == null || (mode & 4) != 0) {
            return 0;
        }
        int m = sizedQueue.indexOf(mode);
        if (m != 0) {
            this.sourceMode = m;
        }
        return m;
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (this.done) {
            RxJavaPlugins.onError(e);
            return;
        }
        this.done = true;
        this.downstream.onError(e);
    }
}
