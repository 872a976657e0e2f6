/*
 * Abstract response handler that passes empty holders and an empty orgIds list, along with the
 * node, to IMLoginClient.__unpackPasswdLogin. It then calls process with the returned code, each
 * holder's value and the list itself.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;

public abstract class PasswdLoginCallback implements ResponseProcessor
{
  @Override
  public void __process(ResponseNode __node)
  {
    StringHolder userId = new StringHolder();
    StringHolder userName = new StringHolder();
    LongHolder timestamp = new LongHolder();
    ArrayList<Long> orgIds = new ArrayList<Long>();
    LongHolder privateGroupVersion = new LongHolder();
    StringHolder businessToken = new StringHolder();
    // Java evaluates arguments left to right, so the getValue() calls run only after the unpack
    // call has returned.
    process(
      IMLoginClient.__unpackPasswdLogin(__node, userId, userName, timestamp, orgIds, privateGroupVersion, businessToken),
      userId.getValue(), userName.getValue(), timestamp.getValue(), orgIds, privateGroupVersion.getValue(), businessToken.getValue() 
      );
  }
  protected abstract void process(int errorCode, String userId, String userName, long timestamp, ArrayList<Long> orgIds, long privateGroupVersion, String businessToken);
}
