package app.audio;

import core.TaskResult;

import functions.OneArgLambda;
import functions.TwoArgLambda;

import java.util.Arrays;
import java.util.Locale;

import material.SliderComponents;
import material.TextComponents;
import material.TextTheme;
import material.ThemeLocals;

import ranges.FloatRange;

import runtime.Composer;
import runtime.ComposerConstants;
import runtime.EmptyValue;
import runtime.FloatState;

import style.TextAppearance;

public final class AudioControlsContent implements TwoArgLambda {
    public final FloatState gain;
    public final FloatState noiseGate;

    public AudioControlsContent(FloatState floatState, FloatState floatState2) {
        this.gain = floatState;
        this.noiseGate = floatState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String noiseGateText;
        Composer composer = (Composer) obj;
        // Bits 0 and 1 of the flags equal to 2 mean no inputs changed; if the composer may also
        // skip, the whole group is skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            TextAppearance labelStyle = ((TextTheme) composer.consume(ThemeLocals.textTheme)).labelStyle;
            TextComponents.text("Sound", null, PairingActions.idleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 390, 0, 65530);
            // Locale.US fixes the decimal point, so a gain of 1.5 always reads "1.5" and never
            // "1,5".
            Locale locale = Locale.US;
            TextComponents.text("Gain  " + String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(this.gain.getValue())}, 1)) + "×", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            float gainValue = this.gain.getValue();
            // Each remembered setter has its own fixed group key, so the slider receives the same
            // lambda instance across recompositions.
            composer.startReplaceGroup(986775285);
            Object gainSetter = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            // EMPTY means nothing has been remembered yet, which happens on the first composition.
            if (gainSetter == empty) {
                gainSetter = new FloatSetterLambda(this.gain, 0);
                composer.updateRememberedValue(gainSetter);
            }
            composer.endGroup(false);
            // Gain runs from 0.5 to 3.0.
            SliderComponents.slider(gainValue, (OneArgLambda) gainSetter, null, false, new FloatRange(0.5f, 3.0f), 0, null, null, null, composer, 48);
            // Only an exact 0 reads "off"; 0.004 is formatted by %.2f and shows as "0.00".
            if (this.noiseGate.getValue() == 0.0f) {
                noiseGateText = "off";
            } else {
                noiseGateText = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(this.noiseGate.getValue())}, 1));
            }
            TextComponents.text("Noise gate  ".concat(noiseGateText), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            float noiseGateValue = this.noiseGate.getValue();
            composer.startReplaceGroup(986783477);
            Object noiseGateSetter = composer.rememberedValue();
            if (noiseGateSetter == empty) {
                noiseGateSetter = new FloatSetterLambda(this.noiseGate, 1);
                composer.updateRememberedValue(noiseGateSetter);
            }
            composer.endGroup(false);
            // The noise gate runs from 0 to 0.1, the same scale as the label above.
            SliderComponents.slider(noiseGateValue, (OneArgLambda) noiseGateSetter, null, false, new FloatRange(0.0f, 0.1f), 0, null, null, null, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return TaskResult.INSTANCE;
    }
}
