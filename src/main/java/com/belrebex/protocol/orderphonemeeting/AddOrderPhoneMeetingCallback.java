/*
 * Receives the asynchronous addOrderPhoneMeeting reply. __process turns it into a return code
 * through OrderPhoneMeetingClient.__unpackAddOrderPhoneMeeting and hands that code to the
 * subclass's process.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddOrderPhoneMeetingCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsp) {
        process(OrderPhoneMeetingClient.__unpackAddOrderPhoneMeeting(rsp));
    }

    /**
     * 处理服务器返回的结果，这是个异步接口，结果在这里获取
     *
     * @param retcode 返回码，0表示调用成功，其它值请根据错误码表查明原因。调用出错时，后面的参数皆没有正确值。
     */
    abstract protected void process(int retcode);
}
