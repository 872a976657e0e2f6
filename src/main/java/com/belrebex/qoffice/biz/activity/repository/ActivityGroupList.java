/*
 * A serializable holder that wraps a list of option groups, keeping the list reference it is
 * given.
 */
package com.belrebex.qoffice.biz.activity.repository;

import java.io.Serializable;
import java.util.List;

public class ActivityGroupList implements Serializable {
    private List<ActivityOptionGroup> groups;
    
    public ActivityGroupList(List<ActivityOptionGroup> groups) {
        this.groups = groups;
    }
    
    public List<ActivityOptionGroup> getGroups() {
        return groups;
    }
}
