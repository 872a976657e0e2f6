package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.upload.UploadJob;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;

import java.util.concurrent.CountDownLatch;

/**
 * Ends the transfer of a file sent into a group chat: a finished upload is confirmed in the group
 * space, a failed one marks the message failed.
 */
class GroupSpaceUploadCallback implements UploadJob.Listener {
    final ChatConversation conversation;
    final DiskMessageVo messageVo;
    final CountDownLatch latch;
    final long groupId;
    final DiskUploadVo uploadVo;

    GroupSpaceUploadCallback(ChatConversation conversation, DiskMessageVo messageVo, CountDownLatch latch, long groupId, DiskUploadVo uploadVo) {
        this.conversation = conversation;
        this.messageVo = messageVo;
        this.latch = latch;
        this.groupId = groupId;
        this.uploadVo = uploadVo;
    }

    @Override
    public void onError(UploadJob job, Throwable throwable) {
        conversation.onUploadFailed(messageVo, latch);
    }

    @Override
    public void onFinished(UploadJob job) {
        conversation.onGroupFileUploaded(messageVo, latch, groupId, uploadVo);
    }
}
