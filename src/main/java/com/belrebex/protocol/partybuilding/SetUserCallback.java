/*
 * Turns a response node for the SetUser request into a call to the subclass's process, with the
 * sequence number, a PBUser and the attach string unpacked from it.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 
 * 增加/修改用户
 *
 */
public abstract class SetUserCallback implements ResponseProcessor {

    protected abstract void process ( int seq,com.belrebex.protocol.partybuildingstruct.PBUser user,java.lang.String attach  );

    @Override
    public void __process( ResponseNode in ) {

        com.belrebex.protocol.partybuildingstruct.PBUser _param_user=new com.belrebex.protocol.partybuildingstruct.PBUser();
        StringHolder _param_attach=new StringHolder();
        // The fresh PBUser is handed to this call and then the same instance goes to process,
        // along with the holder's value read after the call returns.
        int _tag0_seq=PartyBuildingClient.__unpackSetUser(in,_param_user,_param_attach);
        process(_tag0_seq,_param_user,_param_attach.getValue());
    }
}
