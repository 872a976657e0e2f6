/*
 * Mutable holder for two boolean flags and a sign URL; both flags default to false and the URL to
 * null until they are set.
 */
package com.belrebex.qoffice.biz.backlog.model;

public class ButtonExtra {
   private boolean isFillReason;
    private boolean isOpenSign;
    private String signUrl;

    public boolean getIsOpenSign() {
        return isOpenSign;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public boolean isFillReason() {
        return isFillReason;
    }

    public boolean isOpenSign() {
        return isOpenSign;
    }

    public void setFillReason(boolean fillReason) {
        isFillReason = fillReason;
    }

    /**
     * This setter and setOpenSign write the same field, and getIsOpenSign and isOpenSign read it,
     * so either naming pair sees one value.
     */
    public void setIsOpenSign(boolean isOpenSign) {
        this.isOpenSign = isOpenSign;
    }

    public void setOpenSign(boolean openSign) {
        isOpenSign = openSign;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }
}
