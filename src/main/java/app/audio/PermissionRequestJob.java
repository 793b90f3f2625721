package app.audio;

import android.content.Context;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import audio.stream.AppSettings;

/**
 * Starts the mic service on its own when all start conditions hold.
 */
public final class PermissionRequestJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flagState;
    public final MutableState permState;
    public final MutableState hostState;
    public final Context context;
    public final MutableState micError;
    public final MutableState portState;
    public final MutableState opusState;
    public final MutableState usbState;
    public final MutableState autoState;
    public final MutableState keyState;
    public final MutableState gainState;

    public PermissionRequestJob(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Context context, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, Continuation continuation) {
        super(2, continuation);
        this.flagState = mutableState;
        this.permState = mutableState2;
        this.hostState = mutableState3;
        this.context = context;
        this.micError = mutableState4;
        this.portState = mutableState5;
        this.opusState = mutableState6;
        this.usbState = mutableState7;
        this.autoState = mutableState8;
        this.keyState = mutableState9;
        this.gainState = mutableState10;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        MutableState mutableState = this.keyState;
        MutableState mutableState2 = this.gainState;
        // The copy keeps every field in the same order, so each state keeps its role.
        return new PermissionRequestJob(this.flagState, this.permState, this.hostState, this.context, this.micError, this.portState, this.opusState, this.usbState, this.autoState, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        State flag = this.flagState;
        ColorScheme theme = PairingActions.colorScheme;
        // Start the service only when allowed, not yet running and a host is set
        if ((Boolean) flag.getValue() && !AppSettings.settings.running && (Boolean) this.permState.getValue() && !StringsKt.isBlank((String) this.hostState.getValue())) {
            PairingActions.startMicService(this.context, this.micError, this.portState, this.hostState, this.opusState, this.usbState, this.autoState, this.keyState, this.gainState);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call runs the check at once; nothing suspends.
        PermissionRequestJob job = (PermissionRequestJob) this.create((CoroutineScope) object, (Continuation) object2);
        Unit done = Unit.INSTANCE;
        job.invokeSuspend(done);
        return done;
    }
}
