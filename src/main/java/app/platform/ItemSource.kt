package app.platform

import androidx.compose.ui.geometry.Offset

/** Receives a mouse selection: its start with the click count, the drag, and its end. */
interface ItemSource {
    fun onStart(position: Offset, clickCount: Int): Boolean
    fun onDrag(position: Offset): Boolean
    fun onDragDone()
}
