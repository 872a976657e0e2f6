/*
 * One row of a comment list: a type tag, either TYPE_COMMENT or TYPE_LOAD_MORE, plus an optional
 * MeetingComment.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.protocol.meetinginvite.MeetingComment;

public class MeetCommentListVo {
	public static final int TYPE_COMMENT = 1;
	public static final int TYPE_LOAD_MORE = 2;
	
	private MeetingComment mComment;
	private int mType;

	/**
	 * Leaves the comment null, so callers must check the type before calling getComment.
	 */
	public MeetCommentListVo(int type){
		mType = type;
	}
	
    public MeetCommentListVo(int type, MeetingComment comment) {
        mType = type;
        mComment = comment;
    }

    public MeetingComment getComment() {
		return mComment;
	}

	public int getType() {
		return mType;
	}

	public void setComment(MeetingComment comment) {
		this.mComment = comment;
	}

	public void setType(int type) {
		this.mType = type;
	}

}
