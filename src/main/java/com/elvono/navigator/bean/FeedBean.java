package com.elvono.navigator.bean;

/**
 * The body of a feedback request: the category the feedback is about and its text.
 */
public class FeedBean {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private long catid;
        private String content;

        public void setCatid(long catid) {
            this.catid = catid;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
