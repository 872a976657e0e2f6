package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.upload.UploadJob;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;

import java.util.concurrent.CountDownLatch;

/**
 * Ends the transfer of a file sent into a single chat: a finished upload gets its file code from
 * the cloud disk, a failed one marks the message failed.
 */
class CloudDiskUploadCallback implements UploadJob.Listener {
    final ChatConversation conversation;
    final DiskMessageVo messageVo;
    final CountDownLatch latch;
    final DiskUploadVo uploadVo;

    CloudDiskUploadCallback(ChatConversation conversation, DiskMessageVo messageVo, CountDownLatch latch, DiskUploadVo uploadVo) {
        this.conversation = conversation;
        this.messageVo = messageVo;
        this.latch = latch;
        this.uploadVo = uploadVo;
    }

    @Override
    public void onError(UploadJob job, Throwable throwable) {
        conversation.onUploadFailed(messageVo, latch);
    }

    @Override
    public void onFinished(UploadJob job) {
        conversation.onCloudDiskFileUploaded(messageVo, latch, uploadVo);
    }
}
