/*
 * Holds one feed item as the list screen sees it: identity (feedId and orgId), author, time,
 * counts, like and comment lists, and a type-specific payload in feedVO. The type code in feedType
 * and the payload's runtime class together decide the title and tag built by getTitleTag. Equality
 * and hashing use only feedId and orgId, so two instances with different counts or comments still
 * count as the same feed in sets, maps and list lookups.
 */
package com.belrebex.qoffice.biz.circle.model;

import com.belrebex.component.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedVO {
    private long feedId;
    private int feedType;//2表示兴趣讨论组 3表示工作讨论组 4表示问
    private long orgId;
    private String userId;
    private long createTime;
    private String extdata;

    /**
     * The type-specific payload. getTitleTag reads it only when its runtime class matches the
     * feedType code.
     */
    private FeedBaseVO feedVO;

    private int likeNum;
    /**
     * Starts as an empty list, so callers can add to it at once; setLikeUsers can replace it,
     * including with null.
     */
    private List<SimpleUser> likeUsers = new ArrayList<>();
    private boolean selfLike;

    private int commentNum;
    /**
     * Starts empty like likeUsers; getLastCommentId reads its last element, so later comments are
     * expected to be appended at the end.
     */
    private List<CommentVO> commentList = new ArrayList<>();

    private boolean isRelation;
    private boolean isExpand = false;
    private String userName;
    private String typeName;

    public FeedVO() {
    }

    public FeedVO(long feed, long org) {
        this.feedId = feed;
        this.orgId = org;
    }

    /**
     * Compares only feedId and orgId; every other field, including counts and lists, is ignored.
     * It must stay in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || FeedVO.class != o.getClass()) {
            return false;
        }
        FeedVO feedVO = (FeedVO) o;
        return feedId == feedVO.feedId &&
                orgId == feedVO.orgId;
    }

    public List<CommentVO> getCommentList() {
        return commentList;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExtdata() {
        return extdata;
    }

    public long getFeedId() {
        return feedId;
    }

    public int getFeedType() {
        return feedType;
    }

    public FeedBaseVO getFeedVO() {
        return feedVO;
    }

    /**
     * Returns -1 when isEmptyCollection reports the list empty. Otherwise it returns the id of the
     * last comment in list order, cast to int.
     */
    public int getLastCommentId() {
        if (CollectionUtils.isEmptyCollection(commentList)) {
            return -1;
        } else {
            return (int) commentList.get(commentList.size() - 1).getCommentId();
        }
    }

    public int getLikeNum() {
        return likeNum;
    }

    public List<SimpleUser> getLikeUsers() {
        return likeUsers;
    }

    public long getOrgId() {
        return orgId;
    }

    /**
     * Picks a title and tag by type. For type 2 with a DiscussHobbyVO it uses no title and the
     * payload's tag. For types 3 and 4 it uses the payload's title and typeName. Any other type,
     * or a payload of the wrong class, gives null; for example, type 3 carrying an AskHelpVO
     * returns null.
     */
    public FeedTitleTag getTitleTag() {
        if (feedType == 2&&feedVO instanceof DiscussHobbyVO) {
            return new FeedTitleTag(null, ((DiscussHobbyVO) feedVO).getTag());
        }
        if (feedType == 3&&feedVO instanceof DiscussWorkVO) {
            return new FeedTitleTag(((DiscussWorkVO) feedVO).getTitle(), getTypeName());
        }
        if (feedType == 4&&feedVO instanceof AskHelpVO) {
            return new FeedTitleTag(((AskHelpVO) feedVO).getTitle(), getTypeName());
        }
        return null;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit id into 32 bits by XOR-ing its high and low halves, then combines the
        // two with the usual 31 multiplier. It uses the same two fields as equals.
        int result = (int) (feedId ^ (feedId >>> 32));
        result = 31 * result + (int) (orgId ^ (orgId >>> 32));
        return result;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isRelation() {
        return isRelation;
    }

    public boolean isSelfLike() {
        return selfLike;
    }

    public void setCommentList(List<CommentVO> commentList) {
        this.commentList = commentList;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setExtdata(String extdata) {
        this.extdata = extdata;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setFeedVO(FeedBaseVO feedVO) {
        this.feedVO = feedVO;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLikeUsers(List<SimpleUser> likeUsers) {
        this.likeUsers = likeUsers;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setRelation(boolean relation) {
        isRelation = relation;
    }

    public void setSelfLike(boolean selfLike) {
        this.selfLike = selfLike;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
