/*
 * A callback with no arguments and no result, run on demand.
 */
package app.ads;

public interface Action {
    void run();
}
