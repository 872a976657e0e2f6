package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.StringHolder;

public abstract class OpenRobotCallback implements ResponseProcessor {

  protected abstract void process(int _unserialResult_, String rt);

  @Override
  public void __process(ResponseNode __rsp) {
    StringHolder rt = new StringHolder();

    int _unserialResult_ = MsgRobotClient.__unpackOpenRobot(__rsp, rt);

    process(_unserialResult_, rt.getValue());
  }

}
