/*
 * Holds a question-set response as a tree of plain value objects: a wrapper with msg, result and a
 * DataBean, which carries an answer-sheet summary (QuestionScantronBean) and the list of questions
 * (QuestionBean). Each question may hold child questions, and each child its own options, so
 * reaching an option means walking data, then question, then childrenQuestionList, then
 * optionList. Every class in the tree implements Serializable, so the whole object can go through
 * Java serialization as one unit, provided the List instances put into it are serializable too. No
 * method computes anything: getters and setters only read and write the public fields, which
 * callers may also touch directly.
 */
package com.elvono.navigator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取问题集数据
 */
public class QuestionDataBean implements Serializable {

    /**
     * Reference fields start null and primitives start at 0 or false until set, so callers reading
     * data, msg or result must handle null when the object was only partly filled.
     */
    public DataBean data;
    public String msg;
    /**
     * result and msg are kept as plain strings; no value is checked or interpreted in this class.
     */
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
     * Pairs the answer-sheet summary with the question content; the two are held side by side, and
     * nothing in these classes ties an entry in one to an entry in the other.
     */
    public static class DataBean implements Serializable{

        /**
         * Per-sheet counts plus per-type groups of question states; null until set.
         */
        public QuestionScantronBean questionScantron;
        /**
         * Kept in the order supplied; a null list throws on iteration while an empty one simply
         * yields nothing, so callers must tell the two apart.
         */
        public List<QuestionBean> question;

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public QuestionScantronBean getQuestionScantron() {
            return questionScantron;
        }

        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        public void setQuestionScantron(QuestionScantronBean questionScantron) {
            this.questionScantron = questionScantron;
        }

        /**
         * The count fields are stored as given and are never recomputed from questionScantronVOS,
         * so after a QuestionDetailBean flag changes, the matching count stays as it was unless
         * the caller that changed the flag also updates it.
         */
        public static class QuestionScantronBean implements Serializable{

            /**
             * Five independent int counters; no code here makes them add up to any total or keeps
             * them non-negative.
             */
            public int doneNum;
            public int falseNum;
            public int trueNum;
            public int uncertainNum;
            public int undoNum;
            /**
             * One QuestionScantronVOSBean per group, each labelled by a type name and holding that
             * group's question details.
             */
            public List<QuestionScantronVOSBean> questionScantronVOS;

            public int getDoneNum() {
                return doneNum;
            }

            public int getFalseNum() {
                return falseNum;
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

            public List<QuestionScantronVOSBean> getQuestionScantronVOS() {
                return questionScantronVOS;
            }

            public void setDoneNum(int doneNum) {
                this.doneNum = doneNum;
            }

            public void setFalseNum(int falseNum) {
                this.falseNum = falseNum;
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

            public void setQuestionScantronVOS(List<QuestionScantronVOSBean> questionScantronVOS) {
                this.questionScantronVOS = questionScantronVOS;
            }

            /**
             * One group on the answer sheet: a type name plus the details of the questions listed
             * under it.
             */
            public static class QuestionScantronVOSBean implements Serializable {

                /**
                 * The same type name is also stored on each QuestionDetailBean in the group; the
                 * copies are separate fields and no code here keeps them equal.
                 */
                public String questionTypeName;
                public List<QuestionDetailBean> questionDetail;

                public String getQuestionTypeName() {
                    return questionTypeName;
                }

                public List<QuestionDetailBean> getQuestionDetail() {
                    return questionDetail;
                }

                public void setQuestionTypeName(String questionTypeName) {
                    this.questionTypeName = questionTypeName;
                }

                public void setQuestionDetail(List<QuestionDetailBean> questionDetail) {
                    this.questionDetail = questionDetail;
                }

                /**
                 * State of one question slot on the answer sheet, identified by questionId.
                 */
                public static class QuestionDetailBean implements Serializable{

                    /**
                     * Plain identifier string; this class never looks it up or checks it.
                     */
                    public String questionId;
                    public String questionTypeName;
                    /**
                     * The state flags are independent booleans, so any mix can be stored, for
                     * example done and undo both true; no method here makes them mutually
                     * exclusive.
                     */
                    public boolean done;
                    public boolean favoriteq;
                    /**
                     * Because the field is named isParse, its accessors are isParse() and
                     * setParse(), and JavaBeans introspection reports the property as parse, not
                     * isParse.
                     */
                    public boolean isParse;
                    public boolean signFalse;
                    public boolean signTrue;
                    public boolean uncertainq;
                    public boolean undo;
                    /**
                     * scantronSeq, seq and subSeq are three separate position numbers; they are
                     * plain ints with no range check, and none is derived from another here.
                     */
                    public int scantronSeq;
                    public int seq;
                    public int subSeq;

                    public String getQuestionId() {
                        return questionId;
                    }

                    public String getQuestionTypeName() {
                        return questionTypeName;
                    }

                    public boolean isDone() {
                        return done;
                    }

                    public boolean isFavoriteq() {
                        return favoriteq;
                    }

                    public boolean isParse() {
                        return isParse;
                    }

                    public boolean isSignFalse() {
                        return signFalse;
                    }

                    public boolean isSignTrue() {
                        return signTrue;
                    }

                    public boolean isUncertainq() {
                        return uncertainq;
                    }

                    public boolean isUndo() {
                        return undo;
                    }

                    public int getScantronSeq() {
                        return scantronSeq;
                    }

                    public int getSeq() {
                        return seq;
                    }

                    public int getSubSeq() {
                        return subSeq;
                    }

                    public void setQuestionId(String questionId) {
                        this.questionId = questionId;
                    }

                    public void setQuestionTypeName(String questionTypeName) {
                        this.questionTypeName = questionTypeName;
                    }

                    public void setDone(boolean done) {
                        this.done = done;
                    }

                    public void setFavoriteq(boolean favoriteq) {
                        this.favoriteq = favoriteq;
                    }

                    public void setParse(boolean parse) {
                        isParse = parse;
                    }

                    public void setSignFalse(boolean signFalse) {
                        this.signFalse = signFalse;
                    }

                    public void setSignTrue(boolean signTrue) {
                        this.signTrue = signTrue;
                    }

                    public void setUncertainq(boolean uncertainq) {
                        this.uncertainq = uncertainq;
                    }

                    public void setUndo(boolean undo) {
                        this.undo = undo;
                    }

                    public void setScantronSeq(int scantronSeq) {
                        this.scantronSeq = scantronSeq;
                    }

                    public void setSeq(int seq) {
                        this.seq = seq;
                    }

                    public void setSubSeq(int subSeq) {
                        this.subSeq = subSeq;
                    }
                }
            }
        }

        /**
         * One top-level question: its order, numeric type and type name, title text, optional
         * audio and picture strings, and any child questions.
         */
        public static class QuestionBean implements Serializable{

            public String qid;
            /**
             * Stored as given; iteration follows the order of the question list, and nothing here
             * sorts by qorder.
             */
            public int qorder;
            /**
             * Numeric type code kept beside a readable name; the two are separate fields and are
             * not checked against each other.
             */
            public int questionType;
            public String questionTypeName;
            public String title;
            /**
             * Audio and picture strings are stored untouched; each is null until set.
             */
            public String titleAudio;
            /**
             * Child questions under this one; null until set.
             */
            public List<ChildrenQuestionListBean> childrenQuestionList;
            public List<String> titlePic;

            public List<ChildrenQuestionListBean> getChildrenQuestionList() {
                return childrenQuestionList;
            }

            public String getQid() {
                return qid;
            }

            public int getQorder() {
                return qorder;
            }

            public int getQuestionType() {
                return questionType;
            }

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleAudio() {
                return titleAudio;
            }

            public List<String> getTitlePic() {
                return titlePic;
            }

            public void setChildrenQuestionList(List<ChildrenQuestionListBean> childrenQuestionList) {
                this.childrenQuestionList = childrenQuestionList;
            }

            public void setQid(String qid) {
                this.qid = qid;
            }

            public void setQorder(int qorder) {
                this.qorder = qorder;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setQuestionTypeName(String questionTypeName) {
                this.questionTypeName = questionTypeName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleAudio(String titleAudio) {
                this.titleAudio = titleAudio;
            }

            public void setTitlePic(List<String> titlePic) {
                this.titlePic = titlePic;
            }


            /**
             * A child question carries answer data as well as content: the expected answer, the
             * user's answer, an analysis text, a translation and favourite and uncertain flags,
             * all as plain fields.
             */
            public static class ChildrenQuestionListBean implements Serializable{

                public String analysis;
                /**
                 * answer and userAnswer are both plain strings; they are never compared here, so
                 * correctness is not derived in this class.
                 */
                public String answer;
                public boolean favoriteq;
                /**
                 * Stored as an int rather than a boolean; any int value is kept, and this class
                 * gives no meaning to particular values.
                 */
                public int hasRecording;
                public String qid;
                public int qorder;
                public String title;
                public String titleAudio;
                public String titleTranslation;
                public boolean uncertainq;
                public String userAnswer;
                /**
                 * Options in the order supplied; each OptionListBean holds its option, name,
                 * pictures and translation.
                 */
                public List<OptionListBean> optionList;
                public List<String> titlePic;

                public String getAnalysis() {
                    return analysis;
                }

                public String getAnswer() {
                    return answer;
                }

                public int getHasRecording() {
                    return hasRecording;
                }

                public List<OptionListBean> getOptionList() {
                    return optionList;
                }

                public String getQid() {
                    return qid;
                }

                public int getQorder() {
                    return qorder;
                }

                public String getTitle() {
                    return title;
                }

                public String getTitleAudio() {
                    return titleAudio;
                }

                public List<String> getTitlePic() {
                    return titlePic;
                }

                public String getTitleTranslation() {
                    return titleTranslation;
                }

                public String getUserAnswer() {
                    return userAnswer;
                }

                public boolean isFavoriteq() {
                    return favoriteq;
                }

                public boolean isUncertainq() {
                    return uncertainq;
                }

                public void setAnalysis(String analysis) {
                    this.analysis = analysis;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setFavoriteq(boolean favoriteq) {
                    this.favoriteq = favoriteq;
                }

                public void setHasRecording(int hasRecording) {
                    this.hasRecording = hasRecording;
                }

                public void setOptionList(List<OptionListBean> optionList) {
                    this.optionList = optionList;
                }

                public void setQid(String qid) {
                    this.qid = qid;
                }

                public void setQorder(int qorder) {
                    this.qorder = qorder;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTitleAudio(String titleAudio) {
                    this.titleAudio = titleAudio;
                }

                public void setTitleTranslation(String titleTranslation) {
                    this.titleTranslation = titleTranslation;
                }

                public void setUncertainq(boolean uncertainq) {
                    this.uncertainq = uncertainq;
                }

                public void setUserAnswer(String userAnswer) {
                    this.userAnswer = userAnswer;
                }

                public void setTitlePic(List<String> titlePic) {
                    this.titlePic = titlePic;
                }


                /**
                 * One selectable option; option and optionName are separate strings, and neither
                 * is checked against answer or userAnswer here.
                 */
                public static class OptionListBean implements Serializable {

                    public String option;
                    public String optionName;
                    public List<String> pic;
                    public String translate;

                    public String getOption() {
                        return option;
                    }

                    public String getOptionName() {
                        return optionName;
                    }

                    public List<String> getPic() {
                        return pic;
                    }

                    public String getTranslate() {
                        return translate;
                    }

                    public void setOption(String option) {
                        this.option = option;
                    }

                    public void setOptionName(String optionName) {
                        this.optionName = optionName;
                    }

                    public void setPic(List<String> pic) {
                        this.pic = pic;
                    }

                    public void setTranslate(String translate) {
                        this.translate = translate;
                    }
                }
            }
        }
    }

}
