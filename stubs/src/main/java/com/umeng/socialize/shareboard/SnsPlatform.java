// Stand-in for Umeng share's SnsPlatform (com.umeng.socialize, not served): a share board entry.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;

    public SnsPlatform(String showWord) {
        mShowWord = showWord;
    }
}
