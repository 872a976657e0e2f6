/*
 * Base class for handling asynchronous getTopicList replies. __process creates an empty TopicData
 * list and a ReportResult, fills them with ChartReportClient.__unpackGetTopicList, and passes the
 * status, list and result to process. A failing status may come with a partly filled list.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 访问topic列表接口
 **/
public abstract class GetTopicListCallback implements ResponseProcessor {
	@Override
	public void __process(final com.belrebex.base.component.aace.model.ResponseNode responseNode) {
		final java.util.ArrayList<TopicData> topicList = new java.util.ArrayList<TopicData>();
		final ReportResult result = new ReportResult();
		final int state = ChartReportClient.__unpackGetTopicList(
			responseNode,
			topicList,
			result);
		process(
			state,
			topicList,
			result);
	}
	
	/**
	 * 回调方法
	 *
	 * @param state retcode
	 * @param topicList ArrayList<TopicData> 返回的topic列表
	 * @param result ReportResult 返回结果
	 */
	protected abstract void process(
		final int state,
		final java.util.ArrayList<TopicData> topicList,
		final ReportResult result);
}
