package app.audio;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of the microphone permission request and starts the mic service only when
 * permission was granted.
 */
public final class MicPermissionResultLambda implements Function1 {
    public final MutableState micState;
    public final Context context;
    public final MutableState micError;
    public final MutableState sessionState;
    public final MutableState hostState;
    public final MutableState portState;
    public final MutableState opusState;
    public final MutableState usbState;
    public final MutableState autoState;
    public final MutableState keyState;

    public MicPermissionResultLambda(MutableState mutableState, Context context, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.micState = mutableState;
        this.context = context;
        this.micError = mutableState2;
        this.sessionState = mutableState3;
        this.hostState = mutableState4;
        this.portState = mutableState5;
        this.opusState = mutableState6;
        this.usbState = mutableState7;
        this.autoState = mutableState8;
        this.keyState = mutableState9;
    }

    @Override
    public final Object invoke(Object object) {
        Map map = (Map) object;
        Intrinsics.checkNotNullParameter(map, "result");
        // A missing entry, or any value other than TRUE, counts as denied.
        boolean granted = Intrinsics.areEqual(map.get("android.permission.RECORD_AUDIO"), Boolean.TRUE);
        Boolean grantedValue = granted;
        // The grant state is updated in both outcomes, before the service starts or the error is
        // set.
        this.micState.setValue(grantedValue);
        MutableState error = this.micError;
        if (granted) {
            PairingActions.startMicService(this.context, error, this.sessionState, this.hostState, this.portState, this.opusState, this.usbState, this.autoState, this.keyState);
        } else {
            error.setValue("Microphone permission denied");
        }
        return Unit.INSTANCE;
    }
}
