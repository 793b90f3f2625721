package app.audio;

import m0.Composer;
import m0.ComposerKt;

import m3.TaskResult;

import y3.TwoArgLambda;

public final class BooleanContentDelegate implements TwoArgLambda {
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
        int changed = ComposerKt.updateChangedFlags(this.flags | 1);
        PairingActions.renderToggle(this.enabled, composer, changed);
        return TaskResult.DONE;
    }
}
