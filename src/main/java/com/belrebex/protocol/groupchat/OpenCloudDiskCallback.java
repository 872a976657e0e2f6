/*
 * Unpacks an open-cloud-disk response through GroupChatClient into a long holder. It then calls
 * process with the return code and the file id the holder contains, whatever that code is.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class OpenCloudDiskCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        LongHolder fileId = new LongHolder();
        int ret = GroupChatClient.__unpackOpenCloudDisk(res, fileId);
        process(ret, fileId.getValue());
    }

    protected abstract void process(int ret, long fileId);
}
