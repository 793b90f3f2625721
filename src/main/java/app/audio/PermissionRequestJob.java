/*
 * Coroutine body that may start the microphone service automatically. It reads several Compose
 * states and the shared `AppSettings.settings.running` flag. It calls
 * `PairingActions.startMicService` only when every condition holds. `create` copies all captured
 * states into a fresh instance for each launch. The body has no suspension points, so
 * `invokeSuspend` finishes in one pass.
 */
package app.audio;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import audio.stream.AppSettings;

public final class PermissionRequestJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState auto;
    public final MutableState micGranted;
    public final MutableState host;
    public final Context context;
    public final MutableState status;
    public final MutableState port;
    public final MutableState opus;
    public final MutableState usb;
    public final MutableState key;
    public final MutableState muted;
    public final MutableState running;

    public PermissionRequestJob(MutableState auto, MutableState micGranted, MutableState host, Context context, MutableState status, MutableState port, MutableState opus, MutableState usb, MutableState key, MutableState muted, MutableState running, Continuation continuation) {
        super(2, continuation);
        this.auto = auto;
        this.micGranted = micGranted;
        this.host = host;
        this.context = context;
        this.status = status;
        this.port = port;
        this.opus = opus;
        this.usb = usb;
        this.key = key;
        this.muted = muted;
        this.running = running;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new PermissionRequestJob(this.auto, this.micGranted, this.host, this.context, this.status, this.port, this.opus, this.usb, this.key, this.muted, this.running, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(object);
        // Start the service only when allowed, not yet running and a host is set
        if ((Boolean) this.auto.getValue() && !AppSettings.settings.running && (Boolean) this.micGranted.getValue() && !StringsKt.isBlank((String) this.host.getValue())) {
            PairingActions.startMicService(this.context, this.status, this.port, this.host, this.opus, this.usb, this.key, this.muted, this.running);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invocation builds a new job from the scope and continuation, then runs its body at
        // once with `Unit` as the resumed value.
        PermissionRequestJob job = (PermissionRequestJob) this.create((CoroutineScope) object, (Continuation) object2);
        Unit done = Unit.INSTANCE;
        job.invokeSuspend(done);
        return done;
    }
}
