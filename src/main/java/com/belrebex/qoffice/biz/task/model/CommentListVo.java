/*
 * Wraps one row of a task comment list. The type constant says whether the row is the task header,
 * a comment, an empty placeholder, or a load-more or no-more footer, and only header and comment
 * rows carry data.
 */
package com.belrebex.qoffice.biz.task.model;

import com.belrebex.component.util.ObjectHelper;

public class CommentListVo {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_LOAD_MORE=3;
    public static final int TYPE_NO_MORE=4;


    private int mType;
    private TaskVO mTaskVO;
    private CommentVO mCommentVO;

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;

        if (o == null || CommentListVo.class != o.getClass()) return false;

        CommentListVo vo = (CommentListVo) o;

        // Equality ignores mTaskVO. Two rows match when they have the same type and equal
        // comments, so any two header rows without a comment are equal, and hashCode uses the same
        // two fields.
        return !(mType != vo.mType || !ObjectHelper.equalsSafe(mCommentVO, vo.mCommentVO));

    }

    public CommentListVo(int type) {
        mType=type;
    }

    public CommentListVo(int type, Object o) {
        mType = type;
        // Other types leave both payloads null, and the cast throws if o does not fit the type.
        if (mType == TYPE_HEADER) {
            mTaskVO = (TaskVO) o;
        } else if (mType == TYPE_COMMENT) {
            mCommentVO = (CommentVO) o;
        }
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }


    public CommentVO getCommentVO() {
        return mCommentVO;
    }

    public void setCommentVO(CommentVO commentVO) {
        mCommentVO = commentVO;
    }

    public TaskVO getTaskVO() {
        return mTaskVO;
    }

    public void setTaskVO(TaskVO taskVO) {
        mTaskVO = taskVO;
    }

    @Override
    public int hashCode() {
        return ObjectHelper.hashAll(mType, mCommentVO);
    }
}
