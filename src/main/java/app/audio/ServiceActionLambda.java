package app.audio;

import G2.ServiceAddressInfo;
import G2.ServiceNameInfo;

import U.DisposableEffectResult;

import V0.ServiceRecord;

import android.app.Service;

import com.microhone.app.service.MicForegroundService;

import audio.stream.AppSettings;
import audio.stream.SettingsValues;

import b3.DiscoveredService;

import java.util.List;
import java.util.concurrent.ExecutorService;

import m0.DisposableEffectScope;

import n3.ListFinder;

import m3.TaskResult;

import y3.OneArgLambda;

import z3.ArgChecks;

/**
 * Dispatches on kind: 0 forwards the host of the first discovered service, 1 builds a disposable
 * effect result around an executor, and any other kind stops the foreground service with a
 * message.
 */
public final class ServiceActionLambda implements OneArgLambda {
    public final int kind;
    public final Object arg;

    public ServiceActionLambda(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                List list = (List) o;
                ArgChecks.checkList(list);
                // An empty list yields null, so nothing is forwarded.
                DiscoveredService discoveredService = (DiscoveredService) ListFinder.firstOrNull(list);
                if (discoveredService != null) {
                    ServiceRecord serviceRecord = discoveredService.record;
                    // Records of kind 6 carry an address, all others a name
                    String host = serviceRecord.kind == 6 ? ((ServiceAddressInfo) serviceRecord.value).address : ((ServiceNameInfo) serviceRecord.value).name;
                    // A record without a host is dropped quietly, and the call still returns DONE.
                    if (host != null) {
                        ((DiscoveryLambda) this.arg).invoke(host);
                    }
                }
                return TaskResult.DONE;
            }
            case 1: {
                ArgChecks.checkNotNullParameter((DisposableEffectScope) o, "$this$DisposableEffect");
                return new DisposableEffectResult(5, (ExecutorService) this.arg);
            }
        }
        Service service = (MicForegroundService) this.arg;
        String message = (String) o;
        int instanceId = MicForegroundService.instanceId;
        ArgChecks.checkNotNullParameter(message, "message");
        SettingsValues settings = AppSettings.settings;
        // The message is stored before stopSelf, so it is already in place when the service stops.
        AppSettings.stopMessage = message;
        service.stopSelf();
        return TaskResult.DONE;
    }
}
