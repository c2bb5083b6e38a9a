package com.elvono.navigator.bean;

/**
 * The sprint test of a category: time left and in all, whether a paper can be continued, whether
 * it is bought, its picture and whether it has questions at all.
 */
public class SprintDetailsBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private long surplusTime;
        private long totalTime;
        private boolean continueQuestion;
        private boolean buy;
        private String imgUrl;
        private boolean hasSprintQueation;

        public long getSurplusTime() {
            return surplusTime;
        }

        public long getTotalTime() {
            return totalTime;
        }

        public boolean isContinueQuestion() {
            return continueQuestion;
        }

        public boolean isBuy() {
            return buy;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public boolean isHasSprintQueation() {
            return hasSprintQueation;
        }
    }
}
