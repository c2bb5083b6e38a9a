/*
 * Builds a scrollable, selectable text listing each file in the folder that CrashLogger.getLogDir
 * gives. The files come in reverse name order, each as its name on a line followed by its contents
 * read as UTF-8. If the folder cannot be listed or has no files, the text is 没有崩溃日志 instead. A
 * file that fails to read shows its exception message in place of its contents. All files are read
 * once, when the view is created.
 */
package com.elvono.navigator.utils.support;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import unnamed.CrashLogger;

/**
 * Shows the crash logs that CrashLogger wrote, newest first, each under its file name.
 */
public class CrashLogFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        text.setTextIsSelectable(true);
        File[] logs = CrashLogger.getLogDir(getContext()).listFiles();
        StringBuilder content = new StringBuilder();
        // listFiles gives null when the folder is missing or unreadable, and an empty array when
        // it holds nothing. Both cases show the same message.
        if (logs == null || logs.length == 0) {
            content.append("没有崩溃日志");
        } else {
            // Sorting orders the files by path name, and the loop below walks the array from its
            // end. So names a.log, b.log and c.log show as c, b, a.
            Arrays.sort(logs);
            for (int i = logs.length - 1; i >= 0; i--) {
                content.append(logs[i].getName()).append('\n');
                try {
                    content.append(new String(Files.readAllBytes(logs[i].toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    content.append(e.getMessage());
                }
                content.append('\n');
            }
        }
        text.setText(content);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(text);
        return scroll;
    }
}
