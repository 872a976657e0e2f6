/*
 * Unpacks a create-org-vote response into two fresh LongHolders through VoteSrvClient, then passes
 * the result code, id and expire time to the subclass's process in one call.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;

public abstract class CreateOrgVoteCallback implements ResponseProcessor{

    @Override
    public void __process(ResponseNode node) {
        LongHolder id = new LongHolder();
        LongHolder expireTime = new LongHolder();
        int ret = VoteSrvClient.__unpackCreateOrgVote(node,id,expireTime);
        process(ret,id.getValue(),expireTime.getValue());
    }

    protected abstract void process(int resCode,long id,long expireTime);
}
