/*
 * Collects GlobalSettingInfo entries keyed by Long from a batch response into a TreeMap and passes
 * the map, with the return code, to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.signinsettingstruct.GlobalSettingInfo;

import java.util.TreeMap;

public abstract class GetGlobalSettingInfoBatchCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        TreeMap<Long,GlobalSettingInfo> settingMap = new TreeMap<Long,GlobalSettingInfo>();
        int ret = SignInSettingClient.__unpackGetGlobalSettingInfoBatch(rsphead, settingMap);
        process(ret, settingMap);
    }

    /**
     * Iterating settingMap yields its keys in ascending order, because TreeMap keeps them sorted.
     */
    protected abstract void process(int ret, TreeMap<Long,GlobalSettingInfo> settingMap);
}
