package app.audio;

import G2.ErrorHandling;

import I3.CoroutineScope;

import audio.stream.AppSettings;
import audio.stream.SettingsValues;

import j0.ThemeColors;

import m0.FloatState;

import m3.TaskResult;

import r3.Continuation;

import t3.SuspendLambdaBase;

import y3.TwoArgLambda;

/**
 * Copies the current gain and gate values into the shared settings.
 */
public final class SettingsSyncJob extends SuspendLambdaBase implements TwoArgLambda {
    public final FloatState gainState;
    public final FloatState gateState;

    public SettingsSyncJob(FloatState floatState, FloatState floatState2, Continuation continuation) {
        super(2, continuation);
        this.gainState = floatState;
        this.gateState = floatState2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SettingsSyncJob(this.gainState, this.gateState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ErrorHandling.throwOnFailure(object);
        SettingsValues settings = AppSettings.settings;
        FloatState gain = this.gainState;
        ThemeColors theme = PairingActions.pairingTheme;
        // The values are copied without clamping, so any range check must happen where they are
        // set.
        settings.gain = gain.floatValue();
        settings.gate = this.gateState.floatValue();
        return TaskResult.DONE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every call runs the body at once, with no suspension point.
        SettingsSyncJob job = (SettingsSyncJob) this.create((CoroutineScope) object, (Continuation) object2);
        TaskResult done = TaskResult.DONE;
        job.invokeSuspend(done);
        return done;
    }
}
