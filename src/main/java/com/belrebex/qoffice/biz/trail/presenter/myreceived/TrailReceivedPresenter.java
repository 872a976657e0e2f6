package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.qoffice.biz.trail.data.TrailDataSource;
import com.belrebex.qoffice.biz.trail.data.TrailRecordRepository;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecordVo;

import io.reactivex.observers.DisposableObserver;
import com.belrebex.base.core.utils.RxSchedulers;

/**
 * Pages received trail records by a time cursor, not by a page index.
 */
public class TrailReceivedPresenter extends BasePresenter<TrailReceivedView> {

    private TrailDataSource model = TrailRecordRepository.getInstance();
    private int pageSize = 51;
    /**
     * Cursor for the next request. It stays at Long.MAX_VALUE until a reset call sets it.
     */
    private long lastTime = Long.MAX_VALUE;
    /**
     * Advanced on every reset, so a page still coming for the previous month can be told apart.
     */
    private int generation = 0;

    public void loadRecords(long beginTime, long endTime, boolean reset) {
        // A reset starts again from endTime. Otherwise paging continues from the cursor of the
        // last page.
        if (reset) {
            lastTime = endTime;
            generation++;
        }
        final int requested = generation;

        DisposableObserver<TrailReceivedRecordVo> observer = new DisposableObserver<TrailReceivedRecordVo>() {
            @Override
            public void onNext(TrailReceivedRecordVo trailReceivedVo) {
                // A page still coming for the previous month must not reach the new month's list.
                if (requested != generation) {
                    return;
                }
                // The cursor comes from the response, so the next call continues after this page.
                lastTime = trailReceivedVo.getLastTime();
                getView().showRecords(trailReceivedVo);
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.dispatchError(e, (errorCode, errorMessage) -> getView().showMessage(errorMessage));
            }

            @Override
            public void onComplete() {

            }
        };
        model.getReceivedRecords(lastTime, pageSize, beginTime, endTime)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(observer);
        // Tracked in disposables together with the presenter's other disposables.
        disposables.add(observer);
    }
}
