package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message. It starts not cancellable; the flag says whether a touch outside
 * closes it once setCancelable(true) allows that.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context, boolean cancelOnTouchOutside) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText("加载中");
        layout.addView(messageView);
        setContentView(layout);
        // In this order: setCanceledOnTouchOutside(true) would make the dialog cancellable again.
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(false);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
