/*
 * Holds one report entry: an id, a title, a date string and a report id, each with a plain setter
 * and getter.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.io.Serializable;

public class ReportDataVo implements Serializable {
    private long id;
    private String title;
    /**
     * The date is kept as the string received; nothing here parses it.
     */
    private String reportDate;
    /**
     * A separate long from id; the two are never compared or tied together here.
     */
    private long reportId;

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getReportDate() {
        return reportDate;
    }

    public long getReportId() {
        return reportId;
    }
}
