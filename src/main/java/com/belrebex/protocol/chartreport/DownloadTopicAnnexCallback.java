/*
 * Base class for handling asynchronous downloadTopicAnnex replies. __process creates a fresh
 * StringHolder and ReportResult, decodes the ResponseNode with
 * ChartReportClient.__unpackDownloadTopicAnnex, and passes the status, url string and result to
 * the subclass's process. On a failed status those values hold only what decoding reached.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 下载附件回调
 **/
public abstract class DownloadTopicAnnexCallback implements ResponseProcessor {
	@Override
	public void __process(final com.belrebex.base.component.aace.model.ResponseNode responseNode) {
		final com.belrebex.base.holder.StringHolder url = new com.belrebex.base.holder.StringHolder();
		final ReportResult result = new ReportResult();
		final int state = ChartReportClient.__unpackDownloadTopicAnnex(
			responseNode,
			url,
			result);
		process(
			state,
			url.getValue(),
			result);
	}
	
	/**
	 * 回调方法
	 *
	 * @param state retcode
	 * @param url String 附件url
	 * @param result ReportResult 返回结果
	 */
	protected abstract void process(
		final int state,
		final String url,
		final ReportResult result);
}
