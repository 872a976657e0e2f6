/*
 * Value object pairing a remark with a list of meeting-room devices; clone copies the device list
 * so that adding or removing devices on the copy leaves the original list alone.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.meetingroom.model.Device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DevicesVO implements Cloneable, Serializable{

	private String remark;

	private List<Device> devices;

    public List<Device> getDevices() {
        return devices;
    }

    public String getRemark() {
        return remark;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public DevicesVO clone() {
		DevicesVO vo = null;
		try {
			vo = (DevicesVO)super.clone();
			// A null or empty list is not copied, so the clone shares that reference. A non-empty
			// list must be an ArrayList for the cast, and the copy is shallow: Device objects stay
			// shared.
			if(!CollectionUtils.isEmptyCollection(this.devices)) {
				vo.devices = (List<Device>)((ArrayList<Device>)this.devices).clone();
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return vo;
	}
}
