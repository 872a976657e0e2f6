/*
 * A serializable value object that bundles a list of AppInfoVo entries with bill and flow strings,
 * and all three start as null until their setters run.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model;

import java.io.Serializable;
import java.util.List;

public final class ChinaMobileInfoVO implements Serializable {

    private List<AppInfoVo> appInfo;
    private String bill;
    private String flow;

    /**
     * Returns the stored list reference itself, so a caller's changes to it are visible through
     * this object.
     */
    public List<AppInfoVo> getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(List<AppInfoVo> appInfo) {
        this.appInfo = appInfo;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }
}
