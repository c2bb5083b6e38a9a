/*
 * Sets the button drawable of a CompoundButton from a color, drawable or mipmap resource id, or
 * from a theme attribute. apply checks the reference and the view type, then either passes the id
 * straight to the button or hands "attr" references to applyAttribute. applyAttribute resolves the
 * attribute against the view's theme, and falls back to the base class when the result cannot be
 * used.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;

public final class CompoundButtonDrawableApplier extends ResourceApplier {
    @Override
    public boolean apply(View view, ResourceReference resourceReference) {
        if (isApplicable(view, resourceReference)) {
            if (view instanceof CompoundButton) {
                // Any other resource type drops out of the switch and yields false, even if
                // isApplicable accepted the reference.
                switch (resourceReference.getResourceType()) {
                    case "color":
                    case "drawable":
                    case "mipmap":
                        ((CompoundButton) view).setButtonDrawable(resourceReference.getResourceId());
                        return true;
                    case "attr":
                        return applyAttribute(view, resourceReference);
                }
            }
        }
        return false;
    }

    @Override
    public boolean isSupportedType(String type) {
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


    /**
     * The cast below assumes a CompoundButton; apply only calls this after its instanceof test, so
     * a direct call with another view would throw.
     */
    @Override
    protected boolean applyAttribute(View view, ResourceReference resourceReference) {
        if (hasTheme(view)) {
            if (resolveAttribute(view, resourceReference.getResourceId())) {
                // Only a string-typed result is loaded as a drawable through its resourceId;
                // literal colors and a null drawable go to the base class.
                if (typedValue.type == TypedValue.TYPE_STRING) {
                    Drawable newDrawable = ContextCompat.getDrawable(view.getContext(), typedValue.resourceId);
                    if (newDrawable != null) {
                        Drawable originalDrawable = view.getBackground();
                        if (originalDrawable != null) {
                            // set the new one to the same level as the current level
                            newDrawable.setLevel(originalDrawable.getLevel());
                        }
                        ((CompoundButton) view).setButtonDrawable(newDrawable);
                        return true;
                    }
                }
            }
        }
        return super.applyAttribute(view, resourceReference);
    }
}
