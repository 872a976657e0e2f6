/*
 * Decodes a getRobotList response via MsgRobotMgrClient.__unpackGetRobotList into a new list and
 * holder and passes the result code, list and trailing string to process; a failed decode may
 * leave the list partly filled.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;

public abstract class GetRobotListCallback implements ResponseProcessor {

  protected abstract void process(int _unserialResult_, ArrayList<RobotDetail> list, String uid);

  @Override
  public void __process(ResponseNode __rsp) {
    ArrayList<RobotDetail> list = new ArrayList<RobotDetail>();
    StringHolder uid = new StringHolder();

    int _unserialResult_ = MsgRobotMgrClient.__unpackGetRobotList(__rsp, list, uid);

    process(_unserialResult_, list, uid.getValue());
  }

}
