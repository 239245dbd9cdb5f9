/*
 * Declares an untyped queue of Object values with offer, poll, emptiness check and clearing.
 */
package rx.fuseable;

public interface Queue {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();

}
