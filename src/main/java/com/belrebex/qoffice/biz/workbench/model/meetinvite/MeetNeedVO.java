/*
 * Holds a meeting's extra needs: a DevicesVO carrying a device list and a remark, and a staff list
 * checked against the signed-in account. The device and remark setters create the DevicesVO on
 * first use, while the getters return null until one exists. clone gives a copy with its own staff
 * list and its own DevicesVO.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetNeedVO implements Cloneable, Serializable {

    private DevicesVO devicesVO;

    private List<MeetInviteMemberVo> staffList;

    /**
     * Declared transient, so Java serialization does not write it and it reads back as false.
     */
    private transient boolean updated;

    public List<Device> getDevices() {
        // Returns null, not an empty list, when no DevicesVO has been set.
        return this.devicesVO != null ? this.devicesVO.getDevices() : null;
    }

    public DevicesVO getDevicesVO() {
        return devicesVO;
    }

    public String getRemark() {
        return this.devicesVO != null ? this.devicesVO.getRemark() : null;
    }

    public List<MeetInviteMemberVo> getStaffList() {
        return staffList;
    }

    public boolean isStaff() {
        // Returns on the first entry whose uid matches the current account. isStaff only reports
        // presence, while isStaffWithInfo returns that entry or null.
        if (CollectionUtils.isNotEmptyCollection(this.staffList)) {
            for (MeetInviteMemberVo staffVelerVo : this.staffList) {
                if (AccountManager.getInstance().getUid().equals(staffVelerVo.getUid())) return true;
            }
        }
        return false;
    }

    public MeetInviteMemberVo isStaffWithInfo() {
        if (CollectionUtils.isNotEmptyCollection(this.staffList)) {
            for (MeetInviteMemberVo staffVelerVo : this.staffList) {
                if (AccountManager.getInstance().getUid().equals(staffVelerVo.getUid())) return staffVelerVo;
            }
        }
        return null;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setDevices(List<Device> devices) {
        // Created lazily, so setting devices or a remark alone never meets a null DevicesVO. A
        // later setDevicesVO(null) removes both.
        if(this.devicesVO == null) {
            this.devicesVO = new DevicesVO();
        }
        this.devicesVO.setDevices(devices);
    }

    public void setDevicesVO(DevicesVO devicesVO) {
        this.devicesVO = devicesVO;
    }

    public void setRemark(String remark) {
        if(this.devicesVO == null) {
            this.devicesVO = new DevicesVO();
        }
        this.devicesVO.setRemark(remark);
    }

    public void setStaffList(List<MeetInviteMemberVo> staffList) {
        this.staffList = staffList;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    @Override
    public MeetNeedVO clone() {
        MeetNeedVO newMeetNeed = null;
        try {
            newMeetNeed = (MeetNeedVO) super.clone();
            // An empty or null staffList stays shared with the original. A non-empty one, which
            // must be an ArrayList, is copied shallowly, so the entries themselves are shared.
            if (!CollectionUtils.isEmptyCollection(this.staffList))
                newMeetNeed.staffList = (List<MeetInviteMemberVo>) ((ArrayList<MeetInviteMemberVo>)this.staffList).clone();
            if (this.devicesVO != null) {
                newMeetNeed.devicesVO = this.devicesVO.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return newMeetNeed;
    }


}
