/*
 * Caching Provider and Lazy wrapper that asks its delegate once and returns that same object
 * afterwards.
 */
package injection;

import lazy.Lazy;
import provider.Provider;

public final class DoubleCheck implements Provider, Lazy {
    private static final Object UNINITIALIZED = new Object();
    private static Object checkRecursion(Object obj, Object obj2) {
        Object uninitialized = UNINITIALIZED;
        // A reentrant get from the same thread during delegate.get may already have stored a
        // result. That result is accepted only if the outer call returned the very same object;
        // otherwise the cycle has produced two instances.
        if (obj == uninitialized || obj == obj2) {
            return obj2;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + obj2 + ". This is likely due to a circular dependency.");
    }

    private volatile Object value;
    private volatile Provider delegate;

    private DoubleCheck(Provider provider) {
        this.value = UNINITIALIZED;
        this.delegate = provider;
    }

    public static Lazy lazy(Provider delegate) {
        // Delegates that are already Lazy, including an existing DoubleCheck, are returned as they
        // are instead of being wrapped twice.
        if (delegate instanceof Lazy) {
            return (Lazy) delegate;
        }
        return new DoubleCheck((Provider) Preconditions.checkNotNull(delegate));
    }

    public static Provider asProvider(Provider delegate) {
        Preconditions.checkNotNull(delegate);
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck(delegate);
    }


    // Double-checked locking: the delegate is asked once, then released.
    @Override
    public Object get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    value = checkRecursion(value, result);
                    // Dropping the delegate after the first value lets it be garbage collected.
                    delegate = null;
                }
            }
        }
        return result;
    }

}
