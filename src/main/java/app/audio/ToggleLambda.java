package app.audio;

import audio.stream.AppSettings;

import j0.ThemeColors;

import m0.FloatState;
import m0.MutableState;

import m3.TaskResult;

import y3.NoArgAction;

/**
 * Kind 0 sets the state to false, 1 flips it and mirrors it into the shared settings, and any
 * other kind reads a float.
 */
public final class ToggleLambda implements NoArgAction {
    public final int kind;
    public final MutableState state;

    public ToggleLambda(MutableState mutableState, int n) {
        this.kind = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return TaskResult.DONE;
            case 1: {
                MutableState mutableState = this.state;
                ThemeColors theme = PairingActions.pairingTheme;
                mutableState.setValue(!((Boolean) mutableState.getValue()));
                // The value is read back after the flip, so the settings match the state's new
                // value.
                AppSettings.settings.enabled = (Boolean) mutableState.getValue();
                return TaskResult.DONE;
            }
            default: {
                ThemeColors theme = PairingActions.pairingTheme;
                // Here the state must be a FloatState; the result is a boxed float.
                return ((FloatState) this.state).floatValue();
            }
        }
    }
}
