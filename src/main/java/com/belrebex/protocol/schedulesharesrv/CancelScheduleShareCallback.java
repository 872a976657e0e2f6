/*
 * Decodes a response through ScheduleShareSrvClient.__unpackCancelScheduleShare and passes the
 * resulting int to the process method that each subclass supplies.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
*取消共享日程
*/
public abstract class CancelScheduleShareCallback implements ResponseProcessor {
  @Override
  public void __process(ResponseNode _os_) {
    process(
      ScheduleShareSrvClient.__unpackCancelScheduleShare(_os_)
    );
  }

  protected abstract void process(
    int _return_
  );
}
