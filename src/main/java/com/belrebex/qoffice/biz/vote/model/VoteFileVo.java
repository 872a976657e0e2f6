/*
 * Carries one spreadsheet file tied to a vote: the vote id plus the file's URL, name and size, all
 * set together by the constructor and then read or replaced one field at a time. It implements
 * Serializable, so any field added here must be serializable too.
 */
package com.belrebex.qoffice.biz.vote.model;

import java.io.Serializable;

public class VoteFileVo implements Serializable{
    private long voteId;
    private String excelUrl;
    private String excelName;
    /**
     * Size is held as a double, and nothing here fixes its unit.
     */
    private double excelSize;

    public VoteFileVo(long voteId, String excelUrl, String excelName, double excelSize) {
        this.voteId = voteId;
        this.excelUrl = excelUrl;
        this.excelName = excelName;
        this.excelSize = excelSize;
    }

    public String getExcelName() {
        return excelName;
    }

    public double getExcelSize() {
        return excelSize;
    }

    public String getExcelUrl() {
        return excelUrl;
    }

    public long getVoteId() {
        return voteId;
    }

    public void setExcelName(String excelName) {
        this.excelName = excelName;
    }

    public void setExcelSize(double excelSize) {
        this.excelSize = excelSize;
    }

    public void setExcelUrl(String excelUrl) {
        this.excelUrl = excelUrl;
    }

    public void setVoteId(long voteId) {
        this.voteId = voteId;
    }
}
