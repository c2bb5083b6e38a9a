/*
 * Loads a drawable from a color, drawable or mipmap resource, or from a theme attribute, and
 * passes it to applyDrawable. Each subclass implements applyDrawable to pick one compound-drawable
 * slot of a TextView. The subclasses then call applyCompoundDrawables with the new drawable in
 * that position and null in the others, so only that slot changes.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Applies a drawable (or a color as {@link android.graphics.drawable.ColorDrawable}) to
 * the compound drawable of a {@link TextView}.
 * <p>
 * Works as an abstract base class for more specific drawable appliers (like TextViewLeftDrawableApplier
 * or TextViewTopDrawableApplier etc.).
 */
public abstract class TextViewDrawableApplier extends ResourceApplier {

    /**
     * This is reached through apply only after its TextView check, so the cast holds there. Any
     * result that is not string-typed, such as a literal color, goes to the base class.
     */
    @Override
    protected boolean applyAttribute(View view, ResourceReference resourceReference) {
        if (hasTheme(view)) {
            if (resolveAttribute(view, resourceReference.getResourceId())) {
                switch (typedValue.type) {
                    case TypedValue.TYPE_STRING:
                        applyDrawable((TextView) view, ContextCompat.getDrawable(view.getContext(),
                                typedValue.resourceId));
                        return true;
                }
            }
        }
        return super.applyAttribute(view, resourceReference);
    }

    /**
     * @param textView The targeted View.
     * @param drawable Drawable must be of type :<br/>
     *                 color(ColorDrawable), drawable(Drawable), mipmap(BitmapDrawable).
     */
    protected abstract void applyDrawable(TextView textView, Drawable drawable);

    @Override
    public boolean apply(View view, ResourceReference resourceReference) {
        if (isApplicable(view, resourceReference)) {
            if (view instanceof TextView) {
                // Color ids are loaded like drawables, because ContextCompat.getDrawable also
                // returns a drawable for a color resource.
                switch (resourceReference.getResourceType()) {
                    case "color":
                    case "drawable":
                    case "mipmap":
                        applyDrawable((TextView) view, ContextCompat.getDrawable(view.getContext(),
                                resourceReference.getResourceId()));
                        return true;
                    case "attr":
                        return applyAttribute(view, resourceReference);
                }
            }
        }
        return false;
    }

    /**
     * Reads the current compound drawables, which come back in left, top, right, bottom order, and
     * replaces only the non-null arguments. Example: called with (tv, null, null, null, d), the
     * left, top and right drawables stay and d becomes the bottom one. Because null means keep, a
     * null returned by ContextCompat.getDrawable leaves the slot unchanged instead of clearing it.
     * Bounds are reset to each drawable's intrinsic size, the kept ones included.
     */
    protected void applyCompoundDrawables(TextView textView, @Nullable Drawable startOfTextDrawable,
                                          @Nullable Drawable topOfTextDrawable, @Nullable Drawable endOfTextDrawable,
                                          @Nullable Drawable bottomOfTextDrawable) {
        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        textView.setCompoundDrawablesWithIntrinsicBounds(
                startOfTextDrawable == null ? compoundDrawables[0] : startOfTextDrawable,
                topOfTextDrawable == null ? compoundDrawables[1] : topOfTextDrawable,
                endOfTextDrawable == null ? compoundDrawables[2] : endOfTextDrawable,
                bottomOfTextDrawable == null ? compoundDrawables[3] : bottomOfTextDrawable
        );
    }

    @Override
    public boolean isSupportedType(String type) {
        // Null and empty types are rejected before the switch, because switching on a null string
        // throws.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "color":
                case "drawable":
                case "mipmap":
                case "attr":
                    return true;
            }
        }
        return false;
    }
}
