package unnamed;

import com.hjq.toast.ToastUtils;

/**
 * A short toast of a formatted message.
 */
public class ToastHelper {
    public static void show(String format, Object[] args) {
        ToastUtils.show(args.length == 0 ? format : String.format(format, args));
    }
}
