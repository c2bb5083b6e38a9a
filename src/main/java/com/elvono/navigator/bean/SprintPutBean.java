package com.elvono.navigator.bean;

import java.io.Serializable;

/**
 * The result of a handed-in sprint paper: time used (seconds), score and the counts of right,
 * wrong, uncertain and unanswered questions. The result is handed to the result screen as an
 * Intent extra.
 */
public class SprintPutBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private long id;
        private long categoryId;
        private int useTime;
        private double score;
        private int trueNum;
        private int wrongNum;
        private int indeterminacyNum;
        private int undoneNum;
        private int questionNum;

        public long getId() {
            return id;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public int getUseTime() {
            return useTime;
        }

        public double getScore() {
            return score;
        }

        public int getTrueNum() {
            return trueNum;
        }

        public int getWrongNum() {
            return wrongNum;
        }

        public int getIndeterminacyNum() {
            return indeterminacyNum;
        }

        public int getUndoneNum() {
            return undoneNum;
        }

        public int getQuestionNum() {
            return questionNum;
        }
    }
}
