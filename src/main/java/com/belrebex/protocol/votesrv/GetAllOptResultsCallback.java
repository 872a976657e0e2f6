/*
 * Unpacks a get-all-opt-results response into a new VoteOption list through VoteSrvClient, then
 * calls the subclass's process with the result code and that list, whatever the code is.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetAllOptResultsCallback implements ResponseProcessor{

    @Override
    public void __process(ResponseNode node) {
        ArrayList<VoteOption> options = new ArrayList<VoteOption>();
        int ret = VoteSrvClient.__unpackGetAllOptResults(node,options);
        process(ret,options);
    }

    protected abstract void process(int resCode,ArrayList<VoteOption> options);
}
