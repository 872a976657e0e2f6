/*
 * Holds one workbench record as a greenDAO entity that, besides its data fields and accessors, can
 * delete, reload or save itself. __setDaoSession must run first: it stores the session and fetches
 * the WorkbenchEntityDao from it. delete, refresh and update each hand this object to that DAO.
 * Before a session is set, or after null is passed, each of those three methods throws
 * DaoException instead of touching storage. The data fields are plain: boxed types can be null,
 * and primitives default to 0 or false.
 */
package com.belrebex.base.core.db.entity;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.WorkbenchEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class WorkbenchEntity {

    /**
     * The transient modifier keeps the session and DAO out of Java serialization. Both are set
     * only through __setDaoSession, and myDao is the reference that delete, refresh and update
     * check.
     */
    private transient DaoSession daoSession;
    private transient WorkbenchEntityDao myDao;

    /**
     * bid is a boxed Integer, null on a default-constructed entity until setBid or the full
     * constructor assigns it.
     */
    private Integer bid;
    private Integer workbenchType;
    private Integer fromSource;
    private Integer contentType;
    private Long remindTime;
    private Long startTime;
    private Long endTime;
    private String title;
    private String fromUser;
    private String extra;
    private Integer readStatus;
    private Integer updateStatus;
    private Integer cancelStatus;
    private Integer timeType;
    private String teamJoiners;
    private Long teamId;
    /**
     * isCreatorJoiner, largeType, isAllIn, eventStartTime and eventEndTime are primitives. Unlike
     * the boxed fields above, they read false or 0 instead of null when never set.
     */
    private boolean isCreatorJoiner;
    private int largeType;
    private boolean isAllIn;
    private long eventStartTime;
    private long eventEndTime;
    private String extendedData;

    /**
     * Assigns all 22 data fields from its arguments but leaves daoSession and myDao null. An
     * entity made this way stays detached until __setDaoSession is called.
     */
    public WorkbenchEntity(Integer bid, Integer workbenchType, Integer fromSource, Integer contentType, Long remindTime, Long startTime, Long endTime, String title, String fromUser, String extra, Integer readStatus, Integer updateStatus, Integer cancelStatus, Integer timeType, String teamJoiners, Long teamId, boolean isCreatorJoiner, int largeType, boolean isAllIn, long eventStartTime, long eventEndTime, String extendedData) {
        this.bid = bid;
        this.workbenchType = workbenchType;
        this.fromSource = fromSource;
        this.contentType = contentType;
        this.remindTime = remindTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.fromUser = fromUser;
        this.extra = extra;
        this.readStatus = readStatus;
        this.updateStatus = updateStatus;
        this.cancelStatus = cancelStatus;
        this.timeType = timeType;
        this.teamJoiners = teamJoiners;
        this.teamId = teamId;
        this.isCreatorJoiner = isCreatorJoiner;
        this.largeType = largeType;
        this.isAllIn = isAllIn;
        this.eventStartTime = eventStartTime;
        this.eventEndTime = eventEndTime;
        this.extendedData = extendedData;
    }

    /**
     * Also leaves the entity detached, with every data field at null, 0 or false.
     */
    public WorkbenchEntity() {
    }

    // Binds this entity to the session's DAO so delete/refresh/update can be used
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both fields. That puts the entity back in the detached state in
        // which delete, refresh and update throw.
        myDao = daoSession != null ? daoSession.getWorkbenchEntityDao() : null;
    }

    public Integer getBid() {
        return bid;
    }

    public void setBid(Integer bid) {
        this.bid = bid;
    }

    public Integer getWorkbenchType() {
        return workbenchType;
    }

    public void setWorkbenchType(Integer workbenchType) {
        this.workbenchType = workbenchType;
    }

    public Integer getFromSource() {
        return fromSource;
    }

    public void setFromSource(Integer fromSource) {
        this.fromSource = fromSource;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public Integer getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(Integer updateStatus) {
        this.updateStatus = updateStatus;
    }

    public Integer getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(Integer cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public String getTeamJoiners() {
        return teamJoiners;
    }

    public void setTeamJoiners(String teamJoiners) {
        this.teamJoiners = teamJoiners;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public boolean getIsCreatorJoiner() {
        return isCreatorJoiner;
    }

    public void setIsCreatorJoiner(boolean isCreatorJoiner) {
        this.isCreatorJoiner = isCreatorJoiner;
    }

    public int getLargeType() {
        return largeType;
    }

    public void setLargeType(int largeType) {
        this.largeType = largeType;
    }

    public boolean getIsAllIn() {
        return isAllIn;
    }

    public void setIsAllIn(boolean isAllIn) {
        this.isAllIn = isAllIn;
    }

    public long getEventStartTime() {
        return eventStartTime;
    }

    public void setEventStartTime(long eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public long getEventEndTime() {
        return eventEndTime;
    }

    public void setEventEndTime(long eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public String getExtendedData() {
        return extendedData;
    }

    public void setExtendedData(String extendedData) {
        this.extendedData = extendedData;
    }

    /**
     * Hands this entity to the bound DAO for deletion, after the same detached check used by
     * refresh and update.
     */
    public void delete() {
        // The field is read into a local once, so the null check and the call below use the same
        // DAO reference.
        AbstractDao dao = this.myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.delete(this);
    }

    /**
     * Asks the bound DAO to reload this entity's fields from storage, so values changed through
     * the setters but not yet saved are replaced.
     */
    public void refresh() {
        AbstractDao dao = this.myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.refresh(this);
    }

    /**
     * Asks the bound DAO to write the current field values back for this entity; it throws
     * DaoException when no DAO is bound.
     */
    public void update() {
        AbstractDao dao = this.myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.update(this);
    }

}
