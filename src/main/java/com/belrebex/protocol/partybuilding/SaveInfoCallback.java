/*
 * Turns a response node for the SaveInfo request into a call to the subclass's process, with the
 * sequence number, a long id and the attach string unpacked from it.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
 * 
 * 保存信息
 *
 */
public abstract class SaveInfoCallback implements ResponseProcessor {

    protected abstract void process ( int seq,long id,java.lang.String attach  );

    @Override
    public void __process( ResponseNode in ) {

        LongHolder _param_id=new LongHolder();
        StringHolder _param_attach=new StringHolder();
        // Both holders are filled by this call and read only after it returns, so process gets the
        // unpacked id and attach.
        int _tag0_seq=PartyBuildingClient.__unpackSaveInfo(in,_param_id,_param_attach);
        process(_tag0_seq,_param_id.getValue(),_param_attach.getValue());
    }
}
