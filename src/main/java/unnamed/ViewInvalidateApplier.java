/*
 * Requests a redraw of any non-null view, whatever the resource reference or its type, and reports
 * success whenever it had a view.
 */
package unnamed;

import android.view.View;

public final class ViewInvalidateApplier extends ResourceApplier {
    @Override
    public boolean apply(View view, ResourceReference resourceReference) {
        if (view != null) {
            view.invalidate();
            return true;
        }
        return false;
    }

    @Override
    public boolean isSupportedType(String type) {
        // Every type, including null, is accepted because apply never reads the reference.
        return true;
    }
}
