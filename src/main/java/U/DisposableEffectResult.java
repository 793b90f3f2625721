package U;

import i3.ServiceDiscoverer;

import java.util.concurrent.ExecutorService;

/**
 * The screen's onDispose bodies: kind 4 stops service discovery, kind 5 shuts the camera executor.
 */
public final class DisposableEffectResult implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final Object arg;

    public DisposableEffectResult(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void dispose() {
        if (this.kind == 4) {
            ((ServiceDiscoverer) this.arg).stop();
        } else {
            ((ExecutorService) this.arg).shutdown();
        }
    }
}
