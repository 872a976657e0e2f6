/*
 * Abstract response handler that creates a fresh LoginStruct and passes it with the node to
 * IMLoginClient.__unpackServerLogin. It then gives process the returned code and that same
 * instance.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class ServerLoginCallback implements ResponseProcessor
{
  @Override
  public void __process(ResponseNode __node)
  {
    LoginStruct s = new LoginStruct();
    process(
      IMLoginClient.__unpackServerLogin(__node, s),
      s
      );
  }
  protected abstract void process(int errorCode, LoginStruct s_v);
}
