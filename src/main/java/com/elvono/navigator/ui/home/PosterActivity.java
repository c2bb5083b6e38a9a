/*
 * Shows an invite poster with a QR code that encodes the link passed in at start, plus the invite
 * code as text. The code relies on initViews storing the extras before initData runs. initData
 * then builds the QR image on a worker thread, hands it to ivCode on the UI thread, and installs a
 * long-press handler. That handler decodes the shown image back with ZXing and saves the view to a
 * fixed file only when decoding succeeds.
 */
package com.elvono.navigator.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvono.navigator.R;
import com.elvono.navigator.base.BaseActivity;

import java.io.File;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import unnamed.CacheUtils;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import unnamed.QrCodeUtil;
import com.google.zxing.Result;

public class PosterActivity extends BaseActivity {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_my_code)
    TextView tv_my_code;

    /**
     * Text that the QR code encodes, read from the "url" extra.
     */
    private String url;
    private String inviteCode;
    /**
     * Fixed destination for the long-press save, at the root of external storage; this is not the
     * directory where initData writes the generated QR file.
     */
    private String qrCodePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "航海家二维码.png";

    @Override
    public int initStatusBar() {
        return R.layout.activity_poster;
    }

    /**
     * The extra keys "url" and "code" must match the keys initViews reads.
     */
    public static void start(Activity context, String imageUrl, String code) {
        Intent intent = new Intent(context, PosterActivity.class);
        intent.putExtra("url", imageUrl);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        url = getIntent().getStringExtra("url");
        inviteCode = getIntent().getStringExtra("code");
    }

    @Override
    public void initData() {
        // This local shadows the field of the same name and holds the app storage directory chosen
        // by getStoragePath.
        String qrCodePath = getStoragePath(this);
        // A timestamped name such as qr_<millis>.jpg gives each visit its own file rather than
        // overwriting the last one.
        final String path = qrCodePath + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
        // qrCodePath就是图片存放的地址 创建二维码的线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = QrCodeUtil.createQrCode(url, 800, 800,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.logo), path);
                if (success) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivCode.setImageBitmap(BitmapFactory.decodeFile(path));
                        }
                    });
                }
            }
        }).start();

        // When CacheUtils.isEmpty reports no invite code, a row of zeros is shown as the code.
        if (CacheUtils.isEmpty(inviteCode)) {
            tv_my_code.setText("我的邀请码：00000000");
        } else {
            tv_my_code.setText("我的邀请码：" + inviteCode);
        }

        // 长按识别二维码，识别成功后保存图片
        ivCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The drawable is null until the background thread has set the bitmap, so an early
                // long press returns at the check below. The cast holds because setImageBitmap
                // installs a BitmapDrawable.
                BitmapDrawable bmpDrawable = (BitmapDrawable) ivCode.getDrawable();   //首先把图片转化为Bitmap 目的是得到像素数组
                if (bmpDrawable == null) {
                    return false;
                }
                Bitmap bmp = bmpDrawable.getBitmap();
                int width = bmp.getWidth();     //获取bitmap的宽
                int height = bmp.getHeight();     //获取bitmap的高
                // One int per pixel, so an 800×800 image needs 640,000 entries.
                int[] pixels = new int[width * height];  //通过位图的大小创建像素点数组
                bmp.getPixels(pixels, 0, width, 0, 0, width, height);
                // The ZXing chain runs in this order: ARGB pixels become luminance, the hybrid
                // binarizer turns that into black and white, and QRCodeReader decodes it. Any of
                // the three caught exceptions leaves result null, which leads to the failure
                // toast.
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                HybridBinarizer binarizer = new HybridBinarizer(source);
                BinaryBitmap bi = new BinaryBitmap(binarizer);
                QRCodeReader reader = new QRCodeReader();
                Result result = null;
                try {
                    result = reader.decode(bi);
                } catch (NotFoundException notFoundError) {
                    notFoundError.printStackTrace();
                } catch (ChecksumException checksumError) {
                    checksumError.printStackTrace();
                } catch (FormatException formatError) {
                    formatError.printStackTrace();
                }
                if (result == null) {
                    showToast("识别失败");
                } else {
                    // The save happens only after the image has decoded as a QR code. Each save
                    // writes to the same fixed path.
                    QrCodeUtil.saveViewAsImage(ivCode, PosterActivity.this.qrCodePath);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * Prefers the app-specific external files directory when storage is mounted.
     * getExternalFilesDir can still return null, and in that case the internal files directory is
     * used.
     */
    private String getStoragePath(Context context) {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                path = externalFilesDir.getAbsolutePath();
                return path;
            }
        }

        // 使用内置SD卡
        path = context.getFilesDir().getAbsolutePath();
        return path;
    }


    @Override
    public void initListeners() {

    }

    /**
     * The close icon simply finishes the activity.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
