/*
 * A locally stored question row: its text, four options each with a picture field, answer and
 * analysis, the voUrl, voicePath and topicVoUrl fields, ordering and a parentId, category, create
 * and update times, and the user's right, error and completed marks. It is built either through
 * the 35-argument constructor or empty through setters, and every field has a plain getter and
 * setter with no checks.
 */
package com.elvono.navigator.bean;

/**
 * A sprint-test question stored locally, with its answer state (right, error, completed: 1 or 0).
 */
public class DBSprintTestBean {
    /**
     * Boxed Long so it can be null, while qid and parentId below are primitive longs that read 0
     * when unset.
     */
    private Long id;
    private String analysis;
    private String answer;
    /**
     * catcode and catid are separate fields for the category; setting one does not change the
     * other.
     */
    private String catcode;
    private long catid;
    /**
     * createtime and updatetime are longs, while ctime and utime further down are Strings; each
     * pair is stored independently, so a change to one form must be written to the other by the
     * caller.
     */
    private long createtime;
    /**
     * isnew and isvalid are plain ints; nothing here limits them to particular values.
     */
    private int isnew;
    private int isvalid;
    private String topic;
    /**
     * option1 to option4 pair by number with option1Pic to option4Pic; the two sets are separate
     * fields, so moving an option means moving its picture too.
     */
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private int otype;
    private String pic;
    /**
     * An int, so it defaults to 0 when unset, and a sort by it puts unset rows level with a real
     * 0.
     */
    private int qorder;
    private String questids;
    private String title;
    private long updatetime;
    private long parentId;
    private long qid;
    private String voUrl;
    private String voicePath;
    private String ctime;
    private String utime;
    private String topicVoUrl;
    /**
     * topicId is a String, unlike the long qid, so compare it as text.
     */
    private String topicId;
    private String topicContent;
    private String option1Pic;
    private String option2Pic;
    private String option3Pic;
    private String option4Pic;
    /**
     * right, error and completed are set one by one; setRight does not clear error, so the caller
     * keeps the three marks consistent.
     */
    private int right;
    private int error;
    private int completed;

    /**
     * Copies its 35 arguments into the fields in declaration order. Runs of adjacent parameters
     * share a type (catid, createtime; isnew, isvalid; option1 to option4; updatetime, parentId,
     * qid; right, error, completed), so a swapped pair compiles and stores values in the wrong
     * fields without error.
     */
    public DBSprintTestBean(Long id, String analysis, String answer, String catcode, long catid, long createtime, int isnew, int isvalid, String topic, String option1, String option2, String option3, String option4, int otype, String pic, int qorder, String questids, String title, long updatetime, long parentId, long qid, String voUrl, String voicePath, String ctime, String utime, String topicVoUrl, String topicId, String topicContent, String option1Pic, String option2Pic, String option3Pic, String option4Pic, int right, int error, int completed) {
        this.id = id;
        this.analysis = analysis;
        this.answer = answer;
        this.catcode = catcode;
        this.catid = catid;
        this.createtime = createtime;
        this.isnew = isnew;
        this.isvalid = isvalid;
        this.topic = topic;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.otype = otype;
        this.pic = pic;
        this.qorder = qorder;
        this.questids = questids;
        this.title = title;
        this.updatetime = updatetime;
        this.parentId = parentId;
        this.qid = qid;
        this.voUrl = voUrl;
        this.voicePath = voicePath;
        this.ctime = ctime;
        this.utime = utime;
        this.topicVoUrl = topicVoUrl;
        this.topicId = topicId;
        this.topicContent = topicContent;
        this.option1Pic = option1Pic;
        this.option2Pic = option2Pic;
        this.option3Pic = option3Pic;
        this.option4Pic = option4Pic;
        this.right = right;
        this.error = error;
        this.completed = completed;
    }

    /**
     * Leaves references null and numbers 0, so right, error and completed all start at 0 and id
     * stays null.
     */
    public DBSprintTestBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public int getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public int getOtype() {
        return otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getQorder() {
        return qorder;
    }

    public void setQorder(int qorder) {
        this.qorder = qorder;
    }

    public String getQuestids() {
        return questids;
    }

    public void setQuestids(String questids) {
        this.questids = questids;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public long getParentId() {
        return parentId;
    }

    /**
     * Accepts any long; nothing here checks that a row with this id exists.
     */
    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public String getVoUrl() {
        return voUrl;
    }

    public void setVoUrl(String voUrl) {
        this.voUrl = voUrl;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getTopicVoUrl() {
        return topicVoUrl;
    }

    public void setTopicVoUrl(String topicVoUrl) {
        this.topicVoUrl = topicVoUrl;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getOption1Pic() {
        return option1Pic;
    }

    public void setOption1Pic(String option1Pic) {
        this.option1Pic = option1Pic;
    }

    public String getOption2Pic() {
        return option2Pic;
    }

    public void setOption2Pic(String option2Pic) {
        this.option2Pic = option2Pic;
    }

    public String getOption3Pic() {
        return option3Pic;
    }

    public void setOption3Pic(String option3Pic) {
        this.option3Pic = option3Pic;
    }

    public String getOption4Pic() {
        return option4Pic;
    }

    public void setOption4Pic(String option4Pic) {
        this.option4Pic = option4Pic;
    }

    public int getRight() {
        return right;
    }

    /**
     * Takes any int; nothing in this class restricts the value to 0 or 1.
     */
    public void setRight(int right) {
        this.right = right;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getCompleted() {
        return completed;
    }

    /**
     * Like setRight and setError, stores the value as given with no link to the other two marks.
     */
    public void setCompleted(int completed) {
        this.completed = completed;
    }
}
