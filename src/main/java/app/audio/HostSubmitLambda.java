package app.audio;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a scanned pairing link and then clears the scanning flag, which closes the scanner.
 */
public final class HostSubmitLambda implements Function1 {
    public final MutableState pairingText;
    public final MutableState host;
    public final MutableState port;
    public final MutableState key;
    public final MutableState scanning;

    public HostSubmitLambda(MutableState pairingText, MutableState host, MutableState port, MutableState key, MutableState scanning) {
        this.pairingText = pairingText;
        this.host = host;
        this.port = port;
        this.key = key;
        this.scanning = scanning;
    }

    @Override
    public final Object invoke(Object object) {
        String value = (String) object;
        // A null value throws before any state changes.
        Intrinsics.checkNotNullParameter(value, "value");
        PairingActions.applyPairingText(this.pairingText, this.host, this.port, this.key, value);
        // The flag is cleared only after applyPairingText returns; if it throws, the scanning flag
        // stays set.
        this.scanning.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
