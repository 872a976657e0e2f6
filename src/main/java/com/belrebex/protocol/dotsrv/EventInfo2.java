/*
 * Encodes an event record holding three strings (id, gId, eId), an int xId and a long operation
 * time, always as exactly five tagged fields. It is the element type of the event list
 * DotSrvClient packs for DotByClient. unpackData needs at least five fields, checks each tag in
 * pack order and skips any extras.
 */
package com.belrebex.protocol.dotsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EventInfo2
  implements Packable
{
  protected String eId_;
  protected String gId_;
  protected String id_;
  protected long operationTime_;
  /**
   * Always packed, even at 0, unlike EventInfo's xId, which is dropped when 0.
   */
  protected int xId_ = 0;

  /**
   * Names follow pack order; the first entry, mId, names the id_ field.
   */
  public static ArrayList<String> names()
  {
    ArrayList list = new ArrayList(5);
    list.add("mId");
    list.add("gId");
    list.add("eId");
    list.add("xId");
    list.add("operation_time");
    return list;
  }

  public String getEId()
  {
    return this.eId_;
  }

  public String getGId()
  {
    return this.gId_;
  }

  public String getId()
  {
    return this.id_;
  }

  public long getOperationTime()
  {
    return this.operationTime_;
  }

  public int getXId()
  {
    return this.xId_;
  }

  @Override
  public void packData(PackBuffer buffer)
  {
    // Tag 3 precedes each string and tag 2 the int and the long, matching the checks in
    // unpackData.
    buffer.putByte((byte)5);
    buffer.putByte((byte)3);
    buffer.putString(this.id_);
    buffer.putByte((byte)3);
    buffer.putString(this.gId_);
    buffer.putByte((byte)3);
    buffer.putString(this.eId_);
    buffer.putByte((byte)2);
    buffer.putInt(this.xId_);
    buffer.putByte((byte)2);
    buffer.putLong(this.operationTime_);
  }

  public void setEId(String eId)
  {
    this.eId_ = eId;
  }

  public void setGId(String gId)
  {
    this.gId_ = gId;
  }

  public void setId(String id)
  {
    this.id_ = id;
  }

  public void setOperationTime(long operationTime)
  {
    this.operationTime_ = operationTime;
  }

  public void setXId(int xId)
  {
    this.xId_ = xId;
  }

  @Override
  public int size()
  {
    // 6 is the count byte and the five tags; the rest is the packer's size for each value, and it
    // must equal what packData writes.
    return 6 + PackBuffer.stringSize(this.id_) + PackBuffer.stringSize(this.gId_) + PackBuffer.stringSize(this.eId_) + PackBuffer.intSize(this.xId_) + PackBuffer.longSize(this.operationTime_);
  }

  @Override
  public void unpackData(PackBuffer buffer)
    throws PackException
  {
    int i = buffer.getByte();
    // Unlike EventInfo, no field is optional here, so any count under five is a length error.
    if (i < 5)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.id_ = buffer.getString();
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.gId_ = buffer.getString();
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.eId_ = buffer.getString();
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.xId_ = buffer.getInt();
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.operationTime_ = buffer.getLong();
    // skip any fields beyond the known ones
    for (int j = 5; ; j++)
    {
      if (j >= i)
        return;
      buffer.skipField();
    }
  }
}
