/*
 * Animates animatable toward each new targetState value; the collection never completes by itself,
 * so this suspends until the scope is cancelled.
 */
package app.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.CollectFlowCoroutine(
    targetState: State<Offset>,
    animatable: Animatable<Offset, AnimationVector2D>,
) {
    // Launching per value keeps collection unblocked, and a newer animateTo cancels the running
    // one.
    snapshotFlow { targetState.value }
        .collect { target -> launch { animatable.AnimateToTarget(target) } }
}
