/*
 * Calls callback for every pointer event in the Initial pass, passing true for non-precise
 * pointers, and loops until cancelled.
 */
package app.coroutines

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gestures.isPrecisePointer

suspend fun PointerInputScope.LaunchCoroutine(
    callback: (Boolean) -> Unit
) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            callback(!event.isPrecisePointer)
        }
    }
}
