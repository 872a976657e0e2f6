/*
 * Loads the rooms that can be chosen for a meeting time range and hands the view one flat list for
 * display. queryChooseRooms shows loading, then asks the meeting room source for the free and
 * clashing rooms of the organisation given at construction. From the result it builds a list of
 * RoomChoiceVo entries in which each group starts with its own marker entry. Loading is hidden on
 * a result or on an error, and the subscription is added to the inherited disposables so it is
 * cancelled with the presenter.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.meetingroom.model.ChooseRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomChoiceVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ChooseRoomPresenter extends BasePresenter<ChooseRoomView> {
    private long orgId;

    public ChooseRoomPresenter(long orgId) {
        this.orgId = orgId;
    }

    public void queryChooseRooms(long beginTime, long endTime, long meetingId) {
        getView().showLoading();
        DisposableObserver callback = AppDataManager.getInstance().getMeetingRoomSource()
                .queryChooseRoom(orgId, beginTime, endTime, meetingId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<ChooseRoomVo>() {
                    @Override
                    public void onNext(ChooseRoomVo t) {
                        getView().hideLoading();
                        // Example: two free rooms and one clashing room give five entries with
                        // types 1, 3, 3, 2, 4. A group with no rooms gets no marker either, so
                        // when there are none of either kind the view receives an empty list.
                        List<RoomChoiceVo> rooms = new ArrayList<>();
                        if (!CollectionUtils.isEmptyCollection(t.freeRooms)) {
                            rooms.add(new RoomChoiceVo(1));
                            for (RoomVo vo : t.freeRooms) {
                                rooms.add(new RoomChoiceVo(3, vo));
                            }
                        }
                        if (!CollectionUtils.isEmptyCollection(t.clashRooms)) {
                            rooms.add(new RoomChoiceVo(2));
                            for (RoomVo vo : t.clashRooms) {
                                rooms.add(new RoomChoiceVo(4, vo));
                            }
                        }
                        getView().showRoomChoices(beginTime, endTime, rooms);
                    }

                    @Override
                    public void onError(Throwable t) {
                        getView().hideLoading();
                        ErrorMessages.handleMeetingRoomError(t, (code, msg) -> getView().showMessage(msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposables.add(callback);
    }
}
