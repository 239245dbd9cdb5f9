package app.functional;

/**
 * Declares a generic callback whose single accept method takes one value and returns nothing.
 */
public interface ValueConsumer<T> {
    void accept(final T value);
}
