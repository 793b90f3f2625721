package app.audio;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a submitted host value and then clears the busy flag.
 */
public final class HostSubmitLambda implements Function1 {
    public final MutableState hostState;
    public final MutableState portState;
    public final MutableState opusState;
    public final MutableState usbState;
    public final MutableState busyState;

    public HostSubmitLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.hostState = mutableState;
        this.portState = mutableState2;
        this.opusState = mutableState3;
        this.usbState = mutableState4;
        this.busyState = mutableState5;
    }

    @Override
    public final Object invoke(Object object) {
        String value = (String) object;
        // A null value throws before any state changes.
        Intrinsics.checkNotNullParameter(value, "value");
        MutableState mutableState = this.portState;
        MutableState mutableState2 = this.opusState;
        MutableState mutableState3 = this.usbState;
        PairingActions.applyPairingText(this.hostState, mutableState, mutableState2, mutableState3, value);
        // The flag is cleared only after applyPairingText returns; if it throws, the busy flag
        // stays set.
        this.busyState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
