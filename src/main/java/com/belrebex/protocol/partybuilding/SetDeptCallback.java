/*
 * Turns a response node for the SetDept request into a call to the subclass's process, with the
 * sequence number, a PBDept and the attach string unpacked from it.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 
 * 增加/修改部门
 *
 */
public abstract class SetDeptCallback implements ResponseProcessor {

    protected abstract void process ( int seq,com.belrebex.protocol.partybuildingstruct.PBDept dept,java.lang.String attach  );

    @Override
    public void __process( ResponseNode in ) {

        com.belrebex.protocol.partybuildingstruct.PBDept _param_dept=new com.belrebex.protocol.partybuildingstruct.PBDept();
        StringHolder _param_attach=new StringHolder();
        // The fresh PBDept is handed to this call and then the same instance goes to process,
        // along with the holder's value read after the call returns.
        int _tag0_seq=PartyBuildingClient.__unpackSetDept(in,_param_dept,_param_attach);
        process(_tag0_seq,_param_dept,_param_attach.getValue());
    }
}
