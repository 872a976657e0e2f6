/*
 * Decodes a download-attachment response with TaskClient, giving it a fresh ByteArrayHolder;
 * process then receives the result code and the byte array left in that holder.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.ByteArrayHolder;

public abstract class DownloadAttachmentCallback implements ResponseProcessor
{
	@Override
	public void __process(ResponseNode _res_)
	{
		ByteArrayHolder _data_ = new ByteArrayHolder();
		int _result_ = TaskClient.__unpackDownloadAttachment(_res_, _data_);
		process(_result_, _data_.getValue());
	}
	
	protected abstract void process(int _result_, byte[] _data_);
}
