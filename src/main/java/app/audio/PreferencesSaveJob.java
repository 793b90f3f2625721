package app.audio;

import G2.ErrorHandling;

import android.content.SharedPreferences;
import android.util.Base64;

import I3.CoroutineScope;

import j0.ThemeColors;

import m0.FloatState;
import m0.MutableState;

import m3.TaskResult;

import r3.Continuation;

import t3.SuspendLambdaBase;

import y3.TwoArgLambda;

/**
 * Writes the pairing and audio settings to shared preferences in one pass.
 */
public final class PreferencesSaveJob extends SuspendLambdaBase implements TwoArgLambda {
    public final SharedPreferences preferences;
    public final MutableState hostState;
    public final MutableState portState;
    public final MutableState opusState;
    public final MutableState usbState;
    public final MutableState autoState;
    public final MutableState keyState;
    public final FloatState gainState;
    public final FloatState gateState;

    public PreferencesSaveJob(SharedPreferences sharedPreferences, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, FloatState floatState, FloatState floatState2, Continuation continuation) {
        super(2, continuation);
        this.preferences = sharedPreferences;
        this.hostState = mutableState;
        this.portState = mutableState2;
        this.opusState = mutableState3;
        this.usbState = mutableState4;
        this.autoState = mutableState5;
        this.keyState = mutableState6;
        this.gainState = floatState;
        this.gateState = floatState2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        FloatState floatState = this.gainState;
        FloatState floatState2 = this.gateState;
        return new PreferencesSaveJob(this.preferences, this.hostState, this.portState, this.opusState, this.usbState, this.autoState, this.keyState, floatState, floatState2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ErrorHandling.throwOnFailure(object);
        // All values go through one editor and one apply, so they are written together. apply
        // returns at once and writes to disk in the background.
        SharedPreferences.Editor editor = this.preferences.edit();
        ThemeColors theme = PairingActions.pairingTheme;
        // Each boolean state must hold a non-null value. Unboxing null throws, and then nothing is
        // saved.
        SharedPreferences.Editor settingsEditor = editor.putString("host", (String) this.hostState.getValue())
                .putString("port", (String) this.portState.getValue()).putBoolean("opus", (Boolean) this.opusState.getValue())
                .putBoolean("usb", (Boolean) this.usbState.getValue()).putBoolean("auto", (Boolean) this.autoState.getValue());
        // A null key removes the stored entry, because putString with null deletes it.
        byte[] key = (byte[]) this.keyState.getValue();
        // Flags 11: URL-safe Base64 without padding or line breaks
        settingsEditor.putString("key", key != null ? Base64.encodeToString(key, 11) : null).putFloat("gain", this.gainState.floatValue())
                .putFloat("gate", this.gateState.floatValue()).apply();
        return TaskResult.DONE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call builds a fresh job and runs its body at once; nothing suspends.
        PreferencesSaveJob job = (PreferencesSaveJob) this.create((CoroutineScope) object, (Continuation) object2);
        TaskResult done = TaskResult.DONE;
        job.invokeSuspend(done);
        return done;
    }
}
