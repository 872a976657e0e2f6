/*
 * Returns the avatar url prefix from the server. __process unpacks it into a StringHolder through
 * ContactsClient and calls process with the string and the result code.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

/**
 * 服务端接口回调类
 * 获取用户头像url前缀
 */
public abstract class GetAvatarPrefixCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        StringHolder urlPrefix = new StringHolder();
        int __result = ContactsClient.__unpackGetAvatarPrefix(node, urlPrefix);
        // process is reached even when __result reports a failure.
        process(__result, urlPrefix.getValue());
    }

    protected abstract void process(int __result, String urlPrefix);
}
