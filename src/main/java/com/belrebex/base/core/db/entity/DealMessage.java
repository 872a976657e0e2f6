/*
 * Holds one message record for greenDAO and carries the DAO it came from, so delete, refresh and
 * update act on the database straight from the object. __setDaoSession attaches the entity by
 * caching the session and its DealMessageDao. The three database methods need that cache and throw
 * DaoException while it is empty.
 */
package com.belrebex.base.core.db.entity;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.DealMessageDao;

import org.greenrobot.greendao.DaoException;

public class DealMessage {
    /**
     * Every data field is boxed, so each getter can return null; a caller that unboxes type, time
     * or isGroup into a primitive gets a NullPointerException.
     */
    private Long mid;

    private Long seqId;

    private String cid;

    private String uid;

    private String name;

    private Integer type;

    private String content;

    private Long time;

    private Long sendTime;

    private Boolean isGroup;

    private String groupName;

    /**
     * transient keeps the session and DAO out of Java serialization, so a deserialized copy comes
     * back detached.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DealMessageDao myDao;

    /**
     * Takes all eleven data fields but no session, so an object built here stays detached until
     * __setDaoSession is called.
     */
    public DealMessage(Long mid, Long seqId, String cid, String uid, String name, Integer type,
            String content, Long time, Long sendTime, Boolean isGroup, String groupName) {
        this.mid = mid;
        this.seqId = seqId;
        this.cid = cid;
        this.uid = uid;
        this.name = name;
        this.type = type;
        this.content = content;
        this.time = time;
        this.sendTime = sendTime;
        this.isGroup = isGroup;
        this.groupName = groupName;
    }

    public DealMessage() {
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao too, which detaches the entity and makes the three database
        // methods throw.
        myDao = daoSession != null ? daoSession.getDealMessageDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Checked before every database call so that a detached entity fails with a DaoException
        // instead of a NullPointerException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.delete(this);
    }

    public String getCid() {
        return this.cid;
    }

    public String getContent() {
        return this.content;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public Boolean getIsGroup() {
        return this.isGroup;
    }

    public Long getMid() {
        return this.mid;
    }

    public String getName() {
        return this.name;
    }

    public Long getSendTime() {
        return this.sendTime;
    }

    public Long getSeqId() {
        return this.seqId;
    }

    public Long getTime() {
        return this.time;
    }

    public Integer getType() {
        return this.type;
    }

    public String getUid() {
        return this.uid;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        // Overwrites this object's fields with the stored row, discarding any setter changes not
        // yet saved.
        myDao.refresh(this);
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsGroup(Boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSeqId(Long seqId) {
        this.seqId = seqId;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        // Writes the current field values to the row matched by the entity's key; setters alone
        // change only the object, not the database.
        myDao.update(this);
    }
}
