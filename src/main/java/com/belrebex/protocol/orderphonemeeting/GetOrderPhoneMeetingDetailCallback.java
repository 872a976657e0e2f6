/*
 * Receives the asynchronous getOrderPhoneMeetingDetail reply. __process creates a new OrderInfo
 * and passes it with the response to OrderPhoneMeetingClient.__unpackGetOrderPhoneMeetingDetail.
 * It then calls process with the returned code and that same OrderInfo object.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetOrderPhoneMeetingDetailCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsp) {
        com.belrebex.protocol.orderphonemeeting.OrderInfo orderInfo = new OrderInfo();
        process(OrderPhoneMeetingClient.__unpackGetOrderPhoneMeetingDetail(rsp, orderInfo), orderInfo);
    }

    /**
     * 处理服务器返回的结果，这是个异步接口，结果在这里获取
     *
     * @param retcode   返回码，0表示调用成功，其它值请根据错误码表查明原因。调用出错时，后面的参数皆没有正确值。
     * @param orderInfo 返回预约详情
     */
    abstract protected void process(int retcode, com.belrebex.protocol.orderphonemeeting.OrderInfo orderInfo);
}
