/*
 * Turns a response node for the SetAdminList request into a typed call: __process unpacks the
 * sequence number, a PBAdmin list named error and the attach string, then passes them to process.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 
 * 设置管理员
 *
 */
public abstract class SetAdminListCallback implements ResponseProcessor {

    protected abstract void process ( int seq,java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBAdmin > error,java.lang.String attach  );

    @Override
    public void __process( ResponseNode in ) {

        java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBAdmin > _param_error=new java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBAdmin>();
        StringHolder _param_attach=new StringHolder();
        // The unpack call fills the empty error list and the holder passed in and returns the int
        // used as seq, so process runs only after both are filled.
        int _tag0_seq=PartyBuildingClient.__unpackSetAdminList(in,_param_error,_param_attach);
        process(_tag0_seq,_param_error,_param_attach.getValue());
    }
}
