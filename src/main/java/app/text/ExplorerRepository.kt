package app.text

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Receives touch gestures: down and up, and a drag's start, deltas and end. */
interface ExplorerRepository {
    fun onDown(point: Offset)
    fun onUp()
    fun onStart(startPoint: Offset)
    fun onDrag(delta: Offset)
    fun onStop()
    fun onCancel()
}

/** Launches the down/up detector and the drag detector of [scope], both reporting to [repository]. */
fun CoroutineScope.launchGestureDetectors(scope: PointerInputScope, repository: ExplorerRepository) {
    launch {
        scope.awaitEachGesture {
            val down = awaitFirstDown()
            repository.onDown(down.position)
            while (awaitPointerEvent().changes.any { it.id == down.id && it.pressed }) Unit
            repository.onUp()
        }
    }
    launch {
        scope.detectDragGestures(repository::onStart, repository::onStop, repository::onCancel) { change, delta ->
            change.consume()
            repository.onDrag(delta)
        }
    }
}
