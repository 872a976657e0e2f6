/*
 * Uploads attachments that still lack a remote URL, then runs a completion callback.
 * cacheAttachmentImages picks source-1 attachments whose original URL is empty and starts one
 * upload per local path. For each returned key, it rewrites that attachment in place and copies
 * the local file into the image disk cache under the key. The uploads are merged and the observer
 * is kept in the presenter's disposables. onFinish runs after all uploads complete, or at once
 * when nothing needs uploading; a failure shows a message on the view instead.
 */
package com.belrebex.qoffice.taskcomment;

import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.core.BaseView;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.ImageCacheHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class AttachmentPresenter<V extends BaseView> extends RxPresenter<V> {

    public void cacheAttachmentImages(List<AttachmentVO> attachments, Runnable onFinish) {
        // Null or empty input calls onFinish right away, so the caller's continuation still runs.
        if (CollectionUtils.isEmptyCollection(attachments)) {
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }

        //判断哪些图片需要转化
        List<AttachmentVO> filterList = new ArrayList<>();
        for (AttachmentVO aVo : attachments) {
            if (aVo.getSource() != 1) {
                continue;
            }
            // Only attachments with a null or empty original URL are uploaded; ones that already
            // have a URL are left untouched.
            if (aVo.getOriginalUrl() == null || aVo.getOriginalUrl().length() == 0) {//需要转化
                filterList.add(aVo);
            }
        }
        if (CollectionUtils.isEmptyCollection(filterList)) {
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }

        List<Observable<String>> observables = new ArrayList<>();
        for (int i = 0; i < filterList.size(); i++) {
            final AttachmentVO vo = filterList.get(i);
            Observable<String> rxObservable = AppDataManager.getInstance().getFileTransferSource()
                    .uploadFile(vo.getLocalPath(), false)
                    .doOnNext(dfsKey -> {
                        // The local path is read before it is cleared, because the copy into the
                        // disk cache still needs the file path.
                        String localPath = vo.getLocalPath();
                        vo.setLocalPath("");
                        vo.setOriginalUrl(dfsKey);
                        ImageCacheHelper.copyIfNotInDiskCache(dfsKey, localPath, ImageRequest.CacheChoice.DEFAULT);
                    })
                    .compose(RxSchedulers.applyIoSubscribe());
            observables.add(rxObservable);
        }

        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override
            public void onNext(String aLong) {
            }

            @Override
            public void onError(Throwable e) {
                // On failure onFinish is not run. The view hides its loading state and shows the
                // message supplied by handleMeetSignError.
                ErrorMessages.handleMeetSignError(e, (ecode, msg) -> {
                    getView().hideLoading();
                    getView().showMessage(msg);
                });
            }

            @Override
            public void onComplete() {
                if (onFinish != null) {
                    onFinish.run();
                }
            }
        };
        // maxConcurrency equals the number of uploads, so all of them are subscribed at once
        // rather than one after another. The merged stream completes only after every upload has
        // completed.
        Observable.fromIterable(observables).flatMap(Functions.identity(), observables.size())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(observer);
        disposables.add(observer);
    }
}
