/*
 * Draws the main control area: a level bar, then either the running controls or a start button,
 * then an optional status line. The running flag picks the branch. While running, a row holds a
 * mute toggle and a stop button; otherwise one full-width button either starts capture or asks for
 * permissions. Click handlers are kept with remember so each recomposition reuses them, and they
 * are rebuilt only on first composition or when the Context or launcher instance they capture
 * changes. All state lives in the MutableState objects passed in, which are shared with the action
 * classes built here.
 */
package app.audio;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreenContent implements Function2 {

    public final Context context;

    public final ActivityResultLauncher launcher;

    /**
     * Read only through the remembered lambda handed to the progress indicator, not directly
     * during this composition.
     */
    public final MutableFloatState level;

    public final MutableState running;

    public final MutableState muted;

    /**
     * Null hides the status line; StopMicServiceAction sets it to null.
     */
    public final MutableState statusMessage;

    public final MutableState permissionsGranted;

    public final MutableState port;

    public final MutableState host;

    public final MutableState opus;

    public final MutableState usb;

    public final MutableState key;

    public MainScreenContent(Context context, ActivityResultLauncher launcher, MutableFloatState level, MutableState running, MutableState muted, MutableState statusMessage, MutableState permissionsGranted, MutableState port, MutableState host, MutableState opus, MutableState usb, MutableState key) {
        this.context = context;
        this.launcher = launcher;
        this.level = level;
        this.running = running;
        this.muted = muted;
        this.statusMessage = statusMessage;
        this.permissionsGranted = permissionsGranted;
        this.port = port;
        this.host = host;
        this.opus = opus;
        this.usb = usb;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the inputs are unchanged and skipping is allowed
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The group key is fixed, so the remembered lambda is found in the same slot on each
            // recomposition. The endReplaceGroup below closes it.
            composer.startReplaceGroup(986656625);
            Object cached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Empty comes back only when nothing has been stored in this slot yet, so the lambda
            // is created on first composition and reused after that. It captures only level, so no
            // change check is needed.
            if (cached == empty) {
                ToggleLambda levelLambda = new ToggleLambda(this.level, 2);
                cached = levelLambda;
                composer.updateRememberedValue(levelLambda);
            }
            Function0 progress = (Function0) cached;
            composer.endReplaceGroup();
            Modifier baseModifier = Modifier.Companion;
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            // Full width and 8 tall, clipped to a circle shape so the bar's ends are rounded.
            ComposeBridges.LinearProgressIndicator(progress, ClipKt.clip(ComposeBridges.height(fillElement, 8f), RoundedCornerShapeKt.getCircleShape()), 0L, 0L, 0, 0.0f, null, composer, 6, 124);
            MutableState running = this.running;
            boolean isRunning = ((Boolean) running.getValue()).booleanValue();
            MutableState statusMessage = this.statusMessage;
            Context context = this.context;
            // Set in both branches so the status line below can read it after the if.
            MutableState messageState;
            if (isRunning) {
                // Mute toggle and stop button side by side
                composer.startReplaceGroup(521806575);
                // The row lays out the two buttons 12 apart, aligned to the top.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeBridges.spacedBy(12f), Alignment.Companion.getTop(), composer, 6);
                int compositeKey = composer.getCompoundKeyHash();
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
                Function0 factory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeBridges.set(rowPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeBridges.set(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is pushed to the node when inserting or when it differs from the
                // remembered one.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                    composer.updateRememberedValue(Integer.valueOf(compositeKey));
                    composer.apply(Integer.valueOf(compositeKey), setKey);
                }
                ComposeBridges.set(materialized, composer, ComposeUiNode.Companion.getSetModifier());
                composer.startReplaceGroup(1877872908);
                Object cached2 = composer.rememberedValue();
                MutableState mutedState = this.muted;
                if (cached2 == empty) {
                    cached2 = new ToggleLambda(mutedState, 1);
                    composer.updateRememberedValue(cached2);
                }
                Function0 onMute = (Function0) cached2;
                composer.endReplaceGroup();
                // Both buttons take weight 1 in the row and height 52, so they split the width
                // evenly. The label reads the same muted state that the toggle changes.
                ButtonKt.OutlinedButton(onMute, ComposeBridges.height(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 52f), false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-305927480, true, new ButtonLabelContent2(mutedState, 1), composer, 54), composer, 805306374, 508);
                composer.startReplaceGroup(1877886650);
                // The stop action is rebuilt when the Context instance changes or on first
                // composition.
                boolean contextChanged = composer.changedInstance(context);
                Object cached3 = composer.rememberedValue();
                if (contextChanged || cached3 == empty) {
                    StopMicServiceAction stopAction = new StopMicServiceAction(context, mutedState, running, statusMessage);
                    cached3 = stopAction;
                    composer.updateRememberedValue(stopAction);
                }
                Function0 onStop = (Function0) cached3;
                composer.endReplaceGroup();
                Modifier stopModifier = ComposeBridges.height(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 52f);
                ComposableLambda stopLabel = ComposableLambdas.stopLabel;
                messageState = statusMessage;
                ButtonKt.Button(onStop, stopModifier, false, null, null, null, null, null, null, (Function3) stopLabel, composer, 805306368, 508);
                // Closes the row node, then the group opened for the running branch.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                messageState = statusMessage;
                composer.startReplaceGroup(522634182);
                composer.startReplaceGroup(986692021);
                // Uses | rather than || so both changedInstance calls always run; each one records
                // its argument in the composer.
                boolean invalid = composer.changedInstance(context) | composer.changedInstance(this.launcher);
                Object cached4 = composer.rememberedValue();
                if (invalid || cached4 == empty) {
                    // Captures every state it may need: when permissions are granted it passes
                    // them on to start capture, and otherwise it launches the permission request.
                    RequestPermissionsAction startAction = new RequestPermissionsAction(this.permissionsGranted, this.context, this.statusMessage, this.port, this.host, this.opus, this.usb, this.key, this.muted, running, this.launcher);
                    cached4 = startAction;
                    composer.updateRememberedValue(startAction);
                }
                Function0 onClick = (Function0) cached4;
                composer.endReplaceGroup();
                // Full width and 52 tall, the same height as the buttons in the running row.
                ButtonKt.Button(onClick, ComposeBridges.height(fillElement, 52f), false, null, null, null, null, null, null, (Function3) ComposableLambdas.startLabel, composer, 805306416, 508);
                composer.endReplaceGroup();
            }
            String str = (String) messageState.getValue();
            // Only a non-null message draws text; an empty string still draws an empty line.
            if (str != null) {
                TextStyle bodySmall = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                // Drawn full width in the hint color, using the small body style from the current
                // theme.
                ComposeBridges.Text(str, fillElement, PairingActions.hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 432, 0, 65528);
            }
        }
        return Unit.INSTANCE;
    }
}
