/*
 * Unpacks a get-vote-list-in-progress response into a new VoteOutline list through VoteSrvClient,
 * then calls the subclass's process with the result code and that list, whatever the code is.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetVoteListInProgressCallback implements ResponseProcessor{

    @Override
    public void __process(ResponseNode node) {
        ArrayList<VoteOutline> voteList = new ArrayList<VoteOutline>();
        int ret = VoteSrvClient.__unpackGetVoteListInProgress(node,voteList);
        process(ret,voteList);
    }

    protected abstract void process(int resCode,ArrayList<VoteOutline> voteList);
}
