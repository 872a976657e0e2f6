/*
 * Abstract response handler that passes empty holders for the user id, timestamp, group version,
 * both token flags and both tokens, plus an empty orgIds list, to
 * IMLoginClient.__unpackTokenLogin. It then calls process with the returned code, each holder's
 * value and the list itself.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;

public abstract class TokenLoginCallback implements ResponseProcessor
{
  @Override
  public void __process(ResponseNode __node)
  {
    StringHolder userId = new StringHolder();
    LongHolder timestamp = new LongHolder();
    ArrayList<Long> orgIds = new ArrayList<Long>();
    LongHolder privateGroupVersion = new LongHolder();
    BooleanHolder isLoginTokenChanged = new BooleanHolder();
    StringHolder loginToken = new StringHolder();
    BooleanHolder isBusinessTokenChanged = new BooleanHolder();
    StringHolder businessToken = new StringHolder();
    // Java evaluates arguments left to right, so every getValue() call runs only after
    // __unpackTokenLogin has returned. orgIds is passed as the same list instance that was given
    // to the unpack call.
    process(
      IMLoginClient.__unpackTokenLogin(__node, userId, timestamp, orgIds, privateGroupVersion, isLoginTokenChanged, loginToken, isBusinessTokenChanged, businessToken),
      userId.getValue(), timestamp.getValue(), orgIds, privateGroupVersion.getValue(), isLoginTokenChanged.getValue(), loginToken.getValue(), isBusinessTokenChanged.getValue(), businessToken.getValue() 
      );
  }
  protected abstract void process(int errorCode, String userId, long timestamp, ArrayList<Long> orgIds, long privateGroupVersion, boolean isLoginTokenChanged, String loginToken, boolean isBusinessTokenChanged, String businessToken);
}
