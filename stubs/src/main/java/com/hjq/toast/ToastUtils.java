// Stand-in for hjq's Toast library (com.hjq:toast), which no registry serves: shows the text in the
// layout given to setView, one toast at a time.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastAliPayStyle;

public final class ToastUtils {

    private static Application application;
    private static int layoutId;
    private static Toast toast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The style argument is ignored; in the Toast library init applies the style's background,
     * text colour and size to the default toast view.
     */
    public static void init(Application app, ToastAliPayStyle style) {
        application = app;
    }

    public static void setView(int id) {
        layoutId = id;
    }

    public static void show(final CharSequence text) {
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                cancel();
                toast = new Toast(application);
                if (layoutId != 0) {
                    View view = LayoutInflater.from(application).inflate(layoutId, null);
                    ((TextView) view.findViewById(android.R.id.message)).setText(text);
                    toast.setView(view);
                } else {
                    toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
                }
                toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
