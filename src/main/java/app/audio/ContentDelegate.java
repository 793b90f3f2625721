/*
 * Restart lambda for the pairing content. It stores a kind and the caller's flags, then calls
 * `PairingActions.renderPairingContent` with the updated flags and the composer. With the present
 * cases, the stored kind does not change what is called.
 */
package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentDelegate implements Function2 {
    public final int kind;
    public final int flags;

    /**
     * The flags come first in the argument list, although `kind` is assigned first.
     */
    public ContentDelegate(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer) object;
        switch (kind) {
            case 0:
                // The flags have bit 0 set before `updateChangedFlags`; for example, flags 4
                // become 5.
                PairingActions.renderPairingContent(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                return Unit.INSTANCE;
            // Any kind other than 0 makes exactly the same call as case 0.
            default:
                PairingActions.renderPairingContent(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
