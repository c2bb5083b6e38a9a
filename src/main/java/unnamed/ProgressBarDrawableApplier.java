/*
 * Sets a ProgressBar's progress drawable from a drawable, color or mipmap resource, or from a
 * theme attribute that resolves to a resource reference. apply routes "attr" references to
 * applyAttribute, and any result it cannot use is left to the base class.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

public final class ProgressBarDrawableApplier extends ResourceApplier {
    @Override
    public boolean apply(View view, ResourceReference resourceReference) {
        if (isApplicable(view, resourceReference)) {
            if (view instanceof ProgressBar) {
                // Color ids share this branch because ContextCompat.getDrawable returns a drawable
                // for a color resource as well.
                switch (resourceReference.getResourceType()) {
                    case "drawable":
                    case "color":
                    case "mipmap":
                        ((ProgressBar) view)
                                .setProgressDrawable(ContextCompat.getDrawable(view.getContext(),
                                        resourceReference.getResourceId()));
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
                case "drawable":
                case "color":
                case "mipmap":
                case "attr":
                    return true;
            }
        }
        return false;
    }

    /**
     * The cast assumes a ProgressBar, which apply has already checked before calling here.
     */
    @Override
    protected boolean applyAttribute(View view, ResourceReference resourceReference) {
        if (hasTheme(view)) {
            if (resolveAttribute(view, resourceReference.getResourceId())) {
                // Only a string-typed result is loaded by its resourceId; a literal color resolved
                // from the theme is not wrapped and goes to the base class.
                switch (typedValue.type) {
                    case TypedValue.TYPE_STRING:
                        ((ProgressBar) view).setProgressDrawable(ContextCompat.getDrawable(
                                view.getContext(), typedValue.resourceId));
                        return true;
                }
            }
        }
        return super.applyAttribute(view, resourceReference);
    }
}
