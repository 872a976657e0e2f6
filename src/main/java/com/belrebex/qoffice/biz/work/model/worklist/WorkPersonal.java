/*
 * Holds the personal summary shown on the work page: a name, the organisation id, counts of
 * pending and applied items and an admin type. All of it is set through setters or the
 * three-argument constructor.
 */
package com.belrebex.qoffice.biz.work.model.worklist;

public class WorkPersonal {

    private String name;
    /**
     * 企业Id
     */
    private long orgId;
    /**
     * 代办事项
     */
    private int backlogCount;
    /**
     * 申请事项
     */
    private int applyCount;
    /**
     * 管理员类型
     */
    private int adminType;

    public WorkPersonal() {
    }

    public int getAdminType() {
        return adminType;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public int getBacklogCount() {
        return backlogCount;
    }

    public String getName() {
        return name;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public void setBacklogCount(int backlogCount) {
        this.backlogCount = backlogCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    /**
     * Sets only name, backlog count and admin type; orgId and applyCount keep their default of 0
     * until their setters run.
     */
    public WorkPersonal(String name, int backlogCount, int adminType) {
        this.name = name;
        this.backlogCount = backlogCount;
        this.adminType = adminType;
    }
}
