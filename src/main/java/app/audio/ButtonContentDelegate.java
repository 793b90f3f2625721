package app.audio;

import m0.Composer;
import m0.ComposerKt;

import m3.TaskResult;

import u0.ComposableLambdaHolder;

import y3.TwoArgLambda;

public final class ButtonContentDelegate implements TwoArgLambda {
    public final ComposableLambdaHolder lambda;
    public final int flags;

    /**
     * Keeps the button body and its flags so the scope can restart with them.
     */
    public ButtonContentDelegate(ComposableLambdaHolder composableLambdaHolder, int n) {
        this.lambda = composableLambdaHolder;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Setting bit 0 forces the content to run instead of skip.
        int changed = ComposerKt.updateChangedFlags(this.flags | 1);
        PairingActions.renderButtonContent(this.lambda, composer, changed);
        return TaskResult.DONE;
    }
}
