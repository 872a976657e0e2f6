package com.belrebex.mail.db.generator;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

/**
 * Row object for a command that waits to be run against the server: its name and its JSON data.
 */
public class PendingCommands implements Serializable {

    private Integer id;
    private String command;
    private String data;

    /** Not serialized; set only through __setDaoSession. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PendingCommandsDao myDao;

    public PendingCommands() {
    }

    public PendingCommands(Integer id) {
        this.id = id;
    }

    public PendingCommands(Integer id, String command, String data) {
        this.id = id;
        this.command = command;
        this.data = data;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPendingCommandsDao() : null;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
