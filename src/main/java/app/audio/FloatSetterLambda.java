/*
 * Slider callback that unboxes the Float it receives and writes it into the MutableFloatState
 * given at construction, returning Unit; the index only selects a switch branch, and both branches
 * perform the same write.
 */
package app.audio;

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
        Unit done = Unit.INSTANCE;
        MutableFloatState floatState = this.target;
        float value = (Float) obj;
        switch (this.index) {
            case 0:
                floatState.setFloatValue(value);
                return done;
            default:
                floatState.setFloatValue(value);
                return done;
        }
    }
}
