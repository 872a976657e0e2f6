/*
 * View contract that receives the department list, where each department carries its list of
 * report types.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.reportform.model.ReportDeptVo;

import java.util.List;

public interface ReportDeptView extends BaseView {
    void showDepts(List<ReportDeptVo> depts);
}
