/*
 * Single-line marquee view that draws its text in white at 30px and, when the text is wider than
 * the view, slides it left every frame. A Handler reposts scrollRunnable. Each tick draws the
 * string as text, spacer, text, moves scrollX and invalidates. onDraw paints the string at scrollX
 * on a vertically centred baseline. updateLayoutMetrics supplies the measurements and runs on
 * measure, on focus change and in setText. Gaining window focus starts the loop, and detaching
 * from the window stops it.
 */
package com.elvono.navigator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class CustomTextView extends View {
    public static final int FRAME_DELAY = 15; // 节点延时
    public static final int PAUSE_DELAY = 1500; // 暂停延时
    public static final int SCROLL_STEP = 4; // 滚动步长/速度

    /**
     * Horizontal draw offset in pixels; it goes negative as the text moves left.
     */
    public int scrollX = 0;
    public float textWidth;
    public String text;
    /**
     * Gap between the two copies of the text; its measured width is part of the wrap point.
     */
    public String spacer = "              ";
    public String displayText = "";
    public float baselineY;

    public RectF bounds;
    public Handler handler = new Handler();
    public TextPaint paint;
    public boolean stopped;
    public int viewWidth;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getVisibility() != View.VISIBLE || TextUtils.isEmpty(displayText)) {
            return;
        }
        canvas.save();
        String showText = displayText;
        canvas.drawText(showText, 0, showText.length(), scrollX, baselineY, paint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        updateLayoutMetrics();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        updateLayoutMetrics();
        startScroll();
    }

    /**
     * Resets the offset and shows the plain text; the doubled string is built only once scrolling
     * begins.
     */
    public void setText(String text) {
        this.text = text;
        this.displayText = text;
        scrollX = 0;
        updateLayoutMetrics();
    }

    /**
     * Removing pending callbacks first stops a repeated start, such as one on each focus change,
     * from running two loops at double speed.
     */
    public void startScroll() {
        stopped = false;
        handler.removeCallbacks(scrollRunnable);
        handler.post(scrollRunnable);
    }

    public static float computeBaselineY(Paint paint, RectF bounds) {
        if (paint == null || bounds == null) {
            return 0;
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the text box vertically. Example: height 100, font top -30 and bottom 8 give a
        // 38px span; (100 - 38) / 2 = 31, and subtracting top gives a baseline of 61.
        return bounds.top + (bounds.height() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
    }

    public Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (viewWidth >= textWidth) { // 文字长度未超出view宽度不滚动
                return;
            }
            displayText = text + spacer + text;
            scrollX -= SCROLL_STEP;
            // After a wrap scrollX is 4, so the next tick lands on 0 and the loop pauses for
            // PAUSE_DELAY. The first cycle starts at 0 and steps straight to -4, so it does not
            // pause.
            if (scrollX >= -2 && scrollX <= 2) {
                handler.postDelayed(this, PAUSE_DELAY);
                invalidate();
                return;
            }
            // Once the offset passes one text plus spacer, the second copy sits where the first
            // began, so jumping back to SCROLL_STEP continues without a visible jump.
            if (scrollX < -textWidth - paint.measureText(spacer, 0, spacer.length())) // 文字展示完毕
                scrollX = SCROLL_STEP;
            invalidate();
            // stopScroll sets stopped, so a tick that is already running resets the offset instead
            // of reposting.
            if (!stopped)
                handler.postDelayed(this, FRAME_DELAY);
            else
                scrollX = 0;
        }
    };

    private void initPaint() {
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextSize(30);
        bounds = new RectF(0, 0, 0, 0);
    }

    private void updateLayoutMetrics() {
        viewWidth = getWidth();
        bounds.right = viewWidth;
        bounds.bottom = getHeight();
        // Measures text directly, so setText must have run before the first measure or focus
        // change.
        textWidth = paint.measureText(text, 0, text.length());
        baselineY = computeBaselineY(paint, bounds);
    }

    private void stopScroll() {
        stopped = true;
        // The null token clears every pending callback and message on this handler, including a
        // pending pause repost.
        handler.removeCallbacksAndMessages(null);
    }

}
