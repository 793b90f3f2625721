/*
 * Robolectric UI tests of MainActivity's screen. They drive the compose tree by text, switches and
 * sliders, and check the results in the "settings" shared preferences, in the static AppSettings,
 * and in the services Robolectric records as started or stopped. Every test builds a fresh
 * activity through launch, and reset clears the running and mute flags because AppSettings
 * outlives each activity. Discovery is faked through the NsdManager shadow, and QR scanning
 * through a proxy barcode source.
 */
package app.audio

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import audio.stream.AppSettings
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.microhone.app.service.MicForegroundService
import java.lang.reflect.Proxy
import java.net.InetAddress
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ScreenTest {
    /**
     * An empty rule, because the activity is built by Robolectric and the rule only finds its
     * compose tree.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val key = ByteArray(16) { it.toByte() }
    /**
     * Encoded with Base64 flags 11, the same flags the key is decoded with later in the pairing
     * test.
     */
    private val link = "mic://10.0.0.7:5001?key=" + Base64.encodeToString(key, 11)

    @Before fun reset() {
        AppSettings.settings.running = false
        AppSettings.settings.enabled = false
    }

    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { rule.waitForIdle() }

    /**
     * performScrollTo fails when no node has that text, so node also serves as an existence
     * assertion.
     */
    private fun node(text: String) = rule.onNodeWithText(text).performScrollTo()
    private fun click(text: String) = node(text).performClick().also { rule.waitForIdle() }
    /**
     * Unlike node, this checks for text without failing the test.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test fun startShowsTheScreen() {
        launch()
        listOf("Connect to your PC", "Sound", "Start").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test fun typedHostAndPortAreSavedAndComeBack() {
        launch()
        node("PC address").performTextInput("192.168.1.9")
        node("Port").performTextReplacement("5000")
        rule.waitForIdle()
        assertEquals("192.168.1.9", prefs.getString("host", null))
        launch()
        assertEquals(listOf(2, 2), listOf("192.168.1.9", "5000").map { rule.onAllNodesWithText(it).fetchSemanticsNodes().size })
    }

    @Test fun pairingLinkFillsHostPortAndKey() {
        launch()
        // The three inputs are not a link, a key that is not Base64, and an empty key. None may
        // fill the host or port or store a key.
        for (text in listOf("not a link", "mic://1.2.3.4:99?key=@@@", "mic://1.2.3.4:99?key=")) {
            node("…or paste the pairing link").performTextReplacement(text)
            rule.waitForIdle()
            assertEquals(false, shows("1.2.3.4") || shows("99") || prefs.contains("key"))
            // The unpaired button label must still be shown after each rejected link.
            node("Scan pairing QR")
        }
        node("…or paste the pairing link").performTextReplacement(link)
        rule.waitForIdle()
        assertEquals(true, shows("10.0.0.7") && shows("5001"))
        // After a valid link, the paired label replaces the scan button and the stored key decodes
        // back to the same bytes.
        node("🔒 Paired — rescan")
        assertArrayEquals(key, Base64.decode(prefs.getString("key", null), 11))
    }

    @Test fun scanButtonOpensTheScannerOrAsksForTheCamera() {
        val activity = launch().get()
        // Without CAMERA granted, the click only asks for that permission. After a denial the
        // screen shows a message. After granting, the same button opens the scanner, which Cancel
        // closes.
        click("Scan pairing QR")
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(CAMERA), intArrayOf(PERMISSION_DENIED))
        rule.waitForIdle()
        node("Camera permission denied")
        shadowOf(app).grantPermissions(CAMERA)
        click("Scan pairing QR")
        click("Cancel")
        rule.onNodeWithText("Cancel").assertDoesNotExist()
    }

    @Test fun aScannedCodeReachesTheLinkParserOnce() {
        val states = List(5) { mutableStateOf<Any?>(null) }
        states[4].value = true
        // The proxy answers getRawValue with the link, any int-returning method with 0, and
        // everything else with null, so the barcode carries only its raw value.
        val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
            if (m.name == "getRawValue") link else if (m.returnType == Int::class.java) 0 else null
        }
        val onResult = HostSubmitLambda(states[0], states[1], states[2], states[3], states[4])
        val handled = mutableStateOf(false)
        val listener = ServiceActionLambda(0, DiscoveryLambda(onResult, handled, 2))
        listener.invoke(listOf(Barcode(source as BarcodeSource)))
        // After the first scan, the first three states hold the link, host and port, and states[4]
        // has gone from true to false.
        assertEquals(listOf(link, "10.0.0.7", "5001", false), listOf(states[0].value, states[1].value, states[2].value, states[4].value))
        // With states[0] cleared, a second scan and then an empty result must leave it null, which
        // shows the code is passed on once.
        states[0].value = null
        listener.invoke(listOf(Barcode(source)))
        listener.invoke(emptyList<Barcode>())
        assertNull(states[0].value)
        rule.waitForIdle() // runs the snapshot notifications these writes posted, before the looper is reset
    }

    @Test fun foundPcIsListedAndFillsHostAndPort() {
        launch()
        // The shadow exposes the discovery listener the activity registered for this service type.
        // Calling found and then resolved on it plays out a PC appearing on the network.
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        val info = NsdServiceInfo().apply { serviceName = "Desk"; serviceType = "_microhone._tcp."; host = InetAddress.getByName("192.168.1.20"); port = 4711 }
        nsd.getDiscoveryListeners("_microhone._tcp.")!!.single().onServiceFound(info)
        nsd.getResolveListeners(info)!!.single().onServiceResolved(info)
        rule.waitForIdle()
        node("On your network")
        click("Desk · 192.168.1.20")
        assertEquals(true, shows("192.168.1.20") && shows("4711"))
    }

    @Test fun togglesSetUsbAndAreSaved() {
        launch()
        val switches = rule.onAllNodes(isToggleable())
        listOf(0, 1, 2).forEach { switches[it].performScrollTo().performClick() }
        rule.waitForIdle()
        assertEquals(true, shows("127.0.0.1") && shows("47801"))
        assertEquals(listOf(true, true, true), listOf("usb", "opus", "auto").map { prefs.getBoolean(it, false) })
    }

    @Test fun slidersChangeLabelsAndSettings() {
        launch()
        val sliders = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        // Slider values go straight in through SetProgress, and the labels show them formatted as
        // 2.0× and 0.05.
        sliders[0].performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(2.0f) }
        sliders[1].performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(0.05f) }
        rule.waitForIdle()
        node("Gain  2.0×")
        node("Noise gate  0.05")
        assertEquals(listOf(2.0f, 0.05f), listOf(AppSettings.settings.gain, AppSettings.settings.gate))
    }

    @Test fun stopEndsTheRun() {
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        launch()
        click("Start")
        assertEquals(MicForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        click("Mute")
        assertEquals(true, AppSettings.settings.enabled)
        // No real service runs here, so the snapshot flags are set by hand, and the compose clock
        // is advanced 200 ms so the screen can show them.
        AppSettings.snapshot.connected = true
        AppSettings.snapshot.reconnecting = true
        rule.mainClock.advanceTimeBy(200)
        node("Reconnecting…")
        // After Stop, the stopped-service record and the cleared connected flag must bring back
        // Start and remove both Reconnecting… and Mute.
        click("Stop")
        AppSettings.snapshot.connected = false
        assertEquals(MicForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        rule.mainClock.advanceTimeBy(200)
        node("Start")
        rule.onNodeWithText("Reconnecting…").assertDoesNotExist()
        rule.onNodeWithText("Mute").assertDoesNotExist()
    }

    private fun autoStarts(auto: Boolean, granted: Boolean, host: String): Boolean {
        // commit writes synchronously, so the activity about to launch sees these values.
        prefs.edit().putBoolean("auto", auto).putString("host", host).commit()
        if (granted) shadowOf(app).grantPermissions(RECORD_AUDIO) else shadowOf(app).denyPermissions(RECORD_AUDIO)
        // Earlier launches' service starts are cleared, so the check only sees the start from this
        // launch.
        shadowOf(app).clearStartedServices()
        launch()
        return shadowOf(app).nextStartedService?.getStringExtra("host") == host
    }

    /**
     * Only the case with auto on, the permission granted and a real host starts the service; a
     * blank host of " " does not.
     */
    @Test fun autoStartNeedsAutoPermissionAndHost() {
        assertEquals(listOf(true, false, false, false), listOf(
            autoStarts(true, true, "10.0.0.5"), autoStarts(false, true, "10.0.0.5"),
            autoStarts(true, false, "10.0.0.5"), autoStarts(true, true, " "),
        ))
    }
}
