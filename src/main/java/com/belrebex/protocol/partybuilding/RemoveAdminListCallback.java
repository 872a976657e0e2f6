/*
 * Turns a response node for the RemoveAdminList request into a call to the subclass's process,
 * with the sequence number and attach string unpacked from it.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 
 * 删除/撤销管理员
 *
 */
public abstract class RemoveAdminListCallback implements ResponseProcessor {

    protected abstract void process ( int seq,java.lang.String attach  );

    @Override
    public void __process( ResponseNode in ) {

        StringHolder _param_attach=new StringHolder();
        // The holder is filled by this call, so its value is read only after it returns.
        int _tag0_seq=PartyBuildingClient.__unpackRemoveAdminList(in,_param_attach);
        process(_tag0_seq,_param_attach.getValue());
    }
}
