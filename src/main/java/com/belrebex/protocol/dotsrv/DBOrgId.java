/*
 * Serializes one long identifier as a one-field record: a field count byte, a type tag, then the
 * value. Unpacking checks the count and the tag, then skips any extra fields.
 */
package com.belrebex.protocol.dotsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DBOrgId implements Packable
{
  protected long orgId_;

  /**
   * Returns the wire field name, one entry per packed field, in the order packData writes them.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList(1);
    list.add("org_id");
    return list;
  }

  public long getOrgId()
  {
    return this.orgId_;
  }

  @Override
  public void packData(PackBuffer buffer)
  {
    // field count, then a type tag before each value
    buffer.putByte((byte)1);
    buffer.putByte((byte)2);
    buffer.putLong(this.orgId_);
  }

  public void setOrgId(long orgId)
  {
    this.orgId_ = orgId;
  }

  @Override
  public int size()
  {
    // One byte for the field count and one for the type tag, plus what the packer needs for the
    // long.
    return 2 + PackBuffer.longSize(this.orgId_);
  }

  @Override
  public void unpackData(PackBuffer buffer)
    throws PackException
  {
    int i = buffer.getByte();
    // A count under one leaves no org_id to read, so decoding stops with a length error.
    if (i < 1)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.orgId_ = buffer.getLong();
    // skip any fields beyond the known ones
    for (int j = 1; ; j++)
    {
      if (j >= i)
        return;
      buffer.skipField();
    }
  }
}
