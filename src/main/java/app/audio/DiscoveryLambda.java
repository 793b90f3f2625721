/*
 * One `Function1` whose behavior depends on `index`, with `state` and `payload` meaning different
 * things in each mode. Index 0 runs as a `DisposableEffect` body. It points the discoverer's
 * service callback at `state`, starts DNS-SD discovery once and returns a disposable result. Index
 * 1 turns a camera permission answer into either a scanning flag or a status message. Any other
 * index passes a string to the callback in `payload` only while a Boolean guard state is still
 * false.
 */
package app.audio;

import android.net.nsd.NsdManager;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import U.DisposableEffectResult;
import i3.DiscoveryListener;
import i3.ServiceDiscoverer;

/**
 * Index 0 starts service discovery as a disposable effect, 1 handles the camera permission result,
 * and any other index forwards only the first code read.
 */
public final class DiscoveryLambda implements Function1 {
    public final int index;
    public final Object payload;
    public final MutableState state;

    public DiscoveryLambda(Object payload, MutableState state, int index) {
        this.index = index;
        this.payload = payload;
        this.state = state;
    }

    /**
     * Fixes index 1, and places the arguments differently from the general constructor: `scanning`
     * goes into `state` and `status` into `payload`.
     */
    public DiscoveryLambda(MutableState scanning, MutableState status) {
        this.index = 1;
        this.state = scanning;
        this.payload = status;
    }

    @Override
    public final Object invoke(Object object) {
        // Java picks the case by value, not by its position, so `default` catches every index
        // except 0 and 1. The empty `case 0` falls out of the switch to the discovery code below.
        switch (this.index) {
            default: {
                String value = (String) object;
                Intrinsics.checkNotNullParameter(value, "value");
                // The guard is set to true before the callback runs, so a value that arrives
                // during the callback is also ignored.
                MutableState handled = this.state;
                // Forward only the first value
                if (!((Boolean) handled.getValue())) {
                    handled.setValue(Boolean.TRUE);
                    ((Function1) this.payload).invoke(value);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Unboxing means a null argument throws `NullPointerException`.
                if ((Boolean) object) {
                    this.state.setValue(Boolean.TRUE);
                } else {
                    ((MutableState) this.payload).setValue("Camera permission denied");
                }
                return Unit.INSTANCE;
            }
            case 0:
        }
        Intrinsics.checkNotNullParameter((DisposableEffectScope) object, "$this$DisposableEffect");
        // Kind 0 of `StateSetterLambda` writes each discovered service list into this lambda's
        // state.
        StateSetterLambda onServices = new StateSetterLambda(this.state, 0);
        ServiceDiscoverer discoverer = (ServiceDiscoverer) this.payload;
        // The callback is replaced every time the effect runs, even when discovery is already
        // active.
        discoverer.onServices = onServices;
        // The listener field is assigned before `discoverServices` is called. If that call throws,
        // the field stays set, so later runs do not try to start discovery again.
        if (discoverer.listener == null) {
            DiscoveryListener listener = discoverer.listener = new DiscoveryListener(discoverer);
            try {
                // A failure is caught, not rethrown.
                discoverer.nsdManager.discoverServices("_microhone._tcp.", NsdManager.PROTOCOL_DNS_SD, listener);
            }
            catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
        // Compose disposes this result when the effect leaves the composition or its keys change.
        return new DisposableEffectResult(4, discoverer);
    }
}
