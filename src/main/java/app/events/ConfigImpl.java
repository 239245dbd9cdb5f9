/*
 * Keeps the five maps passed to its package-private constructor as they are given, and exposes
 * none of them through any member shown here.
 */
package app.events;

import java.util.Map;

/**
 * Config backed by five maps of registrations.
 */
final class ConfigImpl implements Config {
    private final Map first;
    private final Map second;
    private final Map third;
    private final Map fourth;
    private final Map fifth;

    ConfigImpl(Map first, Map second, Map third, Map fourth, Map fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
