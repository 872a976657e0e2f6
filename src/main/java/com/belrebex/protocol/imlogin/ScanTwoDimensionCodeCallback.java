/*
 * Abstract response handler that passes an empty token holder with the node to
 * IMLoginClient.__unpackScanTwoDimensionCode, then gives process the returned code and the
 * holder's value, read after that call.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class ScanTwoDimensionCodeCallback implements ResponseProcessor
{
  @Override
  public void __process(ResponseNode __node)
  {
    StringHolder token = new StringHolder();
    process(
      IMLoginClient.__unpackScanTwoDimensionCode(__node, token),
      token.getValue() 
      );
  }
  protected abstract void process(int errorCode, String token);
}
