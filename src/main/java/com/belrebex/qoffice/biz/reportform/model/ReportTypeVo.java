/*
 * Holds one report type as an int id and a name, with setters and getters.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.io.Serializable;

public class ReportTypeVo implements Serializable {
    private int typeId;
    private String typeName;

    /**
     * Leaves typeId at 0 and typeName null until the setters run.
     */
    public ReportTypeVo() {
    }

    public ReportTypeVo(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getTypeId() {
        return typeId;
    }
}
