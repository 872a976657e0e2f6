/*
 * Unpacks an add-new-vote response into a LongHolder through VoteSrvClient, then passes the result
 * code and vote id to the process method that subclasses implement.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class AddNewVoteCallback implements ResponseProcessor{

    @Override
    public void __process(ResponseNode node) {
        LongHolder voteId = new LongHolder();
        int ret = VoteSrvClient.__unpackAddNewVote(node,voteId);
        process(ret,voteId.getValue());
    }

    protected abstract void process(int resCode,long voteId);
}
