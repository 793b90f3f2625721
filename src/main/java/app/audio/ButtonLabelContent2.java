/*
 * Draws the text of a button label from a state it reads each time it runs. Kind 0 reads a byte
 * array and shows either the paired text or the scan prompt. Any other kind reads a Boolean and
 * shows Mute or Unmute. Both branches use the same skip check and return Unit.
 */
package app.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// kind 0: pairing button label; any other kind: mute toggle label
public final class ButtonLabelContent2 implements Function3 {

    public final int kind;

    /**
     * Read on every run that is not skipped, so a change to it redraws the label. Kind 0 expects a
     * byte array or null; other kinds expect a non-null Boolean.
     */
    public final MutableState state;

    public ButtonLabelContent2(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // Skip when the inputs are unchanged and skipping is allowed
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // Only nullness counts here: any non-null array, even an empty one, shows the
                    // paired text.
                    String str = ((byte[]) mutableState.getValue()) != null ? "🔒 Paired — rescan" : "Scan pairing QR";
                    ComposeBridges.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                if ((changed2 & 17) != 16 || !composer2.getSkipping()) {
                    ComposeBridges.Text(((Boolean) mutableState.getValue()).booleanValue() ? "Unmute" : "Mute", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
