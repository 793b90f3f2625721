/*
 * Routes each pointer gesture by its first down: a precise pointer pressing the primary button
 * with no consumed change goes to mouseSelection, any non-precise pointer goes to touchSelection,
 * and a precise press otherwise matches neither branch.
 */
package app.coroutines

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.isPrimaryPressed
import app.gestures.awaitDown
import app.gestures.isPrecisePointer
import app.gestures.mouseSelection
import app.gestures.touchSelection
import app.input.ClickCounter
import app.platform.ItemSource
import app.text.ExplorerRepository

suspend fun PointerInputScope.SetupCoroutine(
    dataSource: ItemSource,
    repository: ExplorerRepository
) {
    // Created once, outside awaitEachGesture, so the same counter and its state persist across
    // successive gestures.
    val clickCounter = ClickCounter()
    // Takes the pointer scope's viewConfiguration once for the counter.
    clickCounter.viewConfiguration = viewConfiguration
    awaitEachGesture {
        val selectionCursor = awaitDown()
        if (
            selectionCursor.isPrecisePointer &&
            selectionCursor.buttons.isPrimaryPressed &&
            selectionCursor.changes.none { change -> change.isConsumed }
        ) {
            // Precise pointer with the primary button and no consumed change: mouse path.
            mouseSelection(dataSource, clickCounter, selectionCursor)
        } else if (!selectionCursor.isPrecisePointer) {
            // Non-precise pointer: touch path.
            touchSelection(repository, selectionCursor)
        }
    }
}
