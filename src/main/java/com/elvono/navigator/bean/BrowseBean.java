/*
 * Holds a list-style response: a result code and message beside a list of items. Each item is a
 * DataBean carrying price, sign-up type, flags, keywords, main picture, titles, and view and
 * collect counts. Every field is public and also has a plain getter and setter that read or write
 * it with no checks.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class BrowseBean {

    /**
     * Null until set; getData returns this same list object, so changes made through it affect the
     * bean.
     */
    public List<DataBean> data;
    public String msg;
    public String result;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * One item in data, with fields filled directly or through its setters.
     */
    public static class DataBean {
        /**
         * 金额
         */
        public double amount;
        /**
         * 报名type
         */
        public int applyType;
        /**
         * 报名type名称
         */
        public String applyTypeName;
        /**
         * flag is a free-form String; nothing here restricts its values.
         */
        public String flag;
        /**
         * A long, so ids beyond the int range fit.
         */
        public long id;
        /**
         * 是否免费 true:免费 false:否
         */
        public boolean isFree;
        /**
         * 是否置顶 true：置顶 false：否
         */
        public boolean isTop;
        /**
         * 关键词
         */
        public List<String> keywordList;
        /**
         * 主图图片连接
         */
        public String mainPic;
        /**
         * 原价金额
         */
        public double originalAmount;
        /**
         * 浏览量
         */
        public int showBrowseNums;
        /**
         * 收藏量
         */
        public int showCollectNums;
        /**
         * 副标题
         */
        public String subTitle;
        /**
         * 标题
         */
        public String title;

        /**
         * Both amount fields are doubles, and no rounding is applied here.
         */
        public double getAmount() {
            return amount;
        }

        public int getApplyType() {
            return applyType;
        }

        public String getApplyTypeName() {
            return applyTypeName;
        }

        public String getFlag() {
            return flag;
        }

        public long getId() {
            return id;
        }

        /**
         * Returns the list itself; it is null when no keywords were set.
         */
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

        /**
         * Under JavaBeans naming, isIsFree and setIsFree describe a property named isFree,
         * matching the field name.
         */
        public boolean isIsFree() {
            return isFree;
        }

        /**
         * Same naming pattern as isIsFree, giving a property named isTop.
         */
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

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setId(long id) {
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
