package com.belrebex.qoffice.biz.comment.activity;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.taskcomment.AttachmentPresenter;

import java.util.List;

/**
 * The add-comment screen's presenter: uploads the comment's images before the screen closes.
 */
public class AddCommentPresenter extends AttachmentPresenter<BaseView> {

    /** onFinish runs once every image is uploaded, or at once when none needs it. */
    public void uploadAttachments(List<AttachmentVO> attachments, Runnable onFinish) {
        cacheAttachmentImages(attachments, onFinish);
    }
}
