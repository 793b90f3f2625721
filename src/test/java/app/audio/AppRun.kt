/*
 * A Robolectric run that renders MainActivity on a 400×1000 dp screen with native graphics, prints
 * each text node with a SCREEN prefix, and writes the drawn decor view to target/screen.png. It
 * asserts nothing, so it fails only when building the activity, reading the semantics or writing
 * the file throws.
 */
package app.audio

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start: runs MainActivity under Robolectric, prints the first screen's text and saves target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp")
class AppRun {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun start() {
        // setup drives the activity through create, start and resume, and waitForIdle lets
        // composition settle before the text nodes are read.
        val view = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        rule.waitForIdle()
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes().forEach { node ->
            println("SCREEN " + node.config[SemanticsProperties.Text].joinToString(" "))
        }
        // The bitmap takes the decor view's laid-out size, which needs the layout pass that setup
        // and waitForIdle ran first.
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        // The target directory must already exist for this write to succeed.
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN picture: target/screen.png")
    }
}
