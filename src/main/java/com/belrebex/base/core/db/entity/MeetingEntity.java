/*
 * Holds one meeting record as a mutable bean: timing, reminder settings, creator and participants,
 * sign-in data, room booking, attachments and approval values. There are two ways to fill an
 * instance. The all-arguments constructor sets everything in one step, or the no-argument
 * constructor is followed by the setters one field at a time. Each getter returns its field
 * exactly as it was last set. Fields with wrapper types (Long, Integer, Boolean) can hold null and
 * stay null until set, while primitive fields fall back to 0 or false. No method validates,
 * converts or links one field to another, so any consistency between them, such as beginTime
 * against endTime, is left to the code that fills the object.
 */
package com.belrebex.base.core.db.entity;

public class MeetingEntity {

    /**
     * Boxed Long, so a default-constructed entity reports a null id until setMeetingId or the full
     * constructor supplies one.
     */
    private Long meetingId;
    private String content;
    private String voiceUrl;
    private Integer voiceLength;
    private String voiceWave;
    private String address;
    /**
     * beginTime, endTime and createTime are boxed Longs with no unit handling here. A caller that
     * unboxes one before it is set, as in long t = e.getBeginTime(), gets a NullPointerException.
     */
    private Long beginTime;
    private Long endTime;
    private Long createTime;
    private Integer remindMin;
    private Integer remindType;
    /**
     * Unlike the boxed flags further down, this is a primitive boolean, so it cannot be null and
     * reads false when not set.
     */
    private boolean isVoiceRemind;
    private String creatorName;
    private String creatorUid;
    /**
     * members, recorders and the sign lists below are each kept as a single string. This class
     * neither splits nor parses them, so their inner format is whatever the writer stored.
     */
    private String members;
    private String recorders;
    private Integer status;
    // 自己作为参会或者记录人状态
    private Integer personStatus;
    /**
     * personRemind, personDelete and isSign are boxed Booleans and so carry three states: true,
     * false, or null when never set. Callers that test them directly in an if statement must guard
     * against null first.
     */
    private Boolean personRemind;
    private Boolean personDelete;
    private Integer signModel;
    private Boolean isSign;
    private String signMemberList;
    private String unsignMemberList;
    private boolean isPushMail;
    /**
     * comments and signs are primitive ints that start at 0 after the no-argument constructor.
     * They change only through their setters; nothing here increments them.
     */
    private int comments;
    private int signs;
    /**
     * Primitive long, so an unset value reads as 0 rather than null.
     */
    private long remindAgainTime;
    private boolean bigSignUped;
    private int signType;
    private String signCode;
    /**
     * meetingRoomId, roomOrgId and roomAddrId are primitive longs that default to 0. The first two
     * sit next to each other as long parameters in the full constructor, so swapping them still
     * compiles.
     */
    private long meetingRoomId;
    private long roomOrgId;
    private String attachments;
    private String minutes;
    // 会议室地址id
    private long roomAddrId;
    private String roomName;
    private boolean meetNeed;
    private String meetNeedVO;
    private boolean openLeaveApprove;
    private long orgId;
    /**
     * isPermitOtherSign is an int, not a boolean, even though its accessors use the same getIs
     * prefix as the boolean fields.
     */
    private int isPermitOtherSign;
    private String meetingType;
    private String reportInfo;
    private int subType;
    private int meetRoomApproveStatus;
    private String approveId;
    private String hostUsers;

    /**
     * Copies all 48 arguments into the fields of the same name, one assignment per field in
     * declaration order. Arguments bind by position only, and there are long runs of same-typed
     * parameters (String, long, int), so a misplaced argument compiles and lands in the wrong
     * field. Null is accepted for every reference parameter and stored as is.
     */
    public MeetingEntity(Long meetingId, String content,
            String voiceUrl, Integer voiceLength, String voiceWave,
            String address, Long beginTime, Long endTime, Long createTime,
            Integer remindMin, Integer remindType, boolean isVoiceRemind,
            String creatorName, String creatorUid, String members,
            String recorders, Integer status, Integer personStatus, Boolean personRemind,
            Boolean personDelete, Integer signModel, Boolean isSign,
            String signMemberList, String unsignMemberList, boolean isPushMail,
            int comments, int signs, long remindAgainTime, boolean bigSignUped,
            int signType, String signCode, long meetingRoomId, long roomOrgId,
            String attachments, String minutes, long roomAddrId,
            String roomName, boolean meetNeed,String meetNeedVO, boolean openLeaveApprove,
            long orgId, int isPermitOtherSign, String meetingType ,String reportInfo,
            int subType, int meetRoomApproveStatus, String approveId, String hostUsers) {
        this.meetingId = meetingId;
        this.content = content;
        this.voiceUrl = voiceUrl;
        this.voiceLength = voiceLength;
        this.voiceWave = voiceWave;
        this.address = address;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.createTime = createTime;
        this.remindMin = remindMin;
        this.remindType = remindType;
        this.isVoiceRemind = isVoiceRemind;
        this.creatorName = creatorName;
        this.creatorUid = creatorUid;
        this.members = members;
        this.recorders = recorders;
        this.status = status;
        this.personStatus = personStatus;
        this.personRemind = personRemind;
        this.personDelete = personDelete;
        this.signModel = signModel;
        this.isSign = isSign;
        this.signMemberList = signMemberList;
        this.unsignMemberList = unsignMemberList;
        this.isPushMail = isPushMail;
        this.comments = comments;
        this.signs = signs;
        this.remindAgainTime = remindAgainTime;
        this.bigSignUped = bigSignUped;
        this.signType = signType;
        this.signCode = signCode;
        this.meetingRoomId = meetingRoomId;
        this.roomOrgId = roomOrgId;
        this.attachments = attachments;
        this.minutes = minutes;
        this.roomAddrId = roomAddrId;
        this.roomName = roomName;
        this.meetNeed = meetNeed;
        this.meetNeedVO = meetNeedVO;
        this.openLeaveApprove = openLeaveApprove;
        this.orgId = orgId;
        this.isPermitOtherSign = isPermitOtherSign;
        this.meetingType = meetingType;
        this.reportInfo = reportInfo;
        this.subType = subType;
        this.meetRoomApproveStatus = meetRoomApproveStatus;
        this.approveId = approveId;
        this.hostUsers = hostUsers;
    }

    /**
     * Leaves every reference field null and every primitive at 0 or false; the object is then
     * filled through the setters.
     */
    public MeetingEntity() {
    }

    public Long getMeetingId() {
        return this.meetingId;
    }

    public void setMeetingId(Long meetingId) {
        this.meetingId = meetingId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoiceUrl() {
        return this.voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Integer getVoiceLength() {
        return this.voiceLength;
    }

    public void setVoiceLength(Integer voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getVoiceWave() {
        return this.voiceWave;
    }

    public void setVoiceWave(String voiceWave) {
        this.voiceWave = voiceWave;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getBeginTime() {
        return this.beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getRemindMin() {
        return this.remindMin;
    }

    public void setRemindMin(Integer remindMin) {
        this.remindMin = remindMin;
    }

    public Integer getRemindType() {
        return this.remindType;
    }

    public void setRemindType(Integer remindType) {
        this.remindType = remindType;
    }

    /**
     * The accessor pair keeps the field's is prefix (getIsVoiceRemind / setIsVoiceRemind). The
     * same pattern is used for isPushMail, isSign and isPermitOtherSign.
     */
    public boolean getIsVoiceRemind() {
        return this.isVoiceRemind;
    }

    public void setIsVoiceRemind(boolean isVoiceRemind) {
        this.isVoiceRemind = isVoiceRemind;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorUid() {
        return this.creatorUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public String getMembers() {
        return this.members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getRecorders() {
        return this.recorders;
    }

    public void setRecorders(String recorders) {
        this.recorders = recorders;
    }

    /**
     * Returns null on an entity built with the no-argument constructor until setStatus is called.
     * Writing int s = getStatus() at that point throws NullPointerException on unboxing.
     */
    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Same null rule as status: a value is present only once the constructor or setPersonStatus
     * has supplied it.
     */
    public Integer getPersonStatus() { return this.personStatus;}

    public void setPersonStatus(Integer personStatus) { this.personStatus = personStatus; }

    public Boolean getPersonRemind() {
        return this.personRemind;
    }

    public void setPersonRemind(Boolean personRemind) {
        this.personRemind = personRemind;
    }

    public Boolean getPersonDelete() {
        return this.personDelete;
    }

    public void setPersonDelete(Boolean personDelete) {
        this.personDelete = personDelete;
    }

    public Integer getSignModel() {
        return this.signModel;
    }

    public void setSignModel(Integer signModel) {
        this.signModel = signModel;
    }

    /**
     * May return null as well as true or false. Boolean.TRUE.equals(getIsSign()) is a test that
     * tolerates the null case.
     */
    public Boolean getIsSign() {
        return this.isSign;
    }

    public void setIsSign(Boolean isSign) {
        this.isSign = isSign;
    }

    public String getSignMemberList() {
        return this.signMemberList;
    }

    public void setSignMemberList(String signMemberList) {
        this.signMemberList = signMemberList;
    }

    public String getUnsignMemberList() {
        return this.unsignMemberList;
    }

    public void setUnsignMemberList(String unsignMemberList) {
        this.unsignMemberList = unsignMemberList;
    }

    public boolean getIsPushMail() {
        return this.isPushMail;
    }

    public void setIsPushMail(boolean isPushMail) {
        this.isPushMail = isPushMail;
    }

    public int getComments() {
        return this.comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getSigns() {
        return this.signs;
    }

    public void setSigns(int signs) {
        this.signs = signs;
    }

    public long getRemindAgainTime() {
        return this.remindAgainTime;
    }

    public void setRemindAgainTime(long remindAgainTime) {
        this.remindAgainTime = remindAgainTime;
    }

    /**
     * Primitive boolean getter, so callers get false rather than null before setBigSignUped runs.
     */
    public boolean getBigSignUped() {
        return this.bigSignUped;
    }

    public void setBigSignUped(boolean bigSignUped) {
        this.bigSignUped = bigSignUped;
    }

    public int getSignType() {
        return this.signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getSignCode() {
        return this.signCode;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public long getMeetingRoomId() {
        return this.meetingRoomId;
    }

    public void setMeetingRoomId(long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public long getRoomOrgId() {
        return this.roomOrgId;
    }

    public void setRoomOrgId(long roomOrgId) {
        this.roomOrgId = roomOrgId;
    }

    public String getAttachments() {
        return this.attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getMinutes() {
        return this.minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public long getRoomAddrId() {
        return this.roomAddrId;
    }

    public void setRoomAddrId(long roomAddrId) {
        this.roomAddrId = roomAddrId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean getMeetNeed() {
        return this.meetNeed;
    }

    public void setMeetNeed(boolean meetNeed) {
        this.meetNeed = meetNeed;
    }

    /**
     * meetNeedVO is a plain string kept alongside the meetNeed flag. The two are set
     * independently, and nothing here keeps them in step.
     */
    public String getMeetNeedVO() {
        return meetNeedVO;
    }

    public void setMeetNeedVO(String meetNeedVO) {
        this.meetNeedVO = meetNeedVO;
    }

    public boolean getOpenLeaveApprove() {
        return openLeaveApprove;
    }

    public void setOpenLeaveApprove(boolean openLeaveApprove) {
        this.openLeaveApprove = openLeaveApprove;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getIsPermitOtherSign() {
        return this.isPermitOtherSign;
    }

    public void setIsPermitOtherSign(int isPermitOtherSign) {
        this.isPermitOtherSign = isPermitOtherSign;
    }

    public String getMeetingType() {
        return this.meetingType;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public String getReportInfo() {
        return this.reportInfo;
    }

    public void setReportInfo(String reportInfo) {
        this.reportInfo = reportInfo;
    }

    public int getSubType() {
        return this.subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * Primitive int that reads 0 until set; the setter below enforces no value range.
     */
    public int getMeetRoomApproveStatus() {
        return this.meetRoomApproveStatus;
    }

    public void setMeetRoomApproveStatus(int meetRoomApproveStatus) {
        this.meetRoomApproveStatus = meetRoomApproveStatus;
    }

    public String getApproveId() {
        return this.approveId;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

    public String getHostUsers() {
        return this.hostUsers;
    }

    /**
     * Like every setter in this class, it overwrites the field directly and accepts null or an
     * empty string without checks.
     */
    public void setHostUsers(String hostUsers) {
        this.hostUsers = hostUsers;
    }
}
