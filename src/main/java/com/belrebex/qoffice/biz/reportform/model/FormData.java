/*
 * Holds one named double value of a report form; the constructor sets both fields, and only
 * getters follow.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.io.Serializable;

public class FormData implements Serializable {
    private double value;
    private String name;

    public FormData(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
