/*
 * Holds one list of long ids behind a getter and setter; the setter stores the given list
 * reference without copying or null checks.
 */
package com.elvono.navigator.bean;

import java.util.List;

public class ArrayBean {

    private List<Long> catids;

    public List<Long> getCatids() {
        return catids;
    }

    public void setCatids(List<Long> catids) {
        this.catids = catids;
    }
}
