package app.audio;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import discovery.PermissionRequest;

/**
 * Kind 0 checks the camera permission and asks for it when missing. Kind 1 copies a found PC's
 * address and port into the host and port states.
 */
public final class PermissionCheckLambda implements Function0 {
    public final int kind;
    public final Object arg;
    public final Object callback;
    public final MutableState state;

    public PermissionCheckLambda(Context context, ActivityResultLauncher permissionLauncher, MutableState scanning) {
        this.kind = 0;
        this.arg = context;
        this.callback = permissionLauncher;
        this.state = scanning;
    }

    /**
     * The first state receives the address and the second the port as text.
     */
    public PermissionCheckLambda(PermissionRequest pc, MutableState host, MutableState port) {
        this.kind = 1;
        this.arg = pc;
        this.state = host;
        this.callback = port;
    }

    @Override
    public final Object invoke() {
        Unit done = Unit.INSTANCE;
        Object target = this.callback;
        MutableState mutableState = this.state;
        Object source = this.arg;
        switch (this.kind) {
            case 0: {
                // Use the camera at once when already permitted, else ask for it
                if (ContextCompat.checkSelfPermission((Context) source, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    ((ActivityResultLauncher) target).launch("android.permission.CAMERA");
                }
                return done;
            }
            default: {
                PermissionRequest pc = (PermissionRequest) source;
                String address = pc.address;
                mutableState.setValue(address);
                // The port is stored as text, not as a number.
                String port = String.valueOf(pc.port);
                ((MutableState) target).setValue(port);
                return done;
            }
        }
    }
}
