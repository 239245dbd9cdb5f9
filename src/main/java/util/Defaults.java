package util;

import java.util.Collections;
import java.util.Map;

/**
 * Empty default values.
 */
public final class Defaults {
    private Defaults() {
    }

    /**
     * An empty, unmodifiable map.
     */
    public static <K, V> Map<K, V> create() {
        return Collections.emptyMap();
    }
}
