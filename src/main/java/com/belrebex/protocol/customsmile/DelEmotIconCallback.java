/*
 * Turns a delEmotIcon response into its status code via EmotIconSrvClient.__unpackDelEmotIcon and
 * passes that code to the subclass's process method.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract  class DelEmotIconCallback implements ResponseProcessor
{
  protected abstract void process(int _aace_ret_);

  @Override
  public void __process(ResponseNode rsp)
  {
    int _aace_ret_ = EmotIconSrvClient.__unpackDelEmotIcon(rsp);
    process(_aace_ret_);
  }
}
