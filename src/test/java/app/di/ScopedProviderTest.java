/*
 * Tests ScopedProvider.of. The delegate runs once and its result is reused, null included. A
 * provider that is already scoped is returned unchanged rather than wrapped again. A delegate that
 * re-enters its own get and then returns a different value throws an error that mentions a
 * circular dependency.
 */
package app.di;

import static org.junit.Assert.*;

import javax.inject.Provider;
import org.junit.Test;

public class ScopedProviderTest {
    @Test
    public void delegateRunsOnceAndItsValueIsCached() {
        int[] calls = {0};
        Provider<Object> scoped = ScopedProvider.of(() -> ++calls[0] == 1 ? "value" : "again");
        assertEquals("value", scoped.get());
        assertEquals("value", scoped.get());
        assertEquals(1, calls[0]);
        // The counter continues from 1, so this delegate's first call is number 2 and returns
        // null.
        Provider<Object> nulls = ScopedProvider.of(() -> ++calls[0] == 2 ? null : "later");
        assertNull(nulls.get());
        assertNull(nulls.get());
        assertEquals(2, calls[0]);
    }

    @Test
    public void aScopedProviderIsNotWrappedAgain() {
        Provider<Object> scoped = ScopedProvider.of(() -> "value");
        assertSame(scoped, ScopedProvider.of((app.di.Provider) scoped));
    }

    @Test
    public void recursiveGetWithAnotherResultThrows() {
        Provider<?>[] self = {null};
        int[] depth = {0};
        // The outer call sees depth 0 and calls get again; the inner call returns "inner", so the
        // outer call would produce "outer inner".
        self[0] = ScopedProvider.of(() -> depth[0]++ == 0 ? "outer " + self[0].get() : "inner");
        IllegalStateException e = assertThrows(IllegalStateException.class, self[0]::get);
        assertTrue(e.getMessage().contains("circular dependency"));
    }
}
