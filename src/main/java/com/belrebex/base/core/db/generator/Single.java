/*
 * Holds one SINGLE table row as plain mutable fields that SingleDao fills from a cursor and reads
 * back when binding insert or update statements. Every field uses a wrapper type, so each can be
 * null and is then stored as SQL NULL; cid is the only column the table declares NOT NULL.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the SINGLE table, keyed by cid. Read and written through SingleDao.
 */
public class Single {

    /**
     * Primary key. A row whose cid is null cannot be stored because the CID column is NOT NULL.
     */
    private String cid;
    private Boolean isNotification;
    private String chatBackgroud;
    private Boolean isToReceive;
    private Integer maskType;

    public Single() {
    }

    /**
     * Argument order matches column order 0 to 4, which SingleDao.readEntity relies on when it
     * passes cursor values positionally.
     */
    public Single(String cid, Boolean isNotification, String chatBackgroud, Boolean isToReceive, Integer maskType) {
        this.cid = cid;
        this.isNotification = isNotification;
        this.chatBackgroud = chatBackgroud;
        this.isToReceive = isToReceive;
        this.maskType = maskType;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public Boolean getIsNotification() {
        return isNotification;
    }

    public void setIsNotification(Boolean isNotification) {
        this.isNotification = isNotification;
    }

    public String getChatBackgroud() {
        return chatBackgroud;
    }

    public void setChatBackgroud(String chatBackgroud) {
        this.chatBackgroud = chatBackgroud;
    }

    public Boolean getIsToReceive() {
        return isToReceive;
    }

    public void setIsToReceive(Boolean isToReceive) {
        this.isToReceive = isToReceive;
    }

    public Integer getMaskType() {
        return maskType;
    }

    public void setMaskType(Integer maskType) {
        this.maskType = maskType;
    }
}
