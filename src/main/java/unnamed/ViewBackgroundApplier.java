/*
 * Replaces a view's background with a drawable or color from a resource id, or with a theme
 * attribute's value. Resource ids from either path go through applyBackground, which loads the
 * drawable and copies the current background's level onto it. An attribute that resolves to a
 * literal color is set with setBackgroundColor instead. applyAttribute resolves against the theme
 * returned by getTheme, and other value types fall back to the base class.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

public final class ViewBackgroundApplier extends ResourceApplier {
    @Override
    public boolean apply(View view, ResourceReference resourceReference) {
        if (isApplicable(view, resourceReference)) {
            // No view-type check is needed, since every View has a background.
            switch (resourceReference.getResourceType()) {
                case "color":
                case "drawable":
                case "mipmap":
                    applyBackground(view, resourceReference.getResourceId());
                    return true;
                case "attr":
                    return applyAttribute(view, resourceReference);
            }
        }
        return false;
    }

    @Override
    protected boolean applyAttribute(View view, ResourceReference resourceReference) {
        if (hasTheme(view)) {
            Resources.Theme theme = getTheme(view);
            // Passing true follows references, so an attribute pointing at a drawable yields a
            // string type with its resourceId set.
            if (theme.resolveAttribute(resourceReference.getResourceId(), typedValue, true)) {
                switch (typedValue.type) {
                    case TypedValue.TYPE_STRING:
                        applyBackground(view, typedValue.resourceId);
                        return true;
                    case TypedValue.TYPE_INT_COLOR_ARGB8:
                    case TypedValue.TYPE_INT_COLOR_RGB8:
                    case TypedValue.TYPE_INT_COLOR_ARGB4:
                    case TypedValue.TYPE_INT_COLOR_RGB4:
                        view.setBackgroundColor(typedValue.data);
                        return true;
                }
            }
        }
        return super.applyAttribute(view, resourceReference);
    }

    /**
     * Copying the level keeps level-based drawables in step. Example: an old background at level
     * 5000 passes 5000 to the new one. A null from getDrawable is still set, which clears the
     * background.
     */
    private void applyBackground(View view, @DrawableRes int resId) {
        // This handles both drawables and colors
        Drawable newDrawable = ContextCompat.getDrawable(view.getContext(), resId);
        Drawable originalDrawable = view.getBackground();
        if (originalDrawable != null && newDrawable != null) {
            // set the new one to the same level as the current level
            newDrawable.setLevel(originalDrawable.getLevel());
        }
        // setBackground exists only from API 16; older devices need setBackgroundDrawable for the
        // same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(newDrawable);
        } else {
            view.setBackgroundDrawable(newDrawable);
        }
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
}
