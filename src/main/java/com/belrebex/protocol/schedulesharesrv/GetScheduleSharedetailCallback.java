/*
 * Hands a new ScheduleShareInfo to ScheduleShareSrvClient.__unpackGetScheduleSharedetail along
 * with the response, then passes the int result and that same object to the subclass's process
 * method.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
*获取日程详情
*/
public abstract class GetScheduleSharedetailCallback implements ResponseProcessor {
  @Override
  public void __process(ResponseNode _os_) {
    ScheduleShareInfo info = new ScheduleShareInfo();
    process(
      ScheduleShareSrvClient.__unpackGetScheduleSharedetail(_os_, info),
      info
    );
  }

  protected abstract void process(
    int _return_,
    ScheduleShareInfo info
  );
}
