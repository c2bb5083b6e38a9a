// Stand-in for the JLaTeXMath Android port's AjLatexMath (not served): the colour formulas are
// drawn in and the line spacing for a text size.
package org.scilab.forge.jlatexmath;

public class AjLatexMath {
    private static int color = 0xFF000000;

    public static void setColor(int c) {
        color = c;
    }

    public static int getColor() {
        return color;
    }

    public static float getLeading(float textSize) {
        return textSize * 0.2f;
    }
}
