/*
 * Contract for a releasable resource whose release state can be queried.
 */
package disposable;

public interface Disposable {
    boolean isDisposed();

    void dispose();
}
