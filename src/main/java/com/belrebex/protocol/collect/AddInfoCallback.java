/*
 * Turns an addInfo reply into its return code through CollectClient.__unpackAddInfo and passes
 * only that code to the subclass.
 */
package com.belrebex.protocol.collect;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class AddInfoCallback implements ResponseProcessor {

    protected abstract void process(int __ret);

    @Override
    public void __process(ResponseNode node) {
         int __ret = CollectClient.__unpackAddInfo(node);
        process(__ret);
    }
}
