/*
 * Holds a paged list of resources: a wrapper with msg and result around a DataBean that carries
 * paging numbers and the records of one page. Each RecordsBean describes one resource with its
 * price and original price, type, flags, pictures, titles, display counts and keywords. Nothing is
 * computed; getters and setters read and write the public fields, and none of these classes
 * implements Serializable, unlike the question beans.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class ResourceBean {

    /**
     * Null until set; code reading a page should check data and then records before iterating.
     */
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
     * Paging numbers are stored exactly as given: nothing here keeps current within pages, checks
     * that records holds at most size entries, or derives pages from total and size.
     */
    public static class DataBean {

        public int current;
        public int pages;
        public int size;
        public int total;
        /**
         * Records of this page in the order supplied; a null list and an empty list are different
         * values here.
         */
        public List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Shares its fields with ResourceDetailBean.DataBean, which adds collected and the
         * description fields; the two are unrelated classes, so a record cannot be passed where
         * the detail type is expected.
         */
        public static class RecordsBean {

            /**
             * amount and originalAmount are doubles, so decimal prices are held in binary floating
             * point and may not be exact (0.1, for example, is only approximated); round before
             * display or equality checks.
             */
            public double amount; //价格
            public int applyType; //适用类型
            public String applyTypeName; //适用类型名称
            public String flag; //标记
            /**
             * An int id, while ResourceFileBean uses long ids; storing a long here needs a
             * narrowing cast that keeps only the low 32 bits.
             */
            public int id; //资源ID
            /**
             * Fields named isFree and isTop get accessors isIsFree()/setIsFree() and
             * isIsTop()/setIsTop(), so bean introspection reports the properties as isFree and
             * isTop.
             */
            public boolean isFree; //是否免费
            public boolean isTop; //是否置顶
            public String mainPic; //主图
            public double originalAmount; //原价
            /**
             * Display counters are plain ints stored as given; nothing here increments them.
             */
            public int showBrowseNums; //显示浏览量
            public int showCollectNums; //显示收藏量
            public String subTitle; //子标题
            public String title; //主标题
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
}
