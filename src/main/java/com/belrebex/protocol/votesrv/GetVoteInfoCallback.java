/*
 * Unpacks a get-vote-info response into a newly built VoteDetail through VoteSrvClient, then calls
 * the subclass's process with the result code and that object.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class GetVoteInfoCallback implements ResponseProcessor{

    @Override
    public void __process(ResponseNode node) {
        VoteDetail voteDetail = new VoteDetail();
        int ret = VoteSrvClient.__unpackGetVoteInfo(node,voteDetail);
        process(ret,voteDetail);
    }

    protected abstract void process(int resCode,VoteDetail voteDetail);
}
