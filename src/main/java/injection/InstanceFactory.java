/*
 * Provider that returns one fixed instance; of rejects null, so a factory made through it never
 * returns null.
 */
package injection;

import lazy.Lazy;

public final class InstanceFactory implements ScopedProvider, Lazy {

    private final Object instance;

    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static ScopedProvider of(Object instance) {
        return new InstanceFactory(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    private static final InstanceFactory EMPTY = new InstanceFactory(null);

    @Override
    public Object get() {
        return instance;
    }

}
