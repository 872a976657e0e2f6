/*
 * Unpacks a response into a TreeMap from Long keys to lists of user strings and passes the map,
 * with the return code, to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetUserListBySettingIdCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode rsphead) {
        TreeMap<Long,ArrayList<String>> map = new TreeMap<Long,ArrayList<String>>();
        int ret = SignInSettingClient.__unpackGetUserListBySettingId(rsphead, map);
        process(ret, map);
    }

    /**
     * Keys iterate in ascending order, because TreeMap keeps them sorted.
     */
    protected abstract void process(int ret, TreeMap<Long,ArrayList<String>> map);
}
