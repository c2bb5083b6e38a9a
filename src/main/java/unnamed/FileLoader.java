package unnamed;

import com.elvono.navigator.bean.ResourceFileBean;

import java.io.File;
import java.util.List;

/**
 * Downloads the files of a resource, one after the other, to AppConfig.resourceDir/resourceId/fileId/
 * under the name at the end of their path. Files already there are kept. The callback hears the
 * 1-based number of the file in hand, the overall progress from 0 to 1, and success once all are
 * there; a failed download stops the run and reports an error.
 */
public class FileLoader {

    public interface Callback {
        void onStart();

        void onIndexChanged(int position);

        void onSuccess();

        void onProgress(float progress);

        void onError();
    }

    private final List<ResourceFileBean.DataBean> files;
    private final String resourceId;
    private final Callback callback;
    private boolean cancelled;

    private FileLoader(Builder builder) {
        files = builder.files;
        resourceId = builder.resourceId;
        callback = builder.callback;
        callback.onStart();
        load(0);
    }

    /** The file name at the end of a path or URL. */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public void cancel() {
        cancelled = true;
    }

    private void load(final int index) {
        if (cancelled) {
            return;
        }
        if (index == files.size()) {
            callback.onSuccess();
            return;
        }
        callback.onIndexChanged(index + 1);
        ResourceFileBean.DataBean bean = files.get(index);
        String dir = AppConfig.resourceDir + File.separator + resourceId + File.separator + bean.getId();
        String name = getFileName(bean.getFilePath());
        if (new File(dir, name).exists()) {
            callback.onProgress((index + 1f) / files.size());
            load(index + 1);
            return;
        }
        HttpClient.<File>get(bean.getFilePath()).execute(new FileDownloadCallback(dir, name) {
            @Override
            public void onProgress(Progress progress) {
                if (!cancelled) {
                    callback.onProgress((index + progress.fraction) / files.size());
                }
            }

            @Override
            public void onSuccess(HttpResponse<File> response) {
                load(index + 1);
            }

            @Override
            public void onError(HttpResponse<File> response) {
                if (!cancelled) {
                    callback.onError();
                }
            }
        });
    }

    public static class Builder {
        private List<ResourceFileBean.DataBean> files;
        private String resourceId;
        private Callback callback;

        public Builder setFiles(List<ResourceFileBean.DataBean> files) {
            this.files = files;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public FileLoader build() {
            return new FileLoader(this);
        }
    }
}
