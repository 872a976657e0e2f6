/*
 * Holds one page of meeting comments, flags for whether the list has ended and whether the page is
 * appended, and the id of the page's last comment.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.protocol.meetinginvite.MeetingComment;

import java.util.List;

public class MeetCommentsVo {
	private List<MeetingComment> comments;
	private boolean isEnd;
	private boolean isAppend;
	private long lastCommentId;

	public MeetCommentsVo(List<MeetingComment> comments, boolean isEnd, boolean isAppend) {
		this.comments = comments;
		this.isEnd = isEnd;
		this.isAppend = isAppend;
		// The id comes from the final element: for comments with ids 10, 11, 12, lastCommentId is
		// 12. A null or empty list gives 0.
		if (comments != null && comments.size() > 0) {
			this.lastCommentId = comments.get(comments.size() - 1).getCommentId();
		} else {
			this.lastCommentId = 0;
		}
	}

	public List<MeetingComment> getComments() {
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

	public void setAppend(boolean isAppend) {
		this.isAppend = isAppend;
	}

	/**
	 * Replacing the list does not recompute lastCommentId, which keeps its earlier value until
	 * setLastCommentId is called.
	 */
	public void setComments(List<MeetingComment> comments) {
		this.comments = comments;
	}

	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	public void setLastCommentId(long lastCommentId) {
		this.lastCommentId = lastCommentId;
	}

}
