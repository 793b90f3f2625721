/*
 * Restart lambda for the scanner screen. It keeps the result and cancel callbacks with the
 * caller's flags, and on each `invoke` calls `ComposableWrapper.renderScanner` again with the same
 * callbacks.
 */
package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import G2.ComposableWrapper;

public final class ComposableCaller implements Function2 {
    public final Function1 onResult;
    public final Function0 onCancel;
    public final int flags;

    public ComposableCaller(Function1 onResult, Function0 onCancel, int flags) {
        this.onResult = onResult;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The stored flags get bit 0 set and pass through `updateChangedFlags` before the call;
        // flags 0 become 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableWrapper.renderScanner(this.onResult, this.onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
