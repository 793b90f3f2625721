/*
 * Handles a switch change by storing the new Boolean. Turning it on also sets host to the loopback
 * address and port to the text 47801; turning it off leaves host and port as they were.
 */
package app.audio;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stores the toggle and, when switched on, points host and port at this device
public final class LocalhostToggleHandler implements Function1 {

    public final MutableState useLocalhost;

    public final MutableState host;

    public final MutableState port;

    public LocalhostToggleHandler(MutableState useLocalhost, MutableState host, MutableState port) {
        this.useLocalhost = useLocalhost;
        this.host = host;
        this.port = port;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean enabled = ((Boolean) obj).booleanValue();
        this.useLocalhost.setValue(Boolean.valueOf(enabled));
        if (enabled) {
            this.host.setValue("127.0.0.1");
            // Stored as a String because the port field reads this state as text.
            this.port.setValue(String.valueOf(47801));
        }
        return Unit.INSTANCE;
    }
}
