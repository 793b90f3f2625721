/*
 * Runs launchGestureDetectors inside a coroutineScope, so this call suspends until every coroutine
 * started in that scope has finished.
 */
package app.coroutines

import androidx.compose.ui.input.pointer.PointerInputScope
import app.text.ExplorerRepository
import app.text.launchGestureDetectors
import kotlinx.coroutines.coroutineScope

suspend fun PointerInputScope.LoadSourceCoroutine(
    repository: ExplorerRepository,
) {
    coroutineScope {
        launchGestureDetectors(this@LoadSourceCoroutine, repository)
    }
}
