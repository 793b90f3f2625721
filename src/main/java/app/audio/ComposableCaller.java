package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import G2.ComposableWrapper;

/**
 * Restarts the wrapped composable with the saved flags when the composer recomposes this scope.
 */
public final class ComposableCaller implements Function2 {
    public final Function1 first;
    public final Function0 second;
    public final int flags;

    public ComposableCaller(Function1 first, Function0 second, int flags) {
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Setting bit 0 forces the callee to run rather than skip.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableWrapper.wrap(this.first, this.second, composer, changed);
        return Unit.INSTANCE;
    }
}
