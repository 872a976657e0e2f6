/*
 * Loads a meeting's devices and needed staff with two repository requests and combines them into
 * one MeetNeedVO for MeetNeedView. Subscription and view access go through RxPresenter's
 * subscribeObservable and getView.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetNeedVO;
import com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository;

import io.reactivex.Observable;

public class MeetNeedPresenter extends RxPresenter<MeetNeedView> {

    public void loadMeetNeeds(long meetId) {
        // Observable.zip waits for both requests and pairs their emissions. If either one fails,
        // onError2 runs and the view gets the dispatched message instead.
        subscribeObservable(Observable.zip(
                MeetInviteRepository.getInstance().getMeetNeedSelectList2(meetId),
                MeetInviteRepository.getInstance().getMeetingNeedPersons(meetId), (devices, staffList) -> {
                    MeetNeedVO meetNeedVO = new MeetNeedVO();
                    meetNeedVO.setDevices(devices);
                    meetNeedVO.setStaffList(staffList);
                    return meetNeedVO;
                }), new RxPresenter.Callback2<MeetNeedVO>() {
            @Override
            public void onSuccess(MeetNeedVO result) {
                getView().showMeetNeeds(result.getDevices(), result.getStaffList());
            }

            @Override
            public void onError2(Throwable t) {
                ErrorHandler.dispatchError(t, (code, message) -> getView().showMessage(message));
            }
        });
    }
}
