/*
 * A single shared instance rewrites the text in one regex pass, wrapping each formula body in
 * \textcolor with the colour written as #RRGGBB.
 */
package unnamed;

import android.graphics.Color;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Prepares question text for LaTexTextView: each $..$ formula is drawn in the text colour.
 */
public class LatexFormatter {
    /**
     * Matches $...$ or $$...$$ lazily over one or more characters, newlines included. Both forms
     * come out with single dollars.
     */
    private static final Pattern FORMULA = Pattern.compile("\\$\\$?((.|\\n)+?)\\$\\$?");
    private static final LatexFormatter instance = new LatexFormatter();

    public static LatexFormatter getInstance() {
        return instance;
    }

    public String format(String text, int textColor, int backColor) {
        if (text == null) {
            return "";
        }
        // Alpha is dropped: 0xFF336699 gives "#336699".
        String color = String.format("#%02X%02X%02X", Color.red(textColor), Color.green(textColor), Color.blue(textColor));
        Matcher m = FORMULA.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            // quoteReplacement keeps the replacement's $ and \ literal. For example, "$x$" becomes
            // "$\textcolor{#336699}{x}$".
            m.appendReplacement(out, Matcher.quoteReplacement("$\\textcolor{" + color + "}{" + m.group(1) + "}$"));
        }
        m.appendTail(out);
        return out.toString();
    }
}
