package app.audio;

import G2.ComposableWrapper;

import m0.Composer;
import m0.ComposerKt;

import m3.TaskResult;

import y3.NoArgAction;
import y3.OneArgLambda;
import y3.TwoArgLambda;

/**
 * Restarts the wrapped composable with the saved flags when the composer recomposes this scope.
 */
public final class ComposableCaller implements TwoArgLambda {
    public final OneArgLambda first;
    public final NoArgAction second;
    public final int flags;

    public ComposableCaller(OneArgLambda first, NoArgAction second, int flags) {
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Setting bit 0 forces the callee to run rather than skip.
        int changed = ComposerKt.updateChangedFlags(this.flags | 1);
        ComposableWrapper.wrap(this.first, this.second, composer, changed);
        return TaskResult.DONE;
    }
}
