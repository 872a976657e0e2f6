/*
 * Decodes a response through ScheduleShareSrvClient.__unpackCloseScheduleShareWarn and hands the
 * resulting int to the process method that each subclass implements.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
*关闭一条共享日程的提醒
*/
public abstract class CloseScheduleShareWarnCallback implements ResponseProcessor {
  @Override
  public void __process(ResponseNode _os_) {
    process(
      ScheduleShareSrvClient.__unpackCloseScheduleShareWarn(_os_)
    );
  }

  protected abstract void process(
    int _return_
  );
}
