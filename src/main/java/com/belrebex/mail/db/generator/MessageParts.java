package com.belrebex.mail.db.generator;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

/**
 * Row object for one MIME part of a stored message: its place in the tree, its headers and its body.
 */
public class MessageParts implements Serializable {

    private Integer id;
    private Integer root;
    private Integer parent;
    private Integer seq;
    private String mime_type;
    private String display_name;
    private String content_id;
    private String header;
    private byte[] data;

    /** Not serialized; set only through __setDaoSession. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MessagePartsDao myDao;

    public MessageParts() {
    }

    public MessageParts(Integer id) {
        this.id = id;
    }

    public MessageParts(Integer id, Integer root, Integer parent, Integer seq, String mime_type, String display_name, String content_id, String header, byte[] data) {
        this.id = id;
        this.root = root;
        this.parent = parent;
        this.seq = seq;
        this.mime_type = mime_type;
        this.display_name = display_name;
        this.content_id = content_id;
        this.header = header;
        this.data = data;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMessagePartsDao() : null;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRoot() {
        return root;
    }

    public void setRoot(Integer root) {
        this.root = root;
    }

    public Integer getParent() {
        return parent;
    }

    public void setParent(Integer parent) {
        this.parent = parent;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getMime_type() {
        return mime_type;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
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
