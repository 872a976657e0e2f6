/*
 * Plain mutable holder for the twelve values of one feed item, with an empty constructor, an
 * all-fields constructor in declaration order, and a getter and setter per field. The counters and
 * the String values beside them are set independently, so nothing here keeps them consistent.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the WORK_CIRCLE_FEED_ENTITY table, keyed by feedId. Read and written through
 * WorkCircleFeedEntityDao.
 */
public class WorkCircleFeedEntity {

    private long feedId;
    private long orgId;
    private String userId;
    private String userName;
    private int feedType;
    private String typeName;
    private long createTime;
    /**
     * likeNum and likeUsers are separate fields. setLikeNum neither reads nor changes likeUsers,
     * so a caller that changes one must update the other itself.
     */
    private int likeNum;
    /**
     * An int counter whose setter has no lower-bound check, so a negative value is accepted.
     */
    private int commentNum;
    private String likeUsers;
    /**
     * Stored as a raw String that this class neither parses nor validates, so malformed JSON is
     * kept exactly as given.
     */
    private String jsonData;
    /**
     * Primitive boolean whose accessors are getIsRelation and setIsRelation, following the field
     * name instead of the isRelation() form.
     */
    private boolean isRelation;

    public WorkCircleFeedEntity() {
    }

    /**
     * orgId and createTime are long, and feedType, likeNum and commentNum are int, so any two of
     * the three int arguments can be swapped without a compile error.
     */
    public WorkCircleFeedEntity(long feedId, long orgId, String userId, String userName, int feedType, String typeName, long createTime, int likeNum, int commentNum, String likeUsers, String jsonData, boolean isRelation) {
        this.feedId = feedId;
        this.orgId = orgId;
        this.userId = userId;
        this.userName = userName;
        this.feedType = feedType;
        this.typeName = typeName;
        this.createTime = createTime;
        this.likeNum = likeNum;
        this.commentNum = commentNum;
        this.likeUsers = likeUsers;
        this.jsonData = jsonData;
        this.isRelation = isRelation;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getFeedType() {
        return feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getLikeUsers() {
        return likeUsers;
    }

    public void setLikeUsers(String likeUsers) {
        this.likeUsers = likeUsers;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public boolean getIsRelation() {
        return isRelation;
    }

    public void setIsRelation(boolean isRelation) {
        this.isRelation = isRelation;
    }
}
