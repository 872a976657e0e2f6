/*
 * Adapts a raw addRobot response for asynchronous callers: __process decodes it with
 * MsgRobotMgrClient.__unpackAddRobot into two fresh holders, then hands the result code and both
 * strings to the subclass's process.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class AddRobotCallback implements ResponseProcessor {

  protected abstract void process(int _unserialResult_, String id, String secret);

  @Override
  public void __process(ResponseNode __rsp) {
    StringHolder id = new StringHolder();
    StringHolder secret = new StringHolder();

    int _unserialResult_ = MsgRobotMgrClient.__unpackAddRobot(__rsp, id, secret);

    process(_unserialResult_, id.getValue(), secret.getValue());
  }

}
