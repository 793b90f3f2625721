package app.gestures

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import app.input.ClickCounter
import app.platform.ItemSource
import app.text.ExplorerRepository

/** True when every change of the event comes from a mouse. */
val PointerEvent.isPrecisePointer: Boolean
    get() = changes.all { it.type == PointerType.Mouse }

/** Waits for an event in which every change went down, consumed or not. */
suspend fun AwaitPointerEventScope.awaitDown(): PointerEvent {
    var event: PointerEvent
    do {
        event = awaitPointerEvent()
    } while (!event.changes.all { it.changedToDownIgnoreConsumed() })
    return event
}

/** Counts the click, starts the selection at the press, follows the drag and reports its end. */
suspend fun AwaitPointerEventScope.mouseSelection(source: ItemSource, clickCounter: ClickCounter, down: PointerEvent) {
    clickCounter.update(down)
    val change = down.changes.first()
    if (source.onStart(change.position, clickCounter.clicks)) change.consume()
    drag(change.id) { if (source.onDrag(it.position)) it.consume() }
    source.onDragDone()
}

/** After a long press: start, each drag delta, then stop, or cancel when the pointer is lost. */
suspend fun AwaitPointerEventScope.touchSelection(repository: ExplorerRepository, down: PointerEvent) {
    val longPress = awaitLongPressOrCancellation(down.changes.first().id) ?: return
    repository.onStart(longPress.position)
    val ended = drag(longPress.id) {
        repository.onDrag(it.positionChange())
        it.consume()
    }
    if (ended) repository.onStop() else repository.onCancel()
}
