// Stand-in for OkGo's FileCallback (not served): writes the body to dir/fileName and reports the
// progress.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileDownloadCallback extends ResponseCallback<File> {

    private final String dir;
    private final String fileName;

    public FileDownloadCallback(String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        final Progress progress = new Progress();
        progress.totalSize = response.body().contentLength();
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
                final Progress snapshot = progress;
                // Posts a progress call after each read of up to 8192 bytes, with none of the
                // refresh interval OkGo uses to limit them.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onProgress(snapshot);
                    }
                });
            }
        }
        return file;
    }
}
