/*
 * Each getDrawable call returns a placeholder UrlDrawable at once and starts a Glide bitmap load.
 * When the load finishes, it fills that drawable's image and bounds and lays the shared TextView
 * out again. All drawables one loader makes share one TextView, and its click listener is set
 * there.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Gives a drawable for an image in a text. It is empty, one text line high, until Glide has
 * loaded the image; then it takes the image, scaled to the text's width at most, and the text is
 * laid out again. A tap on the text reports the image's address.
 */
public class FormulaImageLoader {

    private final TextView textView;
    private final Context context;
    private final int lineHeight;
    private ImageLoadCallback callback;

    public FormulaImageLoader(TextView textView, Context context, int lineHeight) {
        this.textView = textView;
        this.context = context;
        this.lineHeight = lineHeight;
    }

    public FormulaImageLoader setCallback(ImageLoadCallback callback) {
        this.callback = callback;
        return this;
    }

    public Drawable getDrawable(final String url) {
        final UrlDrawable drawable = new UrlDrawable();
        // The placeholder is a square with lineHeight on each side, so the image's place takes one
        // text line until the bitmap arrives.
        drawable.setBounds(0, 0, lineHeight, lineHeight);
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The width inside the padding is read when the bitmap arrives. Before the view is
                // laid out it is zero or less, and then the image keeps its own size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // The height is scaled first, using the old width, to keep the aspect ratio.
                    // For example, an 800×400 bitmap in 400 pixels gives 400*400/800 = 200, then
                    // the width becomes 400. Integer division rounds down.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.image = new BitmapDrawable(context.getResources(), bitmap);
                drawable.image.setBounds(0, 0, width, height);
                // Both get the new bounds: the wrapper's bounds set the space the text keeps for
                // it, and the inner image's bounds set the area it draws.
                drawable.setBounds(0, 0, width, height);
                // Setting the same text again makes the TextView lay out anew, so the image spans
                // are measured with their new bounds.
                textView.setText(textView.getText());
            }
        });
        if (callback != null) {
            // The listener is on the whole TextView and is replaced on every call made while a
            // callback is set, so a tap reports the URL of the latest such call.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onImageClick(url);
                }
            });
        }
        return drawable;
    }

    public interface ImageLoadCallback {
        void onImageClick(String url);
    }

    /**
     * Draws nothing until image is set, leaving the placeholder space blank.
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
