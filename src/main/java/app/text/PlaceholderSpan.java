/*
 * Replacement span that draws nothing and reserves a box sized in multiples of the paint's text
 * size. getSize computes the box, records the paint's font metrics and widens the line's metrics
 * so the box fits above the baseline. getHeight and getFontMetrics only succeed after getSize has
 * run at least once.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public boolean laidOut;
    public int width;
    public int height;
    private final float widthEm;
    private final float heightEm;

    /**
     * Width and height are given in multiples of the paint's text size.
     */
    public PlaceholderSpan(float widthEm, float heightEm) {
        this.widthEm = widthEm;
        this.heightEm = heightEm;
    }

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
        throw null;
    }

    public final int getHeight() {
        if (this.laidOut) {
            return this.height;
        }
        throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        this.laidOut = true;
        float textSize = paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Metrics whose descent is not below the ascent describe a line of zero or negative height
        // and are rejected before width and height are computed.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            throw new IllegalArgumentException("Invalid fontMetrics: line height can not be negative.");
        }
        // Sizes round up: widthEm 1.5 at text size 14 gives 21, and heightEm 1.2 gives 17 after
        // the ceiling of about 16.8.
        this.width = (int) ((float) Math.ceil(this.widthEm * textSize));
        this.height = (int) ((float) Math.ceil(this.heightEm * textSize));
        // With null metrics only the width is returned, and no line metrics change.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = getFontMetrics().ascent;
            fontMetricsInt.descent = getFontMetrics().descent;
            fontMetricsInt.leading = getFontMetrics().leading;
            // The ascent is raised to cover the full placeholder height above the baseline. An
            // ascent of -13 with height 17 becomes -17, and top is then the smaller of the font's
            // top and that ascent.
            if (fontMetricsInt.ascent > (-getHeight())) {
                fontMetricsInt.ascent = -getHeight();
            }
            fontMetricsInt.top = Math.min(getFontMetrics().top, fontMetricsInt.ascent);
            fontMetricsInt.bottom = Math.max(getFontMetrics().bottom, fontMetricsInt.descent);
        }
        if (!this.laidOut) {
            throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
        }
        return this.width;
    }
}
