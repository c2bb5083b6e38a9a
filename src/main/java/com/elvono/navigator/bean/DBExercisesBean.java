/*
 * Holds one exercise record with its practice and test marks, and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens every field into a Parcel, and the protected
 * constructor, reached through CREATOR, reads the fields back in the same fixed order, so together
 * the two methods define the wire format. The all-fields constructor takes its arguments in that
 * same order, while the no-argument constructor leaves everything at defaults for the setters to
 * fill. Two separate flags share the test name, the int test and the boolean isTest, and each has
 * its own accessors.
 */
package com.elvono.navigator.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 习题Bean
 */
public class DBExercisesBean implements Parcelable {
    /**
     * On the wire this field does not sit where it is declared: both the parcel writer and the
     * reader place it between voUrl and ctime, so it must stay there in both if fields are
     * reordered.
     */
    private String voicePath;//语音保存路径

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    /**
     * Boxed so it can be null, for example on an instance built with the no-argument constructor;
     * the parcel format spends a presence byte to carry that null.
     */
    private Long id;
    private String qcode;
    private int qorder;
    /**
     *        选项​
     */
    private String option1;
    /**
     * option1 to option4 and option1Pic to option4Pic are four independent slots each; nothing
     * here ties an option to its picture or checks that answer matches one of them.
     */
    private String option2;
    private String option3;
    private String option4;

    private String answer;
    /**
     * 解析​
     */
    private String analysis;
    private String pic;
    private String questids;
    /**
     * createtime and updatetime are longs, separate from the string fields ctime and utime; both
     * pairs are parceled, and nothing here keeps them in step.
     */
    private long createtime;
    private long updatetime;
    private String catcode;
    private int isvalid;
    //        分类ID​
    private long catid;

    private int otype;
    private int isnew;
    /**
     * parentId and qid are primitive longs, so unlike id they cannot be null and read 0 when
     * unset.
     */
    private long parentId;
    private long qid;
    private String title;
    //        音频URL​
    private String voUrl;
    //创建时间​
    private String ctime;
    //        更新时间​
    private String utime;

    private String topic;

    private String topicVoUrl;
    private String topicId;
    private String topicContent;

    private String option1Pic;
    private String option2Pic;
    private String option3Pic;
    private String option4Pic;
    private String analysisAudioUrl;

    private String opt;
    private String testOpt;


    /**
     * The ints from pos through testDone have no range checks, and an unset one reads 0. On the
     * wire pos and freed come last, after the isTest byte, not where they are declared.
     */
    private int pos;
    private int collect;
    private int noSure;
    private int error;
    private int done;
    private int test;

    private int testRight;
    private int testError;
    private int testNoSure;
    private int testDone;

    private int freed;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Every read must match the write
     * at the same position and of the same type, because a Parcel carries no field names, and one
     * skipped or swapped read shifts every later value.
     */
    protected DBExercisesBean(Parcel in) {
        // Presence byte: 0 means the writer had a null id and no long follows, so nothing more is
        // read for it; any other value means a long follows. With id 42 the stream holds byte 1
        // then 42, and this branch restores Long 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        qcode = in.readString();
        qorder = in.readInt();
        option1 = in.readString();
        option2 = in.readString();
        option3 = in.readString();
        option4 = in.readString();
        answer = in.readString();
        analysis = in.readString();
        pic = in.readString();
        questids = in.readString();
        createtime = in.readLong();
        updatetime = in.readLong();
        catcode = in.readString();
        isvalid = in.readInt();
        catid = in.readLong();
        otype = in.readInt();
        isnew = in.readInt();
        parentId = in.readLong();
        qid = in.readLong();
        title = in.readString();
        voUrl = in.readString();
        voicePath = in.readString();
        ctime = in.readString();
        utime = in.readString();
        topic = in.readString();
        topicVoUrl = in.readString();
        topicId = in.readString();
        topicContent = in.readString();
        option1Pic = in.readString();
        option2Pic = in.readString();
        option3Pic = in.readString();
        option4Pic = in.readString();
        analysisAudioUrl = in.readString();
        collect = in.readInt();
        noSure = in.readInt();
        error = in.readInt();
        done = in.readInt();
        opt = in.readString();
        test = in.readInt();
        testOpt = in.readString();
        testRight = in.readInt();
        testError = in.readInt();
        testNoSure = in.readInt();
        testDone = in.readInt();
        // The boolean isTest was written as a byte, 1 or 0, so any non-zero byte reads as true.
        isTest = in.readByte() != 0;
        pos = in.readInt();
        freed = in.readInt();
    }


    /**
     * Android's Parcelable contract looks up this static field by the name CREATOR to unparcel the
     * class; renaming it or making it non-static breaks unparceling.
     */
    public static final Creator<DBExercisesBean> CREATOR = new Creator<DBExercisesBean>() {
        @Override
        public DBExercisesBean createFromParcel(Parcel in) {
            return new DBExercisesBean(in);
        }

        @Override
        public DBExercisesBean[] newArray(int size) {
            return new DBExercisesBean[size];
        }
    };

    /**
     * Returns the int test flag, which is distinct from the boolean isTest read by isTest() and
     * getIsTest().
     */
    public int getTest() {
        return test;
    }

    /**
     * Overloaded with setTest(boolean): Java picks the method by argument type, so an int argument
     * lands here in the int field and a boolean argument lands in isTest.
     */
    public void setTest(int test) {
        this.test = test;
    }

    public int getTestRight() {
        return testRight;
    }

    public void setTestRight(int testRight) {
        this.testRight = testRight;
    }

    public int getTestError() {
        return testError;
    }

    public void setTestError(int testError) {
        this.testError = testError;
    }

    public int getTestNoSure() {
        return testNoSure;
    }

    public void setTestNoSure(int testNoSure) {
        this.testNoSure = testNoSure;
    }

    public int getTestDone() {
        return testDone;
    }

    public void setTestDone(int testDone) {
        this.testDone = testDone;
    }

    public String getTestOpt() {
        return testOpt;
    }

    public void setTestOpt(String testOpt) {
        this.testOpt = testOpt;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getNoSure() {
        return noSure;
    }

    public void setNoSure(int noSure) {
        this.noSure = noSure;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public String getOpt() {
        return opt;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    /**
     * Parameters follow the parcel order rather than the declaration order, for example voicePath
     * after voUrl and isTest before pos, so positional calls must follow this list; each value is
     * stored unchanged, with no checks.
     */
    public DBExercisesBean(Long id, String qcode, int qorder, String option1,
                           String option2, String option3, String option4, String answer, String
                                   analysis, String pic, String questids, long createtime, long
                                   updatetime, String catcode, int isvalid,
                           long catid, int otype, int isnew, long parentId,
                           long qid, String title, String voUrl, String voicePath,
                           String ctime, String utime, String topic, String topicVoUrl, String topicId,
                           String topicContent, String option1Pic, String option2Pic,
                           String option3Pic, String option4Pic, String analysisAudioUrl,
                           int collect, int noSure, int error, int done,
                           String opt, int test, String testOpt, int testRight,
                           int testError, int testNoSure, int testDone, boolean isTest, int pos,
                           int freed) {
        this.id = id;
        this.qcode = qcode;
        this.qorder = qorder;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.analysis = analysis;
        this.pic = pic;
        this.questids = questids;
        this.createtime = createtime;
        this.updatetime = updatetime;
        this.catcode = catcode;
        this.isvalid = isvalid;
        this.catid = catid;
        this.otype = otype;
        this.isnew = isnew;
        this.parentId = parentId;
        this.qid = qid;
        this.title = title;
        this.voUrl = voUrl;
        this.voicePath = voicePath;
        this.ctime = ctime;
        this.utime = utime;
        this.topic = topic;
        this.topicVoUrl = topicVoUrl;
        this.topicId = topicId;
        this.topicContent = topicContent;
        this.option1Pic = option1Pic;
        this.option2Pic = option2Pic;
        this.option3Pic = option3Pic;
        this.option4Pic = option4Pic;
        this.analysisAudioUrl = analysisAudioUrl;
        this.collect = collect;
        this.noSure = noSure;
        this.error = error;
        this.done = done;
        this.opt = opt;
        this.test = test;
        this.testOpt = testOpt;
        this.testRight = testRight;
        this.testError = testError;
        this.testNoSure = testNoSure;
        this.testDone = testDone;
        this.isTest = isTest;
        this.pos = pos;
        this.freed = freed;
    }


    /**
     * Leaves id and every String null, numeric fields 0 and isTest false; such an instance still
     * parcels, writing the single 0 byte for id.
     */
    public DBExercisesBean() {
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this flag
     * mask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; a field added to the
     * class must be added both here and there at matching positions, or it is lost on the round
     * trip. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Long cannot be unboxed for writeLong, so null becomes the single byte 0, and a
        // present id becomes byte 1 followed by its value.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // writeString and readString carry null as well as text, so the String fields need no
        // presence byte of their own.
        dest.writeString(qcode);
        dest.writeInt(qorder);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeString(answer);
        dest.writeString(analysis);
        dest.writeString(pic);
        dest.writeString(questids);
        dest.writeLong(createtime);
        dest.writeLong(updatetime);
        dest.writeString(catcode);
        dest.writeInt(isvalid);
        dest.writeLong(catid);
        dest.writeInt(otype);
        dest.writeInt(isnew);
        dest.writeLong(parentId);
        dest.writeLong(qid);
        dest.writeString(title);
        dest.writeString(voUrl);
        dest.writeString(voicePath);
        dest.writeString(ctime);
        dest.writeString(utime);
        dest.writeString(topic);
        dest.writeString(topicVoUrl);
        dest.writeString(topicId);
        dest.writeString(topicContent);
        dest.writeString(option1Pic);
        dest.writeString(option2Pic);
        dest.writeString(option3Pic);
        dest.writeString(option4Pic);
        dest.writeString(analysisAudioUrl);
        dest.writeInt(collect);
        dest.writeInt(noSure);
        dest.writeInt(error);
        dest.writeInt(done);
        dest.writeString(opt);
        dest.writeInt(test);
        dest.writeString(testOpt);
        dest.writeInt(testRight);
        dest.writeInt(testError);
        dest.writeInt(testNoSure);
        dest.writeInt(testDone);
        // isTest goes out as byte 1 for true and 0 for false, which matches the non-zero test on
        // read.
        dest.writeByte((byte) (isTest ? 1 : 0));
        dest.writeInt(pos);
        dest.writeInt(freed);
    }

    /**
     * May return null, as after the no-argument constructor; assigning the result to a primitive
     * long then throws NullPointerException on unboxing.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQcode() {
        return qcode;
    }

    public void setQcode(String qcode) {
        this.qcode = qcode;
    }

    public int getQorder() {
        return qorder;
    }

    public void setQorder(int qorder) {
        this.qorder = qorder;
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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getQuestids() {
        return questids;
    }

    public void setQuestids(String questids) {
        this.questids = questids;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getCatcode() {
        return catcode;
    }

    public void setCatcode(String catcode) {
        this.catcode = catcode;
    }

    public int getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    public int getOtype() {
        return otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }


    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }


    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVoUrl() {
        return voUrl;
    }

    public void setVoUrl(String voUrl) {
        this.voUrl = voUrl;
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

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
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

    public String getAnalysisAudioUrl() {
        return analysisAudioUrl;
    }

    public void setAnalysisAudioUrl(String analysisAudioUrl) {
        this.analysisAudioUrl = analysisAudioUrl;
    }

    /**
     * Returns the same value as getIsTest(); both read the boolean isTest, not the int test.
     */
    public boolean isTest() {
        return isTest;
    }

    /**
     * Writes the boolean isTest, not the int test, even though it shares its name with
     * setTest(int); setIsTest(boolean) does the same.
     */
    public void setTest(boolean test) {
        isTest = test;
    }


    public int getFreed() {
        return freed;
    }

    public void setFreed(int freed) {
        this.freed = freed;
    }

    /**
     * Declared after the accessors, yet parceled between testDone and pos; its position in this
     * file has no effect on the wire order.
     */
    private boolean isTest;

    public boolean getIsTest() {
        return this.isTest;
    }

    public void setIsTest(boolean isTest) {
        this.isTest = isTest;
    }

}
