// Stand-in for lzy ImagePicker's ImageGridActivity (com.lzy.imagepicker, not served): hands the
// choice to the system's picker (or camera, with the boolean extra "TAKE"), copies the chosen image
// into the app's cache and returns it as ImagePicker.EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS.
// Cropping is not done.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (getIntent().getBooleanExtra("TAKE", false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        if (intent.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        if (resultCode == RESULT_OK && data != null && save(data, file)) {
            // Only one item is ever returned, and the app's ImagePicker selection settings are not
            // read, unlike the library's own grid, which can pick several images in multi mode.
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(new ImageItem(file.getAbsolutePath()));
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }

    private boolean save(Intent data, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            Uri uri = data.getData();
            if (uri != null) {
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return true;
            }
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            return thumbnail instanceof Bitmap && ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
