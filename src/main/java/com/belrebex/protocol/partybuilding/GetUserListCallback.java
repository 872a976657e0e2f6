/*
 * Turns a response node for the GetUserList request into a typed call: __process unpacks the
 * sequence number, the user list and the attach string, then passes them to the subclass's
 * process.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 
 * 获取党组织下用户列表
 *
 */
public abstract class GetUserListCallback implements ResponseProcessor {

    protected abstract void process ( int seq, java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBUser > users,java.lang.String attach  );

    @Override
    public void __process( ResponseNode in ) {

        java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBUser > _param_users=new java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBUser>();
        StringHolder _param_attach=new StringHolder();
        // The unpack call fills the empty list and holder passed in and returns the int used as
        // seq, so process runs only after both are filled.
        int _tag0_seq=PartyBuildingClient.__unpackGetUserList(in,_param_users,_param_attach);
        process(_tag0_seq,_param_users,_param_attach.getValue());
    }
}
