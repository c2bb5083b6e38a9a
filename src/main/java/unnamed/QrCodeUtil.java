/*
 * Produces bitmaps and writes them to files: createQrCode encodes text into a QR matrix, paints it
 * black on white, optionally centers a logo via overlayLogo, and saves a JPEG; saveViewAsImage
 * draws a laid-out View into a PNG and asks the media scanner to index it. createQrCode reports
 * its outcome as a boolean, while saveViewAsImage reports to the user with a toast through the
 * application context.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.elvono.navigator.MyApplication;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

    public static boolean createQrCode(String content, int width, int height, Bitmap logo, String destImage) {
        boolean isSuccess = false;
        if (null == content || "".equals(content)) return false;

        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H, the highest QR error correction, keeps the code readable with part of it
            // covered, as the centered logo does.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            int[] data = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: for width 200, module (x=3, y=2) lands at
                    // index 2*200+3 = 403; set modules become opaque black, the rest opaque white.
                    data[y * width + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(data, 0, width, 0, 0, width, height);
            if (logo != null) {
                bitmap = overlayLogo(bitmap, logo);
            }

            // bitmap is null here only if overlayLogo failed, in which case nothing is written and
            // false is returned.
            if (bitmap != null) {
                try (FileOutputStream out = new FileOutputStream(destImage)) {
                    // Success requires compress to report true; try-with-resources closes the
                    // stream either way.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        isSuccess = true;
                    }
                }
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            return false;
        }
        return isSuccess;
    }

    private static Bitmap overlayLogo(Bitmap matrix, Bitmap overlay) {
        if (matrix == null) {
            return null;
        }
        if (overlay == null) {
            return matrix;
        }

        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int overlayWidth = overlay.getWidth();
        int overlayHeight = overlay.getHeight();

        if (matrixWidth == 0 || matrixHeight == 0) {
            return null;
        }
        if (overlayWidth == 0 || overlayHeight == 0) {
            return matrix;
        }

        // logo 缩放到二维码宽度的五分之一并居中
        float ratio = (matrixWidth * 1.0f / 5) / overlayWidth;
        Bitmap result = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(result);

            canvas.drawBitmap(matrix, 0, 0, null);
            // Example: a 500-pixel code and a 250-pixel-wide logo give ratio (500/5)/250 = 0.4;
            // scaling about the center (250,250) maps the logo drawn at 125..375 to 200..300, so
            // it ends up 100 pixels wide and centered. The same ratio is applied vertically,
            // keeping the logo's aspect ratio.
            canvas.scale(ratio, ratio, matrixWidth / 2, matrixHeight / 2);
            canvas.drawBitmap(overlay, (matrixWidth - overlayWidth) / 2, (matrixHeight - overlayHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            result = null;
            e.getStackTrace();
        }
        return result;
    }

    public static void saveViewAsImage(View view, String destImage) {
        FileOutputStream output = null;
        // The bitmap takes the view's current size, so the view must already be laid out; RGB_565
        // drops transparency.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        File destFile = new File(destImage);
        // A directory path returns at once, with no file written and no toast.
        if (destFile.isDirectory()) return;
        try {
            output = new FileOutputStream(destFile);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                throw new IOException("Bitmap compression failed");
            }
            output.flush();

            // The scan broadcast makes the new file visible to gallery apps without waiting for a
            // rescan.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri = Uri.fromFile(destFile);
            intent.setData(uri);
            MyApplication.getContext().sendBroadcast(intent);
            Toast.makeText(MyApplication.getContext(), "保存成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(MyApplication.getContext(), "保存失败", Toast.LENGTH_SHORT).show();
        } finally {
            // After the directory check, the bitmap is recycled and the stream closed whether
            // saving succeeded or failed.
            try {
                bitmap.recycle();
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
