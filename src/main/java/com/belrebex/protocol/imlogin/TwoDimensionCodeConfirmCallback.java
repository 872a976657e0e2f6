/*
 * Abstract response handler: __process passes the node to
 * IMLoginClient.__unpackTwoDimensionCodeConfirm and hands the returned int to process as
 * errorCode.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class TwoDimensionCodeConfirmCallback implements ResponseProcessor
{
  @Override
  public void __process(ResponseNode __node)
  {
    process(
      IMLoginClient.__unpackTwoDimensionCodeConfirm(__node)
      );
  }
  protected abstract void process(int errorCode);
}
