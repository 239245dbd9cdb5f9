package app.net;

/**
 * A request a Session prepares and executes.
 */
public interface Request {
}
