/*
 * Converts dp to pixels with the system Resources' display metrics, which follow the device
 * density rather than any per-app configuration. Every int variant truncates instead of rounding.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 尺寸转化工具
 */
public class DimenUtils {

    private static final Resources systemResources = Resources.getSystem();

    /**
     * 像素dp转化为实际像素(取整)
     *
     * @param dp 像素dp
     * @return 像素值
     */
    public static int toPixels(float dp) {
        // At density 2.0, 10.6dp gives 21.2f, which is truncated to 21.
        return (int) toPixelsFloat(dp);
    }

    /**
     * 像素dp转化为实际像素
     *
     * @param dp 像素dp
     * @return 像素值
     */
    public static float toPixelsFloat(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, systemResources.getDisplayMetrics());
    }

    /**
     * {@link #toPixels(float)}别名
     */
    public static int toPixelsInt(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, systemResources.getDisplayMetrics());
    }

    /**
     * {@link #toPixels(float)}别名
     */
    public static int dipToPixels(float value) {
        return toPixelsInt(value);
    }
}
