/*
 * Reads only a result code from a make-a-selection response through VoteSrvClient and forwards it
 * to the subclass's process method.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class MakeASelectionCallback implements ResponseProcessor{

    @Override
    public void __process(ResponseNode node) {
        int ret = VoteSrvClient.__unpackMakeASelection(node);
        process(ret);
    }

    protected abstract void process(int resCode);
}
