/*
 * Unpacks a getAllEmotIcon response into a status, a total and an icon list, then hands all three
 * to the subclass.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract  class GetAllEmotIconCallback implements ResponseProcessor
{
  protected abstract void process(int _aace_ret_,int total,ArrayList<IconDetail> iconList);

  @Override
  public void __process(ResponseNode rsp)
  {
    IntHolder total = new IntHolder();
    // Each response gets a fresh list because the unpacker only appends; after an error it may
    // hold just the icons read before the failure.
    ArrayList<IconDetail> iconList = new ArrayList<IconDetail>();
    int _aace_ret_ = EmotIconSrvClient.__unpackGetAllEmotIcon(rsp,total,iconList);
    process(_aace_ret_,total.getValue(),iconList);
  }
}
