/*
 * Coroutine body that copies the current gain and gate slider values from two `FloatState`s into
 * the shared `AppSettings.settings` object. Anything that reads those fields then sees the latest
 * values. `create` copies both states into a new instance for each launch.
 */
package app.audio;

import androidx.compose.runtime.FloatState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import audio.stream.AppSettings;
import audio.stream.SettingsValues;

public final class SettingsSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FloatState gainState;
    public final FloatState gateState;

    public SettingsSyncJob(FloatState gainState, FloatState gateState, Continuation continuation) {
        super(2, continuation);
        this.gainState = gainState;
        this.gateState = gateState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SettingsSyncJob(this.gainState, this.gateState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // The values are written straight into the shared settings instance, not into a copy.
        SettingsValues settings = AppSettings.settings;
        settings.gain = this.gainState.getFloatValue();
        settings.gate = this.gateState.getFloatValue();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Creates a new job and runs its body at once; there is no suspension, so both fields are
        // updated before `invoke` returns.
        SettingsSyncJob job = (SettingsSyncJob) this.create((CoroutineScope) object, (Continuation) object2);
        Unit done = Unit.INSTANCE;
        job.invokeSuspend(done);
        return done;
    }
}
