/*
 * Decodes a closeRobot response through MsgRobotClient.__unpackCloseRobot into a fresh holder and
 * passes the result code and the decoded string to the subclass's process method.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class CloseRobotCallback implements ResponseProcessor {

  protected abstract void process(int _unserialResult_, String id);

  @Override
  public void __process(ResponseNode __rsp) {
    StringHolder id = new StringHolder();

    int _unserialResult_ = MsgRobotClient.__unpackCloseRobot(__rsp, id);

    process(_unserialResult_, id.getValue());
  }

}
