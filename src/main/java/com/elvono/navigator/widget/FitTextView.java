/*
 * Single-line text view that shrinks its font until the text fits the width inside the padding. On
 * each width change or text change it steps the size down one pixel at a time from the size the
 * view was created with. The trial sizes are measured on a private copy of the paint, the loop
 * stops at minTextSize, and the result is applied converted to sp.
 */
package com.elvono.navigator.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class FitTextView extends TextView {
    /**
     * Floor in pixels; the loop never goes below it, even if the text still overflows.
     */
    public float minTextSize = 3; // 最小字体
    public float originalTextSize; // 原始字体
    public Paint paint;

    public FitTextView(Context context) {
        this(context, null);
    }

    public FitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | getGravity());
        setLines(1);
        initPaint();
    }

    private void initPaint() {
        paint = new TextPaint();
        // Uses a copy so trial sizes do not change the paint the view draws with.
        paint.set(getPaint());
        originalTextSize = getTextSize();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Height-only changes leave the fitted size as it is.
        if (w != oldw) {
            fitTextToWidth(getText().toString(), w);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Width is 0 before layout; fitTextToWidth then does nothing, and onSizeChanged fits the
        // text later.
        fitTextToWidth(text.toString(), getWidth());
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    private void fitTextToWidth(String text, int w) {
        if (w > 0) {
            int availableWidth = w - this.getPaddingLeft() - this.getPaddingRight();
            // Always restarts from the original size, so text that became shorter can grow back.
            float textSize = originalTextSize;
            paint.setTextSize(textSize);
            while (paint.measureText(text) > availableWidth) {
                textSize -= 1;
                if (textSize <= minTextSize) {
                    textSize = minTextSize;
                    break;
                }
                paint.setTextSize(textSize);
            }
            // setTextSize(float) takes sp, hence the conversion: 45px with scaledDensity 3 becomes
            // 15sp, which renders as 45px again.
            super.setTextSize(convertPixelsToSp(this.getContext(), textSize));
        }
    }

    public static float convertPixelsToSp(Context context, float pixelsValue) {
        return pixelsValue / context.getResources().getDisplayMetrics().scaledDensity;
    }

}
