/*
 * Base for queues that carry an atomic int counter and implement SizedQueue but reject offer with
 * UnsupportedOperationException.
 */
package app.rx.internal;

import java.util.concurrent.atomic.AtomicInteger;

import rx.fuseable.SizedQueue;

public abstract class AtomicCounterQueue extends AtomicInteger implements SizedQueue {

    @Override
    public final boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
