/*
 * Turns a raw response into a typed call: __process fills a new TreeMap via
 * WorkNumClient.__unpackGetBacklogNum, then passes the returned int and the map, ordered by its
 * Long keys, to process.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetBacklogNumCallback
        implements ResponseProcessor {
    @Override
    public void __process(ResponseNode responseNode) {
        TreeMap<Long, Integer> nums = new TreeMap<Long, Integer>();
        process(
                WorkNumClient.__unpackGetBacklogNum(responseNode,
                        nums), nums);
    }

    protected abstract void process(int retCode,
                                    TreeMap<Long, Integer> nums);
}
