/*
 * Receives the asynchronous getUserOrderListMore reply. __process prepares an empty OrderBasicInfo
 * list and a BooleanHolder, and lets OrderPhoneMeetingClient.__unpackGetUserOrderListMore work on
 * both. It then calls process with the code, the list, and the holder's value read after that call
 * returns.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;

public abstract class GetUserOrderListMoreCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsp) {
        ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo> orderInfos = new ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo>();
        BooleanHolder hasMore = new BooleanHolder();
        process(OrderPhoneMeetingClient.__unpackGetUserOrderListMore(rsp, orderInfos, hasMore), orderInfos, hasMore.getValue());
    }

    /**
     * 处理服务器返回的结果，这是个异步接口，结果在这里获取
     *
     * @param retcode  返回码，0表示调用成功，其它值请根据错误码表查明原因。调用出错时，后面的参数皆没有正确值。
     * @param results  预约会议列表
     * @param hasMore  是否还有更多
     */
    abstract protected void process(int retcode, ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo> results, boolean hasMore);
}
