/*
 * End-to-end Robolectric tests that run MainActivity and a real MicForegroundService streamer
 * thread against a PcReceiver reached over 127.0.0.1. setUp replaces the microphone with a
 * synthetic tone, so received peaks after gain can be checked against known values. tearDown
 * destroys the service, closes the receiver and removes the fake source. until waits for real
 * network progress by advancing the compose clock 100 ms and sleeping 20 ms per step, with a 10 s
 * limit.
 */
package app.audio

import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager.PERMISSION_DENIED
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import audio.stream.AppSettings
import com.microhone.app.service.MicForegroundService
import java.io.File
import kotlin.math.PI
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioRecord
import receiver.PcReceiver

@RunWith(RobolectricTestRunner::class)
class StreamTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A var, because one test swaps in a new receiver on the same port, key and wav file.
     */
    private var receiver = PcReceiver(0, ByteArray(16) { (it * 7).toByte() }, File.createTempFile("mic", ".wav"))
    private var service: ServiceController<MicForegroundService>? = null

    @Before fun setUp() {
        AppSettings.settings.running = false
        AppSettings.settings.enabled = false
        var t = 0
        // a 6000-peak 1 kHz tone, paced like a real microphone
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Sleeping size/48 ms paces reads in real time, so 960 samples take 20 ms. An
            // interrupt returns 0, which the service's read loop treats as no data. At 48 samples
            // per 1 kHz cycle, sample 12 lands on the crest, so the peak is exactly 6000.
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                try { Thread.sleep(size / 48L) } catch (stopped: InterruptedException) { return 0 }
                for (i in 0 until size) data[offset + i] = (6000 * sin(2 * PI * 1000 * t++ / 48000)).toInt().toShort()
                return size
            }
        })
    }

    @After fun tearDown() {
        service?.destroy()
        receiver.close()
        ShadowAudioRecord.clearSource()
    }

    private fun node(text: String) = rule.onNodeWithText(text).performScrollTo()
    private fun click(text: String) = node(text).performClick().also { rule.waitForIdle() }
    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
        }
    }

    /** Pastes the receiver's link, presses Start and runs the service the app asked for. */
    private fun start(link: String = receiver.link("127.0.0.1")) {
        rule.onNodeWithText("…or paste the pairing link").performScrollTo().performTextReplacement(link)
        click("Start")
        // Builds the service from the intent the activity started and runs create and
        // startCommand, which starts the real streamer thread.
        service = Robolectric.buildService(MicForegroundService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }

    private fun launch() {
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitForIdle()
    }

    /**
     * By default it waits for 10 frames beyond those already received, so the peak reflects audio
     * sent after the last setting change.
     */
    private fun receivedPeak(frames: Int = receiver.frames + 10): Int {
        until("$frames frames") { receiver.frames >= frames }
        return receiver.lastPeak
    }

    @Test fun pcmAndOpusArriveScaledByTheGain() {
        launch()
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0].performScrollTo()
            .performSemanticsAction(SemanticsActions.SetProgress) { it(2.0f) }
        start()
        // Gain 2 on the 6000 peak gives 12000; PCM arrives almost exactly.
        assertEquals(12000.0, receivedPeak().toDouble(), 200.0)
        assertEquals(0, receiver.codec)
        node("Live")
        // The level bar is the progress bar that is not a slider. A level over 0.3 fits the
        // expected 12000/32768 ≈ 0.37.
        val bar = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
            and SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress).not())
        until("the level bar") { bar.fetchSemanticsNodes().single().config[SemanticsProperties.ProgressBarRangeInfo].current > 0.3f }
        click("Stop")
        service!!.destroy()
        // Switch index 1 is the Opus toggle. The lossy codec gets more frames and a wider
        // tolerance below.
        rule.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        start()
        assertEquals(12000.0, receivedPeak(receiver.frames + 25).toDouble(), 2500.0)
        assertEquals(1, receiver.codec)
    }

    @Test fun deniedPermissionIsShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click("Start")
        val request = shadowOf(activity).lastRequestedPermission
        // Every requested permission is denied, so no service may be started.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PERMISSION_DENIED })
        rule.waitForIdle()
        node("Microphone permission denied")
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test fun startBeforeThePcListensThenMuteSilencesTheStream() {
        launch()
        // With the receiver closed, the first connection is refused and firstConnect keeps
        // retrying. For a full second the screen must show Live and no error.
        receiver.close()
        start()
        repeat(10) { rule.mainClock.advanceTimeBy(100); Thread.sleep(100) }
        node("Live")
        assertEquals(false, rule.onAllNodesWithText("Error: ", substring = true).fetchSemanticsNodes().isNotEmpty())
        // A new receiver on the old port and key lets the pending retries connect.
        receiver = PcReceiver(receiver.port(), receiver.key, receiver.wav)
        assertTrue(receivedPeak() > 5000)
        click("Mute")
        // The first call lets frames already in flight pass, and the second must see the zeroed
        // muted frames.
        receivedPeak()
        assertEquals(0, receivedPeak())
        click("Unmute")
        receivedPeak()
        assertTrue(receivedPeak() > 5000)
    }

    @Test fun lostPcReconnectsThenEndsTheRunWithTheError() {
        launch()
        start()
        receivedPeak()
        // The next write fails, reconnect shows Reconnecting…, and after RETRY_MILLIS the error
        // ends the run with the service stopped by itself.
        receiver.close()
        until("Reconnecting…") { rule.onAllNodesWithText("Reconnecting…").fetchSemanticsNodes().isNotEmpty() }
        until("the error") { rule.onAllNodesWithText("Error: ", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(shadowOf(service!!.get()).isStoppedBySelf)
        node("Start")
    }

    @Test fun aReceiverWithAnotherKeyRefusesTheFrames() {
        launch()
        val other = PcReceiver(0, ByteArray(16), File.createTempFile("other", ".wav"))
        // The link keeps the other receiver's port but carries the main receiver's key. Its GCM
        // checks must refuse the frames, and none may count as received.
        start(other.link("127.0.0.1").replace(Regex("key=.*"), "key=" + receiver.link("x").substringAfter("key=")))
        until("refused frames") { other.refused > 5 }
        assertEquals(0, other.frames)
        other.close()
    }
}
