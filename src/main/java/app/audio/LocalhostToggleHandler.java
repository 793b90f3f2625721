package app.audio;

import m0.W_2;

// Stores the toggle and, when switched on, points host and port at this device
public final class LocalhostToggleHandler implements y3.c_2 {

    public final W_2 useLocalhost;

    public final W_2 host;

    public final W_2 port;

    public LocalhostToggleHandler(W_2 useLocalhost, W_2 host, W_2 port) {
        this.useLocalhost = useLocalhost;
        this.host = host;
        this.port = port;
    }

    @Override
    public final Object j(Object obj) {
        boolean enabled = ((Boolean) obj).booleanValue();
        j0.n_2 colors = PairingActions.colorScheme;
        this.useLocalhost.setValue(Boolean.valueOf(enabled));
        // Turning the toggle off leaves host and port as they were.
        if (enabled) {
            this.host.setValue("127.0.0.1");
            // The port is stored as text because the port field holds strings.
            this.port.setValue(String.valueOf(47801));
        }
        return m3.m_2.a;
    }
}
