/*
 * Describes a three-level category tree inside a response envelope: msg and result sit beside a
 * data list of top-level DataBean nodes, each DataBean holds ChildrensBeanX nodes, and each of
 * those holds leaf ChildrensBean nodes. Every level carries categoryId, categoryName, parentId and
 * a check flag, and implements PickerTextProvider by returning categoryName, so any level's list
 * can be handed to a picker as its text source. All fields are public and also have plain getters
 * and setters, so the field and its accessor read and write the same value. No method copies,
 * validates or links the levels.
 */
package com.elvono.navigator.bean;

import java.util.List;

import unnamed.PickerTextProvider;

/**
 * Root of the response; data is null until it is set, so code walking the tree must test it before
 * iterating.
 */
public class ResourceSimpleBean {

    public String msg;
    public String result;
    public List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Top level of the tree; its childrens list is the second level and may be null or empty,
     * since nothing in these classes fills it.
     */
    public static class DataBean implements PickerTextProvider {
        public long categoryId;
        public String categoryName;
        /**
         * parentId is stored as given; no code here checks it against the categoryId of the node
         * that holds it.
         */
        public long parentId;
        /**
         * check is a per-node flag with no effect inside these classes; checking a parent does not
         * mark its children, nor the reverse.
         */
        public boolean check;
        public List<ChildrensBeanX> childrens;

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public long getParentId() {
            return parentId;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<ChildrensBeanX> getChildrens() {
            return childrens;
        }

        public void setChildrens(List<ChildrensBeanX> childrens) {
            this.childrens = childrens;
        }

        @Override
        public String getPickerViewText() {
            return categoryName;
        }

        /**
         * Second level, shaped like DataBean except that its childrens list holds leaf
         * ChildrensBean nodes.
         */
        public static class ChildrensBeanX implements PickerTextProvider{

            public long categoryId;
            public String categoryName;
            public long parentId;
            public boolean check;
            public List<ChildrensBean> childrens;

            public long getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(long categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public long getParentId() {
                return parentId;
            }

            public void setParentId(long parentId) {
                this.parentId = parentId;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public List<ChildrensBean> getChildrens() {
                return childrens;
            }

            public void setChildrens(List<ChildrensBean> childrens) {
                this.childrens = childrens;
            }

            @Override
            public String getPickerViewText() {
                return categoryName;
            }

            /**
             * Leaf level: it has no childrens field, so the tree stops at a fixed depth of three.
             */
            public static class ChildrensBean implements PickerTextProvider{

                public long categoryId;
                public String categoryName;
                public long parentId;
                public boolean check;

                public long getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(long categoryId) {
                    this.categoryId = categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public long getParentId() {
                    return parentId;
                }

                public void setParentId(long parentId) {
                    this.parentId = parentId;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                @Override
                public String getPickerViewText() {
                    return categoryName;
                }
            }
        }
    }
}
