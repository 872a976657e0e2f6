/*
 * Decodes an asynchronous UpLoadDotInfo response through DotSrvClient into one int, and passes
 * that int to the subclass.
 */
package com.belrebex.protocol.dotsrv;

import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class UpLoadDotInfoCallback
  implements ResponseProcessor
{
  @Override
  public void __process(ResponseNode node)
  {
    process(DotSrvClient.__unpackUpLoadDotInfo(node));
  }

  protected abstract void process(int result);
}
