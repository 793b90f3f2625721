/*
 * Draws parts of the pairing screen, chosen by `index`. Cases 2, 1 and 0 nest inside each other:
 * the theme case wraps `surfaceContent` in `MaterialTheme`. The surface case fills the screen with
 * a `Surface` whose content is `pairingContent`. The pairing case calls
 * `PairingActions.renderPairingContent`. Case 3 draws nothing, and cases 4, 5 and the default draw
 * the fixed field labels. Each case first checks the changed flags and skips the group when the
 * composer allows it.
 */
package app.audio;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairingScreenContent
implements Function2 {
    /**
     * Shared instances wrapped into `ComposableLambda` objects by `ComposableLambdas`; the index
     * of each matches a case below.
     */
    public static final PairingScreenContent PAIRING_CONTENT = new PairingScreenContent(0);
    public static final PairingScreenContent SURFACE = new PairingScreenContent(1);
    public static final PairingScreenContent THEMED = new PairingScreenContent(2);
    public static final PairingScreenContent EMPTY = new PairingScreenContent(3);
    public static final PairingScreenContent PASTE_LINK_LABEL = new PairingScreenContent(4);
    public static final PairingScreenContent PC_ADDRESS_LABEL = new PairingScreenContent(5);
    public static final PairingScreenContent PORT_LABEL = new PairingScreenContent(6);
    public final int index;

    public PairingScreenContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch returns the same Unit value.
        Unit done = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) object;
                // Nothing changed and the composer may skip: reuse the previous output
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The rendered content gets changed flags of 0, not the value received here.
                    PairingActions.renderPairingContent(0, composer);
                }
                return done;
            }
            case 1: {
                Composer composer = (Composer) object;
                // Trace: changed 2 masks to 2, so the group may be skipped; changed 3 or 0 masks
                // to something else, so the surface is drawn again.
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The background color comes from the color scheme that the composer currently
                    // provides, so it follows whatever theme encloses this call, such as case 2.
                    ComposeBridges.Surface(SizeKt.fillMaxSize(Modifier.Companion, 1f), null,
                            ComposeBridges.background((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, 0.0F, 0.0F, null,
                            (Function2) ComposableLambdas.pairingContent, composer, 12582918, 122);
                }
                return done;
            }
            case 2: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading `surfaceContent` loads `ComposableLambdas` if it has not been
                    // loaded, and that builds all of its wrappers first.
                    MaterialThemeKt.MaterialTheme(PairingActions.colorScheme, null, null, (Function2) ComposableLambdas.surfaceContent, composer, 3078, 6);
                }
                return done;
            }
            case 3: {
                Composer composer = (Composer) object;
                // This case only checks whether it can skip; when the composer does not skip,
                // nothing is emitted either.
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return done;
            }
            case 4: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The string begins with an ellipsis character, written as a Unicode escape.
                    ComposeBridges.Text("\u2026or paste the pairing link", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return done;
            }
            case 5: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeBridges.Text("PC address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                }
                return done;
            }
            // Any index of 6 or more shows the "Port" label.
            default: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeBridges.Text("Port", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return done;
            }
        }
    }
}
