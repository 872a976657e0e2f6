package com.belrebex.qoffice.biz.contacts.model;

/**
 * One row of an organization list: a department, a user, or a title with a member count.
 */
public class OrgViewItem {
    public int type;
    public String title;
    public int size;
    public BranchVo branchVo;
    public UserVo userVo;
}
