/*
 * Extends the untyped Queue contract with an int-to-int indexOf operation.
 */
package rx.fuseable;

public interface IndexedQueue extends Queue {
    int indexOf(int index);
}
