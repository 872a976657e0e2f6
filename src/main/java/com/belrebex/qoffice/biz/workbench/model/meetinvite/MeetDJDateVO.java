/*
 * Flattened copy of a DJMeetingBasicInfo, holding ids, title, type, department, creator, times,
 * organisations and approval state. Because the only constructor takes that source object, every
 * instance is built from one; a null source keeps the field initializers. Comparable orders
 * instances by beginTime, and MeetDjSortVo holds lists of them.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.protocol.meetinginvite.DJMeetingBasicInfo;

import java.io.Serializable;

public class MeetDJDateVO implements Serializable, Comparable<MeetDJDateVO> {

    /**
     * 会议邀请id
     */
    private long meetingInviteId = 0;

    /**
     * 会议状态
     */
    private int status = 0;

    /**
     * 会议标题
     */
    private String title;

    /**
     * 会议类型名称
     */
    private String meetingType;


    /**
     * 会议类型Id
     */
    private long meetingTypeId = 0;

    /**
     * 部门
     */
    private long deptId=-1;


    /**
     * 部门名称
     */
    private String deptName;

    /**
     * 创建时间
     */
    private long createTime = 0;

    /**
     * 创建人id
     */
    private String creatorUid;

    /**
     * 创建人姓名
     */
    private String creatorName;

    /**
     * 开始时间
     */
    private long beginTime = 0;

    /**
     * 结束时间
     */
    private long endTime = 0;

    /**
     * 来源的企业Id
     */
    private long orgId = 0;

    /**
     * 选择会议室的企业id
     */
    private long roomOrgId = 0;

    /**
     * 会场审批状态
     */
    private int meetRoomApproveStatus = -1;
    /**
     * 审批id
     */
    private String approveId;

    /**
     * Unlike the other numeric fields it has no initializer, so it defaults to 0 when the
     * constructor receives null.
     */
    private long reportTime;


    public String getApproveId() {
        return approveId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    /**
     * Returns -1 when the object was built from null, since the field initializer is then kept.
     * Otherwise it returns whatever the source supplied.
     */
    public long getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Likewise -1 after a null source. Other numeric getters give 0 in that case, and string
     * getters give null.
     */
    public int getMeetRoomApproveStatus() {
        return meetRoomApproveStatus;
    }

    public long getMeetingInviteId() {
        return meetingInviteId;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public long getMeetingTypeId() {
        return meetingTypeId;
    }

    public long getOrgId() {
        return orgId;
    }

    public long getReportTime() {
        return reportTime;
    }

    public long getRoomOrgId() {
        return roomOrgId;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMeetRoomApproveStatus(int meetRoomApproveStatus) {
        this.meetRoomApproveStatus = meetRoomApproveStatus;
    }

    public void setMeetingInviteId(long meetingInviteId) {
        this.meetingInviteId = meetingInviteId;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public void setMeetingTypeId(long meetingTypeId) {
        this.meetingTypeId = meetingTypeId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setRoomOrgId(long roomOrgId) {
        this.roomOrgId = roomOrgId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MeetDJDateVO(DJMeetingBasicInfo djMeetingBasicInfo) {
        // A null source yields a usable object with defaults rather than throwing: ids, times and
        // status are 0; deptId and meetRoomApproveStatus are -1; strings are null.
        if (djMeetingBasicInfo == null) {
            return;
        }

        // Each field is copied one to one from the getter of the same name. Source values replace
        // every default, including the -1 values.
        this.meetingInviteId = djMeetingBasicInfo.getMeetingInviteId();
        this.status = djMeetingBasicInfo.getStatus();
        this.title = djMeetingBasicInfo.getTitle();
        this.meetingType = djMeetingBasicInfo.getMeetingType();
        this.meetingTypeId = djMeetingBasicInfo.getMeetingTypeId();
        this.deptId = djMeetingBasicInfo.getDeptId();
        this.deptName = djMeetingBasicInfo.getDeptName();
        this.createTime = djMeetingBasicInfo.getCreateTime();
        this.creatorUid = djMeetingBasicInfo.getCreatorUid();
        this.creatorName = djMeetingBasicInfo.getCreatorName();
        this.beginTime = djMeetingBasicInfo.getBeginTime();
        this.endTime = djMeetingBasicInfo.getEndTime();
        this.orgId = djMeetingBasicInfo.getOrgId();
        this.meetRoomApproveStatus = djMeetingBasicInfo.getMeetRoomApproveStatus();
        this.approveId = djMeetingBasicInfo.getApproveId();
        this.reportTime = djMeetingBasicInfo.getReportTime();
        this.roomOrgId = djMeetingBasicInfo.getRoomOrgId();
    }

    /**
     * Orders by ascending beginTime. Equal begin times return 0, e.g. two items both starting
     * at 1000 compare as equal.
     */
    @Override
    public int compareTo(MeetDJDateVO another) {
        // Explicit comparisons are used rather than returning a difference, which could overflow
        // when a long is narrowed to int. A null argument throws NullPointerException at
        // getBeginTime.
        if (this.beginTime > another.getBeginTime()) {
            return 1;
        }
        if (this.beginTime == another.getBeginTime()) {
            return 0;
        }
        return -1;
    }
}
