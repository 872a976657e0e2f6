/*
 * Handles packed calls to the TeamRemind service's closeReminds method. registerHandler binds that
 * name to __closeReminds, which decodes a list of reminder ids from the raw bytes and hands it to
 * the subclass's closeReminds.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

public abstract class TeamRemindInterface
  extends BaseHandler
{
  /**
   * Requires at least one field, the first being a list of longs. On a decoding error it returns 6
   * without calling closeReminds; otherwise it calls closeReminds and returns -90005.
   */
  public int __closeReminds(byte[] data)
  {
    PackBuffer buffer = new PackBuffer();
    buffer.setData(data);
    ArrayList<Long> list;
    try
    {
      if (buffer.getByte() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      int i = buffer.getInt();
      if ((i > 10485760) || (i < 0)) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      // An empty id list is passed on as null, not as an empty ArrayList.
      if (i > 0) {
        list = new ArrayList<>(i);
      } else {
        list = null;
      }
      int j = 0;
      while (j < i)
      {
        list.add(new Long(buffer.getLong()));
        j += 1;
      }
    }
    catch (PackException e)
    {
      return 6;
    }
    closeReminds(list);
    return -90005;
  }
  
  /**
   * Subclasses do the closing; ids is null when the request held no ids.
   */
  protected abstract void closeReminds(ArrayList<Long> ids);
  
  @Override
  protected boolean registerHandler()
  {
    return aaceMgr_.registerMethod("TeamRemind", "closeReminds", this, "__closeReminds", 0);
  }
}
