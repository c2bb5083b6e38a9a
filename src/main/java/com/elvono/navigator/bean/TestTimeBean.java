/*
 * Holds a message and a list of reminder entries. Each entry has ids, a numeric end time, a place
 * name and a category that names its parent category. The entry and both nested category classes
 * are Serializable.
 */
package com.elvono.navigator.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's exam reminders: the course and its subject, the exam place and the exam date. An entry
 * is handed to the edit screen as an Intent extra.
 */
public class TestTimeBean {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private long id;
        private long catid;
        private long placeId;
        /**
         * endtime is a long whose unit is not stated here; it reads 0 when unset.
         */
        private long endtime;
        private String placeName;
        /**
         * Null unless filled, so reading the course or subject name needs a null check here and on
         * the parent category.
         */
        private CategoryBean category;

        public long getId() {
            return id;
        }

        public long getCatid() {
            return catid;
        }

        public long getPlaceId() {
            return placeId;
        }

        public long getEndtime() {
            return endtime;
        }

        public String getPlaceName() {
            return placeName;
        }

        public CategoryBean getCategory() {
            return category;
        }

        /**
         * Without Serializable here and on ParentCategoryBean, serializing an entry that has a
         * category set would throw NotSerializableException.
         */
        public static class CategoryBean implements Serializable {

            private String cname;
            private ParentCategoryBean parentCategory;

            public String getCname() {
                return cname;
            }

            public ParentCategoryBean getParentCategory() {
                return parentCategory;
            }

            public static class ParentCategoryBean implements Serializable {

                private String cname;

                public String getCname() {
                    return cname;
                }
            }
        }
    }
}
