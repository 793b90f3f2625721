/*
 * Shows the QR scanner as a full-width camera view, 280 dp tall, with a full-width outlined Cancel
 * button below it. renderScanner remembers a single-thread executor and a Boolean handled state in
 * its own composition slots. It passes both, with onResult and the current lifecycle owner, to a
 * ScanResultHandler, and that handler is the factory AndroidView uses to build the view. A
 * disposable effect keyed on the executor stays in place while the same executor is remembered.
 * Everything else is the composer's skip and restart bookkeeping around these calls.
 */
package G2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import app.audio.CancelButtonLambdas;
import app.audio.ComposableCaller;
import app.audio.ComposeBridges;
import app.audio.ScanResultHandler;
import app.audio.ServiceActionLambda;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The QR scanner: the camera preview, whose analyzer hands the first code read to onResult, and a
 * Cancel button that calls onCancel.
 */
public final class ComposableWrapper {
    private ComposableWrapper() {
    }

    public static void renderScanner(Function1 onResult, Function0 onCancel, Composer composer, int changed) {
        composer = composer.startRestartGroup(1093421345);
        int dirty = changed;
        // Bits 1–2 of changed describe onResult. When the caller leaves them zero, changedInstance
        // is used to compare, and the result is recorded as 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(onResult) ? 4 : 2;
        }
        // onCancel uses bits 4–5 the same way: 32 means changed and 16 means same.
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onCancel) ? 32 : 16;
        }
        // The mask 19 keeps the force bit and the low bit of each parameter slot. A result of 18
        // (2 | 16) means neither parameter changed and no restart was forced, so the body can be
        // skipped.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LifecycleOwner owner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            Object empty = Composer.Companion.getEmpty();
            composer.startReplaceGroup(-1290442950);
            Object executor = composer.rememberedValue();
            // One analysis thread for as long as the scanner is shown
            if (executor == empty) {
                executor = Executors.newSingleThreadExecutor();
                composer.updateRememberedValue(executor);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1290439811);
            Object handled = composer.rememberedValue();
            // The handled flag outlives any single factory, so a factory rebuilt below still sees
            // a flag that an earlier one already set.
            if (handled == empty) {
                handled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(handled);
            }
            composer.endReplaceGroup();
            EffectsKt.DisposableEffect(executor, new ServiceActionLambda(1, executor), composer, 0);
            composer.startReplaceGroup(-1290431402);
            // The non-short-circuit | makes both changedInstance calls run, so each one updates
            // its own slot. Only a new onResult or owner rebuilds the factory; the executor and
            // the handled state carry over.
            boolean invalid = composer.changedInstance(onResult) | composer.changedInstance(owner);
            Object factory = composer.rememberedValue();
            if (invalid || factory == empty) {
                factory = new ScanResultHandler((ExecutorService) executor, onResult, (androidx.compose.runtime.MutableState) handled, owner);
                composer.updateRememberedValue(factory);
            }
            composer.endReplaceGroup();
            AndroidView_androidKt.AndroidView((Function1) factory, ComposeBridges.height(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 280f), null, composer, 0, 4);
            // (dirty >> 3) & 14 moves onCancel's two flag bits from slot 1 down into slot 0, which
            // is OutlinedButton's onClick position.
            ButtonKt.OutlinedButton(onCancel, SizeKt.fillMaxWidth(Modifier.Companion, 1f), false, null, null, null, null, null, null, (Function3) CancelButtonLambdas.cancelLambda, composer, ((dirty >> 3) & 14) | 805306416, 508);
        }
        // The scope is null when nothing read here can restart this group. Otherwise
        // ComposableCaller reruns renderScanner with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableCaller(onResult, onCancel, changed));
        }
    }
}
