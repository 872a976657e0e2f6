package com.belrebex.qoffice.biz.main.contacts.model;

import com.belrebex.qoffice.biz.im.model.GroupVo;

/**
 * One row of the group list: its row type, and the group (for a group row) or the count (for a
 * title row).
 */
public class GroupItem {
    public int type;
    public int size;
    public GroupVo groupVo;

    public GroupItem(int type) {
        this.type = type;
    }
}
