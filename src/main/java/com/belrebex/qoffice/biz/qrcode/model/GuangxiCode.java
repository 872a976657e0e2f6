/*
 * Plain holder pairing a code identifier string with a due time kept as a long, read and written
 * through getters and setters.
 */
package com.belrebex.qoffice.biz.qrcode.model;

public class GuangxiCode {
    private String codeId;
    private long dueTime;

    public String getCodeId() {
        return codeId;
    }

    public long getDueTime() {
        return dueTime;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }
}
