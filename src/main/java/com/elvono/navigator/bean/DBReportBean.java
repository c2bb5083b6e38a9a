/*
 * Plain holder for a report row of five values, with no logic beyond getting and setting each one.
 */
package com.elvono.navigator.bean;

/**
 * 统计报告Bean
 */
public class DBReportBean {
    /**
     * Boxed, so it stays null after the no-argument constructor, unlike catid, which reads 0.
     */
    private Long id;
    private String cj;//成绩
    private String yTime;
    private String time;
    private long catid;//分类ID

    /**
     * Stores each argument unchanged; null strings and a null id are accepted.
     */
    public DBReportBean(Long id, String cj, String yTime, String time, long catid) {
        this.id = id;
        this.cj = cj;
        this.yTime = yTime;
        this.time = time;
        this.catid = catid;
    }

    public DBReportBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCj() {
        return cj;
    }

    public void setCj(String cj) {
        this.cj = cj;
    }

    public String getYTime() {
        return yTime;
    }

    public void setYTime(String yTime) {
        this.yTime = yTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }
}
