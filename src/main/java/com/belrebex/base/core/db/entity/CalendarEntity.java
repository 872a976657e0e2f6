/*
 * Holds one calendar entry as flat fields: schedule times, reminder settings, creator details and
 * per-person state, plus members, address and attachments kept as single Strings. The class only
 * stores and returns values. It has no defaults beyond Java's own, no validation and no parsing of
 * the String fields, so whatever format a caller writes is the format later readers get back.
 */
package com.belrebex.base.core.db.entity;

public class CalendarEntity {
    /**
     * Primitive long, so an entry from the no-argument constructor has calendarId 0 rather than an
     * absent id until setCalendarId is called.
     */
    private long calendarId;

    private String content;

    private String desc;

    private String creatorName;

    private String creatorUid;

    /**
     * beginTime, endTime and createTime are all plain longs with no check of their order, so an
     * end before the begin is kept as is.
     */
    private long beginTime;

    private long endTime;

    private long createTime;

    /**
     * isWarm is a boolean kept apart from warnTime, which is a String; nothing ties them together,
     * so either can be set without the other.
     */
    private boolean isWarm;

    private String warnTime;

    private int remindType;

    private String addressStr;

    /**
     * members is one String, not a list; splitting or joining it is left to whoever reads or
     * writes it.
     */
    private String members;

    /**
     * status and personStatus are ints taken without any range check.
     */
    private int status;

    private int personStatus;

    private boolean personRemind;

    private boolean personDelete;

    private String personMark;

    private long personMarkTime;

    private boolean isWholeDay;

    private String attachments;

    /**
     * Takes twenty-one positional arguments with several runs of the same type: four Strings,
     * three longs for the times, two status ints and two person booleans. A swapped pair therefore
     * compiles and stores values in the wrong fields.
     */
    public CalendarEntity(long calendarId, String content, String desc,
            String creatorName, String creatorUid, long beginTime, long endTime,
            long createTime, boolean isWarm, String warnTime, int remindType,
            String addressStr, String members, int status, int personStatus,
            boolean personRemind, boolean personDelete, String personMark,
            long personMarkTime, boolean isWholeDay, String attachments) {
        this.calendarId = calendarId;
        this.content = content;
        this.desc = desc;
        this.creatorName = creatorName;
        this.creatorUid = creatorUid;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.createTime = createTime;
        this.isWarm = isWarm;
        this.warnTime = warnTime;
        this.remindType = remindType;
        this.addressStr = addressStr;
        this.members = members;
        this.status = status;
        this.personStatus = personStatus;
        this.personRemind = personRemind;
        this.personDelete = personDelete;
        this.personMark = personMark;
        this.personMarkTime = personMarkTime;
        this.isWholeDay = isWholeDay;
        this.attachments = attachments;
    }

    /**
     * Leaves numbers at 0, booleans false and Strings null.
     */
    public CalendarEntity() {
    }

    public String getAddressStr() {
        return this.addressStr;
    }

    public String getAttachments() {
        return this.attachments;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public long getCalendarId() {
        return this.calendarId;
    }

    public String getContent() {
        return this.content;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    public String getCreatorUid() {
        return this.creatorUid;
    }

    public String getDesc() {
        return this.desc;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public boolean getIsWarm() {
        return this.isWarm;
    }

    public boolean getIsWholeDay() {
        return this.isWholeDay;
    }

    public String getMembers() {
        return this.members;
    }

    public boolean getPersonDelete() {
        return this.personDelete;
    }

    public String getPersonMark() {
        return this.personMark;
    }

    public long getPersonMarkTime() {
        return this.personMarkTime;
    }

    public boolean getPersonRemind() {
        return this.personRemind;
    }

    public int getPersonStatus() {
        return this.personStatus;
    }

    public int getRemindType() {
        return this.remindType;
    }

    public int getStatus() {
        return this.status;
    }

    public String getWarnTime() {
        return this.warnTime;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsWarm(boolean isWarm) {
        this.isWarm = isWarm;
    }

    /**
     * Setting isWholeDay does not change beginTime or endTime; the stored times stay as set.
     */
    public void setIsWholeDay(boolean isWholeDay) {
        this.isWholeDay = isWholeDay;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public void setPersonDelete(boolean personDelete) {
        this.personDelete = personDelete;
    }

    public void setPersonMark(String personMark) {
        this.personMark = personMark;
    }

    public void setPersonMarkTime(long personMarkTime) {
        this.personMarkTime = personMarkTime;
    }

    public void setPersonRemind(boolean personRemind) {
        this.personRemind = personRemind;
    }

    public void setPersonStatus(int personStatus) {
        this.personStatus = personStatus;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stored as given; warnTime is text, not a long like the other time fields.
     */
    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }
}
