/*
 * Decodes a getGroupRobotList response via MsgRobotClient.__unpackGetGroupRobotList into a new
 * list and holder, then calls process with the result code, list and trailing string; a decode
 * error can leave the list partly filled.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;

public abstract class GetGroupRobotListCallback implements ResponseProcessor {

  protected abstract void process(int _unserialResult_, ArrayList<RobotDetail> list, String id);

  @Override
  public void __process(ResponseNode __rsp) {
    ArrayList<RobotDetail> list = new ArrayList<RobotDetail>();
    StringHolder id = new StringHolder();

    int _unserialResult_ = MsgRobotClient.__unpackGetGroupRobotList(__rsp, list, id);

    process(_unserialResult_, list, id.getValue());
  }

}
