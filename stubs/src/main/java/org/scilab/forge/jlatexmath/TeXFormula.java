// Stand-in for JLaTeXMath's TeXFormula (Android port, not served). Plain: it keeps the formula's
// text, without its delimiters ($..$, \[..\], [tex]..[/tex], ${..}$), and its icon draws that
// text as it is; no TeX layout is done.
package org.scilab.forge.jlatexmath;

public class TeXFormula {

    private final String text;

    public TeXFormula(String formula) {
        text = formula.replaceAll("(?is)^(\\$\\{|\\$\\$?|\\\\[\\[(]|\\[tex])|(\\}\\$|\\$\\$?|\\\\[\\])]|\\[/tex])$", "").trim();
    }

    public static TeXFormula getPartialTeXFormula(String formula) {
        return new TeXFormula(formula);
    }

    public String getText() {
        return text;
    }

    public class TeXIconBuilder {
        private float size = 16f;
        private float width;
        private boolean isMaxWidth;
        private float interLineSpacing;

        public TeXIconBuilder setStyle(int style) {
            return this;
        }

        public TeXIconBuilder setSize(float size) {
            this.size = size;
            return this;
        }

        public TeXIconBuilder setWidth(int unit, float width, int alignment) {
            this.width = width;
            return this;
        }

        public TeXIconBuilder setIsMaxWidth(boolean isMaxWidth) {
            this.isMaxWidth = isMaxWidth;
            return this;
        }

        public TeXIconBuilder setInterLineSpacing(int unit, float spacing) {
            interLineSpacing = spacing;
            return this;
        }

        public TeXIcon build() {
            return new TeXIcon(text, size, AjLatexMath.getColor());
        }
    }
}
