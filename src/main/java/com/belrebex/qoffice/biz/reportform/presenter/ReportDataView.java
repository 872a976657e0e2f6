/*
 * View contract that receives one mapped page of report data for each successful load.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.reportform.model.ReportDataListVo;

public interface ReportDataView extends BaseView {
    void showReportData(ReportDataListVo listVo);
}
