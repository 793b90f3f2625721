package app.audio;

import Z.ButtonScope;

import j0.TextComponents;

import m0.Composer;

import m3.TaskResult;

import y3.ThreeArgLambda;

import z3.ArgChecks;

/**
 * Button label bodies: 0 is Stop, 1 is Start, and 2 or above is Cancel. Each takes the button
 * scope, the composer and the changed flags.
 */
public final class ButtonLabelContent
implements ThreeArgLambda {
    public static final ButtonLabelContent STOP_LABEL = new ButtonLabelContent(0);
    public static final ButtonLabelContent START_LABEL = new ButtonLabelContent(1);
    public static final ButtonLabelContent CANCEL_LABEL = new ButtonLabelContent(2);
    public final int index;

    public ButtonLabelContent(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.index) {
            case 0: {
                ButtonScope scope = (ButtonScope) object;
                Composer composer = (Composer) object2;
                // The mask 0x11 tests bits 0 and 4. A result of 16 means bit 4 is set and bit 0 is
                // clear.
                int changed = ((Number) object3).intValue();
                // A null button scope throws before anything is drawn.
                ArgChecks.checkNotNullParameter(scope, "$this$Button");
                // Nothing changed and the composer may skip: reuse the previous output
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponents.Text("Stop", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return TaskResult.DONE;
            }
            case 1: {
                ButtonScope scope = (ButtonScope) object;
                Composer composer = (Composer) object2;
                int changed = ((Number) object3).intValue();
                ArgChecks.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponents.Text("Start", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return TaskResult.DONE;
            }
            // Index 2 and any higher index render Cancel.
            default: {
                ButtonScope scope = (ButtonScope) object;
                Composer composer = (Composer) object2;
                int changed = ((Number) object3).intValue();
                ArgChecks.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponents.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                }
                return TaskResult.DONE;
            }
        }
    }
}
