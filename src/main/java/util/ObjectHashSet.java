package util;

import java.util.HashSet;
import java.util.Set;

/**
 * Unsynchronized hash set of objects; keys() returns a snapshot array of the members.
 */
public final class ObjectHashSet {
    private final Set<Object> set = new HashSet<>();

    public boolean add(Object value) {
        return set.add(value);
    }

    public boolean remove(Object value) {
        return set.remove(value);
    }

    public Object[] keys() {
        return set.toArray();
    }
}
