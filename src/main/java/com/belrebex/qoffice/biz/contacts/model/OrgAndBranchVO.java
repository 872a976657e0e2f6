package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.router.model.IBranchVo;

import java.util.List;

/**
 * An organization with the departments that the user belongs to in it.
 */
public class OrgAndBranchVO {
    public OrganizationVo organizationVo;
    public List<IBranchVo> branchVos;
}
