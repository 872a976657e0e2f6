package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.contacts.model.BranchVo;

import java.util.List;

/**
 * Posted when a department is picked in a list; isNext opens its sub-departments.
 */
public class EventSelectBranch {
    public BranchVo branchVo;
    public boolean isNext;
    public boolean isAdd;
    public List<BranchVo> departmentList;
}
