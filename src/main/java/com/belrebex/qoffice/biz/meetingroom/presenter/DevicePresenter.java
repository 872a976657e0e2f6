/*
 * Loads and changes the organisation's selectable meeting devices through MeetInviteRepository and
 * reports the results to a DeviceView. loadDevices passes the list to showDevices, or null when
 * nothing came back. updateDevices sends one change to the server and, only on success, tells the
 * view which action and position were applied. Errors from both are shown on the view as a
 * message.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.List;

public class DevicePresenter extends RxPresenter<DeviceView> {

    public void loadDevices(long orgId) {
        subscribeObservable(MeetInviteRepository.getInstance().getMeetNeedSelectList2(orgId), new Callback2<List<Device>>() {
            @Override
            public void onError2(Throwable t) {
                ErrorMessages.handleMeetingRoomError(t, (code, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(List<Device> devices) {
                if (devices != null && CollectionUtils.isNotEmptyCollection(devices)) {
                    getView().showDevices(devices);
                } else {
                    getView().showDevices(null);
                }
            }
        });
    }

    /**
     * The action value is sent to updateMeetingNeedSelect unchanged. Position counts from one,
     * because the list index used is position minus one. For example, action 3 with position 1
     * copies the id of the first device onto device, so the server update refers to that existing
     * entry.
     */
    public void updateDevices(long orgId, List<Device> devices, Device device, int position, int action) {
        List<Device> devices1 = new ArrayList<>(devices);
        if (action == 1) {
            devices1.add(0, device);
        } else if (action == 2) {
            devices1.remove(position - 1);
        } else if (action == 3) {
            Device device1 = devices1.get(position - 1);
            device.setId(device1.getId());
        }
        subscribeCompletable(MeetInviteRepository.getInstance().updateMeetingNeedSelect(action, orgId, device),
                new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void o) {
                        getView().onDeviceChanged(action, position, device);
                    }

                    @Override
                    public void onError2(Throwable t) {
                        ErrorMessages.handleMeetingRoomError(t, (code, msg) -> getView().showMessage(msg));
                    }
                });
    }
}
