// Stand-in for update-app's NumberProgressBar (com.vector.update_app, not served): a bar that
// draws its progress and the percentage as a number.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours and text size are fixed here and the XML attributes are not read, whereas the
        // library's bar takes them from its styleable attributes.
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float reached = width * progress / max;
        float centerY = getHeight() / 2f;
        barPaint.setStrokeWidth(4);
        barPaint.setColor(Color.rgb(66, 145, 241));
        canvas.drawLine(getPaddingLeft(), centerY, getPaddingLeft() + reached, centerY, barPaint);
        canvas.drawText(text, getPaddingLeft() + reached, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        barPaint.setColor(Color.rgb(204, 204, 204));
        canvas.drawLine(getPaddingLeft() + reached + textWidth, centerY, getPaddingLeft() + width + textWidth, centerY, barPaint);
    }
}
