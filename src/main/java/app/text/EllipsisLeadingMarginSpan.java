/*
 * Leading-margin span that reserves no margin and only adjusts drawing. On the layout's last line,
 * when that line is ellipsized, it translates the canvas horizontally by the sum of the ellipsized
 * left and right padding.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;

public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        int line;
        // A missing layout or paint, or any line other than the last, leaves the canvas untouched.
        if (layout == null || paint == null || (line = layout.getLineForOffset(start)) != layout.getLineCount() - 1) {
            return;
        }
        if (layout.getEllipsisCount(line) <= 0) {
            return;
        }
        float leftPadding = IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, line, paint);
        float rightPadding = IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, line, paint);
        float offset = leftPadding + rightPadding;
        // Shift the ellipsized last line by the padding around it.
        if (offset != 0.0f) {
            canvas.translate(offset, 0.0f);
        }
    }
}
