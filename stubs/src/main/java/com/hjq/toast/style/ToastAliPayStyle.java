// Stand-in for hjq's Toast library: the style object handed to ToastUtils.init. The look comes
// from the layout given to ToastUtils.setView.
package com.hjq.toast.style;

public class ToastAliPayStyle {
}
