/*
 * Sets a Toolbar's navigation icon from a color, drawable or mipmap resource id, or from a theme
 * attribute that resolves to a resource reference. apply sends "attr" references to
 * applyAttribute. applyAttribute passes the resolved resourceId to setNavigationIcon and leaves
 * other value types to the base class.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

public class ToolbarNavigationIconApplier extends ResourceApplier {

    /**
     * The cast assumes a Toolbar; apply checks this before calling, but a direct call with another
     * view would throw.
     */
    @Override
    protected boolean applyAttribute(View view, ResourceReference resourceReference) {
        if (hasTheme(view)) {
            if (resolveAttribute(view, resourceReference.getResourceId())) {
                switch (typedValue.type) {
                    case TypedValue.TYPE_STRING:
                        ((Toolbar) view).setNavigationIcon(typedValue.resourceId);
                        return true;
                }
            }
        }
        return super.applyAttribute(view, resourceReference);
    }

    @Override
    public boolean apply(View view, ResourceReference resourceReference) {
        if (isApplicable(view, resourceReference)) {
            if (view instanceof Toolbar) {
                switch (resourceReference.getResourceType()) {
                    case "color":
                    case "drawable":
                    case "mipmap":
                        ((Toolbar) view).setNavigationIcon(resourceReference.getResourceId());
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
        // Null and empty types are rejected first, since a switch on a null string throws.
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
