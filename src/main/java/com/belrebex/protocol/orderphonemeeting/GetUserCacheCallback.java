/*
 * Receives the asynchronous getUserCache reply. __process starts an empty list of UserOrderInfo
 * and passes it with the response to OrderPhoneMeetingClient.__unpackGetUserCache. It then calls
 * process with the returned code and that same list, holding whatever the unpack call added.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUserCacheCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsp) {
        ArrayList<com.belrebex.protocol.orderphonemeeting.UserOrderInfo> userInfos = new ArrayList<com.belrebex.protocol.orderphonemeeting.UserOrderInfo>();
        process(OrderPhoneMeetingClient.__unpackGetUserCache(rsp, userInfos), userInfos);
    }

    /**
     * 处理服务器返回的结果，这是个异步接口，结果在这里获取
     *
     * @param retcode   返回码，0表示调用成功，其它值请根据错误码表查明原因。调用出错时，后面的参数皆没有正确值。
     * @param userInfos 获取缓存人员信息
     */
    abstract protected void process(int retcode, ArrayList<com.belrebex.protocol.orderphonemeeting.UserOrderInfo> userInfos);
}
