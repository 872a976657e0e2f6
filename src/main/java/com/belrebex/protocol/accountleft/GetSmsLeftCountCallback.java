/*
 * Base for async getSmsLeftCount replies: __process decodes the response into a fresh list and
 * passes it, with the return code, to the subclass's process.
 */
package com.belrebex.protocol.accountleft;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

import java.util.ArrayList;

public abstract class GetSmsLeftCountCallback implements ResponseProcessor {

  protected abstract void process(int _return_value_, ArrayList<Integer> sms_left_count);

  @Override
  public void __process(ResponseNode node) {
    ArrayList<Integer> sms_left_count = new ArrayList<Integer>();

    int _return_value_ = AccountLeftClient.__unpackGetSmsLeftCount(node, sms_left_count);

    process(_return_value_, sms_left_count);
  }
}
