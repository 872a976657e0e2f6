/*
 * Carries the answer to an org-structure version check. __process lets
 * ContactsClient.__unpackCheckVer fill four long-keyed TreeMaps for accessible flags, new
 * versions, user counts and org configs, then passes them with the result code to process.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

/**
 * 服务端接口回调类
 * 检查组织架构是否有更新
 */
public abstract class CheckVerCallback implements ResponseProcessor {

    @Override
    public void __process(ResponseNode node) {
        TreeMap<Long, Long> accessible = new TreeMap<Long, Long>();
        TreeMap<Long, Long> newVers = new TreeMap<Long, Long>();
        TreeMap<Long, Long> userCounts = new TreeMap<Long, Long>();
        TreeMap<Long, OrgConfVo> orgConfs = new TreeMap<Long, OrgConfVo>();
        int __result = ContactsClient.__unpackCheckVer(node, accessible, newVers, userCounts, orgConfs);
        // This call happens regardless of __result, so process must decide whether the maps are
        // usable.
        process(__result, accessible, newVers, userCounts, orgConfs);
    }

    protected abstract void process(int __result, TreeMap<Long, Long> accessible, TreeMap<Long, Long> newVers, TreeMap<Long, Long> userCounts, TreeMap<Long, OrgConfVo> orgConfs);
}
