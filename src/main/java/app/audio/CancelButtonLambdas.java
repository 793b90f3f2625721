/*
 * Wraps the cancel button label in a `ComposableLambda` with a fixed key and tracking off, created
 * once when the class is first used.
 */
package app.audio;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CancelButtonLambdas {
    public static final ComposableLambda cancelLambda;

    static {
        cancelLambda = ComposableLambdaKt.composableLambdaInstance(-337235041, false, ButtonLabelContent.CANCEL_LABEL);
    }
}
