/*
 * Holds a card's content lambda and Compose flags so the scope can re-run
 * `PairingActions.renderCard` when it restarts. Each `invoke` takes the composer as its first
 * argument and ignores the second. It passes the flags, with bit 0 set, through
 * `updateChangedFlags` before the call.
 */
package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContentDelegate implements Function2 {
    public final ComposableLambda content;
    public final int flags;

    /**
     * Keeps the card's content and its flags so the scope can restart with them.
     */
    public ButtonContentDelegate(ComposableLambda content, int flags) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Example: stored flags 6 become 7 before `updateChangedFlags` sees them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PairingActions.renderCard(this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
