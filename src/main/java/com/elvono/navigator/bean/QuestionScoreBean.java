/*
 * Holds a score response: a wrapper with msg and result around a DataBean that gives the total
 * score and the counts of correct, uncertain, unanswered and wrong answers; like the other
 * wrappers, it only stores values.
 */
package com.elvono.navigator.bean;

import java.io.Serializable;

public class QuestionScoreBean implements Serializable {

    public DataBean data;
    public String msg;
    public String result;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Despite the shared name, this DataBean is a different type from the DataBean classes nested
     * in the other beans, so code that uses more than one must qualify it, for example
     * QuestionScoreBean.DataBean.
     */
    public static class DataBean implements Serializable{

        /**
         * score is a double, so fractional totals are kept; the four counters are not summed into
         * it or checked against each other.
         */
        public double score;//总分数
        public int trueNum;//答对问题
        public int uncertainNum;//标注不确定问题
        public int undoNum;//未作答
        public int wrongNum;//作答，但是错误

        public double getScore() {
            return score;
        }

        public int getTrueNum() {
            return trueNum;
        }

        public int getUncertainNum() {
            return uncertainNum;
        }

        public int getUndoNum() {
            return undoNum;
        }

        public int getWrongNum() {
            return wrongNum;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setTrueNum(int trueNum) {
            this.trueNum = trueNum;
        }

        public void setUncertainNum(int uncertainNum) {
            this.uncertainNum = uncertainNum;
        }

        public void setUndoNum(int undoNum) {
            this.undoNum = undoNum;
        }

        public void setWrongNum(int wrongNum) {
            this.wrongNum = wrongNum;
        }


    }
}
