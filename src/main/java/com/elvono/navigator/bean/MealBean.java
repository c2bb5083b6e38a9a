/*
 * Sale catalogue reply: msg, then a DataBean with a list of sale terms (TypeBean) and a
 * three-level category tree of CategorysBean, ChildrenBeanX and ChildrenBean. The three tree
 * classes implement Parcelable, so a subtree can be put into an Intent or Bundle. Each
 * writeToParcel writes its fields in exactly the order its Parcel constructor reads them, and
 * nested lists go through the child class's CREATOR. The check flags on the lower two levels are
 * the only fields with setters, and they travel through the parcel with the rest.
 */
package com.elvono.navigator.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The course packages on sale: the terms they are sold for, and the categories in three levels
 * (subject, group, course). check is the buyer's selection, kept on the device.
 */
public class MealBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TypeBean> type;
        private List<CategorysBean> categorys;

        public List<TypeBean> getType() {
            return type;
        }

        public List<CategorysBean> getCategorys() {
            return categorys;
        }

        /**
         * Unlike the category classes, TypeBean is not Parcelable, so it cannot be written to a
         * Parcel as it is.
         */
        public static class TypeBean {

            private String name;
            private int type;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }

        public static class CategorysBean implements Parcelable {

            private long cid;
            private String cname;
            private List<ChildrenBeanX> children;

            /**
             * Declaring this constructor removes the implicit no-argument one. It reads cid,
             * cname, then the children list; createTypedArrayList returns null when a null list
             * was written, so a missing subtree stays null after the round trip.
             */
            protected CategorysBean(Parcel in) {
                cid = in.readLong();
                cname = in.readString();
                children = in.createTypedArrayList(ChildrenBeanX.CREATOR);
            }

            /**
             * Android looks up this public static field by name when unparcelling; renaming or
             * removing it makes reading a CategorysBean from a Parcel fail at run time.
             */
            public static final Creator<CategorysBean> CREATOR = new Creator<CategorysBean>() {
                @Override
                public CategorysBean createFromParcel(Parcel in) {
                    return new CategorysBean(in);
                }

                @Override
                public CategorysBean[] newArray(int size) {
                    // Returns an array of nulls of the given size, which the framework then fills.
                    return new CategorysBean[size];
                }
            };

            public long getCid() {
                return cid;
            }

            public String getCname() {
                return cname;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            @Override
            public int describeContents() {
                // 0 because no field holds a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order cid, cname, children must match the constructor. Swapping two writes
                // shifts every later read, for example reading cname's bytes as a long.
                dest.writeLong(cid);
                dest.writeString(cname);
                // writeTypedList calls each ChildrenBeanX.writeToParcel in turn, so the whole
                // subtree down to ChildrenBean is written.
                dest.writeTypedList(children);
            }

            public static class ChildrenBeanX implements Parcelable {

                private long cid;
                private String cname;
                private boolean check;
                private List<ChildrenBean> children;

                protected ChildrenBeanX(Parcel in) {
                    cid = in.readLong();
                    cname = in.readString();
                    // check travels as one byte, and any nonzero byte reads as true: 1 gives true,
                    // 0 gives false, matching the write below.
                    check = in.readByte() != 0;
                    children = in.createTypedArrayList(ChildrenBean.CREATOR);
                }

                public static final Creator<ChildrenBeanX> CREATOR = new Creator<ChildrenBeanX>() {
                    @Override
                    public ChildrenBeanX createFromParcel(Parcel in) {
                        return new ChildrenBeanX(in);
                    }

                    @Override
                    public ChildrenBeanX[] newArray(int size) {
                        return new ChildrenBeanX[size];
                    }
                };

                public long getCid() {
                    return cid;
                }

                public String getCname() {
                    return cname;
                }

                public boolean isCheck() {
                    return check;
                }

                /**
                 * Sets only this node's flag. The ChildrenBean flags below are left as they are,
                 * so selecting a group does not select its courses unless the caller sets them
                 * too.
                 */
                public void setCheck(boolean check) {
                    this.check = check;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeLong(cid);
                    dest.writeString(cname);
                    // Written as 1 or 0; it must stay between cname and children to match the
                    // constructor.
                    dest.writeByte((byte) (check ? 1 : 0));
                    dest.writeTypedList(children);
                }

                /**
                 * Leaf of the tree: it has no children list, so its parcel form is a flat run of
                 * seven fields.
                 */
                public static class ChildrenBean implements Parcelable {

                    private long cid;
                    private String cname;
                    private String ccode;
                    /**
                     * A plain long, not a link; nothing here checks that it equals the cid of the
                     * ChildrenBeanX that holds this node.
                     */
                    private long parentId;
                    private int openState;
                    private int isfree;
                    private boolean check;

                    /**
                     * Reads cid, cname, ccode, parentId, openState, isfree, check in that order;
                     * openState and isfree use readInt to match writeInt.
                     */
                    protected ChildrenBean(Parcel in) {
                        cid = in.readLong();
                        cname = in.readString();
                        ccode = in.readString();
                        parentId = in.readLong();
                        openState = in.readInt();
                        isfree = in.readInt();
                        check = in.readByte() != 0;
                    }

                    public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
                        @Override
                        public ChildrenBean createFromParcel(Parcel in) {
                            return new ChildrenBean(in);
                        }

                        @Override
                        public ChildrenBean[] newArray(int size) {
                            return new ChildrenBean[size];
                        }
                    };

                    public long getCid() {
                        return cid;
                    }

                    public String getCname() {
                        return cname;
                    }

                    public String getCcode() {
                        return ccode;
                    }

                    public long getParentId() {
                        return parentId;
                    }

                    public int getOpenState() {
                        return openState;
                    }

                    public int getIsfree() {
                        return isfree;
                    }

                    public boolean isCheck() {
                        return check;
                    }

                    /**
                     * Changes only this leaf. The parent ChildrenBeanX.check is not updated, so
                     * code that keeps a parent's flag in step with its children must set both.
                     */
                    public void setCheck(boolean check) {
                        this.check = check;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Must write the same seven fields in the same order the constructor reads
                        // them; an added field needs a matching read at the same position.
                        dest.writeLong(cid);
                        dest.writeString(cname);
                        dest.writeString(ccode);
                        dest.writeLong(parentId);
                        dest.writeInt(openState);
                        dest.writeInt(isfree);
                        dest.writeByte((byte) (check ? 1 : 0));
                    }
                }
            }
        }
    }
}
