/*
 * Holds a head record with prices, ids, sums and a check flag, plus a list of CourseInfo child
 * records that have their own prices, ids, check flag and count. All fields are plain mutable
 * values with getters and setters. The sum fields are stored values, not computed from the
 * children, so code that changes a child's check flag or price must also set the head sums itself.
 * countHead and type start at 1 while every other numeric field starts at 0, and toString prints
 * the head fields followed by each child's toString.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class BuyClassifyBean {
  private long headCatid;
  /**
   * May be null; toString then prints 'null' inside the quotes instead of failing.
   */
  private String headName;
  private int isvalid;
  private double monthSprice;
  private double quartSprice;
  private long monthId;
  private long quartId;
  /**
   * The accessors drop the field's prefix: they are isHeadCheck() and setHeadCheck(), not
   * getIsHeadCheck or setIsHeadCheck.
   */
  private boolean isHeadCheck;  //是否选中
  /**
   * The four all* totals are independent doubles that hold exactly what the caller sets. No setter
   * rounds or checks them against monthSprice, quartSprice or the children.
   */
  private double allMonthMoney;
  private double allQuartMoney;
  private double allMonthPrice;
  private double allQuartPrice;
  /**
   * Starts at 1 rather than 0, so a fresh bean already counts one head before any setter runs.
   */
  private int countHead = 1;
  /**
   * Null until setCourseInfos is called. The list is kept by reference, and toString prints it
   * through each CourseInfo's toString.
   */
  private List<CourseInfo> courseInfos;
  /**
   * Also starts at 1, and no code here gives meaning to any other value.
   */
  private int type = 1;


  public long getHeadCatid() {
    return headCatid;
  }

  public void setHeadCatid(long headCatid) {
    this.headCatid = headCatid;
  }

  public String getHeadName() {
    return headName;
  }

  public void setHeadName(String headName) {
    this.headName = headName;
  }

  public int getIsvalid() {
    return isvalid;
  }

  public void setIsvalid(int isvalid) {
    this.isvalid = isvalid;
  }

  public double getMonthSprice() {
    return monthSprice;
  }

  public void setMonthSprice(double monthSprice) {
    this.monthSprice = monthSprice;
  }

  public double getQuartSprice() {
    return quartSprice;
  }

  public void setQuartSprice(double quartSprice) {
    this.quartSprice = quartSprice;
  }

  public long getMonthId() {
    return monthId;
  }

  public void setMonthId(long monthId) {
    this.monthId = monthId;
  }

  public long getQuartId() {
    return quartId;
  }

  public void setQuartId(long quartId) {
    this.quartId = quartId;
  }

  public boolean isHeadCheck() {
    return isHeadCheck;
  }

  public void setHeadCheck(boolean headCheck) {
    isHeadCheck = headCheck;
  }

  public double getAllMonthMoney() {
    return allMonthMoney;
  }

  public void setAllMonthMoney(double allMonthMoney) {
    this.allMonthMoney = allMonthMoney;
  }

  public double getAllQuartMoney() {
    return allQuartMoney;
  }

  public void setAllQuartMoney(double allQuartMoney) {
    this.allQuartMoney = allQuartMoney;
  }

  public double getAllMonthPrice() {
    return allMonthPrice;
  }

  public void setAllMonthPrice(double allMonthPrice) {
    this.allMonthPrice = allMonthPrice;
  }

  public double getAllQuartPrice() {
    return allQuartPrice;
  }

  public void setAllQuartPrice(double allQuartPrice) {
    this.allQuartPrice = allQuartPrice;
  }

  public int getCountHead() {
    return countHead;
  }

  public void setCountHead(int countHead) {
    this.countHead = countHead;
  }

  public List<CourseInfo> getCourseInfos() {
    return courseInfos;
  }

  public void setCourseInfos(List<CourseInfo> courseInfos) {
    this.courseInfos = courseInfos;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }



  /**
   * Builds a one-line dump of every head field in declaration order. A null headName appears as
   * 'null' in quotes, and a null list appears as null.
   */
  @Override
  public String toString() {
    return "BuyClassifyBean{" +
            "headCatid=" + headCatid +
            ", headName='" + headName + '\'' +
            ", isvalid=" + isvalid +
            ", monthSprice=" + monthSprice +
            ", quartSprice=" + quartSprice +
            ", monthId=" + monthId +
            ", quartId=" + quartId +
            ", isHeadCheck=" + isHeadCheck +
            ", allMonthMoney=" + allMonthMoney +
            ", allQuartMoney=" + allQuartMoney +
            ", allMonthPrice=" + allMonthPrice +
            ", allQuartPrice=" + allQuartPrice +
            ", countHead=" + countHead +
            ", courseInfos=" + courseInfos +
            ", type=" + type +
            '}';
  }

  /**
   * Child record under the head. For one child it repeats the head's price, id and validity
   * fields, and adds its own check flag, count and isFree value.
   */
  public static class CourseInfo {
    private long childCatid;
    private String childName;
    private int isvalid;
    private double childMonthSprice;
    private double childQuartSprice;
    private long monthChildId;
    private long quartChildId;
    private boolean isChildCheck;
    /**
     * Unlike countHead, countChild starts at 0, so a fresh child counts nothing until
     * setCountChild runs.
     */
    private int countChild;
    /**
     * Stored and exposed through its accessors, but left out of CourseInfo's toString, so that
     * dump never shows it.
     */
    private int isFree;


    public long getChildCatid() {
      return childCatid;
    }

    public void setChildCatid(long childCatid) {
      this.childCatid = childCatid;
    }

    public String getChildName() {
      return childName;
    }

    public void setChildName(String childName) {
      this.childName = childName;
    }

    public int getIsvalid() {
      return isvalid;
    }

    public void setIsvalid(int isvalid) {
      this.isvalid = isvalid;
    }

    public double getChildMonthSprice() {
      return childMonthSprice;
    }

    public void setChildMonthSprice(double childMonthSprice) {
      this.childMonthSprice = childMonthSprice;
    }

    public double getChildQuartSprice() {
      return childQuartSprice;
    }

    public void setChildQuartSprice(double childQuartSprice) {
      this.childQuartSprice = childQuartSprice;
    }

    public long getMonthChildId() {
      return monthChildId;
    }

    public void setMonthChildId(long monthChildId) {
      this.monthChildId = monthChildId;
    }

    public long getQuartChildId() {
      return quartChildId;
    }

    public void setQuartChildId(long quartChildId) {
      this.quartChildId = quartChildId;
    }

    public boolean isChildCheck() {
      return isChildCheck;
    }

    public void setChildCheck(boolean childCheck) {
      isChildCheck = childCheck;
    }

    public int getCountChild() {
      return countChild;
    }

    public void setCountChild(int countChild) {
      this.countChild = countChild;
    }

    public int getIsFree() {
      return isFree;
    }

    public void setIsFree(int isFree) {
      this.isFree = isFree;
    }

    /**
     * Prints every child field except isFree, in declaration order; a null childName prints as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
      return "CourseInfo{" +
              "childCatid=" + childCatid +
              ", childName='" + childName + '\'' +
              ", isvalid=" + isvalid +
              ", childMonthSprice=" + childMonthSprice +
              ", childQuartSprice=" + childQuartSprice +
              ", monthChildId=" + monthChildId +
              ", quartChildId=" + quartChildId +
              ", isChildCheck=" + isChildCheck +
              ", countChild=" + countChild +
              '}';
    }
  }
}
