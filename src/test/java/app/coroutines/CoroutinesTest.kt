/*
 * Robolectric tests for the pointer-input coroutine functions. Each test except the last mounts a
 * 200 dp Box whose pointerInput block runs the function under test, sends synthetic touch or mouse
 * input through the compose rule, and compares the callback log with an expected string. Both
 * fakes append to one shared log, so the order of entries is the order of calls across the
 * repository and the source. takeLog reads and then clears the log, so each assertion sees only
 * what happened since the previous one. The last test runs a flow-collecting function inside a
 * LaunchedEffect and checks that an Animatable ends on each new target.
 */
package app.coroutines

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.MouseButton
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import app.platform.ItemSource
import app.text.ExplorerRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class CoroutinesTest {
    /**
     * An empty compose rule starts no content of its own; show and the last test build an activity
     * for it, and the rule is used only to find nodes and to wait for idle.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val log = mutableListOf<String>()

    private val repository = object : ExplorerRepository {
        override fun onDown(point: Offset) { log += "down" }
        override fun onUp() { log += "up" }
        override fun onStart(startPoint: Offset) { log += "start" }
        // A drag is logged only when the previous entry is not already a drag, so any run of move
        // events shows up as a single "drag". last() throws on an empty log, so a drag arriving
        // before any other entry would fail the test.
        override fun onDrag(delta: Offset) { if (log.last() != "drag") log += "drag" }
        override fun onStop() { log += "stop" }
        override fun onCancel() { log += "cancel" }
    }
    private val source = object : ItemSource {
        override fun onStart(position: Offset, clickCount: Int): Boolean { log += "source $clickCount"; return true }
        // Repeated source drags collapse the same way, so the expected log does not depend on how
        // many move events are delivered.
        override fun onDrag(position: Offset): Boolean { if (log.last() != "source drag") log += "source drag"; return true }
        override fun onDragDone() { log += "source done" }
    }

    private fun show(input: suspend PointerInputScope.() -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The Unit key starts the pointerInput block once and does not restart it on
            // recomposition.
            Box(Modifier.size(200.dp).testTag("area").pointerInput(Unit) { input() })
        }
        // Waiting for idle lets composition finish and the input coroutine start before any events
        // are sent.
        rule.waitForIdle()
    }

    /**
     * The default separator is ", ", so entries start, drag and stop read "start, drag, stop".
     */
    private fun takeLog() = log.joinToString().also { log.clear() }

    @Test
    fun setupSendsTouchToRepositoryAndMouseToSource() {
        show { SetupCoroutine(source, repository) }
        val area = rule.onNodeWithTag("area")
        // The touch is held 1000 ms before moving 40 px. The test expects only the repository's
        // start, drag and stop path, with no source calls and no down or up.
        area.performTouchInput { down(center); advanceEventTime(1000); moveBy(Offset(40f, 0f)); up() }
        assertEquals("start, drag, stop", takeLog())
        // A mouse press that moves 30 px out and back is expected to reach only the source, with
        // click count 1 and a single collapsed drag.
        area.performMouseInput { press(); moveBy(Offset(30f, 0f)); moveBy(Offset(-30f, 0f)); release() }
        assertEquals("source 1, source drag, source done", takeLog())
        // A second press with no time advanced is expected to arrive with click count 2.
        area.performMouseInput { press(); release() }
        assertEquals("source 2, source done", takeLog())
        // After a 1000 ms gap, a secondary-button press and release is expected to log nothing at
        // all.
        area.performMouseInput { advanceEventTime(1000); press(MouseButton.Secondary); release(MouseButton.Secondary) }
        assertEquals("", takeLog())
    }

    @Test
    fun launchReportsWhetherEachEventIsTouch() {
        show { LaunchCoroutine { log += "$it" } }
        rule.onNodeWithTag("area").performTouchInput { down(center); up() }
        assertEquals("true, true", takeLog())
        rule.onNodeWithTag("area").performMouseInput { press(); release() }
        // distinct collapses repeats, so the test passes for any number of mouse events as long as
        // each one reports false.
        assertEquals("false", log.distinct().joinToString())
    }

    @Test
    fun loadSourceReportsDownDragAndUp() {
        show { LoadSourceCoroutine(repository) }
        // Two moves of 60 px and 20 px are expected to log a single drag, between down plus start
        // and stop plus up.
        rule.onNodeWithTag("area").performTouchInput { down(center); moveBy(Offset(60f, 0f)); moveBy(Offset(20f, 0f)); up() }
        assertEquals("down, start, drag, stop, up", takeLog())
    }

    @Test
    fun collectFlowAnimatesToEachNewValue() {
        val target = mutableStateOf(Offset.Zero)
        val store = Animatable(Offset.Zero, Offset.VectorConverter)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // LaunchedEffect(Unit) starts the collector once, and it keeps running for the life of
            // the composition.
            LaunchedEffect(Unit) { CollectFlowCoroutine(target, store) }
        }
        rule.waitForIdle()
        rule.runOnIdle { target.value = Offset(100f, 40f) }
        rule.waitForIdle()
        // Comparing after waitForIdle expects the animation to have settled exactly on the target,
        // not on an intermediate value.
        assertEquals(Offset(100f, 40f), store.value)
        // A second target with a negative x checks that every new value is followed, not only the
        // first.
        rule.runOnIdle { target.value = Offset(-20f, 5f) }
        rule.waitForIdle()
        assertEquals(Offset(-20f, 5f), store.value)
    }
}
