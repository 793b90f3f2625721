package i3;

import android.net.nsd.NsdManager;

import discovery.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the PCs that DNS-SD discovery found and resolved, and hands each new list to onServices.
 */
public final class ServiceDiscoverer {
    public final NsdManager nsdManager;
    public Function1 onServices;
    public DiscoveryListener listener;
    private final List<PermissionRequest> found = new ArrayList<>();

    public ServiceDiscoverer(NsdManager nsdManager) {
        this.nsdManager = nsdManager;
    }

    /** Adds a resolved PC, or with a null one drops the service of that name; then reports the list. */
    synchronized void update(String name, PermissionRequest resolved) {
        found.removeIf(pc -> pc.name.equals(name));
        if (resolved != null) {
            found.add(resolved);
        }
        Function1 callback = onServices;
        if (callback != null) {
            callback.invoke(new ArrayList<>(found));
        }
    }

    /** Stops discovery; the next DisposableEffect run starts it again. */
    public void stop() {
        DiscoveryListener current = listener;
        listener = null;
        if (current != null) {
            try {
                nsdManager.stopServiceDiscovery(current);
            } catch (IllegalArgumentException notStarted) {
                // discovery had failed to start
            }
        }
    }
}
