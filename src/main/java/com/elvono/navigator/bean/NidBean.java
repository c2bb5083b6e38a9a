package com.elvono.navigator.bean;

import java.util.List;

/**
 * The body of a request to delete notes: the ids of the notes.
 */
public class NidBean {

    private List<String> ids;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
