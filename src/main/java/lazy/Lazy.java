package lazy;

/**
 * A value computed on the first get() and returned unchanged afterwards.
 */
public interface Lazy {
    Object get();
}
