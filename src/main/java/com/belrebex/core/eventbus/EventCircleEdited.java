/*
 * Carries a FeedVO plus a delete flag; the flag defaults to false, so only the two-argument
 * constructor or setDelete marks a deletion.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.circle.model.FeedVO;

public class EventCircleEdited {
    private FeedVO mFeedVO;
    private boolean isDelete = false;

    /**
     * Leaves the feed null; it stays null until setFeedVO is called.
     */
    public EventCircleEdited() {
    }

    public FeedVO getFeedVO() {
        return mFeedVO;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setFeedVO(FeedVO feedVO) {
        this.mFeedVO = feedVO;
    }

    public EventCircleEdited(FeedVO feedVO) {
        this.mFeedVO = feedVO;
    }

    public EventCircleEdited(FeedVO feedVO, boolean isDelete) {
        this.mFeedVO = feedVO;
        this.isDelete = isDelete;
    }
}
