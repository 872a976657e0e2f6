/*
 * Receives the asynchronous createOrderPhoneMeeting reply. __process gives a fresh LongHolder and
 * the response to OrderPhoneMeetingClient.__unpackCreateOrderPhoneMeeting. It then calls process
 * with the returned code and whatever value the holder has afterwards.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class CreateOrderPhoneMeetingCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsp) {
        LongHolder orderId = new LongHolder();
        process(OrderPhoneMeetingClient.__unpackCreateOrderPhoneMeeting(rsp, orderId), orderId.getValue());
    }

    /**
     * 处理服务器返回的结果，这是个异步接口，结果在这里获取
     *
     * @param retcode 返回码，0表示调用成功，其它值请根据错误码表查明原因。调用出错时，后面的参数皆没有正确值。
     * @param orderId 预约创建成功，返回创建预约的Id
     */
    abstract protected void process(int retcode, long orderId);
}
