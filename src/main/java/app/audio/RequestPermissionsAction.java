package app.audio;

import android.content.Context;
import android.os.Build;

import m0.W_2;

// Starts the microphone when permissions are granted, otherwise asks for them
public final class RequestPermissionsAction implements y3.a_2 {

    public final W_2 permissionsGranted;

    public final Context context;

    public final W_2 statusMessage;

    public final W_2 firstState;

    public final W_2 secondState;

    public final W_2 thirdState;

    public final W_2 fourthState;

    public final W_2 fifthState;

    public final W_2 muted;

    public final W_2 running;

    public final c.f_2 launcher;

    public RequestPermissionsAction(W_2 permissionsGranted, Context context, W_2 statusMessage, W_2 firstState, W_2 secondState, W_2 thirdState, W_2 fourthState, W_2 fifthState, W_2 muted, W_2 running, c.f_2 launcher) {
        this.permissionsGranted = permissionsGranted;
        this.context = context;
        this.statusMessage = statusMessage;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.muted = muted;
        this.running = running;
        this.launcher = launcher;
    }

    @Override
    public final Object a() {
        j0.n_2 colors = PairingActions.colorScheme;
        // The value must be a non-null Boolean. When it is false, this path only asks for
        // permissions and does not start anything.
        if (((Boolean) this.permissionsGranted.getValue()).booleanValue()) {
            PairingActions.startMic(this.context, this.statusMessage, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.muted, this.running);
        } else {
            o3.b_2 permissions = new o3.b_2(10);
            permissions.add("android.permission.RECORD_AUDIO");
            // Notification permission is only requested from API 33 on. Below that, the array
            // holds the audio permission alone.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.POST_NOTIFICATIONS");
            }
            permissions.g();
            permissions.L = true;
            // The array has one or two entries, because the audio permission is always added.
            String[] elements = (String[]) ((permissions.K <= 0 ? o3.b_2.M : permissions).toArray(new String[0]));
            this.launcher.a(elements);
        }
        return m3.m_2.a;
    }
}
