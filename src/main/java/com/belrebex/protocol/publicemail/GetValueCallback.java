/*
 * Decodes a getValue reply into a result code, a string and a flag, and passes all three to the
 * subclass's process.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.StringHolder;

public abstract class GetValueCallback
    implements ResponseProcessor
{

    public GetValueCallback()
    {
    }

    @Override
    public void __process(ResponseNode responsenode)
    {
        // The holders are filled only when decoding succeeds, so after any failure process
        // receives their initial values, or a string without the flag if only the flag failed.
        StringHolder stringholder = new StringHolder();
        BooleanHolder booleanholder = new BooleanHolder();
        int __ret = PublicEmailClient.__unpackGetValue(responsenode, stringholder, booleanholder);
        process(__ret, stringholder.getValue(), booleanholder.getValue());
    }

    protected abstract void process(int i, String s, boolean flag);
}
