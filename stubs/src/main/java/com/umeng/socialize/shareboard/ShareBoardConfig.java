// Stand-in for Umeng share's ShareBoardConfig (com.umeng.socialize, not served): how the share
// board looks.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    /**
     * These style values are kept but never read, so they change nothing on this stub's board.
     */
    private int menuItemBackgroundShape;
    private int backgroundColor;
    private String cancelButtonText = "取消";
    private boolean indicatorVisibility = true;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelButtonText = text;
        return this;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        indicatorVisibility = visible;
        return this;
    }
}
