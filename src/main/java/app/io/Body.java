package app.io;

/**
 * A body created from a Source.
 */
public interface Body {
}
