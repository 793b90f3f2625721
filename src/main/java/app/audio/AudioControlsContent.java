/*
 * Composable body of a "Sound" panel: a label, then a text line and slider for gain, then another
 * pair for the noise gate. Each slider reads from and writes back to one of the two shared
 * MutableFloatState objects passed in. Moving a slider calls a remembered FloatSetterLambda that
 * stores the new value in the state, which triggers recomposition and refreshes both the slider
 * position and the formatted label. When Compose reports nothing changed and the composer may
 * skip, the whole body is skipped instead.
 */
package app.audio;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.text.TextStyle;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class AudioControlsContent implements Function2 {
    public final MutableFloatState gain;
    public final MutableFloatState noiseGate;

    public AudioControlsContent(MutableFloatState gain, MutableFloatState noiseGate) {
        this.gain = gain;
        this.noiseGate = noiseGate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String noiseGateText;
        Composer composer = (Composer) obj;
        // The group is skipped only when the low two bits of the change flags equal 2 and the
        // composer allows skipping; otherwise all children are emitted again.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            TextStyle  labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
            ComposeBridges.Text("Sound", null, PairingActions.idleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 390, 0, 65530);
            // Locale.US fixes the decimal separator to a dot, so a gain of 1.5 renders as "Gain
            // 1.5×" whatever the device locale.
            Locale locale = Locale.US;
            ComposeBridges.Text("Gain  " + String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(this.gain.getFloatValue())}, 1)) + "×", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            float gainValue = this.gain.getFloatValue();
            composer.startReplaceGroup(986775285);
            Object gainSetter = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The empty marker means nothing has been remembered yet, which happens on the first composition.
            if (gainSetter == empty) {
                // Index 0 marks the gain setter; the instance is stored in the slot table, so
                // later recompositions hand the Slider the same function object.
                gainSetter = new FloatSetterLambda(this.gain, 0);
                composer.updateRememberedValue(gainSetter);
            }
            composer.endReplaceGroup();
            // The slider limits gain to 0.5 through 3.0.
            SliderKt.Slider(gainValue, (Function1) gainSetter, null, false, RangesKt.rangeTo(0.5f, 3.0f), 0, null, null, null, composer, 48, 492);
            // Exactly zero is shown as "off"; any other value uses two decimals, e.g. 0.05 gives
            // "Noise gate  0.05".
            if (this.noiseGate.getFloatValue() == 0.0f) {
                noiseGateText = "off";
            } else {
                noiseGateText = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(this.noiseGate.getFloatValue())}, 1));
            }
            ComposeBridges.Text("Noise gate  ".concat(noiseGateText), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            float noiseGateValue = this.noiseGate.getFloatValue();
            composer.startReplaceGroup(986783477);
            Object noiseGateSetter = composer.rememberedValue();
            if (noiseGateSetter == empty) {
                noiseGateSetter = new FloatSetterLambda(this.noiseGate, 1);
                composer.updateRememberedValue(noiseGateSetter);
            }
            composer.endReplaceGroup();
            // The noise gate range is 0.0 to 0.1, so the slider's left end yields the "off" label.
            SliderKt.Slider(noiseGateValue, (Function1) noiseGateSetter, null, false, RangesKt.rangeTo(0.0f, 0.1f), 0, null, null, null, composer, 48, 492);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
