/*
 * One chart series: a title and the list of FormData points that ReportMapper fills row by row,
 * one point per column of a report detail map.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.util.ArrayList;
import java.util.List;

public class ChartValue {
    private String title;

    /**
     * Set by reference in setFormData and the two-argument constructor; a null passed there makes
     * appedFormData throw.
     */
    private List<FormData> mFormData = new ArrayList<>();

    public void appedFormData(FormData data) {
        mFormData.add(data);
    }

    public List<FormData> getFormData() {
        return mFormData;
    }

    public String getTitle() {
        return title;
    }

    public void setFormData(List<FormData> formData) {
        mFormData = formData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ChartValue() {
    }

    public ChartValue(String title, List<FormData> formData) {
        this.title = title;
        mFormData = formData;
    }
}
