/*
 * Plain mutable holder for one team remark and its display data. Values are set through the full
 * constructor or setters and returned unchanged by getters, with no validation or computed fields.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the TEAM_REMARK_ENTITY table, keyed by id. Read and written through TeamRemarkEntityDao.
 */
public class TeamRemarkEntity {

    private Long id;
    /**
     * remarkId and teamId are primitive longs distinct from the boxed row id, and the class keeps
     * no link between them.
     */
    private long remarkId;
    private long teamId;
    private String creator;
    /**
     * leaders is one String; no splitting or parsing of it happens here.
     */
    private String leaders;
    /**
     * showTime is a plain long whose unit this class does not fix; it defaults to 0 when unset.
     */
    private long showTime;
    private String content;
    private boolean isAllIn;
    /**
     * index is only stored; no ordering method in this class uses it.
     */
    private int index;

    public TeamRemarkEntity() {
    }

    /**
     * remarkId, teamId and showTime are all long, so a swap among them compiles; keep the argument
     * order of the declaration.
     */
    public TeamRemarkEntity(Long id, long remarkId, long teamId, String creator, String leaders, long showTime, String content, boolean isAllIn, int index) {
        this.id = id;
        this.remarkId = remarkId;
        this.teamId = teamId;
        this.creator = creator;
        this.leaders = leaders;
        this.showTime = showTime;
        this.content = content;
        this.isAllIn = isAllIn;
        this.index = index;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(long remarkId) {
        this.remarkId = remarkId;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getLeaders() {
        return leaders;
    }

    public void setLeaders(String leaders) {
        this.leaders = leaders;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsAllIn() {
        return isAllIn;
    }

    public void setIsAllIn(boolean isAllIn) {
        this.isAllIn = isAllIn;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
