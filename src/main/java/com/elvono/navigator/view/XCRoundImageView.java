/*
 * Clips the ImageView's usual drawing to a circle centred in the view, its diameter the smaller of
 * width and height. A non-square view therefore shows a centred round image with empty corners.
 */
package com.elvono.navigator.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that shows its image inside a circle.
 */
@SuppressLint("AppCompatCustomView")
public class XCRoundImageView extends ImageView {

    private final Path clip = new Path();

    public XCRoundImageView(Context context) {
        this(context, null);
    }

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore around the clip keep it from limiting whatever is drawn on this canvas
        // after the image.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
