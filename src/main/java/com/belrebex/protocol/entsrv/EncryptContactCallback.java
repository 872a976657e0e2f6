/*
 * Turns a raw response into a typed one: __process fills a new EntAdminResult through
 * EntSrvClient.__unpackEncryptContact, then hands the status code and result to the subclass's
 * process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

public abstract class EncryptContactCallback implements ResponseProcessor
{
  @Override
  public void __process ( final ResponseNode node )
  {
    EntAdminResult res = new EntAdminResult();
    int code = EntSrvClient.__unpackEncryptContact ( node, res );
    process ( code,res );
  }
  protected abstract void process ( int code,EntAdminResult res );
}
