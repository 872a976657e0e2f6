/*
 * Decodes a response through ScheduleShareSrvClient.__unpackDelScheduleShare and passes the
 * resulting int to the process method that each subclass supplies.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
*删除共享日程
*/
public abstract class DelScheduleShareCallback implements ResponseProcessor {
  @Override
  public void __process(ResponseNode _os_) {
    process(
      ScheduleShareSrvClient.__unpackDelScheduleShare(_os_)
    );
  }

  protected abstract void process(
    int _return_
  );
}
