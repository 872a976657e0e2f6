/*
 * Decodes a response through ScheduleShareSrvClient.__unpackOpenScheduleShareWarn and passes the
 * resulting int to the process method that each subclass supplies.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
*重启一条日程的提醒
*/
public abstract class OpenScheduleShareWarnCallback implements ResponseProcessor {
  @Override
  public void __process(ResponseNode _os_) {
    process(
      ScheduleShareSrvClient.__unpackOpenScheduleShareWarn(_os_)
    );
  }

  protected abstract void process(
    int _return_
  );
}
