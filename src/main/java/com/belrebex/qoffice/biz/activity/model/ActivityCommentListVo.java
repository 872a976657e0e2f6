/*
 * Holds one row of an activity comment list, which is either a comment or a "load more" entry,
 * told apart by the type constants.
 */
package com.belrebex.qoffice.biz.activity.model;

import com.belrebex.protocol.activitysrv.ActivityComment;

/**
 * Activity comments list data type
 */
public class ActivityCommentListVo {

    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_LOAD_MORE = 2;

    private int mType;
    private ActivityComment mComment;

    /**
     * Sets no comment, so mComment stays null. This suits rows such as TYPE_LOAD_MORE that carry
     * no comment.
     */
    public ActivityCommentListVo(int type) {
        mType = type;
    }

    public ActivityCommentListVo(int type, ActivityComment comment) {
        this.mType = type;
        this.mComment = comment;
    }

    public ActivityComment getComment() {
        return mComment;
    }

    public int getType() {
        return mType;
    }

    public void setComment(ActivityComment comment) {
        mComment = comment;
    }

    /**
     * The type is not checked against TYPE_COMMENT or TYPE_LOAD_MORE, so any int is stored as
     * given.
     */
    public void setType(int type) {
        mType = type;
    }
}
