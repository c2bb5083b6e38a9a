package com.elvono.navigator.bean;

import java.util.List;

/**
 * The home screen's banners: each an image with the title, text and time of the page it opens.
 */
public class ImageBanner {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String pic;
        private String cotent;
        private long updatetime;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getCotent() {
            return cotent;
        }

        public long getUpdatetime() {
            return updatetime;
        }
    }
}
