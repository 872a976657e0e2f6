/*
 * Holds the approval state attached to a schedule entry: an id, an organisation id, a subtype and
 * a status code from the constants below, with cloning for copies.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

public class ApproveStatusVO implements Cloneable {

    public static final int APPROVE_STATUS_ING = 0; //审批中
    public static final int APPROVE_STATUS_AGREE = 1; //审批同意
    public static final int APPROVE_STATUS_REFUSE = 2; //审批拒绝
    public static final int APPROVE_STATUS_REVOCATION = 3; //审批撤销状态
    public static final int APPROVE_STATUS_NOT_ATTACH = -1; //没有附带审批流程
    public static final int APPROVE_STATUS_NOT_COMMIT = -2; //未提交

    private String approveId; //审批id
    /**
     * Starts as APPROVE_STATUS_NOT_ATTACH (-1), so an object whose status is never set reads as
     * having no approval flow.
     */
    private int meetRoomApproveStatus = APPROVE_STATUS_NOT_ATTACH;
    private long orgId; //企业id
    private int subType;

    public String getApproveId() {
        return approveId;
    }

    public int getMeetRoomApproveStatus() {
        return meetRoomApproveStatus;
    }

    public long getOrgId() {
        return orgId;
    }

    public int getSubType() {
        return subType;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

    public void setMeetRoomApproveStatus(int meetRoomApproveStatus) {
        this.meetRoomApproveStatus = meetRoomApproveStatus;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public ApproveStatusVO clone() {
        try {
            return (ApproveStatusVO) super.clone();
        } catch (Exception e) {
            return null;
        }
    }
}
