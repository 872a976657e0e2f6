/*
 * Handles room administration for one organization. Rooms are deleted, disabled and enabled
 * through the meeting-room RoomApi, and the room list is paged 20 rooms at a time. Each write
 * shows loading, then on completion hides it and reports the affected room to the RoomListView.
 * Failures hide loading and show the message from ErrorMessages.handleMeetingRoomError.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import android.content.Context;

import app.avatar.ErrorMessages;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.meetingroom.api.RoomApi;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.common.AppDataManager;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.List;

public class RoomManagePresenter {
    private RoomListView view;
    /**
     * This is obtained from AppDataManager in the constructor, and every operation here goes
     * through it.
     */
    private RoomApi roomApi;
    private CompositeDisposable disposables = RxUtils.ensureComposite(this.disposables);

    private long orgId;


    /**
     * The orgId stored here is used only by deleteRoom and loadRoomList. disableRoom takes the org
     * from the room itself, and enableRoom takes it from its own argument.
     */
    public RoomManagePresenter(RoomListView view, long orgId) {
        this.view = view;
        // 视图必须是 Context
        Context context = (Context) view;
        this.orgId = orgId;

        roomApi = AppDataManager.getInstance().getMeetingRoomSource();
    }

    public void deleteRoom(RoomVo room) {
        view.showLoading();

        roomApi.deleteRoom(orgId, room.getRoomId())
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        // Only the room id is reported, and only after the server confirms the
                        // delete.
                        view.onRoomDeleted(room.getRoomId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        ErrorMessages.handleMeetingRoomError(e, (integer, s) -> view.showMessage(s));
                    }
                });
    }

    public void disableRoom(RoomVo room) {
        view.showLoading();

        // A room without disable info sends an empty reason rather than null. Otherwise the reason
        // already stored on the room is sent, so it must be set on the room before this call.
        String reason = room.getDisableInfo() == null ? "" : room.getDisableInfo().getReason();
        roomApi.disableRoom(room.getOrgId(), room.getRoomId(), reason)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        // The whole RoomVo is reported here, whereas delete and enable report only
                        // ids.
                        view.onRoomDisabled(room);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Every error shows its message. Error code 1302 also reports the room id
                        // through onRoomDeleted, after the message.
                        ErrorMessages.handleMeetingRoomError(e, (integer, s) -> {
                            view.showMessage(s);
                            if (integer == 1302) {
                                // The room id is reported as deleted even though the disable
                                // itself failed.
                                view.onRoomDeleted(room.getRoomId());
                            }
                        });
                    }
                });
    }

    public void enableRoom(long orgId,long roomId){
        view.showLoading();
        roomApi.enableRoom(orgId,roomId)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.onRoomEnabled(roomId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        ErrorMessages.handleMeetingRoomError(e, (integer, s) -> view.showMessage(s));
                    }
                });
    }
    public void loadRoomList(int type, long cursor, long date) {
        // cursor fills listRoomsPage's date parameter and date fills preRoomTime. With
        // RoomApiImpl, a cursor of 0 reads the cache before the remote list, and any other cursor
        // is remote only.
        roomApi.listRoomsPage(orgId, cursor, 20, date)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Observer<List<RoomVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<RoomVo> list) {
                        // The third argument is true only for a nonzero cursor. With a cursor of 0
                        // this can run twice, first for cached rooms and then for remote rooms,
                        // both with false.
                        view.showRooms(type, list, cursor != 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleMeetingRoomError(e, (integer, s) -> view.showMessage(s));
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden only after every page has been emitted, and this
                        // method never shows loading itself.
                        view.hideLoading();
                    }
                });
    }
}
