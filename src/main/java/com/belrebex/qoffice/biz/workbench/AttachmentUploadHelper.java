package com.belrebex.qoffice.biz.workbench;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import io.reactivex.p;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.d_2;
import io.reactivex.z.a;

import java.util.ArrayList;
import java.util.List;

public class AttachmentUploadHelper {
    /**
     * Uploads attachments with source 1 and no original URL, then runs onComplete; onComplete may
     * be null.
     */
    public static void uploadAttachments(
            a disposables,
            BaseView view,
            List<AttachmentVO> attachmentVOS,
            Runnable onComplete) {
        // Nothing to upload: onComplete runs at once, on the calling thread.
        if(CollectionUtils.isEmptyCollection(attachmentVOS)){
            if(onComplete != null){
                onComplete.run();
            }
            return;
        }
        //筛选出尚未上传的附件
        List<AttachmentVO> _attachmentVOS = new ArrayList<>();
        for(AttachmentVO _attachmentVO : attachmentVOS){
            if(_attachmentVO.getSource() == 1 && (_attachmentVO.getOriginalUrl() == null || _attachmentVO.getOriginalUrl().length() == 0)){
                _attachmentVOS.add(_attachmentVO);
            }
        }

        // Every attachment already has a URL or another source, so finish immediately as above.
        if(CollectionUtils.isEmptyCollection(_attachmentVOS)){
            if(onComplete != null){
                onComplete.run();
            }
            return;
        }

        List<p<String>> observables = new ArrayList<>();
        for(int i=0;i<_attachmentVOS.size();i++){
            // The final local keeps each method reference tied to its own attachment.
            final AttachmentVO _attachmentVO = _attachmentVOS.get(i);
            observables.add(AppDataManager.getInstance().getLocalSource().uploadFile(_attachmentVO.getLocalPath(),false).x(_attachmentVO::setOriginalUrl).g(RxSchedulers.applyIoSubscribe()));
        }
        p observable = p.L(observables).E(Functions.b(),observables.size()).g(RxSchedulers.applyIoMainObservable());
        d_2<String> subject = new d_2<String>() {
            // Individual URLs are ignored here; only completion or failure matters.
            @Override
            public void onNext(String url) {

            }

            @Override
            public void onError(Throwable e) {
                ErrorMessages.handleMeetSignError(e, (code, message) -> {
                    view.hideLoading();
                    view.showMessage(message);
                });
            }

            @Override
            public void onComplete() {
                if(onComplete != null){
                    onComplete.run();
                }
            }
        };
        observable.c0(subject);
        disposables.b(subject);
    }

}
