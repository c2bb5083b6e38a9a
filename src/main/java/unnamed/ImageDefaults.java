package unnamed;

import com.elvono.navigator.R;

/** The image shown while a picture loads. */
public class ImageDefaults {
    public static final int PLACEHOLDER = R.mipmap.test_img_loading;
}
