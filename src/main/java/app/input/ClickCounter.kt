package app.input

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration

/** Counts successive clicks that come within the double-tap timeout and the touch slop of the last. */
class ClickCounter {
    lateinit var viewConfiguration: ViewConfiguration
    var clicks = 0
    private var previous: PointerInputChange? = null

    fun update(event: PointerEvent) {
        val last = previous
        val click = event.changes.first()
        clicks = if (last != null &&
            click.uptimeMillis - last.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis &&
            (click.position - last.position).getDistance() < viewConfiguration.touchSlop
        ) clicks + 1 else 1
        previous = click
    }
}
