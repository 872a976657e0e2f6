package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.List;

/**
 * Posted when the departments and users under a department have been loaded.
 */
public class EventQueryOrgItems {
    public long departmentId;
    public List<BranchVo> branchVoList;
    public List<UserVo> userVoList;
}
