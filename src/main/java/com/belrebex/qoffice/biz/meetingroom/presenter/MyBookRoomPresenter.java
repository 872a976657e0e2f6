/*
 * Loads one booking through the meeting-room source, keyed by the userId given at construction
 * together with an org id, and cancels bookings by id. Results are relayed to the MyBookRoomView
 * from getView(). Each request shows loading first and hides it in its result or error callback.
 * Errors go through ErrorMessages.handleMeetingRoomError, which supplies a numeric code and a
 * message.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.meetingroom.model.MyBookRoomVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;
import com.annimon.stream.Optional;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

/**
 * Loads and cancels the current user's booking. Both disposables are added to the inherited
 * disposables.
 */
public class MyBookRoomPresenter extends BasePresenter<MyBookRoomView> {
    /**
     * This is set once and passed as the first argument to getMyBookRoom, ahead of the orgId.
     */
    private long userId;

    public MyBookRoomPresenter(long userId){
        this.userId = userId;
    }

    public void cancelBooking(long orgId,long bookingId){
        getView().showLoading();
        Disposable disposable = AppDataManager.getInstance().getMeetingRoomSource().cancelBooking(orgId,bookingId)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        // The view is told of success only; this presenter does not reload the
                        // booking after a cancel.
                        getView().onCancelSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        ErrorMessages.handleMeetingRoomError(e, (integer, s) -> getView().showMessage(s));
                    }
                });

        disposables.add(disposable);
    }


    public void loadMyBookRoom(long orgId) {
        getView().showLoading();

        Disposable disposable = AppDataManager.getInstance().getMeetingRoomSource().getMyBookRoom(userId,orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Optional<MyBookRoomVo>>() {

                    @Override
                    public void onError(Throwable t) {
                        getView().hideLoading();
                        ErrorMessages.handleMeetingRoomError(t, (integer, msg) -> {
                            getView().showMessage(msg);
                            // Codes 1302 and 1303 call onBookingInvalid after showing the message.
                            // Every other code only shows the message.
                            if (integer == 1303 || integer == 1302) {
                                getView().onBookingInvalid();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Optional<MyBookRoomVo> result) {
                        // This runs once per emission. A source that emits cached data and then
                        // remote data updates the view twice, and loading is hidden on the first
                        // emission.
                        getView().hideLoading();
                        if (result.isPresent()) {
                            getView().showMyBookRoom(result.get());
                        } else {
                            // An empty Optional reaches the view as null, so showMyBookRoom must
                            // accept null.
                            getView().showMyBookRoom(null);
                        }
                    }
                });

        disposables.add(disposable);

    }
}
