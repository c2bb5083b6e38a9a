/*
 * Holds a response of msg, result and one DataBean, which in turn carries an ExamStrategyBean plus
 * an int training and a boolean buy. The nesting is three levels deep, so reading a strategy field
 * means calling getData(), then getExamStrategy(), then the field's getter, and either link may be
 * null if it was never set. The strategy class stores counts and per-item values for several named
 * groups alongside identifiers, titles and timestamps. No method derives one value from another.
 */
package com.elvono.navigator.bean;

public class MoniBean {

    /**
     * Null until setData is called, so callers reaching into it need a null check first.
     */
    private DataBean data;
    private String msg;
    private String result;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Static nested class, so it can be created without an outer MoniBean instance.
     */
    public static class DataBean {

        /**
         * Null until set; getExamStrategy returns the same object that was stored, so changes made
         * through it show in this bean.
         */
        private ExamStrategyBean examStrategy;
        /**
         * training is an int and buy is a boolean read through isBuy(); they default to 0 and
         * false when never set.
         */
        private int training;
        private boolean buy;

        public ExamStrategyBean getExamStrategy() {
            return examStrategy;
        }

        public void setExamStrategy(ExamStrategyBean examStrategy) {
            this.examStrategy = examStrategy;
        }

        public int getTraining() {
            return training;
        }

        public void setTraining(int training) {
            this.training = training;
        }

        public boolean isBuy() {
            return buy;
        }

        public void setBuy(boolean buy) {
            this.buy = buy;
        }

        /**
         * Static nested class two levels down that holds the strategy's values only, with a getter
         * and setter for each field and no derived values.
         */
        public static class ExamStrategyBean {

            /**
             * aggregateScore, pass and totalNum are stored as given; nothing here computes them
             * from the group counts and values below, so choiceNum 20 and choiceValue 2.0 do not
             * set aggregateScore to 40.
             */
            private int aggregateScore;
            private String catcode;
            private long catid;
            private String catname;
            /**
             * Each group has a count field and a value field: choiceNum/choiceValue,
             * trueFalseNum/trueFalseValue, relatedNum/relatedValue, dialogNum/dialogValue,
             * dialogSNum/dialogSValue and singleSentenceNum/singleSentenceValue. The counts mix
             * int and long types, while every value is a double.
             */
            private int choiceNum;
            private double choiceValue;
            private String code;
            /**
             * createtime and updatetime are longs, with no unit or format fixed here.
             */
            private long createtime;
            /**
             * dialogNum, dialogSNum and singleSentenceNum are long while the other counts are int,
             * so a sum across groups such as choiceNum + dialogNum is computed in long arithmetic.
             */
            private long dialogNum;
            private long dialogSNum;
            private double dialogSValue;
            private double dialogValue;
            private int eorder;
            /**
             * examtime is an int with no unit stated; eorder is likewise a bare int with no range
             * check.
             */
            private int examtime;
            /**
             * A primitive long, so an absent id reads 0 rather than null, unlike the boxed id in
             * DBExercisesBean.
             */
            private long id;
            private int isvalid;
            private int pass;
            private int relatedNum;
            private double relatedValue;
            private String remark;
            private long singleSentenceNum;
            private double singleSentenceValue;
            private String title;
            private int totalNum;
            private int trueFalseNum;
            private double trueFalseValue;
            private long updatetime;

            public int getAggregateScore() {
                return aggregateScore;
            }

            public void setAggregateScore(int aggregateScore) {
                this.aggregateScore = aggregateScore;
            }

            public String getCatcode() {
                return catcode;
            }

            public void setCatcode(String catcode) {
                this.catcode = catcode;
            }

            public long getCatid() {
                return catid;
            }

            public void setCatid(long catid) {
                this.catid = catid;
            }

            public String getCatname() {
                return catname;
            }

            public void setCatname(String catname) {
                this.catname = catname;
            }

            public int getChoiceNum() {
                return choiceNum;
            }

            public void setChoiceNum(int choiceNum) {
                this.choiceNum = choiceNum;
            }

            public double getChoiceValue() {
                return choiceValue;
            }

            public void setChoiceValue(double choiceValue) {
                this.choiceValue = choiceValue;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public int getEorder() {
                return eorder;
            }

            public void setEorder(int eorder) {
                this.eorder = eorder;
            }

            public int getExamtime() {
                return examtime;
            }

            public void setExamtime(int examtime) {
                this.examtime = examtime;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getIsvalid() {
                return isvalid;
            }

            public void setIsvalid(int isvalid) {
                this.isvalid = isvalid;
            }

            public int getPass() {
                return pass;
            }

            public void setPass(int pass) {
                this.pass = pass;
            }

            public int getRelatedNum() {
                return relatedNum;
            }

            public void setRelatedNum(int relatedNum) {
                this.relatedNum = relatedNum;
            }

            public double getRelatedValue() {
                return relatedValue;
            }

            public void setRelatedValue(double relatedValue) {
                this.relatedValue = relatedValue;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getTrueFalseNum() {
                return trueFalseNum;
            }

            public void setTrueFalseNum(int trueFalseNum) {
                this.trueFalseNum = trueFalseNum;
            }

            public double getTrueFalseValue() {
                return trueFalseValue;
            }

            public void setTrueFalseValue(double trueFalseValue) {
                this.trueFalseValue = trueFalseValue;
            }

            public long getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(long updatetime) {
                this.updatetime = updatetime;
            }

            /**
             * The accessors for the dialog and single-sentence groups sit here at the end, apart
             * from their fields, but they behave like the rest: each reads or writes one field.
             */
            public long getDialogNum() {
                return dialogNum;
            }

            public void setDialogNum(long dialogNum) {
                this.dialogNum = dialogNum;
            }

            public double getDialogValue() {
                return dialogValue;
            }

            public void setDialogValue(double dialogValue) {
                this.dialogValue = dialogValue;
            }

            public long getDialogSNum() {
                return dialogSNum;
            }

            public void setDialogSNum(long dialogSNum) {
                this.dialogSNum = dialogSNum;
            }

            public double getDialogSValue() {
                return dialogSValue;
            }

            public void setDialogSValue(double dialogSValue) {
                this.dialogSValue = dialogSValue;
            }

            public long getSingleSentenceNum() {
                return singleSentenceNum;
            }

            public void setSingleSentenceNum(long singleSentenceNum) {
                this.singleSentenceNum = singleSentenceNum;
            }

            public double getSingleSentenceValue() {
                return singleSentenceValue;
            }

            public void setSingleSentenceValue(double singleSentenceValue) {
                this.singleSentenceValue = singleSentenceValue;
            }
        }
    }
}
