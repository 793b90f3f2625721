package app.audio;

import u0.ComposableLambdaHolder;

/**
 * Holds the single Cancel label holder, built once at class load.
 */
public abstract class CancelButtonLambdas {
    public static final ComposableLambdaHolder cancelLambda;

    static {
        ButtonLabelContent buttonLabelContent = ButtonLabelContent.CANCEL_LABEL;
        cancelLambda = new ComposableLambdaHolder(-337235041, buttonLabelContent, false);
    }
}
