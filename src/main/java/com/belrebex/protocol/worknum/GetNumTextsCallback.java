/*
 * Turns a raw response into a typed call: __process fills a new TreeMap via
 * WorkNumClient.__unpackGetNumTexts, then passes the returned int and the texts, ordered by
 * Integer key, to process.
 */
package com.belrebex.protocol.worknum;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetNumTextsCallback
        implements ResponseProcessor {
    @Override
    public void __process(ResponseNode responseNode) {
        TreeMap<Integer, WorkNumText> texts = new TreeMap<Integer, WorkNumText>();
        process(
                WorkNumClient.__unpackGetNumTexts(responseNode,
                        texts), texts);
    }

    protected abstract void process(int retCode,
                                    TreeMap<Integer, WorkNumText> texts);
}
