package com.belrebex.qoffice.biz.advert.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * When a custom entry shows: type 1 on the listed days of the month, type 2 on the listed dates, within startTime and endTime. Parsed from JSON.
 */
public class CustomizeConfig implements Serializable {
    private int type;
    private List<String> date;
    private String startTime;
    private String endTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getDate() {
        return date;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
