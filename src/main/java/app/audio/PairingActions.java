/*
 * Builds the pairing screen and holds the helpers its child lambdas call. renderPairingContent
 * remembers an eighteen-slot array from loadStates, and the casts after it fix the index of every
 * slot. It hands those states to two permission launchers, four launched effects, a disposable
 * effect and a series of cards. The cards are laid out in a scrolling column that startLayoutNode
 * opens and endNode closes. startMicService and applyPairingText take the states as arguments
 * instead of reading fields, so any lambda holding the right states can call them. renderCard,
 * renderLiveStatus and renderSwitchRow supply the card, indicator and row layouts.
 */
package app.audio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.nsd.NsdManager;
import android.util.Base64;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.ContextCompat;

import audio.stream.AppSettings;

import com.microhone.app.service.MicForegroundService;

import G2.ComposableWrapper;

import i3.ServiceDiscoverer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * The pairing screen's root composable, its colours, and the actions its lambdas share: starting
 * the microphone service and reading a pairing link.
 */
public final class PairingActions {
    public static final ColorScheme colorScheme = ComposeBridges.lightScheme();
    /**
     * Compose packs an sRGB colour as its ARGB value in the high 32 bits. These longs can
     * therefore go straight to toColor through the Long colour parameters in ComposeBridges.
     */
    public static final long liveColor = 0xFF2E7D32L << 32;
    public static final long idleColor = 0xFF757575L << 32;
    public static final long hintColor = 0xFF5F6368L << 32;
    // Stateless, and keys of the launchers' registration: one instance each keeps them registered once
    private static final ActivityResultContracts.RequestMultiplePermissions micPermissions = new ActivityResultContracts.RequestMultiplePermissions();
    /**
     * Like micPermissions, this single instance is reused on every recomposition.
     */
    private static final ActivityResultContracts.RequestPermission cameraPermission = new ActivityResultContracts.RequestPermission();

    private PairingActions() {
    }

    private static MutableState state(Object value) {
        // Structural equality skips recomposition when an equal value is set. A byte[] key
        // compares by identity, though, so a new array with the same bytes still counts as a
        // change.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * The screen's states, the saved settings read back from the preferences, then the preferences
     * and the network discoverer.
     */
    static Object[] loadStates(Context context) {
        // The order of this array is a contract with renderPairingContent, which reads slots 0–17
        // by index. Slots 0–7 come from the preferences and slots 9 and 10 from
        // AppSettings.settings. Slots 8 and 11–14 start empty or zero, slot 15 holds the current
        // microphone permission, slot 16 the preferences, and slot 17 the discoverer.
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A missing key stays null. A stored key is decoded with the same flags applyPairingText
        // uses for a link's key.
        String key = preferences.getString("key", null);
        return new Object[] {state(preferences.getString("host", "")), state(preferences.getString("port", "47801")),
                state(preferences.getBoolean("opus", false)), state(preferences.getBoolean("usb", false)),
                state(preferences.getBoolean("auto", false)), state(key != null ? Base64.decode(key, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) : null),
                PrimitiveSnapshotStateKt.mutableFloatStateOf(preferences.getFloat("gain", 1.0f)),
                PrimitiveSnapshotStateKt.mutableFloatStateOf(preferences.getFloat("gate", 0.0f)), state(""),
                state(AppSettings.settings.running), state(AppSettings.settings.enabled), state(null),
                PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f), state(false), state(CollectionsKt.emptyList()),
                state(ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED), preferences,
                new ServiceDiscoverer((NsdManager) context.getSystemService(Context.NSD_SERVICE))};
    }

    /** Opens a layout node with the given measure policy and modifier; the caller closes it with endNode. */
    private static void startLayoutNode(MeasurePolicy policy, Modifier modifier, Composer composer) {
        // startLayoutNode follows the steps Compose's Layout takes, in the same order: read the
        // key and locals, materialize the modifier, then open a reusable node.
        int compositeKey = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // A node is created during the first composition at this position; later passes reuse the
        // node already there.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeBridges.set(policy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeBridges.set(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        // The composite key hash is remembered in the slot after the node. It is sent to the node
        // only on insert or when the hash at this position changes.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
            composer.updateRememberedValue(Integer.valueOf(compositeKey));
            composer.apply(Integer.valueOf(compositeKey), ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        // The modifier is set last, after materializeModifier has resolved composed modifiers
        // against this composer's locals.
        ComposeBridges.set(materialized, composer, ComposeUiNode.Companion.getSetModifier());
    }

    public static void renderPairingContent(int changed, Composer composer) {
        composer = composer.startRestartGroup(-1417357291);
        // This composable has no parameters, so changed is zero unless a restart is forced. Only
        // then can the whole screen be skipped.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(-1318401375);
            Object cached = composer.rememberedValue();
            // loadStates runs only when this slot is empty, so the preferences are read once and
            // every later pass reuses the same state objects.
            if (cached == Composer.Companion.getEmpty()) {
                cached = loadStates(context);
                composer.updateRememberedValue(cached);
            }
            Object[] states = (Object[]) cached;
            composer.endReplaceGroup();
            MutableState host = (MutableState) states[0];
            MutableState port = (MutableState) states[1];
            MutableState opus = (MutableState) states[2];
            MutableState usb = (MutableState) states[3];
            MutableState auto = (MutableState) states[4];
            MutableState key = (MutableState) states[5];
            MutableFloatState gain = (MutableFloatState) states[6];
            MutableFloatState gate = (MutableFloatState) states[7];
            MutableState pairingText = (MutableState) states[8];
            final MutableState running = (MutableState) states[9];
            MutableState muted = (MutableState) states[10];
            final MutableState status = (MutableState) states[11];
            final MutableFloatState level = (MutableFloatState) states[12];
            MutableState scanning = (MutableState) states[13];
            MutableState discovered = (MutableState) states[14];
            MutableState micGranted = (MutableState) states[15];
            // Slot 16, the preferences, is cast where it is used, in the save effect below.
            ServiceDiscoverer discoverer = (ServiceDiscoverer) states[17];
            // The states go to startMicService in its order: status, port, host, opus, usb, key, muted, running
            ActivityResultLauncher micLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(micPermissions,
                    new MicPermissionResultLambda(micGranted, context, status, port, host, opus, usb, key, muted, running), composer, 0);
            ActivityResultLauncher cameraLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(cameraPermission,
                    new DiscoveryLambda(scanning, status), composer, 0);
            EffectsKt.DisposableEffect(discoverer, new DiscoveryLambda(discoverer, discovered, 0), composer, 0);
            // The effect is keyed on the eight saved values. A change to any of them, for example
            // gain moving from 1.0 to 1.2 during a drag, cancels the running PreferencesSaveJob
            // and starts a new one.
            EffectsKt.LaunchedEffect(new Object[] {host.getValue(), port.getValue(), opus.getValue(), usb.getValue(), auto.getValue(), key.getValue(), gain.getValue(), gate.getValue()},
                    new PreferencesSaveJob((SharedPreferences) states[16], host, port, opus, usb, auto, key, gain, gate, null), composer, 0);
            // This job is restarted only when gain or gate changes.
            EffectsKt.LaunchedEffect(gain.getValue(), gate.getValue(), new SettingsSyncJob(gain, gate, null), composer, 0);
            // Unit never changes, so this job starts once when the screen enters composition and
            // is cancelled only when it leaves.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, new PermissionRequestJob(auto, micGranted, host, context, status, port, opus, usb, key, muted, running, null), composer, 6);
            // The key is running, so the monitor restarts each time the service is marked started
            // or stopped.
            EffectsKt.LaunchedEffect(running.getValue(), (Function2<Object, Object, Object>) (scope, continuation) ->
                    ConnectionMonitorKt.ConnectionMonitor((CoroutineScope) scope, running, level, status, (Continuation) continuation), composer, 0);
            Modifier scrolling = ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1f), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            // The padding comes after verticalScroll in the modifier chain, so the 16 dp border
            // scrolls with the cards. endNode near the end of this method closes the column.
            startLayoutNode(ColumnKt.columnMeasurePolicy(ComposeBridges.spacedBy(16f), Alignment.Companion.getStart(), composer, 6), ComposeBridges.padding(scrolling, 16f), composer);
            renderCard(ComposableLambdaKt.rememberComposableLambda(-1196541421, true, new PairingScreenContent2(context, cameraLauncher, running, scanning, key, pairingText, host, port, discovered), composer, 54), composer, 6);
            // The replace group keeps the scanner's slots separate, so showing or hiding it does
            // not shift the slots of the cards that follow.
            composer.startReplaceGroup(-1318330093);
            if ((Boolean) scanning.getValue()) {
                ComposableWrapper.renderScanner(new HostSubmitLambda(pairingText, host, port, key, scanning), new ToggleLambda(scanning, 0), composer, 0);
            }
            composer.endReplaceGroup();
            renderCard(ComposableLambdaKt.rememberComposableLambda(-1720035340, true, new SwitchRows(running, usb, opus, auto, host, port), composer, 54), composer, 6);
            renderCard(ComposableLambdaKt.rememberComposableLambda(2013624083, true, new AudioControlsContent(gain, gate), composer, 54), composer, 6);
            renderLiveStatus((Boolean) running.getValue(), composer, 0);
            renderCard(ComposableLambdaKt.rememberComposableLambda(-1548301581, true,
                    new MainScreenContent(context, micLauncher, level, running, muted, status, micGranted, port, host, opus, usb, key), composer, 54), composer, 6);
            // This closes the column opened by startLayoutNode, after the last card.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ContentDelegate reruns this composable with the same changed value when state read
            // here changes.
            scope.updateScope(new ContentDelegate(changed, 0));
        }
    }

    /** The Live or Idle indicator. */
    public static void renderLiveStatus(boolean live, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1975110839);
        int dirty = changed;
        // When the caller gave no flag for live, the composer compares it with the last value and
        // records 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(live) ? 4 : 2;
        }
        // A dirty value of exactly 2 means live is unchanged and nothing is forcing a restart, so
        // the indicator is skipped.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // For example, live = true passes liveColor and false passes idleColor, both as packed
            // colour longs.
            new LiveStatusContent(live ? liveColor : idleColor, live).invoke(composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BooleanContentDelegate(changed, live));
        }
    }

    /** A full-width card whose column holds the content. */
    public static void renderCard(ComposableLambda content, Composer composer, int changed) {
        composer = composer.startRestartGroup(1571040339);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        // The card is skipped only when the content lambda is the same instance and the caller did
        // not force a restart.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CardKt.Card(SizeKt.fillMaxWidth(Modifier.Companion, 1f), null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1868193389, true, new DeviceCardContent(1, content), composer, 54), composer, 196614, 30);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonContentDelegate(content, changed));
        }
    }

    /** A label and its switch; the switches are disabled while the service runs. */
    static void renderSwitchRow(String label, MutableState checked, boolean enabled, Function1 onChange, Composer composer) {
        // The label's weight of 1 with fill takes all the width the switch leaves, which pushes
        // the switch to the row's end. endNode at the end of this method closes the row.
        startLayoutNode(RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 54), SizeKt.fillMaxWidth(Modifier.Companion, 1f), composer);
        ComposeBridges.Text(label, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        SwitchKt.Switch((Boolean) checked.getValue(), onChange, null, null, enabled, null, null, composer, 0, 108);
        composer.endNode();
    }

    /** The USB, Opus and auto-start switches. */
    static final class SwitchRows implements Function2 {
        /**
         * running is read only to decide whether the USB and Opus switches are enabled.
         */
        final MutableState running;
        final MutableState usb;
        final MutableState opus;
        final MutableState auto;
        /**
         * host and port are not shown here; they go only to the USB switch's handler.
         */
        final MutableState host;
        final MutableState port;

        SwitchRows(MutableState running, MutableState usb, MutableState opus, MutableState auto, MutableState host, MutableState port) {
            this.running = running;
            this.usb = usb;
            this.opus = opus;
            this.auto = auto;
            this.host = host;
            this.port = port;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // The second argument carries the change flags. A value of 2 in the low two bits while
            // skipping means nothing changed, so the rows are skipped.
            if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // This is read on every pass, so the switches follow running as it changes.
                boolean enabled = !((Boolean) this.running.getValue());
                renderSwitchRow("USB (127.0.0.1)", this.usb, enabled, new LocalhostToggleHandler(this.usb, this.host, this.port), composer);
                renderSwitchRow("Opus", this.opus, enabled, new StateSetterLambda(this.opus, 3), composer);
                // The auto-start switch is passed true, so it stays enabled even while the service
                // runs.
                renderSwitchRow("Start on launch", this.auto, true, new StateSetterLambda(this.auto, 4), composer);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Starts the microphone service for the PC at host and port, with the Opus codec when opus is
     * set and the pairing key; the run starts unmuted.
     */
    public static void startMicService(Context context, MutableState status, MutableState port, MutableState host, MutableState opus, MutableState usb, MutableState key, MutableState muted, MutableState running) {
        // The extras are read from the states at call time, so whatever host, port, opus and key
        // hold when the user starts the service is what gets sent. usb is not put into the intent.
        Intent intent = new Intent(context, MicForegroundService.class).putExtra("host", (String) host.getValue())
                .putExtra("port", (String) port.getValue()).putExtra("opus", (Boolean) opus.getValue()).putExtra("key", (byte[]) key.getValue());
        // The shared last error and the enabled flag are reset before the service starts, so
        // values from an earlier run are not read as belonging to this one.
        AppSettings.lastError = null;
        AppSettings.settings.enabled = false;
        ContextCompat.startForegroundService(context, intent);
        // The screen states are updated after the start request. Setting running to true last
        // restarts the ConnectionMonitor effect keyed on it.
        muted.setValue(Boolean.FALSE);
        status.setValue(null);
        running.setValue(Boolean.TRUE);
    }

    /**
     * Keeps the text in the pairing field; a pairing link (the PC's host and port, and
     * key=URL-safe Base64 without padding) also fills host, port and key.
     */
    public static void applyPairingText(MutableState pairingText, MutableState host, MutableState port, MutableState key, String text) {
        // The raw text is stored first, so the field shows exactly what was typed even when it is
        // not a pairing link.
        pairingText.setValue(text);
        Uri link = Uri.parse(text.trim());
        // getQueryParameter throws on opaque URIs such as those without a "//" part, so it is
        // called only for hierarchical ones.
        String encoded = link.isHierarchical() ? link.getQueryParameter("key") : null;
        // A link without a host, or without an explicit port (getPort returns -1), returns early
        // and leaves host, port and key as they were.
        if (link.getHost() == null || link.getPort() <= 0 || encoded == null) {
            return;
        }
        try {
            byte[] decoded = Base64.decode(encoded, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            // Only 16-, 24- or 32-byte keys are accepted, which is 22, 32 or 43 unpadded
            // characters. Any other length leaves everything unchanged.
            if (decoded.length != 16 && decoded.length != 24 && decoded.length != 32) {
                return;
            }
            // The key is set before host and port, and every failure returns before this point. So
            // either all three are updated or none are.
            key.setValue(decoded);
        } catch (IllegalArgumentException notBase64) {
            return;
        }
        host.setValue(link.getHost());
        // The port is stored as a string, matching the port state and the "port" extra that
        // startMicService sends.
        port.setValue(String.valueOf(link.getPort()));
    }
}
