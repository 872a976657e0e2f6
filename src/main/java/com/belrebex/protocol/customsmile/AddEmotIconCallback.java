/*
 * Turns an addEmotIcon response into a status code and a long by calling
 * EmotIconSrvClient.__unpackAddEmotIcon, then passes both to the subclass's process method.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract  class AddEmotIconCallback implements ResponseProcessor
{
  protected abstract void process(int _aace_ret_,long _return_);

  @Override
  public void __process(ResponseNode rsp)
  {
    LongHolder _return_ = new LongHolder();
    int _aace_ret_ = EmotIconSrvClient.__unpackAddEmotIcon(rsp,_return_);
    process(_aace_ret_,_return_.getValue());
  }
}
