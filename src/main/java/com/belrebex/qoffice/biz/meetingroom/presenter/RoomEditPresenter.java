/*
 * Adds and edits the meeting rooms of one organisation through the meeting room source and reports
 * the results to a RoomEditView. checkAndSaveRoom first gives the current account an organisation
 * admin role, and only then calls addRoom. addRoom and editRoom each show loading, hide it on
 * either outcome and report the saved room. All subscriptions are kept in one composite that
 * onDestroy clears.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import android.content.Context;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.api.RoomApi;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRemoteRepository;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

public class RoomEditPresenter {
    private RoomEditView view;
    private Context context;
    private RoomApi repository;
    private CompositeDisposable disposables;
    private long orgId;

    public RoomEditPresenter(RoomEditView view, long orgId) {
        this.disposables = RxUtils.ensureComposite(disposables);
        this.view = view;
        this.orgId = orgId;
        // The view is cast to Context to read string resources, so any RoomEditView given here
        // must also be a Context.
        this.context = (Context) view;
        this.repository = AppDataManager.getInstance().getMeetingRoomSource();
    }

    public void addRoom(RoomVo room) {
        view.showLoading();
        repository.saveRoom(orgId, room).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Long roomId) {
                        // onNext writes the server's new id into room. Because onRoomAdded runs
                        // only in onComplete, after onNext, the view receives the room with its id
                        // set.
                        view.showMessage2(context.getString(R.string.meeting_room_add_success));
                        room.setRoomId(roomId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideLoading();
                        ErrorMessages.handleMeetingRoomError(t, (code, msg) -> view.showMessage(msg));
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.onRoomAdded(room);
                    }
                });
    }

    public void editRoom(RoomVo room) {
        view.showLoading();
        // After a completed update, which returns no data, the view gets back the same room object
        // it passed in.
        disposables.add(repository.updateRoom(orgId, room).compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.showMessage2(context.getString(R.string.meeting_room_edit_success));
                        view.onRoomEdited(room);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideLoading();
                        ErrorMessages.handleMeetingRoomError(t, (code, msg) -> view.showMessage(msg));
                    }
                }));
    }

    public void checkAndSaveRoom(RoomVo room) {
        // The current account's phone, user id and user name are sent with role 9. addRoom, which
        // shows loading itself, runs only after this request completes, and a failure here stops
        // before any room is saved.
        String sid = AccountManager.getInstance().getPhone();
        String uid = AccountManager.getInstance().getUserId();
        String uname = AccountManager.getInstance().getUserName();
        disposables.add(ContactsRemoteRepository.getInstance().addOrgAdminWithRole(orgId, uid, sid, uname, 9, false)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        addRoom(room);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideLoading();
                        ErrorMessages.handleMeetingRoomError(t, (code, msg) -> view.showMessage(msg));
                    }
                }));
    }

    public void onDestroy() {
        disposables.clear();
    }
}
