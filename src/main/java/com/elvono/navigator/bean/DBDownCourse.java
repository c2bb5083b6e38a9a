package com.elvono.navigator.bean;

/**
 * A downloaded question bank: the category whose questions are stored locally.
 */
public class DBDownCourse {
    private Long id;
    private long catid;

    public DBDownCourse(Long id, long catid) {
        this.id = id;
        this.catid = catid;
    }

    public DBDownCourse() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }
}
