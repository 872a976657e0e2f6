/*
 * Decodes a response through ScheduleShareSrvClient.__unpackCloseScheduleShareWarns and hands the
 * resulting int to the process method that each subclass implements.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
*批量关闭日程提醒
*/
public abstract class CloseScheduleShareWarnsCallback implements ResponseProcessor {
  @Override
  public void __process(ResponseNode _os_) {
    process(
      ScheduleShareSrvClient.__unpackCloseScheduleShareWarns(_os_)
    );
  }

  protected abstract void process(
    int _return_
  );
}
