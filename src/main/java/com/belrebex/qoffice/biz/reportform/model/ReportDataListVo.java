/*
 * One page of report items together with the total item count, built by ReportMapper and read by
 * FormListFragment for paging.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.util.List;

public class ReportDataListVo {
    /**
     * Total count taken from ReportDataList, not this page's size; FormListFragment stops loading
     * once its gathered items reach it.
     */
    private int listCount;
    private List<ReportDataVo> mReportDataVos;

    public int getListCount() {
        return listCount;
    }

    public List<ReportDataVo> getReportDataVos() {
        return mReportDataVos;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    public void setReportDataVos(List<ReportDataVo> reportDataVos) {
        mReportDataVos = reportDataVos;
    }

    public ReportDataListVo() {
    }

    public ReportDataListVo(List<ReportDataVo> reportDataVos, int listCount) {
        mReportDataVos = reportDataVos;
        this.listCount = listCount;
    }
}
