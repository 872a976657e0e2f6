/*
 * Turns a response node for the SearchDept request into a typed call: __process unpacks the
 * sequence number, a list of PBDept and the attach string, then passes them to the subclass's
 * process.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 
 * 搜索部门
 *
 */
public abstract class SearchDeptCallback implements ResponseProcessor {

    protected abstract void process ( int seq,java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBDept > depts,java.lang.String attach  );

    @Override
    public void __process( ResponseNode in ) {

        java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBDept > _param_depts=new java.util.ArrayList<com.belrebex.protocol.partybuildingstruct.PBDept>();
        StringHolder _param_attach=new StringHolder();
        // The unpack call fills the empty list and the holder passed in and returns the int used
        // as seq, so process runs only after both are filled.
        int _tag0_seq=PartyBuildingClient.__unpackSearchDept(in,_param_depts,_param_attach);
        process(_tag0_seq,_param_depts,_param_attach.getValue());
    }
}
