/*
 * Base class for handling asynchronous getReportDetail replies. __process decodes into a new
 * ReportDetailMap and ReportResult via ChartReportClient.__unpackGetReportDetail, then calls the
 * subclass's process with the status and both objects, whether decoding succeeded or not.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 获取单个图报详细
 **/
public abstract class GetReportDetailCallback implements ResponseProcessor {
	@Override
	public void __process(final com.belrebex.base.component.aace.model.ResponseNode responseNode) {
		final ReportDetailMap groupMap = new ReportDetailMap();
		final ReportResult result = new ReportResult();
		final int state = ChartReportClient.__unpackGetReportDetail(
			responseNode,
			groupMap,
			result);
		process(
			state,
			groupMap,
			result);
	}
	
	/**
	 * 回调方法
	 *
	 * @param state retcode
	 * @param groupMap ReportDetailMap 详情图
	 * @param result ReportResult 返回结果
	 */
	protected abstract void process(
		final int state,
		final ReportDetailMap groupMap,
		final ReportResult result);
}
