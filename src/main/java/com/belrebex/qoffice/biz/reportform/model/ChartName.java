/*
 * Pairs a chart name with a float top value; the constructor sets both, and no setters follow.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.io.Serializable;

public class ChartName implements Serializable {
    private String name;
    private float top;

    public ChartName(float top, String name) {
        this.top = top;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public float getTop() {
        return top;
    }
}
