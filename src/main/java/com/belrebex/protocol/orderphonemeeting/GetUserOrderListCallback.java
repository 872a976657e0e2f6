/*
 * Receives the asynchronous getUserOrderList reply, whose content is split across three lists of
 * OrderBasicInfo. __process creates all three empty, hands them with the response to
 * OrderPhoneMeetingClient.__unpackGetUserOrderList, and then calls process with the returned code
 * and the same three lists.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetUserOrderListCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsp) {
        ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo> orderInfos = new ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo>();
        ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo> ongingInfos = new ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo>();
        ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo> finishingInfos = new ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo>();
        // The lists are passed to the unpack call and to process in the same order (orderInfos,
        // ongingInfos, finishingInfos), so each argument position must line up in both calls.
        process(OrderPhoneMeetingClient.__unpackGetUserOrderList(rsp, orderInfos, ongingInfos, finishingInfos), orderInfos, ongingInfos, finishingInfos);
    }

    /**
     * 处理服务器返回的结果，这是个异步接口，结果在这里获取
     *
     * @param retcode        返回码，0表示调用成功，其它值请根据错误码表查明原因。调用出错时，后面的参数皆没有正确值。
     * @param orderInfos     预约会议列表
     * @param ongingInfos    进行中的预约会议信息
     * @param finishingInfos 结束的预约会议
     */
    abstract protected void process(int retcode, ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo> orderInfos, ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo> ongingInfos, ArrayList<com.belrebex.protocol.orderphonemeeting.OrderBasicInfo> finishingInfos);
}
