/*
 * Adapts a raw smallSearch response for subclasses: __process decodes it into a new list through
 * YunpanSearchClient and hands the return code and list to process.
 */
package com.belrebex.protocol.yunpansearch;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class SmallSearchCallback implements ResponseProcessor {

	protected abstract void process(int retcode, ArrayList<FileInfo> respData);

	@Override
	public void __process(ResponseNode _node_) {
		ArrayList<FileInfo> respData = new ArrayList<FileInfo>();
		process(
				YunpanSearchClient.__unpackSmallSearch(_node_, respData),
				respData);
	}
}
