/*
 * Holds one CUSTOMIZE_ENTITY row as plain fields, filled either by the all-fields constructor or
 * by setters after the no-argument constructor, with getters returning each value unchanged. Every
 * field is a boxed type, so any column value can be null. The only other state is a session
 * reference that the persistence layer injects through __setDaoSession.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the CUSTOMIZE_ENTITY table, which has no key column. Read and written through
 * CustomizeEntityDao.
 */
public class CustomizeEntity {

    private Integer type;
    private String name;
    private String imgUrl;
    private String description;
    private String action;
    private String extra;
    private String appver;
    private Long beginMs;
    private Long endMs;

    /** Set when a session loads or stores this entity. */
    private transient DaoSession daoSession;

    public CustomizeEntity() {
    }

    /**
     * Takes the values in column order: type, name, imgUrl, description, action, extra, appver,
     * beginMs, endMs. Swapping two arguments of the same type, such as beginMs and endMs, still
     * compiles, so callers must keep this order.
     */
    public CustomizeEntity(Integer type, String name, String imgUrl, String description, String action, String extra, String appver, Long beginMs, Long endMs) {
        this.type = type;
        this.name = name;
        this.imgUrl = imgUrl;
        this.description = description;
        this.action = action;
        this.extra = extra;
        this.appver = appver;
        this.beginMs = beginMs;
        this.endMs = endMs;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Only stores the reference. Because the field is transient, Java serialization drops it,
        // and a deserialized copy holds null until a session sets it again.
        this.daoSession = daoSession;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAppver() {
        return appver;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public Long getBeginMs() {
        return beginMs;
    }

    public void setBeginMs(Long beginMs) {
        this.beginMs = beginMs;
    }

    public Long getEndMs() {
        return endMs;
    }

    public void setEndMs(Long endMs) {
        this.endMs = endMs;
    }
}
