package com.belrebex.qoffice.taskcomment;

import com.belrebex.protocol.commentstruct.CommentInfo;

/**
 * Notified when a comment is added or fails to send.
 */
public interface CommentListener {
    void onCommentAdded(CommentInfo commentInfo, int add);

    void onCommentFailed(String localId, String sendId);
}
