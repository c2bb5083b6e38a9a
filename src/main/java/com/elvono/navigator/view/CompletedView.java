/*
 * Draws a grey full circle and, over it, a blue arc. The arc starts at the top and sweeps
 * clockwise by progress out of total. A centred text is drawn in the colour of a colour resource.
 * The setters only store a value and invalidate, so onDraw works everything out again from the
 * current size and fields.
 */
package com.elvono.navigator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills as progress grows towards the total, with a status text in its middle.
 */
public class CompletedView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts at 100 and setmTotalProgress keeps it at 1 or more, so the division in onDraw never
     * divides by zero.
     */
    private int mTotalProgress = 100;
    /**
     * Not capped when set. onDraw caps it at the total, so any larger value draws a full ring.
     */
    private int mProgress;
    private String text = "";

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // A 6 dp stroke in pixels. onDraw shrinks the oval by the stroke width, so the stroke,
        // which is centred on the oval's edge, stays inside the view.
        ringPaint.setStrokeWidth(6 * density);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setmTotalProgress(int totalProgress) {
        mTotalProgress = Math.max(1, totalProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    /** The text and the colour resource it is drawn in. */
    public void setText(String text, int colorRes) {
        this.text = text;
        textPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // Example: a 200 x 150 view with a 12 px stroke gives size 138 and an oval from (31, 6) to
        // (169, 144). Its 6 px half-stroke then reaches exactly 0 and 150 vertically.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        ringPaint.setColor(Color.rgb(224, 224, 224));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.rgb(49, 111, 255));
        // -90 degrees is the top of the ring. Progress 30 of 120 sweeps 360f * 30 / 120 = 90
        // degrees, a quarter. The float literal keeps the division from truncating.
        canvas.drawArc(oval, -90, 360f * Math.min(mProgress, mTotalProgress) / mTotalProgress, false, ringPaint);
        // ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the text's middle sits on the view's centre.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
