package app.audio;

import android.app.Service;

import androidx.compose.runtime.DisposableEffectScope;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.microhone.app.service.MicForegroundService;

import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import U.DisposableEffectResult;
import audio.stream.AppSettings;

/**
 * Dispatches on kind: 0 forwards the text of the first barcode read, 1 builds a disposable
 * effect result around an executor, and any other kind stops the foreground service with a
 * message.
 */
public final class ServiceActionLambda implements Function1 {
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
                Intrinsics.checkNotNull(list);
                // An empty list yields null, so nothing is forwarded.
                Barcode barcode = (Barcode) CollectionsKt.firstOrNull(list);
                if (barcode != null) {
                    // The raw text of the code read
                    String text = barcode.getRawValue();
                    // A code without text is dropped quietly, and the call still returns Unit.
                    if (text != null) {
                        ((DiscoveryLambda) this.arg).invoke(text);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) o, "$this$DisposableEffect");
                return new DisposableEffectResult(5, (ExecutorService) this.arg);
            }
        }
        Service service = (MicForegroundService) this.arg;
        String message = (String) o;
        Intrinsics.checkNotNullParameter(message, "message");
        // The message is stored before stopSelf, so it is already in place when the service stops.
        AppSettings.lastError = message;
        service.stopSelf();
        return Unit.INSTANCE;
    }
}
