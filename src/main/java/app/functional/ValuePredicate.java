package app.functional;

/**
 * Declares a generic test whose single method returns a boolean for one value.
 */
public interface ValuePredicate<T> {
    boolean test(final T value);
}
