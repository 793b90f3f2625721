package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContentDelegate implements Function2 {
    public final ComposableLambda lambda;
    public final int flags;

    /**
     * Keeps the button body and its flags so the scope can restart with them.
     */
    public ButtonContentDelegate(ComposableLambda composableLambdaHolder, int n) {
        this.lambda = composableLambdaHolder;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Setting bit 0 forces the content to run instead of skip.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PairingActions.renderButtonContent(this.lambda, composer, changed);
        return Unit.INSTANCE;
    }
}
