/*
 * Bundles a NewMessageVO with a list of FeedVO items so both travel together; both stay null until
 * their setters run.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.util.List;

public class PullRefreshVo {

	private NewMessageVO mNewMessageVO;
	private List<FeedVO> mFeedVOS;

	public List<FeedVO> getFeedVOS() {
		return mFeedVOS;
	}

	public NewMessageVO getNewMessageVO() {
		return mNewMessageVO;
	}

	public void setFeedVOS(List<FeedVO> feedVOS) {
		this.mFeedVOS = feedVOS;
	}

	public void setNewMessageVO(NewMessageVO newMessageVO) {
		this.mNewMessageVO = newMessageVO;
	}

}
