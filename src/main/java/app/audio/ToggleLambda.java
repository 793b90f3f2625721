/*
 * No-argument callback that acts on one state according to `kind`. Kind 0 sets it to false. Kind 1
 * flips a Boolean and mirrors the result into `AppSettings.settings.enabled`. Any other kind reads
 * it as a float.
 */
package app.audio;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import audio.stream.AppSettings;

public final class ToggleLambda implements Function0 {
    public final int kind;
    public final MutableState state;

    public ToggleLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1: {
                MutableState mutableState = this.state;
                // Example: true becomes false, and that false is then copied to `enabled`.
                mutableState.setValue(!((Boolean) mutableState.getValue()));
                AppSettings.settings.enabled = (Boolean) mutableState.getValue();
                return Unit.INSTANCE;
            }
            default: {
                // For this kind the stored object must also implement `FloatState`, or the cast
                // throws `ClassCastException`; the value returns boxed as a `Float`.
                return ((FloatState) this.state).getFloatValue();
            }
        }
    }
}
