/*
 * Coroutine body that writes the current connection and audio settings from Compose state into
 * `SharedPreferences`. It reads host, port, Opus, USB and auto-start flags, the optional key
 * bytes, and the gain and gate floats. It then commits them all in one editor with `apply`.
 * `create` copies the captured states so each launch gets its own instance.
 */
package app.audio;

import android.content.SharedPreferences;
import android.util.Base64;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PreferencesSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedPreferences preferences;
    public final MutableState hostState;
    public final MutableState portState;
    public final MutableState opusState;
    public final MutableState usbState;
    public final MutableState autoState;
    public final MutableState keyState;
    public final FloatState gainState;
    public final FloatState gateState;

    public PreferencesSaveJob(SharedPreferences preferences, MutableState hostState, MutableState portState, MutableState opusState, MutableState usbState, MutableState autoState, MutableState keyState, FloatState gainState, FloatState gateState, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
        this.hostState = hostState;
        this.portState = portState;
        this.opusState = opusState;
        this.usbState = usbState;
        this.autoState = autoState;
        this.keyState = keyState;
        this.gainState = gainState;
        this.gateState = gateState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new PreferencesSaveJob(this.preferences, this.hostState, this.portState, this.opusState, this.usbState, this.autoState, this.keyState, this.gainState, this.gateState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // One editor collects every field, so all values are applied together rather than one by
        // one.
        SharedPreferences.Editor editor = this.preferences.edit();
        // Host and port are stored as strings, and the three flags as booleans; each value is
        // cast, so a state holding another type throws `ClassCastException`.
        SharedPreferences.Editor settingsEditor = editor.putString("host", (String) this.hostState.getValue())
                .putString("port", (String) this.portState.getValue()).putBoolean("opus", (Boolean) this.opusState.getValue())
                .putBoolean("usb", (Boolean) this.usbState.getValue()).putBoolean("auto", (Boolean) this.autoState.getValue());
        // The key is raw bytes or null, so it is encoded before being stored as a string.
        byte[] key = (byte[]) this.keyState.getValue();
        // The URL-safe alphabet, no '=' padding and no line breaks give one compact line; three
        // bytes encode to four characters. With a null key, `putString` receives null, which
        // `SharedPreferences` treats as removing "key". `apply` updates memory at once and writes
        // to disk in the background.
        settingsEditor.putString("key", key != null ? Base64.encodeToString(key, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) : null).putFloat("gain", this.gainState.getFloatValue())
                .putFloat("gate", this.gateState.getFloatValue()).apply();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds a fresh job and runs its body straight away with `Unit`; there is no suspension,
        // so the save is queued before `invoke` returns.
        PreferencesSaveJob job = (PreferencesSaveJob) this.create((CoroutineScope) object, (Continuation) object2);
        Unit done = Unit.INSTANCE;
        job.invokeSuspend(done);
        return done;
    }
}
