/*
 * Turns a check-new response into typed maps. __process builds four empty TreeMaps keyed by long
 * and lets ContactsClient.__unpackCheckNew fill the flags, versions, org ids and org configs. It
 * then forwards them with the result code to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

/**
 * 服务端接口回调类
 * 是否有新的通讯录信息
 */
public abstract class CheckNewCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        TreeMap<Long, Integer> newFlags = new TreeMap<Long, Integer>();
        TreeMap<Long, Long> newVers = new TreeMap<Long, Long>();
        TreeMap<Long, Long> orgIds = new TreeMap<Long, Long>();
        TreeMap<Long, OrgConfVo> orgConfs = new TreeMap<Long, OrgConfVo>();
        int __result = ContactsClient.__unpackCheckNew(node, newFlags, newVers, orgIds, orgConfs);
        // process runs whatever __result holds, so subclasses should test it before trusting the
        // maps, which iterate in ascending key order.
        process(__result, newFlags, newVers, orgIds, orgConfs);
    }

    protected abstract void process(int __result, TreeMap<Long, Integer> newFlags, TreeMap<Long, Long> newVers, TreeMap<Long, Long> orgIds, TreeMap<Long, OrgConfVo> orgConfs);
}
