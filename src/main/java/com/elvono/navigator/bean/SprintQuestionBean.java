/*
 * Holds one page of a paged sprint paper: the paging figures, an id and the list of records. Each
 * record is a stem with its type, title, audio and pictures, plus a list of sub-questions. Each
 * sub-question carries an answer, the user's answer, an analysis and four options with their
 * audio, pictures and translations. Records and sub-questions are Serializable. The uncertain mark
 * and the page number have setters, so a record can be changed after parsing and then handed on
 * whole; every other field is read-only.
 */
package com.elvono.navigator.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a sprint paper: the paging figures and the page's questions, each a stem with its
 * sub-questions. pagerNum is not sent: the app notes on each record the page it came from.
 */
public class SprintQuestionBean {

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
         * Paging figures are ints that read 0 when unset, so a caller cannot tell a missing figure
         * from a real zero.
         */
        private int pages;
        private int total;
        private int current;
        private int size;
        /**
         * The data object has its own questionId besides the one on each record; they are separate
         * fields and nothing here links them.
         */
        private long questionId;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public int getCurrent() {
            return current;
        }

        public int getSize() {
            return size;
        }

        public long getQuestionId() {
            return questionId;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Serializable works only because every field type is serializable too: strings,
         * primitives, an ArrayList, and the sub-question class below.
         */
        public static class RecordsBean implements Serializable {

            private long questionId;
            private int seq;
            /**
             * setIndeterminacy changes the mark on this object in place, so every holder of the
             * same record sees the change.
             */
            private boolean indeterminacy;
            private String questionType;
            private String title;
            private String titleAudioUrl;
            /**
             * Starts as an empty ArrayList when the record is built through its constructor, so
             * getTitlePicUrls returns an empty list instead of null unless the field is later set
             * to null. The sub-question lists below have no initializer and can be null.
             */
            private List<String> titlePicUrls = new ArrayList<>();
            private List<QuestionSprintProblemVOListBean> questionSprintProblemVOList;
            /**
             * Reads 0 until setPagerNum is called, so a record not yet marked looks as if it came
             * from page 0.
             */
            private int pagerNum;

            public long getQuestionId() {
                return questionId;
            }

            public int getSeq() {
                return seq;
            }

            public boolean isIndeterminacy() {
                return indeterminacy;
            }

            public void setIndeterminacy(boolean indeterminacy) {
                this.indeterminacy = indeterminacy;
            }

            public String getQuestionType() {
                return questionType;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleAudioUrl() {
                return titleAudioUrl;
            }

            public List<String> getTitlePicUrls() {
                return titlePicUrls;
            }

            public List<QuestionSprintProblemVOListBean> getQuestionSprintProblemVOList() {
                return questionSprintProblemVOList;
            }

            public int getPagerNum() {
                return pagerNum;
            }

            public void setPagerNum(int pagerNum) {
                this.pagerNum = pagerNum;
            }

            /**
             * Serializable because a serialized record also writes its list of these; without it,
             * writing a record would throw NotSerializableException.
             */
            public static class QuestionSprintProblemVOListBean implements Serializable {

                private long id;
                private String title;
                private String titleTranslation;
                private List<String> titlePicUrls;
                private String titleAudioUrl;
                /**
                 * answer and userAnswer are plain strings side by side, and comparing them is left
                 * to callers.
                 */
                private String answer;
                private String userAnswer;
                private String analysis;
                private String analysisTranslation;
                /**
                 * Options 1 to 4 each come as four fields: text, audio address, picture list and
                 * translation. Any of them left unfilled is null.
                 */
                private String option1;
                private String option1AudioUrl;
                private List<String> option1PicUrls;
                private String option1Translation;
                private String option2;
                private String option2AudioUrl;
                private List<String> option2PicUrls;
                private String option2Translation;
                private String option3;
                private String option3AudioUrl;
                private List<String> option3PicUrls;
                private String option3Translation;
                private String option4;
                private String option4AudioUrl;
                private List<String> option4PicUrls;
                private String option4Translation;

                public long getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getTitleTranslation() {
                    return titleTranslation;
                }

                public List<String> getTitlePicUrls() {
                    return titlePicUrls;
                }

                public String getTitleAudioUrl() {
                    return titleAudioUrl;
                }

                public String getAnswer() {
                    return answer;
                }

                public String getUserAnswer() {
                    return userAnswer;
                }

                public String getAnalysis() {
                    return analysis;
                }

                public String getAnalysisTranslation() {
                    return analysisTranslation;
                }

                public String getOption1() {
                    return option1;
                }

                public String getOption1AudioUrl() {
                    return option1AudioUrl;
                }

                public List<String> getOption1PicUrls() {
                    return option1PicUrls;
                }

                public String getOption1Translation() {
                    return option1Translation;
                }

                public String getOption2() {
                    return option2;
                }

                public String getOption2AudioUrl() {
                    return option2AudioUrl;
                }

                public List<String> getOption2PicUrls() {
                    return option2PicUrls;
                }

                public String getOption2Translation() {
                    return option2Translation;
                }

                public String getOption3() {
                    return option3;
                }

                public String getOption3AudioUrl() {
                    return option3AudioUrl;
                }

                public List<String> getOption3PicUrls() {
                    return option3PicUrls;
                }

                public String getOption3Translation() {
                    return option3Translation;
                }

                public String getOption4() {
                    return option4;
                }

                public String getOption4AudioUrl() {
                    return option4AudioUrl;
                }

                public List<String> getOption4PicUrls() {
                    return option4PicUrls;
                }

                public String getOption4Translation() {
                    return option4Translation;
                }
            }
        }
    }
}
