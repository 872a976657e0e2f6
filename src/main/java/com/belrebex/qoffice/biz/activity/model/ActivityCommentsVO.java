/*
 * Wraps one page of activity comments together with paging flags, and derives the id of the page's
 * last comment from the list passed to the constructor.
 */
package com.belrebex.qoffice.biz.activity.model;

import com.belrebex.protocol.activitysrv.ActivityComment;

import java.util.List;

/**
 * Activity comments vo
 */
public class ActivityCommentsVO {

    private List<ActivityComment> comments;
    private long lastCommentId;
    private boolean isEnd;
    private boolean isAppend;

    public ActivityCommentsVO(List<ActivityComment> comments,
                              boolean isEnd,
                              boolean isAppend) {
        this.comments = comments;
        this.isEnd = isEnd;
        this.isAppend = isAppend;
        // The last comment by list position supplies lastCommentId. For ids 5, 9 and 12 in that
        // order it becomes 12. A null or empty list gives 0.
        if (comments != null && comments.size() > 0) {
            lastCommentId = comments.get(comments.size() - 1).getCommentId();
        } else {
            lastCommentId = 0;
        }
    }

    public List<ActivityComment> getComments() {
        return comments;
    }

    public long getLastCommentId() {
        return lastCommentId;
    }

    public boolean isAppend() {
        return isAppend;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setAppend(boolean append) {
        isAppend = append;
    }

    /**
     * Replacing the list leaves lastCommentId unchanged. Call setLastCommentId as well if it must
     * follow the new list.
     */
    public void setComments(List<ActivityComment> comments) {
        this.comments = comments;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setLastCommentId(long lastCommentId) {
        this.lastCommentId = lastCommentId;
    }
}
