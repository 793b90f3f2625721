package app.audio;

import G2.PermissionChecker;

import android.content.Context;

import c.PermissionLauncher;

import i3.PermissionRequest;

import j0.ThemeColors;

import m0.MutableState;

import m3.TaskResult;

import y3.NoArgAction;

/**
 * Kind 0 checks the camera permission and asks for it when missing. Kind 1 copies a request's
 * message and code into two states.
 */
public final class PermissionCheckLambda implements NoArgAction {
    public final int kind;
    public final Object arg;
    public final Object callback;
    public final MutableState state;

    public PermissionCheckLambda(Context context, PermissionLauncher permissionLauncher, MutableState mutableState) {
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
        TaskResult done = TaskResult.DONE;
        Object target = this.callback;
        MutableState mutableState = this.state;
        Object source = this.arg;
        switch (this.kind) {
            case 0: {
                ThemeColors theme = PairingActions.pairingTheme;
                // Use the camera at once when already permitted, else ask for it
                if (PermissionChecker.check((Context) source, "android.permission.CAMERA") == 0) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    ((PermissionLauncher) target).launch("android.permission.CAMERA");
                }
                return done;
            }
            default: {
                PermissionRequest request = (PermissionRequest) source;
                String message = request.message;
                ThemeColors theme = PairingActions.pairingTheme;
                mutableState.setValue(message);
                // The code is stored as text, not as a number.
                String code = String.valueOf(request.code);
                ((MutableState) target).setValue(code);
                return done;
            }
        }
    }
}
