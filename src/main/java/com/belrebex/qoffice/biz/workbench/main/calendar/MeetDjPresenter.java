/*
 * Fetches pages of meeting basic info for an organisation and time window from the meeting-invite
 * repository. Each item becomes a MeetDJDateVO, and each page is sorted and regrouped by day label
 * before it is handed to MeetDjView with its page number. Each subscription goes into the shared
 * disposables, so a request for page 1 can drop any load still in flight. A page always ends the
 * matching refresh or load-more indicator, whether it emits, completes or fails.
 */
package com.belrebex.qoffice.biz.workbench.main.calendar;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.meetinginvite.DJMeetingBasicInfo;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.biz.workbench.data.repository.MeetInviteRepository;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetDJDateVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetDjSortVo;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;

public class MeetDjPresenter extends RxPresenter<MeetDjView> {

    private MeetingInviteApi model;

    public MeetDjPresenter() {
        model = new MeetInviteRepository();
    }

    /**
     * An empty result maps to an empty list and skips sorting. Otherwise the list is sorted and
     * grouped in place before emission.
     */
    private Observable<ArrayList<MeetDJDateVO>> fetchMeetDates(long orgId, long beginTime, long endTime, long page) {
        return model.listBasicInfos(orgId, beginTime, endTime, page)
                .map(djMeetingBasicInfos -> {
                    ArrayList<MeetDJDateVO> result = new ArrayList<>();
                    if (!CollectionUtils.isEmptyCollection(djMeetingBasicInfos)) {
                        for (DJMeetingBasicInfo info : djMeetingBasicInfos) {
                            MeetDJDateVO vo = new MeetDJDateVO(info);
                            result.add(vo);
                        }
                        sortAndGroup(result);
                    }
                    return result;
                });
    }

    /**
     * 按时间分组
     *
     * @param array
     */
    private void groupByDate(ArrayList<MeetDJDateVO> array) {
        // Lists with fewer than two items stay as sorted. The loop closes a MeetDjSortVo group
        // whenever the next item's day label differs, and the last item always closes a group.
        // Each group's key from setCreatorName ends up as the begin time of its last item. For
        // example, labels A, A, B give [0, 1] keyed by item 1 and [2] keyed by item 2.
        if (array.size() > 1) {
            ArrayList<MeetDjSortVo> sortDateLst = new ArrayList<>();
            MeetDjSortVo vo = new MeetDjSortVo();
            ArrayList<MeetDJDateVO> list = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                MeetDJDateVO meetDJDateVO = array.get(i);
                String date = DateTimeUtils.formatDayLabelWithDayBefore(meetDJDateVO.getBeginTime());
                //第一个元素
                if (i == 0) {
                    // size > 1 guarantees that index 1 exists here.
                    MeetDJDateVO meetDJDateVO1 = array.get(i + 1);
                    //第二个元素
                    String date2 = DateTimeUtils.formatDayLabelWithDayBefore(meetDJDateVO1.getBeginTime());
                    vo.setCreatorName(meetDJDateVO.getBeginTime());
                    list.add(meetDJDateVO);
                    if (!date.equals(date2)) {
                        vo.setCreateDateList(list);
                        sortDateLst.add(vo);
                        list = new ArrayList<>();
                        vo = new MeetDjSortVo();
                    }
                } else if (i > 0 && i != array.size() - 1) {
                    MeetDJDateVO meetDJDateVO1 = array.get(i + 1);
                    String date2 = DateTimeUtils.formatDayLabelWithDayBefore(meetDJDateVO1.getBeginTime());
                    if (date.equals(date2)) {
                        list.add(meetDJDateVO);
                    } else {
                        vo.setCreatorName(meetDJDateVO.getBeginTime());
                        list.add(meetDJDateVO);
                        vo.setCreateDateList(list);
                        sortDateLst.add(vo);
                        list = new ArrayList<>();
                        vo = new MeetDjSortVo();
                    }
                } else if (i == array.size() - 1) {
                    MeetDJDateVO MeetDJDateVO1 = array.get(i - 1);
                    String date2 = DateTimeUtils.formatDayLabelWithDayBefore(MeetDJDateVO1.getBeginTime());
                    vo.setCreatorName(meetDJDateVO.getBeginTime());
                    list.add(meetDJDateVO);
                    vo.setCreateDateList(list);
                    sortDateLst.add(vo);
                }
            }

            // Groups are ordered by MeetDjSortVo's own comparison and then flattened back into the
            // caller's list, which is therefore rewritten in place.
            Collections.sort(sortDateLst);
            array.clear();

            for (MeetDjSortVo vo1 : sortDateLst) {
                for (MeetDJDateVO meetDJDateVO : vo1.getCreateDateList()) {
                    array.add(meetDJDateVO);
                }
            }
        }

    }


    /**
     * page 1 means a fresh list. Any other page is a load-more, and it is told apart only in the
     * indicator that gets finished.
     */
    public void loadMeetDates(long orgId, long beginTime, long endTime, long page, boolean showWaiting) {
        if (page == 1) {
            // Page 1 starts the list again: a load still pending is dropped, so no page of the
            // old list arrives after it, and a dropped load-more ends here.
            disposables.clear();
            getView().finishLoadMore();
        }
        Observable<ArrayList<MeetDJDateVO>> observable = fetchMeetDates(orgId, beginTime, endTime, page)
                .compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<ArrayList<MeetDJDateVO>> observer = new DisposableObserver<ArrayList<MeetDJDateVO>>() {
            @Override
            public void onNext(ArrayList<MeetDJDateVO> names) {
                // finishRefresh or finishLoadMore can run twice for one page, once here and again
                // in onComplete.
                getView().showMeetDates(names, page);
                if (page == 1) {
                    getView().finishRefresh();
                } else {
                    getView().finishLoadMore();
                }
            }

            @Override
            public void onComplete() {
                if (page == 1) {
                    getView().finishRefresh();
                } else {
                    getView().finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors only stop the indicator and are not reported to the view.
                if (page == 1) {
                    getView().finishRefresh();
                } else {
                    getView().finishLoadMore();
                }
            }
        };
        observable.subscribe(observer);
        // Adding the observer here is what lets the next page-1 call's disposables.clear() cancel
        // it.
        disposables.add(observer);
    }


    /**
     * This uses MeetDJDateVO's natural ordering first, because groupByDate only compares
     * neighbours and needs equal day labels next to each other.
     */
    public void sortAndGroup(ArrayList<MeetDJDateVO> array) {
        //按时间排序
        Collections.sort(array);
        //按时间组织
        groupByDate(array);
    }

}
