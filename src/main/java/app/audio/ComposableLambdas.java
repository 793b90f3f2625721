package app.audio;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * These holders are built once at class load, each wrapping one of the shared content instances.
 * Readers always get the same holder, so its identity stays stable across recompositions.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda pairingContent;
    public static final ComposableLambda surfaceContent;
    public static final ComposableLambda themedContent;
    public static final ComposableLambda emptyContent;
    public static final ComposableLambda pasteLinkLabel;
    public static final ComposableLambda pcAddressLabel;
    public static final ComposableLambda portLabel;
    public static final ComposableLambda stopLabel;
    public static final ComposableLambda startLabel;

    static {
        PairingScreenContent pairingScreenContent = PairingScreenContent.PAIRING_CONTENT;
        pairingContent = ComposableLambdaKt.composableLambdaInstance(1687799575, false, pairingScreenContent);
        PairingScreenContent surface = PairingScreenContent.SURFACE;
        surfaceContent = ComposableLambdaKt.composableLambdaInstance(1224947452, false, surface);
        PairingScreenContent themed = PairingScreenContent.THEMED;
        themedContent = ComposableLambdaKt.composableLambdaInstance(-1807344304, false, themed);
        PairingScreenContent empty = PairingScreenContent.EMPTY;
        emptyContent = ComposableLambdaKt.composableLambdaInstance(304557669, false, empty);
        PairingScreenContent pasteLink = PairingScreenContent.PASTE_LINK_LABEL;
        pasteLinkLabel = ComposableLambdaKt.composableLambdaInstance(-947541752, false, pasteLink);
        PairingScreenContent pcAddress = PairingScreenContent.PC_ADDRESS_LABEL;
        pcAddressLabel = ComposableLambdaKt.composableLambdaInstance(1461074156, false, pcAddress);
        PairingScreenContent port = PairingScreenContent.PORT_LABEL;
        portLabel = ComposableLambdaKt.composableLambdaInstance(-740649565, false, port);
        // Only the Stop and Start labels live here. The Cancel label has its own holder in
        // CancelButtonLambdas.
        ButtonLabelContent stop = ButtonLabelContent.STOP_LABEL;
        stopLabel = ComposableLambdaKt.composableLambdaInstance(-1973224634, false, stop);
        ButtonLabelContent start = ButtonLabelContent.START_LABEL;
        startLabel = ComposableLambdaKt.composableLambdaInstance(1751928491, false, start);
    }
}
