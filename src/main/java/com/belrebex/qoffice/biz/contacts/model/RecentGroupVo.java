/*
 * Holds one recent receiver group (id, name, receivers and a mobile flag), filled by the
 * RecentMapper mappings.
 */
package com.belrebex.qoffice.biz.contacts.model;

import java.util.ArrayList;
import java.util.List;

public class RecentGroupVo {

    private long groupId;
    /**
     * Starts as "" so a group without a name still has a non-null name; a setter call with null
     * replaces it.
     */
    private String groupName="";
    private List<UserVo> receivers;
    private boolean isMobileGroup;

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<UserVo> getReceivers() {
        // Returns a new empty list while none is set, so callers never get null, but items added
        // to that temporary list are not kept.
        if (receivers == null) {
            return new ArrayList<>();
        }
        return receivers;
    }

    public boolean isMobileGroup() {
        return isMobileGroup;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMobileGroup(boolean mobileGroup) {
        isMobileGroup = mobileGroup;
    }

    public void setReceivers(List<UserVo> receivers) {
        this.receivers = receivers;
    }
}
