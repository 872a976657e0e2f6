/*
 * Groups the comment records and thumb-up records for a feed as two lists. They are stored exactly
 * as passed in and are readable or replaceable one at a time.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleThumbup;

import java.util.List;

public class TalkDataWrapVO {
    private List<WorkCircleComment> commentInfos;
    private List<WorkCircleThumbup> thumbupInfos;

    /**
     * The argument order is comments first, then thumb-ups. Swapping them would not compile,
     * because the element types differ.
     */
    public TalkDataWrapVO(List<WorkCircleComment> commentInfos, List<WorkCircleThumbup> thumbupInfos) {
        this.commentInfos = commentInfos;
        this.thumbupInfos = thumbupInfos;
    }

    public List<WorkCircleComment> getCommentInfos() {
        return commentInfos;
    }

    public List<WorkCircleThumbup> getThumbupInfos() {
        return thumbupInfos;
    }

    public void setCommentInfos(List<WorkCircleComment> commentInfos) {
        this.commentInfos = commentInfos;
    }

    public void setThumbupInfos(List<WorkCircleThumbup> thumbupInfos) {
        this.thumbupInfos = thumbupInfos;
    }
}
