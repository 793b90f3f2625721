package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentDelegate implements Function2 {
    public final boolean live;
    public final int flags;

    /**
     * The flags come first and the live flag second.
     */
    public BooleanContentDelegate(int flags, boolean live) {
        this.live = live;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Setting bit 0 forces renderLiveStatus to run rather than skip.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PairingActions.renderLiveStatus(this.live, composer, changed);
        return Unit.INSTANCE;
    }
}
