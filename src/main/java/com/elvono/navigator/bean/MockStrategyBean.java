/*
 * Holds a response whose single data object describes one mock exam: course and job names, exam
 * id, question count, score and time, next to the result code and message. All DataBean fields are
 * Strings.
 */
package com.elvono.navigator.bean;

public class MockStrategyBean {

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
     * Its fields are read and written only through plain accessors, with no parsing or validation.
     */
    public static class DataBean {

        public String courserName;
        public String examId;
        public String jobName;
        /**
         * questionNum, score and time are text, so callers that need numbers must parse them and
         * handle non-numeric or null values.
         */
        public String questionNum;
        public String score;
        public String time;

        public String getCourserName() {
            return courserName;
        }

        public String getExamId() {
            return examId;
        }

        public String getJobName() {
            return jobName;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public String getScore() {
            return score;
        }

        public String getTime() {
            return time;
        }

        public void setCourserName(String courserName) {
            this.courserName = courserName;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
