package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;

import java.util.List;

public class EventOrgLoaded {
    /** The posters send it once the organisations have loaded. */
    public boolean isSuccess = true;
    /** The organisations with their departments, when loading succeeded. */
    public List<OrgAndBranchVO> orgList;
}
