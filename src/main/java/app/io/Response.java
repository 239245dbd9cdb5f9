package app.io;

/**
 * What executing a Request gives back.
 */
public interface Response {
}
