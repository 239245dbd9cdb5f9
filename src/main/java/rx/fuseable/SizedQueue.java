/*
 * Joins the indexed queue and Disposable contracts into one type without adding members.
 */
package rx.fuseable;

import disposable.Disposable;

public interface SizedQueue extends IndexedQueue, Disposable {
}
