package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentDelegate implements Function2 {
    public final boolean enabled;
    public final int flags;

    /**
     * The flags come first and the toggle value second.
     */
    public BooleanContentDelegate(int n, boolean bl) {
        this.enabled = bl;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Setting bit 0 forces renderToggle to run rather than skip.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PairingActions.renderToggle(this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
