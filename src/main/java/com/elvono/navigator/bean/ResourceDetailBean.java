/*
 * Holds the detail response for one resource: a wrapper with msg and result around a single
 * DataBean rather than a page of records. The DataBean repeats every field of
 * ResourceBean.RecordsBean and adds collected plus four description fields, so a list record and a
 * detail object for the same resource are separate objects that must be updated separately. Values
 * are only stored; no accessor transforms them.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class ResourceDetailBean {

    public DataBean data;
    public String msg;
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
     * Holds a single resource, so there are no paging numbers here.
     */
    public static class DataBean {

        /**
         * Prices are doubles, so decimal amounts are approximate in binary floating point; round
         * before display or before comparing for equality.
         */
        public double amount; //价格
        public int applyType; //使用类型
        public String applyTypeName; //使用类型名称
        /**
         * collected and showCollectNums are independent; setCollected does not change the count,
         * so a caller that toggles the collected state must adjust showCollectNums itself if it
         * shows one.
         */
        public boolean collected; //是否收藏
        /**
         * An int selector kept beside three separate description fields (picture, text and URL);
         * this class neither chooses among them by the selector nor clears the ones not in use.
         */
        public int descriptionDisplayType; //描述信息显示类型
        public String descriptionPic; //描述信息图片
        public String descriptionTxt; //描述信息文字
        public String descriptionUrl; //描述信息网页链接
        public String flag; //标记
        public int id; //资源ID
        /**
         * As in RecordsBean, the is-prefixed fields give isIsFree() and isIsTop() getters, and
         * introspection reports the properties as isFree and isTop.
         */
        public boolean isFree; //是否免费
        public boolean isTop; //是否置顶
        public String mainPic; //主图
        public double originalAmount; //原价
        public int showBrowseNums; //显示浏览量
        public int showCollectNums; //显示收藏量
        public String subTitle; //子标题
        public String title; //主标题
        /**
         * Keyword strings in the order supplied; null until set.
         */
        public List<String> keywordList; //关键字

        public double getAmount() {
            return amount;
        }

        public int getApplyType() {
            return applyType;
        }

        public String getApplyTypeName() {
            return applyTypeName;
        }

        public int getDescriptionDisplayType() {
            return descriptionDisplayType;
        }

        public String getDescriptionPic() {
            return descriptionPic;
        }

        public String getDescriptionTxt() {
            return descriptionTxt;
        }

        public String getDescriptionUrl() {
            return descriptionUrl;
        }

        public String getFlag() {
            return flag;
        }

        public int getId() {
            return id;
        }

        public List<String> getKeywordList() {
            return keywordList;
        }

        public String getMainPic() {
            return mainPic;
        }

        public double getOriginalAmount() {
            return originalAmount;
        }

        public int getShowBrowseNums() {
            return showBrowseNums;
        }

        public int getShowCollectNums() {
            return showCollectNums;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCollected() {
            return collected;
        }

        public boolean isIsFree() {
            return isFree;
        }

        public boolean isIsTop() {
            return isTop;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public void setApplyTypeName(String applyTypeName) {
            this.applyTypeName = applyTypeName;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public void setDescriptionDisplayType(int descriptionDisplayType) {
            this.descriptionDisplayType = descriptionDisplayType;
        }

        public void setDescriptionPic(String descriptionPic) {
            this.descriptionPic = descriptionPic;
        }

        public void setDescriptionTxt(String descriptionTxt) {
            this.descriptionTxt = descriptionTxt;
        }

        public void setDescriptionUrl(String descriptionUrl) {
            this.descriptionUrl = descriptionUrl;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsFree(boolean isFree) {
            this.isFree = isFree;
        }

        public void setIsTop(boolean isTop) {
            this.isTop = isTop;
        }

        public void setKeywordList(List<String> keywordList) {
            this.keywordList = keywordList;
        }

        public void setMainPic(String mainPic) {
            this.mainPic = mainPic;
        }

        public void setOriginalAmount(double originalAmount) {
            this.originalAmount = originalAmount;
        }

        public void setShowBrowseNums(int showBrowseNums) {
            this.showBrowseNums = showBrowseNums;
        }

        public void setShowCollectNums(int showCollectNums) {
            this.showCollectNums = showCollectNums;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
