/*
 * Turns a raw response into a typed call: __process fills a new TreeMap via
 * WorkNumClient.__unpackGetNums, then passes the returned int and the map, ordered by Integer key,
 * to process.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetNumsCallback
        implements ResponseProcessor {
    @Override
    public void __process(ResponseNode responseNode) {
        TreeMap<Integer, Integer> nums = new TreeMap<Integer, Integer>();
        process(
                WorkNumClient.__unpackGetNums(responseNode, nums),
                nums);
    }

    protected abstract void process(int retCode,
                                    TreeMap<Integer, Integer> nums);
}
