/*
 * Builds one ConfigImpl from five separate Defaults.create() results when the class loads, and
 * returns that same instance from every getEmpty() call.
 */
package app.events;

import util.Defaults;

public abstract class EmptyConfig {
    private static final Config EMPTY = new ConfigImpl(
            Defaults.create(),
            Defaults.create(),
            Defaults.create(),
            Defaults.create(),
            Defaults.create()
    );

    public static final Config getEmpty() {
        return EMPTY;
    }
}
