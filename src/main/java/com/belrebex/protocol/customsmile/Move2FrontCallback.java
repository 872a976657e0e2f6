/*
 * Turns a move2Front response into its status code via EmotIconSrvClient.__unpackMove2Front and
 * passes that code to the subclass's process method.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract  class Move2FrontCallback implements ResponseProcessor
{
  protected abstract void process(int _aace_ret_);

  @Override
  public void __process(ResponseNode rsp)
  {
    int _aace_ret_ = EmotIconSrvClient.__unpackMove2Front(rsp);
    process(_aace_ret_);
  }
}
