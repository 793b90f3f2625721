/*
 * Draws the pairing section: a title, a QR scan button, a field for pasted pairing text, buttons
 * for PCs found on the network, and a row of host and port fields. The running flag is read for
 * each control and disables all of them while capture runs. Handlers are remembered per slot and
 * work on the shared MutableState objects passed in. Both the pasted-text handler and each
 * discovered-PC handler receive the host and port states, and the two fields at the bottom edit
 * those same states directly.
 */
package app.audio;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import discovery.PermissionRequest;

public final class PairingScreenContent2 implements Function2 {

    public final Context context;

    public final ActivityResultLauncher launcher;

    public final MutableState running;

    public final MutableState qrScanState;

    public final MutableState pairingKey;

    public final MutableState pairingText;

    public final MutableState host;

    public final MutableState port;

    public final MutableState discovered;

    public PairingScreenContent2(Context context, ActivityResultLauncher launcher, MutableState running, MutableState qrScanState, MutableState pairingKey, MutableState pairingText, MutableState host, MutableState port, MutableState discovered) {
        this.context = context;
        this.launcher = launcher;
        this.running = running;
        this.qrScanState = qrScanState;
        this.pairingKey = pairingKey;
        this.pairingText = pairingText;
        this.host = host;
        this.port = port;
        this.discovered = discovered;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the inputs are unchanged and skipping is allowed
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleSmall();
            ComposeBridges.Text("Connect to your PC", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65534);
            MutableState running = this.running;
            // Every control below is enabled only while running is false, and the flag is read
            // again for each one.
            boolean scanEnabled = !((Boolean) running.getValue()).booleanValue();
            Modifier fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
            // Each startReplaceGroup is closed by an endReplaceGroup below. Remembered objects are read
            // with rememberedValue() and stored with updateRememberedValue() inside that bracket.
            composer.startReplaceGroup(986582841);
            boolean contextChanged = composer.changedInstance(this.context);
            ActivityResultLauncher permissionLauncher = this.launcher;
            // Uses | so both changedInstance calls run each time; the scan handler is rebuilt when
            // either instance changes.
            boolean invalid = contextChanged | composer.changedInstance(permissionLauncher);
            Object cached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || cached == empty) {
                PermissionCheckLambda scanHandler = new PermissionCheckLambda(this.context, permissionLauncher, this.qrScanState);
                cached = scanHandler;
                composer.updateRememberedValue(scanHandler);
            }
            Function0 onScan = (Function0) cached;
            composer.endReplaceGroup();
            // The label shows the paired text once pairingKey holds any byte array, and the scan
            // prompt while it is null.
            ButtonKt.FilledTonalButton(onScan, fillElement, scanEnabled, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1648167488, true, new ButtonLabelContent2(this.pairingKey, 0), composer, 54), composer, 805306416, 504);
            String value = (String) this.pairingText.getValue();
            boolean textEnabled = !((Boolean) running.getValue()).booleanValue();
            composer.startReplaceGroup(986593376);
            Object cached2 = composer.rememberedValue();
            // Created once, since it captures only states and so needs no change check.
            if (cached2 == empty) {
                // Each edit is passed to PairingActions.applyPairingText together with the pairing
                // text, host, port and key states.
                cached2 = new ScanResultHandler(this.pairingText, this.host, this.port, this.pairingKey);
                composer.updateRememberedValue(cached2);
            }
            Function1 onPairingText = (Function1) cached2;
            composer.endReplaceGroup();
            OutlinedTextFieldKt.OutlinedTextField(value, onPairingText, fillElement, textEnabled, false, null, (Function2) ComposableLambdas.pasteLinkLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257456);
            composer.startReplaceGroup(986601809);
            // The header and device buttons are drawn only when the list has entries. The
            // enclosing group is opened either way, so the slot layout stays the same.
            if (!((List) this.discovered.getValue()).isEmpty()) {
                TextStyle labelStyle = ((Typography) composer.consume(typography)).getLabelMedium();
                ComposeBridges.Text("On your network", null, PairingActions.hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 390, 0, 65530);
                Iterator it = ((List) this.discovered.getValue()).iterator();
                while (it.hasNext()) {
                    PermissionRequest pc = (PermissionRequest) it.next();
                    boolean itemEnabled = !((Boolean) running.getValue()).booleanValue();
                    Modifier fillElement2 = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
                    // Every item uses the same group key. The changed(pc) check rebuilds
                    // a handler when the item at that position changes.
                    composer.startReplaceGroup(1877816971);
                    // changed(pc) compares the device with the one stored at this position. For
                    // example, if a list [A, B] becomes [B], the first item's handler is rebuilt
                    // for B.
                    boolean itemChanged = composer.changed(pc);
                    Object cached3 = composer.rememberedValue();
                    if (itemChanged || cached3 == empty) {
                        // Each handler captures its own device together with the host and port
                        // states.
                        PermissionCheckLambda selectHandler = new PermissionCheckLambda(pc, this.host, this.port);
                        cached3 = selectHandler;
                        composer.updateRememberedValue(selectHandler);
                    }
                    Function0 onSelect = (Function0) cached3;
                    composer.endReplaceGroup();
                    // The label shows the device name and address joined by a middle dot.
                    ComposableLambda itemLabel = ComposableLambdaKt.rememberComposableLambda(-1256060972, true, new DeviceCardContent(0, pc), composer, 54);
                    ButtonKt.OutlinedButton(onSelect, fillElement2, itemEnabled, null, null, null, null, null, null, (Function3) itemLabel, composer, 805306416, 504);
                }
            }
            // Closes the group opened before the emptiness check, on both paths.
            composer.endReplaceGroup();
            // Row holding the host and port fields
            Arrangement.HorizontalOrVertical spacing = ComposeBridges.spacedBy(12f);
            Modifier baseModifier = Modifier.Companion;
            // The row places the two fields 12 apart, aligned to the top.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, Alignment.Companion.getTop(), composer, 6);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Pairs with the endNode at the end of this method; both fields are emitted in between
            // and become the row's children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeBridges.set(rowPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeBridges.set(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when inserting or when it differs from the remembered one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKey));
                    composer.apply(Integer.valueOf(compositeKey), setKey);
            }
            ComposeBridges.set(materialized, composer, ComposeUiNode.Companion.getSetModifier());
            String hostText = (String) this.host.getValue();
            boolean hostEnabled = !((Boolean) running.getValue()).booleanValue();
            KeyboardOptions hostKeyboard = ComposeBridges.keyboardOptions(5);
            // Weights 2 and 1 split the width left after spacing. A 312-wide row leaves 300,
            // giving the host field 200 and the port field 100.
            Modifier hostWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 2.0f, true);
            composer.startReplaceGroup(1877834740);
            Object cached4 = composer.rememberedValue();
            if (cached4 == empty) {
                // Created once per slot, since it captures only the host state.
                cached4 = new StateSetterLambda(this.host, 1);
                composer.updateRememberedValue(cached4);
            }
            Function1 hostUpdater = (Function1) cached4;
            composer.endReplaceGroup();
            // Typed text goes to hostUpdater. The field shows the current host value, so any other
            // writer of the host state is reflected here.
            OutlinedTextFieldKt.OutlinedTextField(hostText, hostUpdater, hostWeight, hostEnabled, false, null, (Function2) ComposableLambdas.pcAddressLabel, null, null, null, null, null, null, false, null, hostKeyboard, null, true, 0, 0, null, null, null, composer, 1572912, 12779520, 0, 8224688);
            String portText = (String) this.port.getValue();
            boolean portEnabled = !((Boolean) running.getValue()).booleanValue();
            KeyboardOptions portKeyboard = ComposeBridges.keyboardOptions(3);
            Modifier portWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            composer.startReplaceGroup(1877847892);
            Object cached5 = composer.rememberedValue();
            if (cached5 == empty) {
                // Created once per slot, since it captures only the port state.
                cached5 = new StateSetterLambda(this.port, 2);
                composer.updateRememberedValue(cached5);
            }
            Function1 portUpdater = (Function1) cached5;
            composer.endReplaceGroup();
            // The port is edited as text and is not parsed here.
            OutlinedTextFieldKt.OutlinedTextField(portText, portUpdater, portWeight, portEnabled, false, null, (Function2) ComposableLambdas.portLabel, null, null, null, null, null, null, false, null, portKeyboard, null, true, 0, 0, null, null, null, composer, 1572912, 12779520, 0, 8224688);
            // Closes the row node opened above.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
