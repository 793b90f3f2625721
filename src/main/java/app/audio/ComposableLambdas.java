package app.audio;

import u0.ComposableLambdaHolder;

/**
 * These holders are built once at class load, each wrapping one of the shared content instances.
 * Readers always get the same holder, so its identity stays stable across recompositions.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambdaHolder pairingContent;
    public static final ComposableLambdaHolder surfaceContent;
    public static final ComposableLambdaHolder themedContent;
    public static final ComposableLambdaHolder emptyContent;
    public static final ComposableLambdaHolder pasteLinkLabel;
    public static final ComposableLambdaHolder pcAddressLabel;
    public static final ComposableLambdaHolder portLabel;
    public static final ComposableLambdaHolder stopLabel;
    public static final ComposableLambdaHolder startLabel;

    static {
        PairingScreenContent pairingScreenContent = PairingScreenContent.PAIRING_CONTENT;
        pairingContent = new ComposableLambdaHolder(1687799575, pairingScreenContent, false);
        PairingScreenContent surface = PairingScreenContent.SURFACE;
        surfaceContent = new ComposableLambdaHolder(1224947452, surface, false);
        PairingScreenContent themed = PairingScreenContent.THEMED;
        themedContent = new ComposableLambdaHolder(-1807344304, themed, false);
        PairingScreenContent empty = PairingScreenContent.EMPTY;
        emptyContent = new ComposableLambdaHolder(304557669, empty, false);
        PairingScreenContent pasteLink = PairingScreenContent.PASTE_LINK_LABEL;
        pasteLinkLabel = new ComposableLambdaHolder(-947541752, pasteLink, false);
        PairingScreenContent pcAddress = PairingScreenContent.PC_ADDRESS_LABEL;
        pcAddressLabel = new ComposableLambdaHolder(1461074156, pcAddress, false);
        PairingScreenContent port = PairingScreenContent.PORT_LABEL;
        portLabel = new ComposableLambdaHolder(-740649565, port, false);
        // Only the Stop and Start labels live here. The Cancel label has its own holder in
        // CancelButtonLambdas.
        ButtonLabelContent stop = ButtonLabelContent.STOP_LABEL;
        stopLabel = new ComposableLambdaHolder(-1973224634, stop, false);
        ButtonLabelContent start = ButtonLabelContent.START_LABEL;
        startLabel = new ComposableLambdaHolder(1751928491, start, false);
    }
}
