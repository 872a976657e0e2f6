/*
 * Fetches one trail record for the detail screen and hands it to the attached view. loadRecord
 * requests the record by id and type from the repository, runs the request on the io scheduler and
 * delivers on the main thread, showing a loading state around it.
 */
package com.belrebex.qoffice.biz.trail.presenter.recorddetail;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.trail.data.TrailDataSource;
import com.belrebex.qoffice.biz.trail.data.TrailRecordRepository;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

import io.reactivex.observers.DisposableObserver;

public class RecordDetailPresenter extends BasePresenter<RecordDetailView> {
    private TrailDataSource recordRepository;

    public RecordDetailPresenter() {
        this.recordRepository = TrailRecordRepository.getInstance();
    }

    /**
     * 加载轨迹详情
     */
    public void loadRecord(long recordId, int type) {
        // Loading is hidden after the first record, on error and on completion; an error shows
        // nothing else.
        getView().showLoading();
        DisposableObserver<TrailRecord> observer = new DisposableObserver<TrailRecord>() {
            @Override
            public void onNext(TrailRecord trailRecord) {
                getView().showRecord(trailRecord);
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        };
        recordRepository.getRecord(recordId, type)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(observer);
        // The observer goes into the presenter's disposables collection.
        disposables.add(observer);
    }
}
