/*
 * Decodes a response through ScheduleShareSrvClient.__unpackAddScheduleShare and passes the
 * resulting int to the process method that each subclass supplies.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
*添加共享用户
*/
public abstract class AddScheduleShareCallback implements ResponseProcessor {
  @Override
  public void __process(ResponseNode _os_) {
    process(
      ScheduleShareSrvClient.__unpackAddScheduleShare(_os_)
    );
  }

  protected abstract void process(
    int _return_
  );
}
