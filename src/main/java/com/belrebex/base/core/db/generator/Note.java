/*
 * Holds one note record as boxed fields, each of which may be null, with plain getters and setters
 * that do no checks. __setDaoSession links an instance to a DaoSession and caches that session's
 * Note DAO in myDao. delete, refresh and update forward to myDao and throw DaoException while it
 * is null, so an instance must be attached with a non-null session before any of them is called.
 * Both session fields are transient, so Java serialization drops them and a deserialized note
 * starts detached.
 */
package com.belrebex.base.core.db.generator;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * Entity managed by {@link NoteDao}.
 */
public class Note {

    /**
     * The single-argument constructor sets only this field.
     */
    private Long taskId;
    private Long refId;
    private Long uid;
    private String publisherName;
    private String content;
    /**
     * Counters and flags use boxed types, so unboxing one that was never set, as in arithmetic or
     * an if condition, throws NullPointerException.
     */
    private Integer unReadCount;
    private Integer replayCount;
    private Integer attenderCounts;
    private String myStatus;
    private Long releaseTime;
    private Boolean isSyncToMyDate;
    private Long scheduleTime;
    private String replayContent;
    private Boolean hasNewReplay;
    private String recordUrl;
    private String recordNetUrl;
    private Integer recordLength;
    private Boolean hasRecord;
    private Integer type;
    private Integer alertType;
    private String latestReply;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient NoteDao myDao;

    /**
     * Leaves every field null and the instance detached.
     */
    public Note() {
    }

    public Note(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Arguments are assigned strictly by position. Several neighbours share a type, such as the
     * Integer counts or the String URLs, so swapped arguments still compile.
     */
    public Note(Long taskId, Long refId, Long uid, String publisherName, String content, Integer unReadCount, Integer replayCount, Integer attenderCounts, String myStatus, Long releaseTime, Boolean isSyncToMyDate, Long scheduleTime, String replayContent, Boolean hasNewReplay, String recordUrl, String recordNetUrl, Integer recordLength, Boolean hasRecord, Integer type, Integer alertType, String latestReply) {
        this.taskId = taskId;
        this.refId = refId;
        this.uid = uid;
        this.publisherName = publisherName;
        this.content = content;
        this.unReadCount = unReadCount;
        this.replayCount = replayCount;
        this.attenderCounts = attenderCounts;
        this.myStatus = myStatus;
        this.releaseTime = releaseTime;
        this.isSyncToMyDate = isSyncToMyDate;
        this.scheduleTime = scheduleTime;
        this.replayContent = replayContent;
        this.hasNewReplay = hasNewReplay;
        this.recordUrl = recordUrl;
        this.recordNetUrl = recordNetUrl;
        this.recordLength = recordLength;
        this.hasRecord = hasRecord;
        this.type = type;
        this.alertType = alertType;
        this.latestReply = latestReply;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the instance: myDao becomes null and the active methods below
        // start throwing.
        myDao = daoSession != null ? daoSession.getNoteDao() : null;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(Integer unReadCount) {
        this.unReadCount = unReadCount;
    }

    public Integer getReplayCount() {
        return replayCount;
    }

    public void setReplayCount(Integer replayCount) {
        this.replayCount = replayCount;
    }

    public Integer getAttenderCounts() {
        return attenderCounts;
    }

    public void setAttenderCounts(Integer attenderCounts) {
        this.attenderCounts = attenderCounts;
    }

    public String getMyStatus() {
        return myStatus;
    }

    public void setMyStatus(String myStatus) {
        this.myStatus = myStatus;
    }

    public Long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(Long releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * Returns the boxed value as stored, which stays null until it is set.
     */
    public Boolean getIsSyncToMyDate() {
        return isSyncToMyDate;
    }

    public void setIsSyncToMyDate(Boolean isSyncToMyDate) {
        this.isSyncToMyDate = isSyncToMyDate;
    }

    public Long getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(Long scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getReplayContent() {
        return replayContent;
    }

    public void setReplayContent(String replayContent) {
        this.replayContent = replayContent;
    }

    public Boolean getHasNewReplay() {
        return hasNewReplay;
    }

    public void setHasNewReplay(Boolean hasNewReplay) {
        this.hasNewReplay = hasNewReplay;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public String getRecordNetUrl() {
        return recordNetUrl;
    }

    public void setRecordNetUrl(String recordNetUrl) {
        this.recordNetUrl = recordNetUrl;
    }

    public Integer getRecordLength() {
        return recordLength;
    }

    public void setRecordLength(Integer recordLength) {
        this.recordLength = recordLength;
    }

    public Boolean getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(Boolean hasRecord) {
        this.hasRecord = hasRecord;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getAlertType() {
        return alertType;
    }

    public void setAlertType(Integer alertType) {
        this.alertType = alertType;
    }

    public String getLatestReply() {
        return latestReply;
    }

    public void setLatestReply(String latestReply) {
        this.latestReply = latestReply;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails fast with DaoException when no session has been attached, instead of a
        // NullPointerException from myDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Goes through the DAO cached by the latest __setDaoSession call, so it acts on whichever
        // session was attached last.
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Hands this object to the DAO so its fields are reloaded from the database, overwriting
        // any unsaved changes.
        myDao.refresh(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values through the DAO, which requires the instance to have
        // been attached first.
        myDao.update(this);
    }

}
