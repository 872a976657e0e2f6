/*
 * Base class for handling asynchronous getReportDataList replies. __process decodes into a fresh
 * ReportDataList and ReportResult through ChartReportClient.__unpackGetReportDataList, then hands
 * the status and both objects to the subclass's process, even when decoding failed.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetReportDataListCallback implements ResponseProcessor {
	@Override
	public void __process(final com.belrebex.base.component.aace.model.ResponseNode responseNode) {
		final ReportDataList reportList = new ReportDataList();
		final ReportResult result = new ReportResult();
		final int state = ChartReportClient.__unpackGetReportDataList(
			responseNode,
			reportList,
			result);
		process(
			state,
			reportList,
			result);
	}
	
	/**
	 * 回调方法
	 *
	 * @param state retcode
	 * @param reportList ReportDataList 数据列表
	 * @param result ReportResult 返回结果
	 */
	protected abstract void process(
		final int state,
		final ReportDataList reportList,
		final ReportResult result);
}
