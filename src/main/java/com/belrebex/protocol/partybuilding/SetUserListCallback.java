/*
 * Turns a response node for the SetUserList request into a typed call: __process unpacks the
 * sequence number, a PBUser list named error and the attach string, then passes them to process.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 
 * 批量增加修改用户
 *
 */
public abstract class SetUserListCallback implements ResponseProcessor {

    protected abstract void process ( int seq,java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBUser > error,java.lang.String attach  );

    @Override
    public void __process( ResponseNode in ) {

        java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBUser > _param_error=new java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBUser>();
        StringHolder _param_attach=new StringHolder();
        // The unpack call fills the empty error list and the holder passed in and returns the int
        // used as seq, so process runs only after both are filled.
        int _tag0_seq=PartyBuildingClient.__unpackSetUserList(in,_param_error,_param_attach);
        process(_tag0_seq,_param_error,_param_attach.getValue());
    }
}
