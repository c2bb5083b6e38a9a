/*
 * Builds bitmaps and drawables for display and screenshots. The capture methods size a bitmap from
 * the view's content, allocate it with createBitmapSafe, and draw the view into it through one
 * shared Canvas under a lock. captureViewCropped builds on captureViewDefault and copies a cropped
 * region into a second bitmap. The remaining methods are independent factories for rounded,
 * gradient and layered drawables, a color filter, and drawable-to-bitmap conversions;
 * drawableResToBitmap loads through getVectorDrawable so vector resources work. Most methods that
 * allocate a bitmap return null rather than one for a non-positive size.
 */
package unnamed;

import static android.graphics.Bitmap.Config.ARGB_8888;
import static android.graphics.Bitmap.Config.RGB_565;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.content.res.AppCompatResources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

public class BitmapUtils {

    private static final String logTag = "bea";
    /**
     * captureView and captureWebViewScaled reuse this one Canvas. Each use holds its lock,
     * attaches the target bitmap, and detaches it with setBitmap(null) before unlocking, so the
     * canvas keeps no reference to a returned bitmap.
     */
    private static final Canvas sharedCanvas = new Canvas();

    /**
     * Throwing here blocks even reflective instantiation; the class holds only static helpers.
     */
    private BitmapUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * 捕获视图
     *
     * @param view  view
     * @param scale 要缩放的比例因子
     * @return Bitmap or NULL
     */
    public static Bitmap captureView(View view, float scale) {
        // 如果是ImageView，直接获取Bitmap
        if (view instanceof ImageView) {
            // The drawable's own bitmap is returned, not a copy, so it must not be recycled while
            // the ImageView still shows it. Other drawables fall through to drawing the view.
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        // Focus is cleared first so the view is drawn in its unfocused state.
        view.clearFocus();
        // 获取ScrollView的实际内容高度
        int viewHeight = 0;
        if (view instanceof ScrollView) {
            // A scroll view's own height covers only the visible window, so the children's heights
            // are summed to capture the full scrollable content.
            for (int index = 0; index < ((ScrollView) view).getChildCount(); index++) {
                viewHeight += ((ScrollView) view).getChildAt(index).getHeight();
            }
        }
        // 获取NestedScrollView的实际内容高度
        else if (view instanceof NestedScrollView) {
            for (int index = 0; index < ((NestedScrollView) view).getChildCount(); index++) {
                viewHeight += ((NestedScrollView) view).getChildAt(index).getHeight();
            }
        } else {
            // 普通View获取高度
            viewHeight = view.getHeight();
        }
        // 创建位图
        int captureWidth = (int) (view.getWidth() * scale);
        // Both sides are multiplied by scale and truncated: a 1080x1920 view at 0.5 gives a
        // 540x960 bitmap. A zero size or a failed allocation gives null.
        int captureHeight = (int) (viewHeight * scale);
        Bitmap bitmap = createBitmapSafe(captureWidth, captureHeight, ARGB_8888, 1);
        if (bitmap != null) {
            synchronized (sharedCanvas) {
                // 利用位图生成画布
                Canvas canvas = sharedCanvas;
                canvas.setBitmap(bitmap);
                canvas.save();
                // White is painted first so transparent parts of the view come out white.
                canvas.drawColor(Color.WHITE);
                // 拉伸效果
                canvas.scale(scale, scale);
                // 把view中的内容绘制在画布上
                view.draw(canvas);
                // 释放资源
                canvas.restore();
                canvas.setBitmap(null);
            }
        }
        // 返回位图
        return bitmap;
    }

    /**
     * WebView截图
     *
     * @param webView WebView
     * @return Bitmap or NULL
     */
    public static Bitmap captureWebView(WebView webView) {
        return captureWebViewScaled(webView, 1.0F);
    }

    /**
     * WebView截图
     *
     * @param webView WebView
     * @param scale   要缩放的比例因子
     * @return Bitmap or NULL
     */
    public static Bitmap captureWebViewScaled(WebView webView, float scale) {
        webView.clearFocus();
        float webViewScale = webView.getScale();
        // getContentHeight is multiplied by the WebView's current zoom factor to get the full
        // content height in view pixels.
        int amountToScroll = (int) (webView.getContentHeight() * webViewScale);
        // 创建位图
        int captureWidth = (int) (webView.getWidth() * scale);
        int captureHeight = (int) (amountToScroll * scale);
        Bitmap bitmap = createBitmapSafe(captureWidth, captureHeight, ARGB_8888, 1);
        // Each pass draws one viewport's height of content.
        int chunkHeight = webView.getHeight();
        if (bitmap != null) {
            synchronized (sharedCanvas) {
                // 利用位图生成画布
                Canvas canvas = sharedCanvas;
                canvas.setBitmap(bitmap);
                canvas.save();
                canvas.drawColor(Color.WHITE);
                // 拉伸效果
                canvas.scale(scale, scale);
                // 自底向上逐屏将WebView内容绘制到画布上
                while (amountToScroll > 0) {
                    // The loop walks upward one viewport at a time. For content 2500 and viewport
                    // 1000, bands start at 1500, then 500, then 0. The last band is pinned at 0,
                    // so it overlaps 500–1000 instead of leaving a gap, and the WebView ends
                    // scrolled to the top.
                    if (amountToScroll < chunkHeight) {
                        amountToScroll = 0;
                    } else {
                        amountToScroll -= chunkHeight;
                    }
                    canvas.save();
                    // The clip confines each pass to the band from amountToScroll to one viewport
                    // below it, so one pass does not paint over the bands already drawn.
                    canvas.clipRect(0, amountToScroll, canvas.getWidth(), amountToScroll + chunkHeight);
                    webView.scrollTo(0, amountToScroll);
                    webView.draw(canvas);
                    canvas.restore();
                }
                // 释放资源
                canvas.restore();
                canvas.setBitmap(null);
            }
        }
        // 返回位图
        return bitmap;
    }

    /**
     * 获取View的Bitmap
     *
     * @param view View
     * @return Bitmap
     */
    public static Bitmap captureViewDefault(View view) {
        return captureView(view, 1.0F);
    }

    /**
     * 获取View的Bitmap
     *
     * @param view          View
     * @param leftCropSize  边界左侧裁剪大小
     * @param topCropSize   边界上侧裁剪大小
     * @param rightCropSize 边界右侧裁剪大小
     * @param downCropSize  边界下侧裁剪大小
     * @return Bitmap
     */
    public static Bitmap captureViewCropped(View view, int leftCropSize, int topCropSize,
                                            int rightCropSize, int downCropSize) {
        // captureViewDefault captures at scale 1, so for non-ImageViews the source matches the
        // view's size and the rectangles below use view coordinates.
        Bitmap source = captureViewDefault(view);
        if (source == null) {
            return null;
        }
        // The output size is the view size minus the crops: a 100x80 view with crops left 10, top
        // 5, right 20 and bottom 15 gives 70x60. Crops that consume the whole width or height
        // return null.
        Bitmap target = createBitmapSafe(view.getWidth() - rightCropSize - leftCropSize,
                view.getHeight() - topCropSize - downCropSize, ARGB_8888, 1);
        if (target == null) {
            return null;
        }
        // 将位图中裁剪左右边的Bitmap并绘制到新的画布
        Canvas canvas = new Canvas(target);
        Rect srcRect = new Rect(leftCropSize, topCropSize, view.getWidth() - rightCropSize,
                view.getHeight() - downCropSize);
        Rect dstRect = new Rect(0, 0, view.getWidth() - rightCropSize - leftCropSize,
                view.getHeight() - topCropSize - downCropSize);
        canvas.drawColor(Color.WHITE);
        // For an ImageView the source may be the drawable's own bitmap at its native size rather
        // than the view's size. The view is therefore redrawn, shifted by the left and top crops,
        // instead of copying from source.
        if (view instanceof ImageView) {
            canvas.translate(-leftCropSize, -topCropSize);
            view.draw(canvas);
        } else {
            // Copies srcRect, which is (10,5)-(80,65) in the example above, onto the whole target.
            canvas.drawBitmap(source, srcRect, dstRect, null);
        }
        // 回收bitmap；ImageView的位图可能仍在显示，不能回收
        if (!(view instanceof ImageView)) {
            source.recycle();
        }
        return target;
    }


    /**
     * 有条件安全的创建Bitmap
     *
     * @param width              要创建的Bitmap的宽度
     * @param height             要创建的Bitmap的高度
     * @param bitmapConfig       位图格式
     * @param maxRetryTimes 最大重试次数
     * @return Bitmap
     */
    public static Bitmap createBitmapSafe(int width, int height, Config bitmapConfig, int maxRetryTimes) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            return Bitmap.createBitmap(width, height, bitmapConfig);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // Each retry runs System.gc() and recurses with one fewer try. maxRetryTimes 1 means
            // at most two allocation attempts; 0 means a single attempt and null on failure.
            if (maxRetryTimes > 0) {
                // 当图片太大时尝试运行垃圾回收
                System.gc();
                return createBitmapSafe(width, height, bitmapConfig, maxRetryTimes - 1);
            }
            return null;
        }
    }

    /**
     * 生成一个带圆角背景色的矩形BitmapDrawable
     *
     * @param res          资源
     * @param width        宽度
     * @param height       高度
     * @param cornerRadius 圆角半径
     * @param cornerColor  填充颜色
     * @return 带圆角背景色的矩形BitmapDrawable
     */
    public static BitmapDrawable createRoundedDrawable(Resources res, int width, int height,
                                                       int cornerRadius, @ColorInt int cornerColor) {
        // There is no size check here; a non-positive width or height makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        Bitmap output = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = cornerColor == 0 ? Color.TRANSPARENT : cornerColor;
        // A positive radius draws an anti-aliased rounded rectangle on a transparent bitmap, which
        // leaves the corners clear. Otherwise the whole bitmap is filled with the color.
        if (cornerRadius > 0) {
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            final RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawColor(color);
        }
        return new BitmapDrawable(res, output);
    }

    /**
     * 动态改变Drawable的MultColor
     *
     * @param drawable   drawable
     * @param multColor  要改变的颜色
     */
    public static ColorFilter createColorFilter(Drawable drawable, @ColorInt int multColor) {
        // LightingColorFilter computes each channel as source times mul/255 plus add. With opaque
        // black as mul, the source RGB becomes zero and multColor's RGB is added. Every pixel thus
        // takes multColor's color while keeping its own alpha, so a red icon filtered with
        // 0xFF2196F3 turns blue in the same shape.
        final ColorFilter colorFilter = new LightingColorFilter(
                Color.argb(255, 0, 0, 0), multColor);
        // A null drawable is allowed; the filter is still returned for use elsewhere.
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
        return colorFilter;
    }

    /**
     * Convert a Drawable to a Bitmap
     *
     * @param drawable The Drawable to convert
     * @return The converted Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size give null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            final Bitmap bitmap = Bitmap.createBitmap(width, height,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? ARGB_8888 : RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, since a drawable paints only inside its bounds.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建具有渐变属性的GradientDrawable
     *
     * @param startColor 渐变的起始颜色
     * @param endColor   渐变的终点颜色
     * @param radius     渐变的半径，当gradientType为RADIAL_GRADIENT时有效
     * @param centerX    渐变中心点的X轴坐标
     * @param centerY    渐变中心点的Y轴坐标
     * @return GradientDrawable
     */
    public static GradientDrawable createGradientDrawable(@ColorInt int startColor, @ColorInt int endColor,
                                                          int radius, @FloatRange(from = 0, to = 1) float centerX,
                                                          @FloatRange(from = 0, to = 1) float centerY) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(new int[]{startColor, endColor});
        // The radial type is what makes the radius take effect. centerX and centerY are fractions
        // of the bounds, so 0.5, 0.5 is the middle.
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        drawable.setGradientRadius(radius);
        drawable.setGradientCenter(centerX, centerY);
        return drawable;
    }

    /**
     * 创建背景LayerDrawable
     *
     * @param startColor       背景层颜色
     * @param endColor         上层颜色
     * @param gradientHeight   上层的偏移高度
     * @param gradientByTop    True:上层从顶部偏移，False:上层从底部偏移
     * @return LayerDrawable
     */
    public static LayerDrawable createLayerDrawable(@ColorInt int startColor, @ColorInt int endColor,
                                                    int gradientHeight, boolean gradientByTop) {
        // 构造实心矩形
        ShapeDrawable backgroundShapeDrawable = new ShapeDrawable();
        backgroundShapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        backgroundShapeDrawable.getPaint().setColor(startColor);
        // 构造上层实心矩形
        ShapeDrawable gradientShapeDrawable = new ShapeDrawable();
        gradientShapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        gradientShapeDrawable.getPaint().setColor(endColor);
        // 叠加两层构造LayerDrawable
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                backgroundShapeDrawable, gradientShapeDrawable});
        // Layer 1 is inset by gradientHeight from the top or the bottom. For a 100-pixel-tall
        // drawable and gradientHeight 30, byTop true puts endColor over rows 30–100 and leaves
        // startColor in the top 30; false covers rows 0–70.
        layerDrawable.setLayerInset(1, 0, gradientByTop ? gradientHeight : 0,
                0, gradientByTop ? 0 : gradientHeight);
        return layerDrawable;
    }


    /**
     * 获取Drawable（支持矢量图）
     *
     * @param context       context
     * @param resVector     resVector
     * @return Drawable or NULL
     */
    @Nullable
    public static Drawable getVectorDrawable(Context context, @DrawableRes int resVector) {
        try {
            // AppCompatResources can inflate vector drawables on API levels without native vector
            // support.
            return AppCompatResources.getDrawable(context, resVector);
        } catch (Exception e) {
            // Looking up the name cannot throw for an unknown id, because resourceNameOrNull
            // returns null in that case.
            LogUtil.error("Error in getVectorDrawable. resVector=" + resVector
                            + ", resName=" + resourceNameOrNull(context, resVector) + e.getMessage(),
                    new Object[]{});
            return null;
        }
    }

    private static String resourceNameOrNull(Context context, int resId) {
        try {
            return context.getResources().getResourceName(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * Convert a Drawable ID to a Bitmap
     *
     * @param context     Context
     * @param resDrawable The Drawable ID to convert
     * @return The converted Bitmap
     */
    public static Bitmap drawableResToBitmap(Context context, @DrawableRes int resDrawable) {
        Drawable drawable = getVectorDrawable(context, resDrawable);
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // As in drawableToBitmap, drawables without an intrinsic size, which report -1, give null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Always uses ARGB_8888, unlike drawableToBitmap, which picks RGB_565 for opaque
        // drawables. OutOfMemoryError is not caught here.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
