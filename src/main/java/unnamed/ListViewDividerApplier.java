/*
 * Replaces a ListView's divider with a drawable or color taken from a resource id or from a
 * resolved theme attribute. Both paths read the current divider height first and write it back
 * after setDivider, because setting a divider takes its height from the new drawable. An attribute
 * that resolves to a literal color is wrapped in a ColorDrawable. apply sends "attr" references to
 * applyAttribute, which leaves other value types to the base class.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

public final class ListViewDividerApplier extends ResourceApplier {
    @Override
    public boolean apply(View view, ResourceReference resourceReference) {
        if (isApplicable(view, resourceReference)) {
            if (view instanceof ListView) {
                switch (resourceReference.getResourceType()) {
                    case "color":
                    case "drawable":
                    case "mipmap":
                        ListView listView = (ListView) view;
                        // Example: with a 2px divider in place, the new drawable is still drawn
                        // 2px tall rather than at its own intrinsic height.
                        int oldDividerHeight = listView.getDividerHeight();
                        listView.setDivider(ContextCompat.getDrawable(view.getContext(),
                                resourceReference.getResourceId()));
                        listView.setDividerHeight(oldDividerHeight);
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
     * The cast assumes a ListView; apply checks this before calling, so a direct call with another
     * view would throw.
     */
    @Override
    protected boolean applyAttribute(View view, ResourceReference resourceReference) {
        if (hasTheme(view)) {
            if (resolveAttribute(view, resourceReference.getResourceId())) {
                ListView listView = (ListView) view;
                int oldDividerHeight = listView.getDividerHeight();
                switch (typedValue.type) {
                    case TypedValue.TYPE_STRING:
                        listView.setDivider(ContextCompat.getDrawable(view.getContext(), typedValue.resourceId));
                        listView.setDividerHeight(oldDividerHeight);
                        return true;
                    // All four color formats hold the packed color in typedValue.data, so it can
                    // be wrapped directly without loading any resource.
                    case TypedValue.TYPE_INT_COLOR_ARGB8:
                    case TypedValue.TYPE_INT_COLOR_RGB8:
                    case TypedValue.TYPE_INT_COLOR_ARGB4:
                    case TypedValue.TYPE_INT_COLOR_RGB4:
                        listView.setDivider(new ColorDrawable(typedValue.data));
                        listView.setDividerHeight(oldDividerHeight);
                        return true;
                }
            }
        }
        return super.applyAttribute(view, resourceReference);
    }
}
