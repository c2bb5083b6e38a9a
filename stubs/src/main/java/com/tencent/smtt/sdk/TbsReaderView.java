// Stand-in for the X5 SDK's file reader (com.tencent.smtt, whose kernel can't be had here): shows a
// text file plainly, its name above its text.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args1, Object args2);
    }

    private final TextView text;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        text = new TextView(context);
        text.setMovementMethod(new ScrollingMovementMethod());
        addView(text);
    }

    /** Whether this reader can show files of the extension: text files only. */
    public boolean preOpen(String fileExt, boolean autoDownload) {
        return "txt".equalsIgnoreCase(fileExt);
    }

    /** Shows the file at the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            text.setText(file.getName() + "\n\n" + source.readUtf8());
        } catch (IOException e) {
            text.setText(file.getName() + "\n\n" + e.getMessage());
        }
    }

    public void onStop() {
    }
}
