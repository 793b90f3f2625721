package app.audio;

import android.content.Context;
import android.content.Intent;

import com.microhone.app.service.MicForegroundService;

import m0.W_2;

public final class StopMicServiceAction implements y3.a_2 {

    public final Context context;

    public final W_2 muted;

    public final W_2 running;

    public final W_2 statusMessage;

    public StopMicServiceAction(Context context, W_2 muted, W_2 running, W_2 statusMessage) {
        this.context = context;
        this.muted = muted;
        this.running = running;
        this.statusMessage = statusMessage;
    }

    @Override
    public final Object a() {
        j0.n_2 colors = PairingActions.colorScheme;
        Context context = this.context;
        // The service is stopped before the states are reset. Running false brings back the start
        // button and re-enables the pairing inputs.
        context.stopService(new Intent(context, (Class<?>) MicForegroundService.class));
        // Muted is cleared so the next run starts with the "Mute" label.
        this.muted.setValue(Boolean.FALSE);
        this.running.setValue(Boolean.FALSE);
        // A null status hides the message line on the main screen.
        this.statusMessage.setValue(null);
        return m3.m_2.a;
    }
}
