/*
 * Turns a response node into typed arguments: __process passes a new TreeMap to
 * __unpackGetPersonalSettingBatch and gives process its int result together with that same map
 * instance.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetPersonalSettingBatchCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode __node) {
        // The map is created fresh on each call, so every response gets its own map.
        final TreeMap<String, PersonalSetting> psMap_tmp__ = new TreeMap<java.lang.String, com.belrebex.protocol.userstoragecenter.PersonalSetting>();

        process(
                UserStorageCenterClient.__unpackGetPersonalSettingBatch(
                        __node, psMap_tmp__
                ), psMap_tmp__
        );
    }


    protected abstract void process(int ___result, TreeMap<String, PersonalSetting> psMap);
}
