/*
 * Hands a new TreeMap keyed by Long to ScheduleShareSrvClient.__unpackGetScheduleSharedetails
 * along with the response, then passes the int result and that same map, ordered by key, to the
 * subclass's process method.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.TreeMap;

/**
*批量获取日程详情
*/
public abstract class GetScheduleSharedetailsCallback implements ResponseProcessor {
  @Override
  public void __process(ResponseNode _os_) {
    TreeMap<Long,ScheduleShareInfo> infos = new TreeMap<Long,ScheduleShareInfo>();
    process(
      ScheduleShareSrvClient.__unpackGetScheduleSharedetails(_os_, infos),
      infos
    );
  }

  protected abstract void process(
    int _return_,
    TreeMap<Long,ScheduleShareInfo> infos
  );
}
