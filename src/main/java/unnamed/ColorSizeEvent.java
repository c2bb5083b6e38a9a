package unnamed;

/**
 * Posted when the reading colour or text size changes (the two flags tell which).
 */
public class ColorSizeEvent {
    private final boolean colorChanged;
    private final boolean sizeChanged;

    public ColorSizeEvent(boolean colorChanged, boolean sizeChanged) {
        this.colorChanged = colorChanged;
        this.sizeChanged = sizeChanged;
    }

    public boolean isColorChanged() {
        return colorChanged;
    }

    public boolean isSizeChanged() {
        return sizeChanged;
    }

    public boolean isChanged() {
        return colorChanged || sizeChanged;
    }
}
