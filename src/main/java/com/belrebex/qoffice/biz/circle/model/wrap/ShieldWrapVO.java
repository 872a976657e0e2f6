/*
 * Holds two lists, WQShieldUserInfo entries and WQShieldDeptInfo entries, kept as the given
 * references. Either list may be null or empty, and no checks are made.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;

import java.util.List;

public class ShieldWrapVO {
    private List<WQShieldUserInfo> users;
    private List<WQShieldDeptInfo> depts;

    public ShieldWrapVO(List<WQShieldUserInfo> users, List<WQShieldDeptInfo> depts) {
        this.users = users;
        this.depts = depts;
    }

    public List<WQShieldDeptInfo> getDepts() {
        return depts;
    }

    public List<WQShieldUserInfo> getUsers() {
        return users;
    }

    public void setDepts(List<WQShieldDeptInfo> depts) {
        this.depts = depts;
    }

    public void setUsers(List<WQShieldUserInfo> users) {
        this.users = users;
    }
}
