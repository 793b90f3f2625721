/*
 * Animates the receiver toward target with OffsetAnimationSpec, suspending until that animation
 * ends or is cancelled.
 */
package app.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

suspend fun Animatable<Offset, AnimationVector2D>.AnimateToTarget(
    target: Offset
) {
    animateTo(target, OffsetAnimationSpec)
}
