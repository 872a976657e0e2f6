/*
 * Base class for handling asynchronous getTopicById replies. __process decodes into a new
 * TopicContent and ReportResult through ChartReportClient.__unpackGetTopicById and forwards the
 * status and both objects to process, whatever the status.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 按id获取topic回调
 **/
public abstract class GetTopicByIdCallback implements ResponseProcessor {
	@Override
	public void __process(final com.belrebex.base.component.aace.model.ResponseNode responseNode) {
		final TopicContent topic = new TopicContent();
		final ReportResult result = new ReportResult();
		final int state = ChartReportClient.__unpackGetTopicById(
			responseNode,
			topic,
			result);
		process(
			state,
			topic,
			result);
	}
	
	/**
	 * 回调方法
	 *
	 * @param state retcode
	 * @param topic TopicContent 返回的topic内容
	 * @param result ReportResult 返回结果
	 */
	protected abstract void process(
		final int state,
		final TopicContent topic,
		final ReportResult result);
}
