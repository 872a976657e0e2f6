/*
 * Base class for handling asynchronous getReportDept replies. __process creates an empty list and
 * a ReportResult, lets ChartReportClient.__unpackGetReportDept fill them, and passes the status,
 * list and result to process. The list may be partly filled when the status reports a decode
 * failure.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 获取部门列表回调
 **/
public abstract class GetReportDeptCallback implements ResponseProcessor {
	@Override
	public void __process(final com.belrebex.base.component.aace.model.ResponseNode responseNode) {
		final java.util.ArrayList<ReportDept> reportDeptList = new java.util.ArrayList<ReportDept>();
		final ReportResult result = new ReportResult();
		final int state = ChartReportClient.__unpackGetReportDept(
			responseNode,
			reportDeptList,
			result);
		process(
			state,
			reportDeptList,
			result);
	}
	
	/**
	 * 回调方法
	 *
	 * @param state retcode
	 * @param reportDeptList ArrayList<ReportDept> 部门列表
	 * @param result ReportResult 返回结果
	 */
	protected abstract void process(
		final int state,
		final java.util.ArrayList<ReportDept> reportDeptList,
		final ReportResult result);
}
