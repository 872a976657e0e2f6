/*
 * Holds a department's id, name and its list of report types, each with a plain setter and getter.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.util.List;
import java.io.Serializable;

public class ReportDeptVo implements Serializable {
    private long deptId;
    private String deptName;
    /**
     * Stays null until setTypeList runs; the getter returns this list itself, so changes to it
     * show in this object.
     */
    private List<ReportTypeVo> typeList;

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setTypeList(List<ReportTypeVo> typeList) {
        this.typeList = typeList;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<ReportTypeVo> getTypeList() {
        return typeList;
    }

    public long getDeptId() {
        return deptId;
    }
}
