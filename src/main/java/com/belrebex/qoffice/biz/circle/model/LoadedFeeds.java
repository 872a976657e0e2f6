/*
 * Pairs a list of FeedVO items with an end flag. The list stays null until setFeedVOS is called,
 * and the flag defaults to false.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.util.List;

public class LoadedFeeds {

    private boolean isEnd;
    private List<FeedVO> mFeedVOS;

    public LoadedFeeds() {
    }

    public List<FeedVO> getFeedVOS() {
        return mFeedVOS;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setFeedVOS(List<FeedVO> mFeedVOS) {
        this.mFeedVOS = mFeedVOS;
    }

}
