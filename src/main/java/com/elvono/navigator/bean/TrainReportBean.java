/*
 * Holds a message and a data object with three lists, one per kind of record. The element types of
 * all three extend one shared question class. Two of the subclasses add nothing, so their items
 * carry the same fields; the training item adds the option chosen. Only getters exist, so nothing
 * can be changed through these classes.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * The server's record of a user's answers (training items, favourites, uncertain marks).
 */
public class TrainReportBean {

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
         * The upper-case field names with underscores are kept as they are in getKEY_UNCER and the
         * other getters. Each list is null when unset.
         */
        private List<KEYUNCERBean> KEY_UNCER;
        private List<KEYTRAININGITEMBean> KEY_TRAINING_ITEM;
        private List<KEYFAVORITEBean> KEY_FAVORITE;

        public List<KEYUNCERBean> getKEY_UNCER() {
            return KEY_UNCER;
        }

        public List<KEYTRAININGITEMBean> getKEY_TRAINING_ITEM() {
            return KEY_TRAINING_ITEM;
        }

        public List<KEYFAVORITEBean> getKEY_FAVORITE() {
            return KEY_FAVORITE;
        }

        /** One question of the record, as the three lists give it. */
        public static class ItemBean {

            /**
             * qid and catid are longs and qorder and otype ints, all 0 when unset, so a missing
             * type reads as type 0.
             */
            private long qid;
            private long catid;
            private int qorder;
            private int otype;
            private String title;
            private String topic;
            private String topicId;
            private String topicContent;
            private String topicVoUrl;
            private String voUrl;
            private String analysis;
            /**
             * Carries fewer fields than QuestionBean.DataBean: no qcode, catcode, createtime,
             * isnew, isvalid or analysisAudioUrl. Its options come as option1 to option4 strings
             * rather than a lettered map.
             */
            private String answer;
            private String pic;
            private String option1;
            private String option2;
            private String option3;
            private String option4;
            /**
             * The option pictures are four separate strings beside the option texts, and any of
             * them is null when not given.
             */
            private String option1Pic;
            private String option2Pic;
            private String option3Pic;
            private String option4Pic;

            public long getQid() {
                return qid;
            }

            public long getCatid() {
                return catid;
            }

            public int getQorder() {
                return qorder;
            }

            public int getOtype() {
                return otype;
            }

            public String getTitle() {
                return title;
            }

            public String getTopic() {
                return topic;
            }

            public String getTopicId() {
                return topicId;
            }

            public String getTopicContent() {
                return topicContent;
            }

            public String getTopicVoUrl() {
                return topicVoUrl;
            }

            public String getVoUrl() {
                return voUrl;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getAnswer() {
                return answer;
            }

            public String getPic() {
                return pic;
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
        }

        /**
         * Adds nothing to ItemBean; the separate class still gives the uncertain list its own
         * element type.
         */
        public static class KEYUNCERBean extends ItemBean {
        }

        /**
         * As above for the favourites list: identical fields, but a separate type.
         */
        public static class KEYFAVORITEBean extends ItemBean {
        }

        /** A question the user answered, with the option chosen. */
        public static class KEYTRAININGITEMBean extends ItemBean {

            /**
             * The only field beyond ItemBean; it is null when unset.
             */
            private String opt;

            public String getOpt() {
                return opt;
            }
        }
    }
}
