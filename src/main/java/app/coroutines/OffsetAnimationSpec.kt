package app.coroutines

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

/** The spring that moves an Offset, settling within a pixel of its target. */
val OffsetAnimationSpec = SpringSpec(visibilityThreshold = Offset(1f, 1f))
