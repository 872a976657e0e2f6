package com.belrebex.qoffice.taskcomment;

import com.belrebex.protocol.commentstruct.CommentInfo;

/**
 * Asked to delete a comment or to reply to a comment's user.
 */
public interface CommentListener {
    void onDeleteComment(CommentInfo commentInfo, int position);

    void onReplyToUser(String userName, String userId);
}
