package app.audio;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import discovery.PermissionRequest;

/**
 * Kind 0 checks the camera permission and asks for it when missing. Kind 1 copies a request's
 * message and code into two states.
 */
public final class PermissionCheckLambda implements Function0 {
    public final int kind;
    public final Object arg;
    public final Object callback;
    public final MutableState state;

    public PermissionCheckLambda(Context context, ActivityResultLauncher permissionLauncher, MutableState mutableState) {
        this.kind = 0;
        this.arg = context;
        this.callback = permissionLauncher;
        this.state = mutableState;
    }

    /**
     * The first state receives the message and the second receives the code as text.
     */
    public PermissionCheckLambda(PermissionRequest permissionRequest, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.arg = permissionRequest;
        this.state = mutableState;
        this.callback = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit done = Unit.INSTANCE;
        Object target = this.callback;
        MutableState mutableState = this.state;
        Object source = this.arg;
        switch (this.kind) {
            case 0: {
                ColorScheme theme = PairingActions.colorScheme;
                // Use the camera at once when already permitted, else ask for it
                if (ContextCompat.checkSelfPermission((Context) source, "android.permission.CAMERA") == 0) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    ((ActivityResultLauncher) target).launch("android.permission.CAMERA");
                }
                return done;
            }
            default: {
                PermissionRequest request = (PermissionRequest) source;
                String message = request.address;
                ColorScheme theme = PairingActions.colorScheme;
                mutableState.setValue(message);
                // The code is stored as text, not as a number.
                String code = String.valueOf(request.code);
                ((MutableState) target).setValue(code);
                return done;
            }
        }
    }
}
