package app.events;

/**
 * A configuration; EmptyConfig.getEmpty() gives the one with nothing registered.
 */
public interface Config {
}
