/*
 * Adapts a raw getUserConfig response to a subclass callback: __process decodes it into a fresh
 * sorted map and passes the return code and that map to process.
 */
package com.belrebex.protocol.signuserconfig;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetUserConfigCallback
    implements ResponseProcessor
{

    public GetUserConfigCallback()
    {
    }

    @Override
    public void __process(ResponseNode node)
    {
        TreeMap<String, String> config = new TreeMap<String, String>();
        process(SignUserConfigClient.__unpackGetUserConfig(node, config), config);
    }

    protected abstract void process(int retCode, TreeMap<String, String> config);
}
