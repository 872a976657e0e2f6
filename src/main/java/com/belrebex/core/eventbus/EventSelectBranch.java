package com.belrebex.core.eventbus;

import com.belrebex.router.model.IBranchVo;

import java.util.List;

/**
 * Posted when a department is picked in a list; isNext opens its sub-departments.
 */
public class EventSelectBranch {
    public IBranchVo branchVo;
    public boolean isNext;
    public boolean isAdd;
    public List<IBranchVo> departmentList;
}
