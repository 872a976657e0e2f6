/*
 * Base for async getCallLeftDuration replies: __process decodes the response into a fresh list and
 * passes it, with the return code, to the subclass's process.
 */
package com.belrebex.protocol.accountleft;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetCallLeftDurationCallback implements ResponseProcessor {

  protected abstract void process(int _return_value_, ArrayList<Integer> left_duration);

  @Override
  public void __process(ResponseNode node) {
    ArrayList<Integer> left_duration = new ArrayList<Integer>();

    int _return_value_ = AccountLeftClient.__unpackGetCallLeftDuration(node, left_duration);

    process(_return_value_, left_duration);
  }
}
