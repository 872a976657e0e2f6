/*
 * Receives the asynchronous getUserOrderBasicInfos reply. __process starts an empty TreeMap from
 * Long to OrderBasicInfo and passes it to OrderPhoneMeetingClient.__unpackGetUserOrderBasicInfos.
 * It then calls process with the code and that map. Being a TreeMap, the map iterates its entries
 * in ascending key order.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetUserOrderBasicInfosCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsp) {
        java.util.TreeMap<Long, com.belrebex.protocol.orderphonemeeting.OrderBasicInfo> orderInfoMap = new java.util.TreeMap<Long, com.belrebex.protocol.orderphonemeeting.OrderBasicInfo>();
        process(OrderPhoneMeetingClient.__unpackGetUserOrderBasicInfos(rsp, orderInfoMap), orderInfoMap);
    }

    /**
     * 处理服务器返回的结果，这是个异步接口，结果在这里获取
     *
     * @param retcode      返回码，0表示调用成功，其它值请根据错误码表查明原因。调用出错时，后面的参数皆没有正确值。
     * @param orderInfoMap <会议Id ，详情>
     */
    abstract protected void process(int retcode, java.util.TreeMap<Long, com.belrebex.protocol.orderphonemeeting.OrderBasicInfo> orderInfoMap);
}
