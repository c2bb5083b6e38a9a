/*
 * Holds one question for display and answering: its order and id, title and options with their
 * translations, audio and pictures, content, analysis, and the correct and user answers. It also
 * holds flags for favourite, uncertain and liked, plus a like count. Unlike the response beans it
 * has no envelope, and every field is public with plain accessors.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class QuestionChildBean {
    public String title;//题目
    /**
     * titleTranslation and optionTranslation sit beside title and option as separate Strings;
     * nothing here keeps them in step.
     */
    public String titleTranslation;
    public String option;
    public String optionContent;
    public String content;
    public String analysis;
    /**
     * answer and userAnswer are separate Strings; nothing here compares them.
     */
    public String answer;
    public String time;
    public String name;
    public String qid;//题目id
    /**
     * An int, while qid is a String, so the two are not interchangeable.
     */
    public int qorder;//题号
    public String img;
    /**
     * Both int ids default to 0 when not set.
     */
    public int textColorId;//文字颜色
    public int imageId;//图片

    public String optionTranslation;
    public String optionAudioUrl;

    /**
     * An int rather than a boolean; the bean does not limit it to 0 and 1.
     */
    public int hasRecording;//是否有录音
    public String userAnswer;
    /**
     * uncertainq and favoriteq default to false.
     */
    public boolean uncertainq;

    public boolean favoriteq;
    public int goodNum;
    public String nId;
    public boolean isGood;

    public String titleAudio;


    /**
     * Null until set; the getter returns the list itself.
     */
    public List<String> optionPicUrls;

    public List<String> getOptionPicUrls() {
        return optionPicUrls;
    }

    public void setOptionPicUrls(List<String> optionPicUrls) {
        this.optionPicUrls = optionPicUrls;
    }

    public boolean isFavoriteq() {
        return favoriteq;
    }

    public void setFavoriteq(boolean favoriteq) {
        this.favoriteq = favoriteq;
    }

    public int getHasRecording() {
        return hasRecording;
    }

    public void setHasRecording(int hasRecording) {
        this.hasRecording = hasRecording;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getOptionAudioUrl() {
        return optionAudioUrl;
    }

    public void setOptionAudioUrl(String optionAudioUrl) {
        this.optionAudioUrl = optionAudioUrl;
    }

    public String getOptionTranslation() {
        return optionTranslation;
    }

    public void setOptionTranslation(String optionTranslation) {
        this.optionTranslation = optionTranslation;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getTextColorId() {
        return textColorId;
    }

    public void setTextColorId(int textColorId) {
        this.textColorId = textColorId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public int getQorder() {
        return qorder;
    }

    public void setQorder(int qorder) {
        this.qorder = qorder;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getTitleTranslation() {
        return titleTranslation;
    }

    public void setTitleTranslation(String titleTranslation) {
        this.titleTranslation = titleTranslation;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    /**
     * JavaBeans naming derives a property named nId from getnId and setnId.
     */
    public String getnId() {
        return nId;
    }

    public void setnId(String nId) {
        this.nId = nId;
    }

    /**
     * Under JavaBeans naming, isGood and setGood describe a property named good, so a mapper that
     * reads properties sees good while one that reads fields sees isGood.
     */
    public boolean isGood() {
        return isGood;
    }

    public void setGood(boolean good) {
        isGood = good;
    }

    public String getTitleAudio() {
        return titleAudio;
    }

    public void setTitleAudio(String titleAudio) {
        this.titleAudio = titleAudio;
    }

    public boolean isUncertainq() {
        return uncertainq;
    }

    public void setUncertainq(boolean uncertainq) {
        this.uncertainq = uncertainq;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
