/*
 * Runs when the start button is pressed and reads only the permissionsGranted state. When it is
 * true, all held states go to PairingActions.startMicService. Otherwise a permission request is
 * launched through the launcher. It never changes permissionsGranted itself.
 */
package app.audio;

import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Starts the microphone when permissions are granted, otherwise asks for them
public final class RequestPermissionsAction implements Function0 {

    public final MutableState permissionsGranted;

    public final Context context;

    public final MutableState statusMessage;

    public final MutableState port;

    public final MutableState host;

    public final MutableState opus;

    public final MutableState usb;

    public final MutableState key;

    public final MutableState muted;

    public final MutableState running;

    public final ActivityResultLauncher launcher;

    public RequestPermissionsAction(MutableState permissionsGranted, Context context, MutableState statusMessage, MutableState port, MutableState host, MutableState opus, MutableState usb, MutableState key, MutableState muted, MutableState running, ActivityResultLauncher launcher) {
        this.permissionsGranted = permissionsGranted;
        this.context = context;
        this.statusMessage = statusMessage;
        this.port = port;
        this.host = host;
        this.opus = opus;
        this.usb = usb;
        this.key = key;
        this.muted = muted;
        this.running = running;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.permissionsGranted.getValue()).booleanValue()) {
            PairingActions.startMicService(this.context, this.statusMessage, this.port, this.host, this.opus, this.usb, this.key, this.muted, this.running);
        } else {
            // The builder is sized for 10 entries; at most two are added.
            List<String> permissions = CollectionsKt.createListBuilder(10);
            permissions.add("android.permission.RECORD_AUDIO");
            // The notification permission is asked for only on API 33 and above; earlier versions
            // get a one-entry array with RECORD_AUDIO.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add("android.permission.POST_NOTIFICATIONS");
            }
            // Sealed with build, then copied into a String[], since launch is passed an array of
            // permission names.
            String[] elements = CollectionsKt.build(permissions).toArray(new String[0]);
            this.launcher.launch(elements);
        }
        return Unit.INSTANCE;
    }
}
