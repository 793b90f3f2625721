package app.audio;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatSetterLambda implements Function1 {
    public final int index;
    public final MutableFloatState target;

    public FloatSetterLambda(MutableFloatState floatState, int index) {
        this.index = index;
        this.target = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit taskResult = Unit.INSTANCE;
        MutableFloatState floatState = this.target;
        // The argument must be a Float; anything else fails the cast.
        float value = (Float) obj;
        // Both branches store the value in target unchanged, so index does not alter the effect.
        switch (this.index) {
            case 0:
                ColorScheme token = PairingActions.colorScheme;
                floatState.setFloatValue(value);
                return taskResult;
            default:
                ColorScheme token2 = PairingActions.colorScheme;
                floatState.setFloatValue(value);
                return taskResult;
        }
    }
}
