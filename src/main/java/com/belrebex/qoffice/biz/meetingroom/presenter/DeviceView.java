/*
 * Receives the device list, or null when there is none, and the outcome of each applied device
 * change.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.meetingroom.model.Device;

import java.util.List;

public interface DeviceView extends BaseView {
    void showDevices(List<Device> devices);
    void onDeviceChanged(int action, int position, Device device);
}
