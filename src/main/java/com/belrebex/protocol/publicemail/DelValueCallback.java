/*
 * Adapts a delValue reply into one int result: __process decodes the response through
 * PublicEmailBackSrvClient and hands the code to the subclass's process.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class DelValueCallback
    implements ResponseProcessor
{

    public DelValueCallback()
    {
    }

    @Override
    public void __process(ResponseNode responsenode)
    {
        int __ret = PublicEmailBackSrvClient.__unpackDelValue(responsenode);
        process(__ret);
    }

    protected abstract void process(int i);
}
