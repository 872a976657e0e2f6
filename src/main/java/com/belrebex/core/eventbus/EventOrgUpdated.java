package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;

import java.util.List;

public class EventOrgUpdated {
    /** The organisations with their departments after the sync. */
    public List<OrgAndBranchVO> orgList;
}
