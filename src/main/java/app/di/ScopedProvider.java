/*
 * Memoising wrapper that caches the first result of a delegate Provider and returns it to later
 * get() calls, including a cached null.
 */
package app.di;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object value;

    public static javax.inject.Provider of(Provider provider) {
        // An already-scoped provider is returned as is, so wrapping twice does not add a second
        // cache layer.
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.value = UNINITIALIZED;
        scopedProvider.provider = provider;
        return scopedProvider;
    }

    // Double-checked locking: the delegate is invoked once, then released.
    @Override
    public Object get() {
        Object result = this.value;
        Object uninitialized = UNINITIALIZED;
        // The volatile read outside the lock lets calls after initialisation return without
        // synchronising.
        if (result == uninitialized) {
            synchronized (this) {
                result = this.value;
                if (result == uninitialized) {
                    result = this.provider.get();
                    // A recursive get() from inside the delegate can already have stored a value;
                    // a matching result is accepted, and a differing one throws.
                    Object current = this.value;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.value = result;
                    // Dropping the delegate lets it be garbage-collected; it is not called again
                    // because value is no longer UNINITIALIZED.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
