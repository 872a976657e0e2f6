/*
 * Decodes a response through ScheduleShareSrvClient.__unpackCreateScheduleShare, giving it a fresh
 * LongHolder, then passes the int result and the holder's value to the subclass's process.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
*创建共享日程
*/
public abstract class CreateScheduleShareCallback implements ResponseProcessor {
  @Override
  public void __process(ResponseNode _os_) {
    LongHolder scheduleId = new LongHolder();
    // Java evaluates arguments left to right, so the unpack call runs before getValue reads the
    // holder.
    process(
      ScheduleShareSrvClient.__unpackCreateScheduleShare(_os_, scheduleId),
      scheduleId.getValue()
    );
  }

  protected abstract void process(
    int _return_,long schedule_id
  );
}
