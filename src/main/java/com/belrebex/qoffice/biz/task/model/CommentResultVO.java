/*
 * Holds one fetched batch of task comments, whether no more remain, and the id of the batch's last
 * comment. isAppend is set only by the second constructor or by its setter.
 */
package com.belrebex.qoffice.biz.task.model;

import java.util.List;

public class CommentResultVO {

    private List<CommentVO> mCommentVOs;
    private boolean isEnd;
    private long lastCommentId;
    private boolean isAppend;

    public CommentResultVO(List<CommentVO> commentVOs, boolean isEnd, long lastCommentId) {
        mCommentVOs = commentVOs;
        this.isEnd = isEnd;
        this.lastCommentId = lastCommentId;
    }

    public List<CommentVO> getCommentVOs() {
        return mCommentVOs;
    }

    public void setCommentVOs(List<CommentVO> commentVOs) {
        mCommentVOs = commentVOs;
    }

    public long getLastCommentId() {
        return lastCommentId;
    }

    public void setLastCommentId(long lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isAppend() {
        return isAppend;
    }

    public void setAppend(boolean append) {
        isAppend = append;
    }

    public CommentResultVO(List<CommentVO> commentVOs, boolean isEnd, boolean append) {
        mCommentVOs = commentVOs;
        this.isEnd = isEnd;
        // Takes the id from the final element, so a list ending in id 57 gives lastCommentId 57.
        // An empty list gives 0, and a null list throws NullPointerException.
        if (commentVOs.size() > 0) {
            lastCommentId = mCommentVOs.get(mCommentVOs.size() - 1).getCommentId();
        } else {
            lastCommentId = 0;
        }
        isAppend=append;
    }
}
