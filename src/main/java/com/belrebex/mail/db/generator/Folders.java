/*
 * Holds one row of the folder table as a plain object with nullable fields, and lets an attached
 * instance delete, reload or save itself. A session attaches it through __setDaoSession, which
 * caches the FoldersDao. delete, refresh and update each check that link first and throw
 * DaoException when it is missing. An object built with new, or read back through serialization,
 * must therefore be attached before any of them is used.
 */
package com.belrebex.mail.db.generator;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

public class Folders implements Serializable {

    /**
     * Boxed so it can be null; on insert, greenDAO treats a null key as a request for the database
     * to assign one.
     */
    private Long id;
    private String name;
    private String display_name;
    /**
     * The Integer columns are boxed too, so a null here stands for SQL NULL rather than zero.
     */
    private Integer last_updated;
    private Integer unread_count;
    private Integer visible_limit;
    private String status;
    private String push_state;
    private Integer last_pushed;
    private Integer flagged_count;
    private Integer integrate;
    private Integer top_group;
    private String poll_class;
    private String push_class;
    private String display_class;
    private String notify_class;
    private String more_messages;

    /**
     * Transient, so Java serialization leaves it out and a deserialized copy comes back detached.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FoldersDao myDao;

    public Folders() {
    }

    /**
     * Builds a detached object that holds only the key, with every other field null.
     */
    public Folders(Long id) {
        this.id = id;
    }

    /**
     * Sets every column in one call, and any argument may be null; the result stays detached until
     * a session attaches it.
     */
    public Folders(Long id, String name, String display_name, Integer last_updated, Integer unread_count, Integer visible_limit, String status, String push_state, Integer last_pushed, Integer flagged_count, Integer integrate, Integer top_group, String poll_class, String push_class, String display_class, String notify_class, String more_messages) {
        this.id = id;
        this.name = name;
        this.display_name = display_name;
        this.last_updated = last_updated;
        this.unread_count = unread_count;
        this.visible_limit = visible_limit;
        this.status = status;
        this.push_state = push_state;
        this.last_pushed = last_pushed;
        this.flagged_count = flagged_count;
        this.integrate = integrate;
        this.top_group = top_group;
        this.poll_class = poll_class;
        this.push_class = push_class;
        this.display_class = display_class;
        this.notify_class = notify_class;
        this.more_messages = more_messages;
    }

    /**
     * Passing null detaches the object, after which delete, refresh and update throw.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getFoldersDao() : null;
    }

    public Long getId() {
        return id;
    }

    /**
     * Changing the id of an attached object makes later update, refresh and delete act on the row
     * with the new key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters change only this object; the row stays unchanged until update is called or the
     * object is saved through a DAO.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public Integer getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(Integer last_updated) {
        this.last_updated = last_updated;
    }

    public Integer getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(Integer unread_count) {
        this.unread_count = unread_count;
    }

    public Integer getVisible_limit() {
        return visible_limit;
    }

    public void setVisible_limit(Integer visible_limit) {
        this.visible_limit = visible_limit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPush_state() {
        return push_state;
    }

    public void setPush_state(String push_state) {
        this.push_state = push_state;
    }

    public Integer getLast_pushed() {
        return last_pushed;
    }

    public void setLast_pushed(Integer last_pushed) {
        this.last_pushed = last_pushed;
    }

    public Integer getFlagged_count() {
        return flagged_count;
    }

    public void setFlagged_count(Integer flagged_count) {
        this.flagged_count = flagged_count;
    }

    public Integer getIntegrate() {
        return integrate;
    }

    public void setIntegrate(Integer integrate) {
        this.integrate = integrate;
    }

    public Integer getTop_group() {
        return top_group;
    }

    public void setTop_group(Integer top_group) {
        this.top_group = top_group;
    }

    public String getPoll_class() {
        return poll_class;
    }

    public void setPoll_class(String poll_class) {
        this.poll_class = poll_class;
    }

    public String getPush_class() {
        return push_class;
    }

    public void setPush_class(String push_class) {
        this.push_class = push_class;
    }

    public String getDisplay_class() {
        return display_class;
    }

    public void setDisplay_class(String display_class) {
        this.display_class = display_class;
    }

    public String getNotify_class() {
        return notify_class;
    }

    public void setNotify_class(String notify_class) {
        this.notify_class = notify_class;
    }

    public String getMore_messages() {
        return more_messages;
    }

    public void setMore_messages(String more_messages) {
        this.more_messages = more_messages;
    }

    /**
     * Deletes this entity through its DAO.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Checked first so that a detached object fails with DaoException instead of a
        // NullPointerException on myDao.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Reloads this entity through its DAO.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Overwrites this object's fields with the row's current values, which drops any unsaved
        // setter changes.
        myDao.refresh(this);
    }

    /**
     * Updates this entity through its DAO.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        // Writes all fields to the row that matches the current id.
        myDao.update(this);
    }

    private void __throwIfDetached() {
        // Only myDao decides whether the object is attached; daoSession is not checked.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
