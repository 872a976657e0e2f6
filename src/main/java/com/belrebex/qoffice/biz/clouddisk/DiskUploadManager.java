/*
 * Provides one process-wide DiskUploadManager, created lazily on the first getInstance call, whose
 * upload method returns an RxJava Observable built with Observable.create for a DiskUploadVo.
 */
package com.belrebex.qoffice.biz.clouddisk;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 单例管理器
 */
public class DiskUploadManager extends NetworkChecker {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile DiskUploadManager instance;

    public static DiskUploadManager getInstance() {
        // The check is repeated inside the lock so that two threads that both saw null create only
        // one instance.
        if (instance == null) {
            synchronized (DiskUploadManager.class) {
                if (instance == null) {
                    instance = new DiskUploadManager();
                }
            }
        }
        return instance;
    }

    public Observable<DiskUploadVo> upload(DiskUploadVo vo) {
        return Observable.create(new ObservableOnSubscribe<DiskUploadVo>() {
            @Override
            public void subscribe(ObservableEmitter<DiskUploadVo> emitter) throws Exception {
                emitter.onError(new Exception("todo"));
            }
        });
    }
}
