/*
 * Holds only the submission fields and runs no checks: it is not Serializable, unlike the question
 * beans, and it accepts any list, including null or empty.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * 收集全部问题的问题id和问题答案，提交到服务器
 */
public class QuestionSubmitBean {

    public String catid;
    public int chapterType;
    public List<QuestionSubmitsBean> questionSubmits;

    public String getCatid() {
        return catid;
    }

    public int getChapterType() {
        return chapterType;
    }

    public List<QuestionSubmitsBean> getQuestionSubmits() {
        return questionSubmits;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setChapterType(int chapterType) {
        this.chapterType = chapterType;
    }

    public void setQuestionSubmits(List<QuestionSubmitsBean> questionSubmits) {
        this.questionSubmits = questionSubmits;
    }

    /**
     * One entry per answered question; opt is a single string, so a multi-part answer must already
     * be encoded into it, and entries with a duplicate qid are not filtered.
     */
    public static class QuestionSubmitsBean {

        public String opt; //opt 答案
        public String qid; //qid 问题id

        public String getOpt() {
            return opt;
        }

        public String getQid() {
            return qid;
        }

        public void setOpt(String opt) {
            this.opt = opt;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }
    }
}
