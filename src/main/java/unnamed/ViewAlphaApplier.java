/*
 * Sets a view's alpha from a float stored in a "string" or "dimen" resource, or from a theme
 * attribute that resolves to a float. apply reads the resource into the inherited typedValue and
 * sets the alpha only when the value lies between 0 and 1. "attr" references go to applyAttribute,
 * which applies the float without that range check.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

public final class ViewAlphaApplier extends ResourceApplier {
    @Override
    protected boolean applyAttribute(View view, ResourceReference resourceReference) {
        if (hasTheme(view)) {
            if (resolveAttribute(view, resourceReference.getResourceId())) {
                switch (typedValue.type) {
                    case TypedValue.TYPE_FLOAT:
                        view.setAlpha(typedValue.getFloat());
                        return true;
                }
            }
        }
        return super.applyAttribute(view, resourceReference);
    }

    @Override
    public boolean apply(View view, ResourceReference resourceReference) {
        if (isApplicable(view, resourceReference)) {
            switch (resourceReference.getResourceType()) {
                case "string":
                case "dimen":
                    // -1 marks no usable value, so a missing resource or a non-float value fails
                    // the range check below and the alpha stays unchanged.
                    float alpha = -1;
                    try {
                        // Passing true follows resource references, so an alias resource yields
                        // its final value.
                        view.getResources().getValue(resourceReference.getResourceId(), typedValue, true);
                        if (typedValue.type == TypedValue.TYPE_FLOAT) {
                            alpha = typedValue.getFloat();
                        }
                    } catch (Resources.NotFoundException ignore) {
                        // fall through
                    }
                    // Example: a float of 0.5 sets alpha to 0.5, while 1.5 or the -1 default
                    // leaves it alone; true is returned in every one of these cases.
                    if (alpha >= 0 && alpha <= 1) {
                        view.setAlpha(alpha);
                    }
                    return true;
                case "attr":
                    return applyAttribute(view, resourceReference);
            }
        }
        return false;
    }

    @Override
    public boolean isSupportedType(String type) {
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "string":
                case "dimen":
                case "attr":
                    return true;
            }
        }
        return false;
    }
}
