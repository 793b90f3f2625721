package app.audio;

import G2.ErrorHandling;

import android.content.Context;

import H3.StringValidator;

import I3.CoroutineScope;

import audio.stream.AppSettings;

import j0.ThemeColors;

import m0.BooleanState;
import m0.MutableState;

import m3.TaskResult;

import r3.Continuation;

import t3.SuspendLambdaBase;

import y3.TwoArgLambda;

/**
 * Starts the mic service on its own when all start conditions hold.
 */
public final class PermissionRequestJob extends SuspendLambdaBase implements TwoArgLambda {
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
        ErrorHandling.throwOnFailure(object);
        BooleanState flag = this.flagState;
        ThemeColors theme = PairingActions.pairingTheme;
        // Start the service only when allowed, not yet running and a host is set
        if ((Boolean) flag.getValue() && !AppSettings.settings.running && (Boolean) this.permState.getValue() && !StringValidator.isValid((String) this.hostState.getValue())) {
            PairingActions.startMicService(this.context, this.micError, this.portState, this.hostState, this.opusState, this.usbState, this.autoState, this.keyState, this.gainState);
        }
        return TaskResult.DONE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call runs the check at once; nothing suspends.
        PermissionRequestJob job = (PermissionRequestJob) this.create((CoroutineScope) object, (Continuation) object2);
        TaskResult done = TaskResult.DONE;
        job.invokeSuspend(done);
        return done;
    }
}
