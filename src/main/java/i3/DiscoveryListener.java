/*
 * Connects NsdManager discovery callbacks to ServiceDiscoverer. A found service is first resolved,
 * then reported under its service name with its host address and port. A lost service is reported
 * by name with null, which ServiceDiscoverer.update treats as a removal. Failed resolves and start
 * and stop callbacks are ignored, so a service whose resolve fails never enters the list.
 */
package i3;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import discovery.PermissionRequest;

/**
 * Resolves each service that discovery finds, and drops the ones it loses.
 */
public final class DiscoveryListener implements NsdManager.DiscoveryListener {
    public final ServiceDiscoverer discoverer;

    public DiscoveryListener(ServiceDiscoverer discoverer) {
        this.discoverer = discoverer;
    }

    @Override
    public void onServiceFound(NsdServiceInfo service) {
        // Each found service gets its own resolve listener, so several resolves can be in flight
        // at once.
        discoverer.nsdManager.resolveService(service, new NsdManager.ResolveListener() {
            @Override
            public void onServiceResolved(NsdServiceInfo info) {
                discoverer.update(info.getServiceName(), new PermissionRequest(info.getServiceName(), info.getHost().getHostAddress(), info.getPort()));
            }

            @Override
            public void onResolveFailed(NsdServiceInfo info, int errorCode) {
            }
        });
    }

    @Override
    public void onServiceLost(NsdServiceInfo service) {
        // No resolve is needed here; removal matches on the service name alone.
        discoverer.update(service.getServiceName(), null);
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
    }
}
