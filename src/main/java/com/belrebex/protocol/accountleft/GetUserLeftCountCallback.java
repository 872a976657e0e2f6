/*
 * Async handler for getUserLeftCount: __process decodes into two new IntHolders and passes their
 * plain int values to process. After a failed decode, the subclass gets whatever the holders
 * contain.
 */
package com.belrebex.protocol.accountleft;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

public abstract class GetUserLeftCountCallback implements ResponseProcessor {

  protected abstract void process(int _return_value_, int call_left_duration, int sms_left_count);

  @Override
  public void __process(ResponseNode node) {
    IntHolder call_left_duration = new IntHolder();
    IntHolder sms_left_count = new IntHolder();

    int _return_value_ = AccountLeftClient.__unpackGetUserLeftCount(node, call_left_duration, sms_left_count);

    process(_return_value_, call_left_duration.getValue(), sms_left_count.getValue());
  }
}
