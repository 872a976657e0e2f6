/*
 * Turns a response node for the SetLeader request into a call to the subclass's process, with the
 * sequence number, a PBLeader and the attach string unpacked from it.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 
 * 设置修改领导
 *
 */
public abstract class SetLeaderCallback implements ResponseProcessor {

    protected abstract void process ( int seq,com.belrebex.protocol.partybuildingstruct.PBLeader leader,java.lang.String attach  );

    @Override
    public void __process( ResponseNode in ) {

        com.belrebex.protocol.partybuildingstruct.PBLeader _param_leader=new com.belrebex.protocol.partybuildingstruct.PBLeader();
        StringHolder _param_attach=new StringHolder();
        // The fresh PBLeader is handed to this call and then the same instance goes to process,
        // along with the holder's value read after the call returns.
        int _tag0_seq=PartyBuildingClient.__unpackSetLeader(in,_param_leader,_param_attach);
        process(_tag0_seq,_param_leader,_param_attach.getValue());
    }
}
