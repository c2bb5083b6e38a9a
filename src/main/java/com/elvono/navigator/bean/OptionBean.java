/*
 * Mutable holder for one option's display state. Every field has a getter and a setter, so a
 * renderer can fill it from question data and later change imageId and textColorId as the option's
 * state changes. Fields not yet set read as null, or as 0 for the two ints.
 */
package com.elvono.navigator.bean;

import java.util.List;

/**
 * One option of a question as it is shown: its letter, text, audio, pictures and translation, and
 * the icon and text colour (resource ids) that mark it picked, right or wrong.
 */
public class OptionBean {

    private String option;
    private String optionContent;
    private String optionAudioUrl;
    /**
     * setOptionPicUrls stores the list it is given, not a copy, so changing the caller's list
     * later also changes this option.
     */
    private List<String> optionPicUrls;
    private String optionTranslation;
    /**
     * 0 until set; 0 is never a valid Android resource id, so check for it before using either
     * value as a resource.
     */
    private int imageId;
    private int textColorId;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public String getOptionAudioUrl() {
        return optionAudioUrl;
    }

    public void setOptionAudioUrl(String optionAudioUrl) {
        this.optionAudioUrl = optionAudioUrl;
    }

    public List<String> getOptionPicUrls() {
        return optionPicUrls;
    }

    public void setOptionPicUrls(List<String> optionPicUrls) {
        this.optionPicUrls = optionPicUrls;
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
}
