/*
 * Counts the files the cloud disk repository reports as pending for one organisation and share
 * type, and broadcasts that count on the default EventBus as an EventUpload for any subscriber to
 * show.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.core.eventbus.EventUpload;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class UploadCountLoader {

    // posts the number of pending uploads for the given org and share type
    public static void loadUploadNum(long orgId, int shareType) {
        // Each list the observable emits posts a new event, so three pending files posts uploadNum
        // 3, and a later emission with none posts 0. Errors and completion post nothing.
        ServiceLocator.getInstance().getCloudDiskRepository().observePendingFiles(orgId, shareType)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<? extends DiskFileInfoVo>>() {
                    @Override public void onNext(List<? extends DiskFileInfoVo> list) {
                        EventUpload eventUpload = new EventUpload();
                        eventUpload.uploadNum = list.size();
                        EventBus.getDefault().post(eventUpload);
                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onComplete() {

                    }
                });
    }
}
