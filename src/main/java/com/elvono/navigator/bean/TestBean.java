/*
 * Holds a message and a data object with a state string and a list of entries. Each entry pairs a
 * question with whether it was marked uncertain and the option chosen. The question object repeats
 * the question fields of QuestionBean.DataBean, but gives the options as option1 to option4
 * strings rather than a lettered map, and has no qcode, ctime or utime. Only getters exist, so
 * nothing can be changed through these classes.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * A chapter test as the server keeps it: whether one is under way (trainings "1") or not ("0"),
 * and its questions with the answers given so far.
 */
public class TestBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The state is a string, not a boolean, so callers compare text. When unset it is null,
         * which matches neither of the two states.
         */
        private String trainings;
        /**
         * The field name has an underscore, which the getter getTraining_question keeps; the list
         * is null when unset.
         */
        private List<TrainingQuestionBean> training_question;

        public String getTrainings() {
            return trainings;
        }

        public List<TrainingQuestionBean> getTraining_question() {
            return training_question;
        }

        public static class TrainingQuestionBean {

            /**
             * Reads false when unset, so an entry without the mark reads as certain.
             */
            private boolean uncertainqType;
            /**
             * The chosen option is held as a string and is null when unset.
             */
            private String opt;
            /**
             * Null unless filled, so every read of the question's fields goes through a null check
             * on this object.
             */
            private QuestionVOBean questionVO;

            public boolean isUncertainqType() {
                return uncertainqType;
            }

            public String getOpt() {
                return opt;
            }

            public QuestionVOBean getQuestionVO() {
                return questionVO;
            }

            public static class QuestionVOBean {

                /**
                 * The ints and longs here read 0 when unset, so a missing type is the same as type
                 * 0 and a missing id the same as id 0.
                 */
                private int otype;
                private long qid;
                private int qorder;
                private String title;
                private String topic;
                private String answer;
                private String analysis;
                private String catcode;
                private long catid;
                /**
                 * createtime is the only time field in this class, unlike QuestionBean.DataBean,
                 * which also has string ctime and utime.
                 */
                private long createtime;
                private int isnew;
                private int isvalid;
                /**
                 * Option texts are four separate strings. Any option not given is null, and
                 * nothing here counts how many are set.
                 */
                private String option1;
                private String option2;
                private String option3;
                private String option4;
                private String pic;
                private String voUrl;
                private String topicVoUrl;
                private String topicId;
                private String topicContent;
                /**
                 * The option picture fields are separate from the texts above, and each one is
                 * null when not given.
                 */
                private String option1Pic;
                private String option2Pic;
                private String option3Pic;
                private String option4Pic;
                private String analysisAudioUrl;

                public int getOtype() {
                    return otype;
                }

                public long getQid() {
                    return qid;
                }

                public int getQorder() {
                    return qorder;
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

                public String getOption1() {
                    return option1;
                }

                public String getOption2() {
                    return option2;
                }

                public String getOption3() {
                    return option3;
                }

                public String getOption4() {
                    return option4;
                }

                public String getPic() {
                    return pic;
                }

                public String getVoUrl() {
                    return voUrl;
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
            }
        }
    }
}
