/*
 * Uploads the local attachments in a list that still lack a remote address, then runs a callback.
 * Attachments with source 1 and no original URL are picked out, each is uploaded, and the returned
 * address is written back onto that same AttachmentVO. All uploads are merged into one stream;
 * onComplete runs after every upload ends, or at once if nothing needs uploading. The subscription
 * goes into the caller's CompositeDisposable, so disposing that set cancels any uploads still
 * pending.
 */
package com.belrebex.qoffice.biz.workbench;

import com.belrebex.base.core.BaseView;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AttachmentUploadHelper {
    public static void uploadAttachments(
            CompositeDisposable disposables,
            BaseView view,
            List<AttachmentVO> attachmentVOS,
            Runnable onComplete) {
        // With a null or empty list the callback runs synchronously on the caller's thread, not
        // after any async work.
        if(CollectionUtils.isEmptyCollection(attachmentVOS)){
            if(onComplete != null){
                onComplete.run();
            }
            return;
        }
        //筛选出尚未上传的附件
        List<AttachmentVO> _attachmentVOS = new ArrayList<>();
        for(AttachmentVO _attachmentVO : attachmentVOS){
            // Only source 1 with a null or empty originalUrl qualifies; for example, of three
            // attachments where one already has a URL and one has source 2, only the third is
            // uploaded.
            if(_attachmentVO.getSource() == 1 && (_attachmentVO.getOriginalUrl() == null || _attachmentVO.getOriginalUrl().length() == 0)){
                _attachmentVOS.add(_attachmentVO);
            }
        }

        // If every attachment is already uploaded, the callback again runs at once.
        if(CollectionUtils.isEmptyCollection(_attachmentVOS)){
            if(onComplete != null){
                onComplete.run();
            }
            return;
        }

        List<Observable<String>> observables = new ArrayList<>();
        for(int i=0;i<_attachmentVOS.size();i++){
            final AttachmentVO _attachmentVO = _attachmentVOS.get(i);
            // doOnNext stores each returned URL on its own AttachmentVO, mutating the caller's
            // objects.
            observables.add(AppDataManager.getInstance().getFileTransferSource().uploadFile(_attachmentVO.getLocalPath(),false).doOnNext(_attachmentVO::setOriginalUrl).compose(RxSchedulers.applyIoSubscribe()));
        }
        // flatMap with maxConcurrency equal to the list size subscribes to every upload at once
        // instead of one after another.
        Observable observable = Observable.fromIterable(observables).flatMap(Functions.identity(),observables.size()).compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<String> subject = new DisposableObserver<String>() {
            @Override
            public void onNext(String url) {

            }

            @Override
            public void onError(Throwable e) {
                // An error from any upload ends the merged stream, so onComplete is not run in
                // that case.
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
        observable.subscribeWith(subject);
        disposables.add(subject);
    }

}
