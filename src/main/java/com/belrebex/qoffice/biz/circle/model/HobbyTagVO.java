/*
 * Holds a hobby tag's index and name, set through setters; this class gives no way to read them
 * back.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class HobbyTagVO implements Serializable {
    private int index;
    private String name;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}
