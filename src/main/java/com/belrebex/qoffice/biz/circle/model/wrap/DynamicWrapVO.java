/*
 * Pairs a list of WorkCircleInfo records with an end flag. Both fields are public as well as
 * having accessors, so direct writes and setters change the same state.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;

import java.util.List;

public class DynamicWrapVO {
    public boolean bEnd;
    public List<WorkCircleInfo> infos;

    public DynamicWrapVO(boolean bEnd, List<WorkCircleInfo> infos) {
        this.bEnd = bEnd;
        this.infos = infos;
    }

    public List<WorkCircleInfo> getInfos() {
        return infos;
    }

    public boolean getbEnd() {
        return bEnd;
    }

    public void setInfos(List<WorkCircleInfo> infos) {
        this.infos = infos;
    }

    public void setbEnd(boolean bEnd) {
        this.bEnd = bEnd;
    }
}
