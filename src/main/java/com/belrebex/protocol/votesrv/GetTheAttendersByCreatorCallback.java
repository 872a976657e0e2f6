/*
 * Unpacks a get-the-attenders-by-creator response into two new VoteUser lists, result and
 * cidUsers, through VoteSrvClient, then calls the subclass's process with the result code and both
 * lists, whatever the code is.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetTheAttendersByCreatorCallback implements ResponseProcessor{

    @Override
    public void __process(ResponseNode node) {
        ArrayList<VoteUser> result = new ArrayList<VoteUser>();
        ArrayList<VoteUser> cidUsers = new ArrayList<VoteUser>();
        int ret = VoteSrvClient.__unpackGetTheAttendersByCreator(node,result,cidUsers);
        process(ret,result,cidUsers);
    }

    protected abstract void process(int resCode,ArrayList<VoteUser> result,ArrayList<VoteUser> cidUsers);
}
