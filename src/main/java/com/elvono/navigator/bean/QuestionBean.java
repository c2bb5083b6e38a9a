/*
 * Holds a parsed response: a message and a list of question records. Each record carries ids, type
 * and order, text, answer, analysis, category, audio and picture addresses, and the option texts
 * grouped in a nested object under the letters A to D. The classes expose only getters, with no
 * setters or constructors, so their values cannot be changed through them. Any field left unfilled
 * keeps its Java default: 0 for numbers, and null for strings, lists and the options object.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * The questions of a category as the server sends them for download into the local question
 * database.
 */
public class QuestionBean {

    private String msg;
    /**
     * Stays null unless filled, so a loop over getData needs a null check first.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * qid and catid are longs and read 0 when never set, which a caller cannot tell apart from
         * a real zero id.
         */
        private long qid;
        /**
         * otype and qorder are ints and also default to 0, so a record with no type reads as type
         * 0.
         */
        private int otype;
        private int qorder;
        private String qcode;
        private String title;
        private String topic;
        private String answer;
        private String analysis;
        private String catcode;
        private long catid;
        /**
         * createtime is a number while ctime and utime are strings, so one record carries times in
         * two forms; nothing here converts between them.
         */
        private long createtime;
        /**
         * isnew and isvalid are ints, not booleans, so callers compare numbers; both read 0 when
         * unset.
         */
        private int isnew;
        private int isvalid;
        /**
         * Null unless filled, so getOptionsMap().getA() throws NullPointerException on a record
         * without options.
         */
        private OptionsMapBean optionsMap;
        private String pic;
        private String voUrl;
        private String ctime;
        private String utime;
        private String topicVoUrl;
        private String topicId;
        private String topicContent;
        /**
         * Four separate picture fields, apart from the lettered options map; any of them is null
         * when not given.
         */
        private String option1Pic;
        private String option2Pic;
        private String option3Pic;
        private String option4Pic;
        private String analysisAudioUrl;

        public long getQid() {
            return qid;
        }

        public int getOtype() {
            return otype;
        }

        public int getQorder() {
            return qorder;
        }

        public String getQcode() {
            return qcode;
        }

        public String getTitle() {
            return title;
        }

        public String getTopic() {
            return topic;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getCatcode() {
            return catcode;
        }

        public long getCatid() {
            return catid;
        }

        public long getCreatetime() {
            return createtime;
        }

        public int getIsnew() {
            return isnew;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public OptionsMapBean getOptionsMap() {
            return optionsMap;
        }

        public String getPic() {
            return pic;
        }

        public String getVoUrl() {
            return voUrl;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUtime() {
            return utime;
        }

        public String getTopicVoUrl() {
            return topicVoUrl;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public String getOption1Pic() {
            return option1Pic;
        }

        public String getOption2Pic() {
            return option2Pic;
        }

        public String getOption3Pic() {
            return option3Pic;
        }

        public String getOption4Pic() {
            return option4Pic;
        }

        public String getAnalysisAudioUrl() {
            return analysisAudioUrl;
        }

        /**
         * The texts of the options, under their letters.
         */
        public static class OptionsMapBean {

            /**
             * Upper-case single-letter field names, returned unchanged by getA to getD; any letter
             * not filled is null, and nothing here counts how many options a question has.
             */
            private String A;
            private String B;
            private String C;
            private String D;

            public String getA() {
                return A;
            }

            public String getB() {
                return B;
            }

            public String getC() {
                return C;
            }

            public String getD() {
                return D;
            }
        }
    }
}
