/*
 * Plain mutable holder for fourteen vote values, with a no-argument constructor, an all-fields
 * constructor, a getter and setter per field, and no logic between them. Every field except the
 * three Strings is primitive. An object from the no-argument constructor therefore has all numbers
 * at 0 and all flags false rather than null.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the VOTE_ENTITY table, keyed by voteId. Read and written through VoteEntityDao.
 */
public class VoteEntity {

    private long voteId;
    private String subject;
    private String userId;
    private String userName;
    private long createdTime;
    private long endTime;
    private long beginTime;
    private boolean isAnonymous;
    private boolean isForAll;
    private boolean isCreatorIncluded;
    /**
     * voteStatus, userStatus and optType are plain ints whose setters do no range check, so any
     * int is accepted.
     */
    private int voteStatus;
    private int userStatus;
    private int optType;
    /**
     * Primitive long that this class never increments or recomputes; it changes only through
     * setVoterCounts or the constructor.
     */
    private long voterCounts;

    public VoteEntity() {
    }

    /**
     * Parameters follow field declaration order, which puts endTime before beginTime. Both are
     * long, so a caller passing them begin-first compiles silently with the two values swapped.
     */
    public VoteEntity(long voteId, String subject, String userId, String userName, long createdTime, long endTime, long beginTime, boolean isAnonymous, boolean isForAll, boolean isCreatorIncluded, int voteStatus, int userStatus, int optType, long voterCounts) {
        this.voteId = voteId;
        this.subject = subject;
        this.userId = userId;
        this.userName = userName;
        this.createdTime = createdTime;
        this.endTime = endTime;
        this.beginTime = beginTime;
        this.isAnonymous = isAnonymous;
        this.isForAll = isForAll;
        this.isCreatorIncluded = isCreatorIncluded;
        this.voteStatus = voteStatus;
        this.userStatus = userStatus;
        this.optType = optType;
        this.voterCounts = voterCounts;
    }

    public long getVoteId() {
        return voteId;
    }

    public void setVoteId(long voteId) {
        this.voteId = voteId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Boolean accessors are named getIsAnonymous and setIsAnonymous after the isAnonymous field,
     * not in the isAnonymous() form, and isForAll and isCreatorIncluded follow the same pattern.
     * Code that looks up accessors by name must use these spellings.
     */
    public boolean getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public boolean getIsForAll() {
        return isForAll;
    }

    public void setIsForAll(boolean isForAll) {
        this.isForAll = isForAll;
    }

    public boolean getIsCreatorIncluded() {
        return isCreatorIncluded;
    }

    public void setIsCreatorIncluded(boolean isCreatorIncluded) {
        this.isCreatorIncluded = isCreatorIncluded;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public long getVoterCounts() {
        return voterCounts;
    }

    public void setVoterCounts(long voterCounts) {
        this.voterCounts = voterCounts;
    }
}
