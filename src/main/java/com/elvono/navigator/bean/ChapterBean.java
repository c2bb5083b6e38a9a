/*
 * Carries a two-level tree across Android Parcel boundaries: a top level with two strings and a
 * list of DataBean nodes, each holding counters and a list of ChildrenBean leaves. Each level
 * writes its fields in a fixed sequence in writeToParcel, and its protected Parcel constructor,
 * reached through the static CREATOR, reads them back in that same sequence. Nested lists go
 * through writeTypedList and createTypedArrayList with the child type's CREATOR. Adding, removing
 * or reordering a field means changing both methods together, or every later value is read into
 * the wrong field. The only declared constructors take a Parcel.
 */
package com.elvono.navigator.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//练习模块章节数据bean
public class ChapterBean implements Parcelable {
    private String msg;
    private String result;
    private List<DataBean> data;

    /**
     * Reads msg, then result, then the list, matching writeToParcel. createTypedArrayList rebuilds
     * each element through DataBean.CREATOR and returns null when a null list was written.
     */
    protected ChapterBean(Parcel in) {
        msg = in.readString();
        result = in.readString();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Required by Parcelable: Android looks up this static field by name to rebuild ChapterBean
     * objects and arrays. newArray only allocates, so every slot starts null.
     */
    public static final Creator<ChapterBean> CREATOR = new Creator<ChapterBean>() {
        @Override
        public ChapterBean createFromParcel(Parcel in) {
            return new ChapterBean(in);
        }

        @Override
        public ChapterBean[] newArray(int size) {
            return new ChapterBean[size];
        }
    };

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

    /**
     * Returned by reference. The declared type is List, but a bean read from a Parcel holds an
     * ArrayList here.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Writes msg, then result, then data, and the constructor reads them in this exact order, so
     * the two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(result);
        dest.writeTypedList(data);
    }

    /**
     * Returns 0, as the DataBean and ChildrenBean levels also do, which declares that the contents
     * hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One node of the tree. It uses the same write/read pairing as the outer class, with eleven
     * scalar fields followed by the child list.
     */
    public static class DataBean implements Parcelable{

        private long cid;
        private String cname;
        private int favoriteqNums;
        private int isfree;
        private int isreading;
        private int openState;
        private long parentId;
        private int totalNums;
        private int trainingItemNums;
        private int uncertainqNums;
        private int wrongqNums;
        /**
         * Declared as ArrayList rather than List so it can take what createTypedArrayList returns
         * directly; null if the sender wrote a null list.
         */
        private ArrayList<ChildrenBean> children;

        /**
         * The read order here must equal writeToParcel below. Values are read by position, so
         * swapping any two reads, such as parentId and openState, misaligns every value after
         * them.
         */
        protected DataBean(Parcel in) {
            cid = in.readLong();
            cname = in.readString();
            favoriteqNums = in.readInt();
            isfree = in.readInt();
            isreading = in.readInt();
            openState = in.readInt();
            parentId = in.readLong();
            totalNums = in.readInt();
            trainingItemNums = in.readInt();
            uncertainqNums = in.readInt();
            wrongqNums = in.readInt();
            children = in.createTypedArrayList(ChildrenBean.CREATOR);
        }

        /**
         * Writes isreading between isfree and openState. ChildrenBean has no isreading, so its
         * sequence differs at this point and the two levels cannot share one read or write
         * routine.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(cid);
            dest.writeString(cname);
            dest.writeInt(favoriteqNums);
            dest.writeInt(isfree);
            dest.writeInt(isreading);
            dest.writeInt(openState);
            dest.writeLong(parentId);
            dest.writeInt(totalNums);
            dest.writeInt(trainingItemNums);
            dest.writeInt(uncertainqNums);
            dest.writeInt(wrongqNums);
            dest.writeTypedList(children);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer ChapterBean constructor through createTypedArrayList. Without it the
         * list of nodes cannot be rebuilt from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public long getCid() {
            return cid;
        }

        public void setCid(long cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public int getFavoriteqNums() {
            return favoriteqNums;
        }

        public void setFavoriteqNums(int favoriteqNums) {
            this.favoriteqNums = favoriteqNums;
        }

        public int getIsfree() {
            return isfree;
        }

        public void setIsfree(int isfree) {
            this.isfree = isfree;
        }

        public int getIsreading() {
            return isreading;
        }

        public void setIsreading(int isreading) {
            this.isreading = isreading;
        }

        public int getOpenState() {
            return openState;
        }

        public void setOpenState(int openState) {
            this.openState = openState;
        }

        public long getParentId() {
            return parentId;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public int getTotalNums() {
            return totalNums;
        }

        public void setTotalNums(int totalNums) {
            this.totalNums = totalNums;
        }

        public int getTrainingItemNums() {
            return trainingItemNums;
        }

        public void setTrainingItemNums(int trainingItemNums) {
            this.trainingItemNums = trainingItemNums;
        }

        public int getUncertainqNums() {
            return uncertainqNums;
        }

        public void setUncertainqNums(int uncertainqNums) {
            this.uncertainqNums = uncertainqNums;
        }

        public int getWrongqNums() {
            return wrongqNums;
        }

        public void setWrongqNums(int wrongqNums) {
            this.wrongqNums = wrongqNums;
        }

        public ArrayList<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Leaf of the tree. It has the node's fields except isreading and has no nested list, so
         * parceling stops at this level.
         */
        public static class ChildrenBean implements Parcelable{

            private long cid;
            private String cname;
            private int favoriteqNums;
            private int isfree;
            private int openState;
            private long parentId;
            private int totalNums;
            private int trainingItemNums;
            private int uncertainqNums;
            private int wrongqNums;

            /**
             * Reads ten fields in the order writeToParcel writes them. With no list here, no
             * further CREATOR is involved.
             */
            protected ChildrenBean(Parcel in) {
                cid = in.readLong();
                cname = in.readString();
                favoriteqNums = in.readInt();
                isfree = in.readInt();
                openState = in.readInt();
                parentId = in.readLong();
                totalNums = in.readInt();
                trainingItemNums = in.readInt();
                uncertainqNums = in.readInt();
                wrongqNums = in.readInt();
            }

            /**
             * Same order as the constructor above, so keep the two in step when fields change.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(cid);
                dest.writeString(cname);
                dest.writeInt(favoriteqNums);
                dest.writeInt(isfree);
                dest.writeInt(openState);
                dest.writeLong(parentId);
                dest.writeInt(totalNums);
                dest.writeInt(trainingItemNums);
                dest.writeInt(uncertainqNums);
                dest.writeInt(wrongqNums);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by DataBean's constructor, through createTypedArrayList, to rebuild each leaf.
             */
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

            public void setCid(long cid) {
                this.cid = cid;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            /**
             * Setters change only this leaf. A parent DataBean's counters are not recalculated
             * from its children.
             */
            public int getFavoriteqNums() {
                return favoriteqNums;
            }

            public void setFavoriteqNums(int favoriteqNums) {
                this.favoriteqNums = favoriteqNums;
            }

            public int getIsfree() {
                return isfree;
            }

            public void setIsfree(int isfree) {
                this.isfree = isfree;
            }

            public int getOpenState() {
                return openState;
            }

            public void setOpenState(int openState) {
                this.openState = openState;
            }

            /**
             * Stored as given. Nothing here checks that it equals the cid of the DataBean whose
             * list holds this leaf.
             */
            public long getParentId() {
                return parentId;
            }

            public void setParentId(long parentId) {
                this.parentId = parentId;
            }

            public int getTotalNums() {
                return totalNums;
            }

            public void setTotalNums(int totalNums) {
                this.totalNums = totalNums;
            }

            public int getTrainingItemNums() {
                return trainingItemNums;
            }

            public void setTrainingItemNums(int trainingItemNums) {
                this.trainingItemNums = trainingItemNums;
            }

            public int getUncertainqNums() {
                return uncertainqNums;
            }

            public void setUncertainqNums(int uncertainqNums) {
                this.uncertainqNums = uncertainqNums;
            }

            public int getWrongqNums() {
                return wrongqNums;
            }

            public void setWrongqNums(int wrongqNums) {
                this.wrongqNums = wrongqNums;
            }
        }
    }
}
