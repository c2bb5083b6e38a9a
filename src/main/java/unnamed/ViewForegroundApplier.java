/*
 * Sets a view's foreground from a drawable or color resource id or from a theme attribute. On API
 * 23 and up every View has a foreground, so it is set directly. On older devices only a
 * FrameLayout has one; other views are left unchanged, with false from apply or the base class
 * result from applyAttribute. A resolved attribute is loaded by its resourceId when it is
 * string-typed, or wrapped in a ColorDrawable when it holds a literal color.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

public final class ViewForegroundApplier extends ResourceApplier {
    @Override
    public boolean apply(View view, ResourceReference resourceReference) {
        if (isApplicable(view, resourceReference)) {
            switch (resourceReference.getResourceType()) {
                case "color":
                case "drawable":
                case "mipmap":
                    // View.setForeground is available only from API 23.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        view.setForeground(ContextCompat.getDrawable(view.getContext(),
                                resourceReference.getResourceId()));
                        return true;
                    } else {
                        // Below API 23, FrameLayout is the only view here whose foreground can be
                        // set.
                        if (view instanceof FrameLayout) {
                            FrameLayout frameLayout = (FrameLayout) view;
                            frameLayout.setForeground(ContextCompat.getDrawable(view.getContext(),
                                    resourceReference.getResourceId()));
                            return true;
                        }
                        // The break stops execution from falling into the "attr" case and leads to
                        // the final return false; both branches above either return or break, so
                        // nothing falls through.
                        break;
                    }
                case "attr":
                    return applyAttribute(view, resourceReference);
            }
        }
        return false;
    }

    @Override
    protected boolean applyAttribute(View view, ResourceReference resourceReference) {
        if (hasTheme(view)) {
            if (resolveAttribute(view, resourceReference.getResourceId())) {
                // This is the same version split as in apply; in either branch, a value type other
                // than string or color drops out of the switch to the base class.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    switch (typedValue.type) {
                        case TypedValue.TYPE_STRING:
                            view.setForeground(ContextCompat.getDrawable(view.getContext(),
                                    typedValue.resourceId));
                            return true;
                        case TypedValue.TYPE_INT_COLOR_ARGB8:
                        case TypedValue.TYPE_INT_COLOR_RGB8:
                        case TypedValue.TYPE_INT_COLOR_ARGB4:
                        case TypedValue.TYPE_INT_COLOR_RGB4:
                            view.setForeground(new ColorDrawable(typedValue.data));
                            return true;
                    }
                } else {
                    // Below API 23, a view that is not a FrameLayout goes straight to the base
                    // class.
                    if (view instanceof FrameLayout) {
                        FrameLayout frameLayout = (FrameLayout) view;
                        switch (typedValue.type) {
                            case TypedValue.TYPE_STRING:
                                frameLayout.setForeground(ContextCompat.getDrawable(view.getContext(),
                                        typedValue.resourceId));
                                return true;
                            case TypedValue.TYPE_INT_COLOR_ARGB8:
                            case TypedValue.TYPE_INT_COLOR_RGB8:
                            case TypedValue.TYPE_INT_COLOR_ARGB4:
                            case TypedValue.TYPE_INT_COLOR_RGB4:
                                // The four color formats carry the packed color in
                                // typedValue.data, so no resource lookup is needed.
                                frameLayout.setForeground(new ColorDrawable(typedValue.data));
                                return true;
                        }
                    }
                }
            }
        }
        return super.applyAttribute(view, resourceReference);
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
