package unnamed;

import org.scilab.forge.jlatexmath.TeXFormula;

/**
 * A formula found in a text, with where it starts and ends there.
 */
public class FormulaMatch {
    private final TeXFormula formula;
    private final int start;
    private final int end;
    private final String text;

    public FormulaMatch(TeXFormula formula, int start, int end, String text) {
        this.formula = formula;
        this.start = start;
        this.end = end;
        this.text = text;
    }

    public TeXFormula getFormula() {
        return formula;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
