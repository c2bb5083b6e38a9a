/*
 * Models a paged list response: result and msg sit beside one DataBean, which carries the paging
 * counters total, size, current and pages together with the records list for the current page.
 * Each RecordsBean is one entry with text fields such as title, content, showTime, button, pic and
 * url plus two int codes, istop and returnType. All fields are public and mirrored by plain
 * getters and setters; nothing here computes, checks or links any value.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class SystemMsgBean {

    public String result;
    public String msg;
    /**
     * data is a single object here, unlike the list in the category response; it is null until
     * set.
     */
    public DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The four counters are independent ints: nothing here derives pages from total and size
         * or keeps current within 1 to pages, so code that needs them consistent has to check them
         * itself.
         */
        public int total;
        public int size;
        public int current;
        public int pages;
        /**
         * records is null until set and is not checked against size or total.
         */
        public List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * istop is an int, not a boolean, so any value can be stored, not only 0 or 1.
             */
            public int istop;
            public String pic;
            public String button;
            public String title;
            public String showTime;
            public int returnType;
            public String url;
            public String content;

            public int getIstop() {
                return istop;
            }

            public void setIstop(int istop) {
                this.istop = istop;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getButton() {
                return button;
            }

            public void setButton(String button) {
                this.button = button;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShowTime() {
                return showTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public int getReturnType() {
                return returnType;
            }

            public void setReturnType(int returnType) {
                this.returnType = returnType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
