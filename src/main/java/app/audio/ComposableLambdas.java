/*
 * Builds, once at class initialisation, the shared `ComposableLambda` wrappers for the pairing
 * screen parts and the Start/Stop button labels. Other code passes these as Compose content.
 * `PairingScreenContent` itself reads `pairingContent` and `surfaceContent`, which chains the
 * theme, surface and screen layers together.
 */
package app.audio;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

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
        // Each wrapper gets a fixed integer key and tracking set to false. The key pairs each
        // singleton block with its wrapper, so the two should change together.
        pairingContent = ComposableLambdaKt.composableLambdaInstance(1687799575, false, PairingScreenContent.PAIRING_CONTENT);
        surfaceContent = ComposableLambdaKt.composableLambdaInstance(1224947452, false, PairingScreenContent.SURFACE);
        themedContent = ComposableLambdaKt.composableLambdaInstance(-1807344304, false, PairingScreenContent.THEMED);
        emptyContent = ComposableLambdaKt.composableLambdaInstance(304557669, false, PairingScreenContent.EMPTY);
        pasteLinkLabel = ComposableLambdaKt.composableLambdaInstance(-947541752, false, PairingScreenContent.PASTE_LINK_LABEL);
        pcAddressLabel = ComposableLambdaKt.composableLambdaInstance(1461074156, false, PairingScreenContent.PC_ADDRESS_LABEL);
        portLabel = ComposableLambdaKt.composableLambdaInstance(-740649565, false, PairingScreenContent.PORT_LABEL);
        // The cancel label is wrapped separately in `CancelButtonLambdas`.
        stopLabel = ComposableLambdaKt.composableLambdaInstance(-1973224634, false, ButtonLabelContent.STOP_LABEL);
        startLabel = ComposableLambdaKt.composableLambdaInstance(1751928491, false, ButtonLabelContent.START_LABEL);
    }
}
