/*
 * Adapts a setValue reply into one int result: __process decodes it through
 * PublicEmailBackSrvClient and hands the code to the subclass's process.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class SetValueCallback
    implements ResponseProcessor
{

    public SetValueCallback()
    {
    }

    @Override
    public void __process(ResponseNode responsenode)
    {
        int __ret = PublicEmailBackSrvClient.__unpackSetValue(responsenode);
        process(__ret);
    }

    protected abstract void process(int i);
}
