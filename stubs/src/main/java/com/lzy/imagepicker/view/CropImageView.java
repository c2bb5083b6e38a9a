// Stand-in for lzy ImagePicker's CropImageView (com.lzy.imagepicker, not served): only its crop
// style is named by the app.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
