/*
 * Unpacks a get-vote-ids response into a new list of Long ids through VoteSrvClient, then calls
 * the subclass's process with the result code and that list.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetVoteIdsCallback implements ResponseProcessor{

    @Override
    public void __process(ResponseNode node) {
        ArrayList<Long> voteIds = new ArrayList<Long>();
        int ret = VoteSrvClient.__unpackGetVoteIds(node,voteIds);
        process(ret,voteIds);
    }

    protected abstract void process(int resCode,ArrayList<Long> voteIds);
}
