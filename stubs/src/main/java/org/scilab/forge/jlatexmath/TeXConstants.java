// Stand-in for JLaTeXMath's TeXConstants (Android port; org.scilab.forge.jlatexmath, not served
// for Android): the constants LaTexTextView passes.
package org.scilab.forge.jlatexmath;

public class TeXConstants {
    public static final int STYLE_DISPLAY = 0;
    public static final int ALIGN_LEFT = 0;
    public static final int UNIT_PIXEL = 9;
}
