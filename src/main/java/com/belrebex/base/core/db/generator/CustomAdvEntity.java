/*
 * Holds one row of the CUSTOM_ADV_ENTITY table as plain fields with getters and setters, and
 * checks nothing itself. CustomAdvEntityDao builds it through the full constructor when reading a
 * row, refills it through the setters, and calls setId with the new row id after an insert.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the CUSTOM_ADV_ENTITY table, keyed by id. Read and written through CustomAdvEntityDao.
 */
public class CustomAdvEntity {

    /**
     * Boxed so that null can mean no row id yet. The DAO leaves a null id unbound on insert, then
     * stores the id SQLite assigns.
     */
    private Long id;
    private String name;
    private String descr;
    /**
     * Also boxed, so its column LOC_ID may hold NULL, unlike the primitive long fields whose
     * columns are NOT NULL.
     */
    private Long locId;
    private String imgUrl;
    private String action;
    private long startTime;
    private long endTime;
    private long gmtModified;
    private int source;
    private String cover;
    private String period;
    private String bidId;
    private long orgId;
    private int showTime;
    private long isAlways;

    /**
     * Leaves every reference field null and every primitive at 0.
     */
    public CustomAdvEntity() {
    }

    /**
     * Parameters come in column order, ordinals 0 to 15, which is how
     * CustomAdvEntityDao.readEntity passes them. Swapping two parameters of the same type, such as
     * startTime and endTime, would still compile and would silently exchange the values.
     */
    public CustomAdvEntity(Long id, String name, String descr, Long locId, String imgUrl, String action, long startTime, long endTime, long gmtModified, int source, String cover, String period, String bidId, long orgId, int showTime, long isAlways) {
        this.id = id;
        this.name = name;
        this.descr = descr;
        this.locId = locId;
        this.imgUrl = imgUrl;
        this.action = action;
        this.startTime = startTime;
        this.endTime = endTime;
        this.gmtModified = gmtModified;
        this.source = source;
        this.cover = cover;
        this.period = period;
        this.bidId = bidId;
        this.orgId = orgId;
        this.showTime = showTime;
        this.isAlways = isAlways;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public Long getLocId() {
        return locId;
    }

    public void setLocId(Long locId) {
        this.locId = locId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public long getIsAlways() {
        return isAlways;
    }

    public void setIsAlways(long isAlways) {
        this.isAlways = isAlways;
    }
}
