/*
 * Handles the result map from a multiple-permission request. It records whether microphone access
 * was granted. If it was, it starts the microphone service with every connection and status state
 * it holds; if not, it writes a denial message to `status`.
 */
package app.audio;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MicPermissionResultLambda implements Function1 {
    public final MutableState micGranted;
    public final Context context;
    public final MutableState status;
    public final MutableState port;
    public final MutableState host;
    public final MutableState opus;
    public final MutableState usb;
    public final MutableState key;
    public final MutableState muted;
    public final MutableState running;

    public MicPermissionResultLambda(MutableState micGranted, Context context, MutableState status, MutableState port, MutableState host, MutableState opus, MutableState usb, MutableState key, MutableState muted, MutableState running) {
        this.micGranted = micGranted;
        this.context = context;
        this.status = status;
        this.port = port;
        this.host = host;
        this.opus = opus;
        this.usb = usb;
        this.key = key;
        this.muted = muted;
        this.running = running;
    }

    @Override
    public final Object invoke(Object object) {
        Map map = (Map) object;
        Intrinsics.checkNotNullParameter(map, "result");
        // Comparing with `Boolean.TRUE` makes a missing key or a null value count as denied; for
        // example, an empty map gives false.
        boolean granted = Intrinsics.areEqual(map.get("android.permission.RECORD_AUDIO"), Boolean.TRUE);
        // This runs before the branch, so the granted state updates whether or not the service
        // start succeeds.
        this.micGranted.setValue(granted);
        if (granted) {
            // `status` is passed along too, so the service start can report into the same message
            // state used for denial.
            PairingActions.startMicService(this.context, this.status, this.port, this.host, this.opus, this.usb, this.key, this.muted, this.running);
        } else {
            this.status.setValue("Microphone permission denied");
        }
        return Unit.INSTANCE;
    }
}
