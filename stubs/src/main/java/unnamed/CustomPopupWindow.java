// Stand-in for CustomPopWindow (com.example.zhouwei.library, not served), the one name for
// PopupWindow2 and zb: a PopupWindow built by PopupBuilder that can dim the activity behind it
// while it shows.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopupWindow {

    private final PopupWindow popupWindow;
    private final Window dimmedWindow;
    private final float darkAlpha;

    private CustomPopupWindow(PopupBuilder builder) {
        Context context = builder.context;
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height);
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.animationStyle != -1) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        if (builder.softInputMode != -1) {
            popupWindow.setSoftInputMode(builder.softInputMode);
        }
        popupWindow.setElevation(builder.elevation);
        dimmedWindow = builder.backgroundDark && context instanceof Activity ? ((Activity) context).getWindow() : null;
        // Used as given; CustomPopWindow falls back to 0.7 for an alpha outside 0 to 1.
        darkAlpha = builder.bgDarkAlpha;
        final PopupWindow.OnDismissListener listener = builder.onDismissListener;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        if (dimmedWindow != null) {
            WindowManager.LayoutParams params = dimmedWindow.getAttributes();
            params.alpha = alpha;
            dimmedWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dimmedWindow.setAttributes(params);
        }
    }

    public CustomPopupWindow showAsDropDown(View anchor, int xOff, int yOff) {
        setWindowAlpha(darkAlpha);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopupWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        setWindowAlpha(darkAlpha);
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        return this;
    }

    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        setWindowAlpha(darkAlpha);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class PopupBuilder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private boolean backgroundDark;
        private float bgDarkAlpha = 0.7f;
        private int animationStyle = -1;
        private int softInputMode = -1;
        private float elevation;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public PopupBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupBuilder enableBackgroundDark(boolean dark) {
            backgroundDark = dark;
            return this;
        }

        /** Also turns dimming on, as every caller that gives an alpha wants it. */
        public PopupBuilder setBgDarkAlpha(float alpha) {
            backgroundDark = true;
            bgDarkAlpha = alpha;
            return this;
        }

        public PopupBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupBuilder setSoftInputMode(int softInputMode) {
            this.softInputMode = softInputMode;
            return this;
        }

        public PopupBuilder setElevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public PopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        public CustomPopupWindow create() {
            return new CustomPopupWindow(this);
        }
    }
}
