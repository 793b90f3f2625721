/*
 * Polls AppSettings.snapshot every 80 ms while running is true, copying progress into level and
 * reconnect state into status, and stops itself with the last error once an earlier connection
 * drops.
 */
package app.audio

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import audio.stream.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.ConnectionMonitor(
    running: MutableState<Boolean>,
    level: MutableFloatState,
    status: MutableState<String?>
) {
    // Stays false until a connected snapshot arrives, so an initial disconnect never stops the
    // loop.
    var wasConnected = false
    while (running.value) {
        val snap = AppSettings.snapshot

        if (snap.connected) {
            wasConnected = true
        }

        // 1) level → UI
        level.floatValue = snap.progress

        // 2) connection status → UI
        if (snap.connected) {
            if (snap.reconnecting) {
                status.value = "Reconnecting…"
            } else {
                // Only the reconnect text is replaced; any other status value is left untouched.
                if (status.value == "Reconnecting…") {
                    status.value = "Connected"
                }
            }
        }

        // 3) connection lost after having been up: stop polling and report the last error
        if (wasConnected && !snap.connected) {
            running.value = false
            val latchedError = AppSettings.lastError
            // A null lastError sets status to null rather than to an error string.
            status.value = latchedError?.let { "Error: $it" }
        }

        delay(80)
    }
    level.floatValue = 0f
}
