/*
 * Wraps a focusable PopupWindow around a given content view and closes it on the back key or on
 * any touch on that view. The show methods do nothing while the window is already showing, so
 * repeated calls don't stack. dismiss() likewise acts only when the window is showing.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupHolder {
    private PopupWindow popupWindow;
    private Activity activity;

    /**
     * Defaults both dimensions to WRAP_CONTENT so the window sizes to its content.
     */
    public PopupHolder(Activity activity, View view) {
        this(activity, view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public PopupHolder(Activity activity, View view, int width, int height) {
        setup(activity, view, width, height);
    }

    private void setup(Activity activity, View view, int width, int height) {
        this.activity = activity;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // The fourth argument makes the window focusable so the content view can receive key
        // events, which the back-key listener below depends on.
        popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setFocusable(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Any touch on the content, not just outside it, closes the window and consumes the event
        // while it is showing.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAt(View parent, int gravity, int x, int y) {
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void show(View view) {
        showAsDropDown(view, 0, 0);
    }

    public void showAsDropDown(View parent, int x, int y) {
        if (popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAsDropDown(parent, x, y);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
