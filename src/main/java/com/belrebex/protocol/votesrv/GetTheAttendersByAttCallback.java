/*
 * Unpacks a get-the-attenders-by-att response into a new VoteUser list through VoteSrvClient, then
 * calls the subclass's process with the result code and that list, whatever the code is.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetTheAttendersByAttCallback implements ResponseProcessor{

    @Override
    public void __process(ResponseNode node) {
        ArrayList<VoteUser> result = new ArrayList<VoteUser>();
        int ret = VoteSrvClient.__unpackGetTheAttendersByAtt(node,result);
        process(ret,result);
    }

    protected abstract void process(int resCode,ArrayList<VoteUser> result);
}
