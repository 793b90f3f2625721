/*
 * Stops the microphone foreground service with an explicit intent and resets the screen state:
 * muted and running become false, and the status message is cleared.
 */
package app.audio;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import com.microhone.app.service.MicForegroundService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopMicServiceAction implements Function0 {

    public final Context context;

    public final MutableState muted;

    public final MutableState running;

    public final MutableState statusMessage;

    public StopMicServiceAction(Context context, MutableState muted, MutableState running, MutableState statusMessage) {
        this.context = context;
        this.muted = muted;
        this.running = running;
        this.statusMessage = statusMessage;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        context.stopService(new Intent(context, (Class<?>) MicForegroundService.class));
        this.muted.setValue(Boolean.FALSE);
        this.running.setValue(Boolean.FALSE);
        // Null hides the status line on the main screen, and running set to false brings back the
        // start button.
        this.statusMessage.setValue(null);
        return Unit.INSTANCE;
    }
}
