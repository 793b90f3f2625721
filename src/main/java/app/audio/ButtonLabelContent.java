/*
 * Draws the text inside a button row, chosen by `index`: 0 "Stop", 1 "Start", and any other index
 * "Cancel". The three shared instances below are wrapped into `ComposableLambda` objects by
 * `ComposableLambdas` and `CancelButtonLambdas`. Each branch casts the row scope, composer and
 * changed flags from its three arguments. It then either skips the group or emits one `Text` call.
 */
package app.audio;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonLabelContent
implements Function3 {
    /**
     * `index` values 0 and 1 have their own cases, so only these two labels depend on an exact
     * match; index 2 reaches the default case.
     */
    public static final ButtonLabelContent STOP_LABEL = new ButtonLabelContent(0);
    public static final ButtonLabelContent START_LABEL = new ButtonLabelContent(1);
    public static final ButtonLabelContent CANCEL_LABEL = new ButtonLabelContent(2);
    public final int index;

    public ButtonLabelContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The cases differ only in the string passed to `Text`.
        switch (this.index) {
            case 0: {
                RowScope scope = (RowScope) object;
                Composer composer = (Composer) object2;
                int changed = ((Number) object3).intValue();
                // Throws if the row scope is null, before anything is drawn.
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                // Nothing changed and the composer may skip: reuse the previous output
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Apart from the composer, only the label string varies between branches; the
                    // trailing numbers are the same in all three.
                    ComposeBridges.Text("Stop", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope scope = (RowScope) object;
                Composer composer = (Composer) object2;
                int changed = ((Number) object3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                // Trace: changed 0x10 masks to 16, so the group is skipped if the composer allows
                // it; changed 0x11 masks to 17, so the label is drawn again.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeBridges.Text("Start", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Any index other than 0 or 1 lands here and shows "Cancel".
            default: {
                RowScope scope = (RowScope) object;
                Composer composer = (Composer) object2;
                int changed = ((Number) object3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeBridges.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
