/*
 * Abstract response handler that creates a fresh UpdateStruct and passes it with the node to
 * IMLoginClient.__unpackNewUpdateCheck. It then gives process the returned stateCode and that same
 * instance.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class NewUpdateCheckCallback implements ResponseProcessor
{
  @Override
  public void __process(ResponseNode __node)
  {
    UpdateStruct s = new UpdateStruct();
    process(
      IMLoginClient.__unpackNewUpdateCheck(__node, s),
      s
      );
  }
  protected abstract void process(int stateCode, UpdateStruct s_v);
}
