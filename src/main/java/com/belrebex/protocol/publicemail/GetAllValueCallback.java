/*
 * Turns a getAllValue reply into a result code plus a key-sorted string map, both passed to the
 * subclass's process.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

public abstract class GetAllValueCallback
    implements ResponseProcessor
{

    public GetAllValueCallback()
    {
    }

    @Override
    public void __process(ResponseNode responsenode)
    {
        // A new map is made for each reply, and if decoding fails partway it still holds the pairs
        // read before the error.
        TreeMap<String, String> treemap = new TreeMap<String, String>();
        int __ret = PublicEmailBackSrvClient.__unpackGetAllValue(responsenode, treemap);
        process(__ret, treemap);
    }

    protected abstract void process(int i, TreeMap<String, String> treemap);
}
