/*
 * Holds a three-level nested result: a top level with two strings and a DataBean, whose five
 * counters sit beside a list of ScantronBean groups, each carrying a type string and a list of
 * ScantronListBean entries. Every class is a mutable holder with plain getters and setters, and
 * lists are stored and returned by reference, so a caller that changes a returned list changes the
 * bean. No field is computed from another, and the counters are not checked against the list
 * sizes.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class AswerWordBean {

    private String msg;
    private String result;
    /**
     * Null until setData is called, and getData returns it as is, so readers must check for null
     * before reaching the counters or the scantron list.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups five int counters with the scantron list. Each counter defaults to 0 and changes only
     * through its own setter, so nothing here keeps them summing to any total.
     */
    public static class DataBean {

        private int questionFinishNum;
        private int questionTrueNum;
        private int questionWrongNum;
        private int questionUndoneNum;
        private int questionIndeterminacyNum;
        /**
         * Outer level of the nesting, with one ScantronBean per group and each group holding its
         * own entries; null until setScantron is called.
         */
        private List<ScantronBean> scantron;

        public int getQuestionFinishNum() {
            return questionFinishNum;
        }

        public void setQuestionFinishNum(int questionFinishNum) {
            this.questionFinishNum = questionFinishNum;
        }

        public int getQuestionIndeterminacyNum() {
            return questionIndeterminacyNum;
        }

        public void setQuestionIndeterminacyNum(int questionIndeterminacyNum) {
            this.questionIndeterminacyNum = questionIndeterminacyNum;
        }

        public int getQuestionTrueNum() {
            return questionTrueNum;
        }

        public void setQuestionTrueNum(int questionTrueNum) {
            this.questionTrueNum = questionTrueNum;
        }

        public int getQuestionWrongNum() {
            return questionWrongNum;
        }

        public void setQuestionWrongNum(int questionWrongNum) {
            this.questionWrongNum = questionWrongNum;
        }

        public int getQuestionUndoneNum() {
            return questionUndoneNum;
        }

        public void setQuestionUndoneNum(int questionUndoneNum) {
            this.questionUndoneNum = questionUndoneNum;
        }

        public List<ScantronBean> getScantron() {
            return scantron;
        }

        public void setScantron(List<ScantronBean> scantron) {
            this.scantron = scantron;
        }

        /**
         * Pairs a questionType string with the entries under it. The entries also carry their own
         * questionType, and nothing here makes the two agree.
         */
        public static class ScantronBean {

            private String questionType;
            private List<ScantronListBean> scantronList;

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public List<ScantronListBean> getScantronList() {
                return scantronList;
            }

            public void setScantronList(List<ScantronListBean> scantronList) {
                this.scantronList = scantronList;
            }

            /**
             * Innermost entry: a long id, an int sequence and an int state, plus a type string.
             * The numeric fields default to 0 until set and the string stays null.
             */
            public static class ScantronListBean {

                private long questionId;
                private int questionSeq;
                private int questionState;
                private String questionType;

                public long getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(long questionId) {
                    this.questionId = questionId;
                }

                public int getQuestionSeq() {
                    return questionSeq;
                }

                public void setQuestionSeq(int questionSeq) {
                    this.questionSeq = questionSeq;
                }

                public int getQuestionState() {
                    return questionState;
                }

                public void setQuestionState(int questionState) {
                    this.questionState = questionState;
                }

                public String getQuestionType() {
                    return questionType;
                }

                public void setQuestionType(String questionType) {
                    this.questionType = questionType;
                }
            }
        }
    }
}
