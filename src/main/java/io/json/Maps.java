/*
 * Creates a ConcurrentHashMap with the given initial capacity, returned as a raw Map.
 */
package io.json;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Maps {

    public final static Map newConcurrentMap(int defaultSize) {
        return new ConcurrentHashMap(defaultSize);
    }



}
