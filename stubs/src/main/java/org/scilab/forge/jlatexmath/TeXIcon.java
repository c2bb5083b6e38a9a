// Stand-in for JLaTeXMath's TeXIcon (Android port, not served): draws the formula's text in one
// line, in the formula colour, at the given size (in pixels per unit of density), inside insets.
package org.scilab.forge.jlatexmath;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TeXIcon {

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Insets insets = new Insets(0, 0, 0, 0);

    TeXIcon(String text, float size, int color) {
        this.text = text;
        paint.setColor(color);
        paint.setTextSize(size * Resources.getSystem().getDisplayMetrics().density);
    }

    public void setInsets(Insets insets) {
        this.insets = insets;
    }

    public int getIconWidth() {
        return (int) Math.ceil(paint.measureText(text)) + insets.left + insets.right + 1;
    }

    public int getIconHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent) + insets.top + insets.bottom + 1;
    }

    public void paintIcon(Canvas canvas, int x, int y) {
        canvas.drawText(text, x + insets.left, y + insets.top - paint.getFontMetrics().ascent, paint);
    }
}
