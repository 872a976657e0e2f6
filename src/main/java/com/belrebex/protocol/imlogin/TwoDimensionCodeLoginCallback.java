/*
 * Abstract response handler that gives a fresh WebLoginStruct and an empty token holder, with the
 * node, to IMLoginClient.__unpackTwoDimensionCodeLogin. It then passes process the returned code,
 * that same struct and the holder's value, which is read only after the call returns.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class TwoDimensionCodeLoginCallback implements ResponseProcessor
{
  @Override
  public void __process(ResponseNode __node)
  {
    WebLoginStruct webLoginStruct = new WebLoginStruct();
    StringHolder userToken = new StringHolder();
    process(
      IMLoginClient.__unpackTwoDimensionCodeLogin(__node, webLoginStruct, userToken),
      webLoginStruct, userToken.getValue() 
      );
  }
  protected abstract void process(int errorCode, WebLoginStruct webLoginStruct, String userToken);
}
