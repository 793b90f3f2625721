/*
 * Robolectric tests, using native graphics, for two text spans. The first test checks how
 * PlaceholderSpan measures itself and widens the font metrics it is given. The second checks the
 * horizontal shift that EllipsisLeadingMarginSpan leaves on a canvas. The expected shift comes
 * from Compose's ellipsized padding helpers, applied to a layout with opposite alignment, a
 * negative left indent and end ellipsis.
 */
package app.text;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextSpansTest {
    @Test
    public void placeholderStoresAndWidensMetrics() {
        // With text size 40, the test expects the width to be 1.5×40 = 60 and the height 2×40 =
        // 80.
        PlaceholderSpan span = new PlaceholderSpan(1.5f, 2f);
        // Before the first getSize call, the height and the metrics are not set, and reading them
        // throws.
        assertThrows(IllegalStateException.class, span::getHeight);
        assertThrows(RuntimeException.class, span::getFontMetrics);
        TextPaint paint = new TextPaint();
        paint.setTextSize(40f);
        Paint.FontMetricsInt real = paint.getFontMetricsInt();
        Paint.FontMetricsInt passed = new Paint.FontMetricsInt();
        assertEquals(60, span.getSize(paint, "x", 0, 1, passed));
        assertEquals(real.ascent, span.getFontMetrics().ascent);
        assertEquals(80, span.getHeight());
        // The ascent becomes -80, so the placeholder stands fully above the baseline. The descent
        // stays as the paint's, the top widens only to reach at least -80, and the bottom stays at
        // least at the descent.
        assertEquals(-80, passed.ascent);
        assertEquals(real.descent, passed.descent);
        assertEquals(Math.min(real.top, -80), passed.top);
        assertEquals(Math.max(real.bottom, real.descent), passed.bottom);
        // Null metrics still return the width.
        assertEquals(60, span.getSize(paint, "x", 0, 1, null));
    }

    /**
     * Draws the leading margin for the line starting at start on a fresh canvas and returns the X
     * translation left in the canvas matrix. If the span does not translate the canvas, the result
     * is 0.
     */
    private static float shiftOf(Layout layout, int start) {
        Canvas canvas = new Canvas();
        new EllipsisLeadingMarginSpan().drawLeadingMargin(canvas, layout.getPaint(), 0, 1, 0, 0, 0,
                layout.getText(), start, start + 1, true, layout);
        float[] values = new float[9];
        canvas.getMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    private static Layout layout(String text, int maxLines) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(30f);
        // The layout is 200 px wide with text size 30. The single left indent of -100 applies to
        // every line, and end ellipsis applies on the last allowed line.
        return StaticLayout.Builder.obtain(new SpannableString(text), 0, text.length(), paint, 200)
                .setAlignment(Layout.Alignment.ALIGN_OPPOSITE).setIndents(new int[] {-100}, new int[] {0})
                .setEllipsize(TextUtils.TruncateAt.END)
                .setMaxLines(maxLines).build();
    }

    @Test
    public void ellipsizedLastLineIsShiftedByItsPaddings() {
        // Nine words do not fit in two lines of 200 px, so the last line is truncated, as the next
        // assertion confirms.
        Layout ellipsized = layout("words words words words words words words words words", 2);
        int last = ellipsized.getLineCount() - 1;
        assertTrue(ellipsized.getEllipsisCount(last) > 0);
        float expected = IndentationFixSpan_androidKt.getEllipsizedLeftPadding(ellipsized, last, ellipsized.getPaint())
                + IndentationFixSpan_androidKt.getEllipsizedRightPadding(ellipsized, last, ellipsized.getPaint());
        // A nonzero expected value ensures that the equality check below actually tests a shift.
        assertNotEquals(0f, expected, 0f);
        assertEquals(expected, shiftOf(ellipsized, ellipsized.getLineStart(last)), 0.01f);
        // The first line is not ellipsized, so the span is expected to leave no shift.
        assertEquals(0f, shiftOf(ellipsized, 0), 0f);
        // "short" fits without ellipsis, so the expected shift is 0.
        Layout whole = layout("short", 2);
        assertEquals(0f, shiftOf(whole, 0), 0f);
    }
}
