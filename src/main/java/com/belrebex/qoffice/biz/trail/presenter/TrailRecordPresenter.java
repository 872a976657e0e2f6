/*
 * Fetches the latest trail record from the repository singleton on an IO thread and delivers it to
 * the attached view on the main thread. The subscription is added to the disposables container
 * inherited from BasePresenter, so its lifetime follows that container rather than this call.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.trail.data.TrailDataSource;
import com.belrebex.qoffice.biz.trail.data.TrailRecordRepository;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

import io.reactivex.observers.DisposableObserver;

public class TrailRecordPresenter extends BasePresenter<TrailRecordView> {
    private TrailDataSource trailRecordRepo = TrailRecordRepository.getInstance();

    public void loadTrailRecord() {
        disposables.add(trailRecordRepo.getLatestRecord().compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<TrailRecord>() {
                    @Override
                    public void onNext(TrailRecord trailRecord) {
                        // A null record is skipped, so the view keeps whatever it showed before.
                        if (trailRecord != null) {
                            getView().showTrailRecord(trailRecord);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    // A failure ends the stream without any call on the view, so no message is
                    // shown.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
}
