package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A dialog showing one layout. The caller looks up the views named in ids and sets their
 * listeners; the flag says whether a touch outside closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(boolean cancelOnTouchOutside, Context context, int layoutId, int[] ids) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}
