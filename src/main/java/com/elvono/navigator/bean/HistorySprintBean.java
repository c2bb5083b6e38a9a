/*
 * Holds a response made of a msg string, a result string and a list of DataBean entries. Each
 * entry is one record with a category, counts, a score, times and a timeout flag. There is no
 * logic: each accessor reads or writes a single field, and no method validates, computes or
 * combines values.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class HistorySprintBean {

    private String msg;
    private String result;
    /**
     * Null until setData is called; getData hands back the same list object that was set, so
     * changes made through either reference are seen by both.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer HistorySprintBean instance.
     */
    public static class DataBean {

        private long categoryId;
        private String categoryName;
        private long groupTime;
        private long id;
        /**
         * indeterminacyNum, questionNum, trueNum, undoneNum and wrongNum are separate ints;
         * nothing here checks that trueNum, wrongNum, undoneNum and indeterminacyNum sum to
         * questionNum, for example 7 + 2 + 1 + 0 against 10.
         */
        private int indeterminacyNum;
        private int questionNum;
        private String questionSprintStrategyName;
        /**
         * A double, unlike the int counts, so fractional values are kept.
         */
        private double score;
        /**
         * Defaults to false when never set, and is read through isTimeout().
         */
        private boolean timeout;
        /**
         * totalTime and useTime are ints with no unit stated here and no check that one stays
         * within the other.
         */
        private int totalTime;
        private int trueNum;
        private int undoneNum;
        private int useTime;
        private int wrongNum;

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public long getGroupTime() {
            return groupTime;
        }

        public void setGroupTime(long groupTime) {
            this.groupTime = groupTime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getIndeterminacyNum() {
            return indeterminacyNum;
        }

        public void setIndeterminacyNum(int indeterminacyNum) {
            this.indeterminacyNum = indeterminacyNum;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public String getQuestionSprintStrategyName() {
            return questionSprintStrategyName;
        }

        public void setQuestionSprintStrategyName(String questionSprintStrategyName) {
            this.questionSprintStrategyName = questionSprintStrategyName;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public boolean isTimeout() {
            return timeout;
        }

        public void setTimeout(boolean timeout) {
            this.timeout = timeout;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public int getTrueNum() {
            return trueNum;
        }

        public void setTrueNum(int trueNum) {
            this.trueNum = trueNum;
        }

        public int getUndoneNum() {
            return undoneNum;
        }

        public void setUndoneNum(int undoneNum) {
            this.undoneNum = undoneNum;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public int getWrongNum() {
            return wrongNum;
        }

        public void setWrongNum(int wrongNum) {
            this.wrongNum = wrongNum;
        }
    }
}
