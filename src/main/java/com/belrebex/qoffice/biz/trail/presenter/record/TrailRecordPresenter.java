/*
 * Loads track records page by page and pushes the whole accumulated list to a TrailRecordView. The
 * first page becomes originalVo, and later pages are merged into its list, which is re-sorted
 * newest first. lastStartTime then moves to the oldest start time and serves as the cursor for the
 * next request. Each result is mapped to a TrailRecordsVo carrying that page's end flag.
 */
package com.belrebex.qoffice.biz.trail.presenter.record;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.qoffice.biz.trail.data.TrailDataSource;
import com.belrebex.qoffice.biz.trail.data.TrailRecordRepository;
import com.belrebex.qoffice.biz.trail.model.TrailMapper;
import com.belrebex.qoffice.biz.trail.model.TrailOriginalRdVo;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;
import com.belrebex.qoffice.biz.trail.model.TrailRecordsVo;

import io.reactivex.observers.DisposableObserver;

import java.util.Collections;
import java.util.List;

public class TrailRecordPresenter extends BasePresenter<TrailRecordView> {

    /**
     * Paging cursor: it starts at Long.MAX_VALUE and then holds the smallest start time seen, e.g.
     * pages starting at 300, 200 and 100 leave it at 100.
     */
    private long lastStartTime = Long.MAX_VALUE;
    private TrailDataSource dataSource;
    private TrailOriginalRdVo originalVo;

    public TrailRecordPresenter() {
        dataSource = TrailRecordRepository.getInstance();
    }

    /**
     * Leading records of the new page that are already in the list (by equals) are skipped until
     * the first new one, and every record after that is added unchecked. E.g. held [A, B] and page
     * [B, C, D] gives [A, B, C, D].
     */
    private void mergeRecords(TrailOriginalRdVo ov) {
        boolean first = true;
        List<TrailRecord> data = originalVo.getTrailRecords();
        for (TrailRecord p : ov.getTrailRecords()) {
            if (first) {
                if (!data.contains(p)) {
                    data.add(p);
                    first = false;
                }
            } else {
                data.add(p);
            }

        }
        Collections.sort(data, (o1, o2) -> {
            // o2 minus o1 sorts by start time in descending order, so the last element is the
            // oldest.
            Long s = o2.getStartTime() - o1.getStartTime();

            if (s < 0) {
                return -1;
            }
            if (s == 0) {
                return 0;
            }
            return 1;
        });

        if(data.size() >0 ) {
           lastStartTime = data.get(data.size() - 1).getStartTime();
        }
    }

    /**
     * 获取轨迹记录列表
     */
    public void loadRecords() {

        disposables.add(dataSource.getOriginalRecords(lastStartTime,51).subscribeWith(new DisposableObserver<TrailOriginalRdVo>() {

            @Override
            public void onNext(TrailOriginalRdVo o) {
                // mergeRecords only runs once originalVo is set, since it appends to originalVo's
                // list.
                if (originalVo == null) {
                    originalVo = o;
                    for (TrailRecord r : o.getTrailRecords()) {
                        lastStartTime = Math.min(lastStartTime, r.getStartTime());
                    }
                } else {
                    mergeRecords(o);
                }
                TrailRecordsVo trailRecordsVo = new TrailRecordsVo();
                trailRecordsVo.setEnd(o.isEnd());
                trailRecordsVo.setTrailRecords(TrailMapper.INSTANCE.trailRecordsToListVo(originalVo.getTrailRecords()));
                getView().showRecords(trailRecordsVo);
            }

            @Override
            public void onError(Throwable e) {
                ErrorHandler.dispatchError(e, (code, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
