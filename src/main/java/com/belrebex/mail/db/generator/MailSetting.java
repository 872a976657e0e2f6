package com.belrebex.mail.db.generator;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

/**
 * Row object for one mail setting: a key and its value as text.
 */
public class MailSetting implements Serializable {

    private String key;
    private String value;

    /** Not serialized; set only through __setDaoSession. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MailSettingDao myDao;

    public MailSetting() {
    }

    public MailSetting(String key) {
        this.key = key;
    }

    public MailSetting(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMailSettingDao() : null;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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
