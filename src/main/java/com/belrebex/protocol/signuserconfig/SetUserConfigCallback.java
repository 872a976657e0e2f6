/*
 * Adapts a raw setUserConfig response to a subclass callback by handing process only the return
 * code that SignUserConfigClient decodes.
 */
package com.belrebex.protocol.signuserconfig;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SetUserConfigCallback
    implements ResponseProcessor
{

    public SetUserConfigCallback()
    {
    }

    @Override
    public void __process(ResponseNode node)
    {
        process(SignUserConfigClient.__unpackSetUserConfig(node));
    }

    protected abstract void process(int retCode);
}
