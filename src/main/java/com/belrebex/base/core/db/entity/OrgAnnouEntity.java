/*
 * Plain mutable holder for one organization announcement record. Each value is set either all at
 * once through the full constructor or one by one through setters, and read back unchanged through
 * the matching getters. Nothing is validated, converted or derived between fields.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the ORG_ANNOU_ENTITY table, keyed by id. Read and written through OrgAnnouEntityDao.
 */
public class OrgAnnouEntity {

    /**
     * The id is a boxed Long, so an object built with the no-arg constructor has a null id, while
     * every primitive field starts at 0 or false.
     */
    private Long id;
    private int annouId;
    private long orgId;
    private String title;
    private String publishUser;
    private long time;
    private String action;
    /**
     * The count is stored as a String, not a number, so callers that compare or add counts must
     * parse it themselves; the class does no conversion.
     */
    private String count;
    private boolean readType;
    private String content;
    private String imageUrl;

    public OrgAnnouEntity() {
    }

    /**
     * Arguments are assigned by position, and several neighbours share a type (title and
     * publishUser, action and count). Swapping two of them compiles but stores each value in the
     * other field.
     */
    public OrgAnnouEntity(Long id, int annouId, long orgId, String title, String publishUser, long time, String action, String count, boolean readType, String content, String imageUrl) {
        this.id = id;
        this.annouId = annouId;
        this.orgId = orgId;
        this.title = title;
        this.publishUser = publishUser;
        this.time = time;
        this.action = action;
        this.count = count;
        this.readType = readType;
        this.content = content;
        this.imageUrl = imageUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAnnouId() {
        return annouId;
    }

    public void setAnnouId(int annouId) {
        this.annouId = annouId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishUser() {
        return publishUser;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * This getter returns the primitive, so it yields false, never null, when setReadType was
     * never called.
     */
    public boolean getReadType() {
        return readType;
    }

    public void setReadType(boolean readType) {
        this.readType = readType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
