package com.belrebex.router.model;

/**
 * A department of an organisation, as other modules see it.
 */
public interface IBranchVo extends Selectable {

    String getName();

    void setName(String name);

    long getOrgId();

    void setOrgId(long orgId);

    long getDepartmentId();

    void setDepartmentId(long departmentId);

    String getTag();
}
