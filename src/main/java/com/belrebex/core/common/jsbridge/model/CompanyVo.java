/*
 * Plain holder pairing an organization's numeric id with its name; unset fields read as 0 and
 * null.
 */
package com.belrebex.core.common.jsbridge.model;

public class CompanyVo {
    private long orgId;
    private String orgName;

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
