package app.stream;

/**
 * The stream a Session hands out.
 */
public interface Stream {
}
