/*
 * Decodes a response through ActivitySrvClient.__unpackExportActivity, which is handed two string
 * holders and a double holder, then passes the error code and the three held values to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.DoubleHolder;
import com.belrebex.base.holder.StringHolder;

/**
 * 活动消息
 */
public abstract class ExportActivityCallback implements ResponseProcessor
{
	public void __process(ResponseNode ri) {
	    StringHolder downLoadUrl = new StringHolder();
		StringHolder previewUrl = new StringHolder();
	    DoubleHolder collectCount = new DoubleHolder();
		// Java evaluates arguments left to right, so all three getValue() calls are read only
		// after __unpackExportActivity returns.
		process(ActivitySrvClient.__unpackExportActivity(ri, downLoadUrl, previewUrl, collectCount), downLoadUrl.getValue(), previewUrl.getValue(), collectCount.getValue());
	}

	/**
	* 导出活动
	*/
	protected abstract void process(int errorCode, String downLoadUrl, String previewUrl, double collectCount);

}
