/*
 * Encodes one event in the packer's tagged layout: an event number, an operation time, and two
 * optional ints, id and xId. Trailing fields that are 0 are dropped from the end, which lowers the
 * field count. unpackData leaves fields the count does not cover at their current values. packData
 * and size derive the same count, so a buffer sized from size() matches the bytes written.
 */
package com.belrebex.protocol.dotsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EventInfo
  implements Packable
{
  protected int eventNumber_;
  protected long operationTime_;
  /**
   * 0 is the value that lets packData leave this field out when nothing follows it.
   */
  protected int id_ = 0;
  protected int xId_ = 0;

  public static ArrayList<String> names()
  {
    ArrayList list = new ArrayList(4);
    list.add("event_number");
    list.add("operation_time");
    list.add("mId");
    list.add("xId");
    return list;
  }

  public int getEventNumber()
  {
    return this.eventNumber_;
  }

  public int getId()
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
    // trailing optional fields are left out while they hold their default of 0
    int i = 4;
    // Example: id 5 and xId 0 give count 3, so id is written and xId is dropped; id 0 and xId 7
    // give count 4, so id's 0 is still written because a later field follows it.
    if (this.xId_ == 0)
    {
      i = 3;
      if (this.id_ == 0)
        i = 2;
    }
    buffer.putByte((byte)i);
    buffer.putByte((byte)2);
    buffer.putInt(this.eventNumber_);
    buffer.putByte((byte)2);
    buffer.putLong(this.operationTime_);
    if (i != 2)
    {
      buffer.putByte((byte)2);
      buffer.putInt(this.id_);
      if (i != 3)
      {
        buffer.putByte((byte)2);
        buffer.putInt(this.xId_);
      }
    }
  }

  public void setEventNumber(int eventNumber)
  {
    this.eventNumber_ = eventNumber;
  }

  public void setId(int id)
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
    int i = 4;
    if (this.xId_ == 0)
    {
      i = 3;
      if (this.id_ == 0)
        i = 2;
    }
    // 3 is the count byte plus the two mandatory tags; each optional field adds its own tag byte
    // and value.
    int k = 3 + PackBuffer.intSize(this.eventNumber_) + PackBuffer.longSize(this.operationTime_);
    if (i != 2)
    {
      k += 1 + PackBuffer.intSize(this.id_);
      if (i != 3)
        k += 1 + PackBuffer.intSize(this.xId_);
    }
    return k;
  }

  @Override
  public void unpackData(PackBuffer buffer)
    throws PackException
  {
    int i = buffer.getByte();
    if (i < 2)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.eventNumber_ = buffer.getInt();
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.operationTime_ = buffer.getLong();
    // Skipping starts at 4, the number of known fields, so counts of 2 to 4 skip nothing.
    int j = 4;
    if (i >= 3)
    {
      if (!PackBuffer.matchType(buffer.readField().baseType, (byte)2))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      this.id_ = buffer.getInt();
      if (i >= 4)
      {
        if (!PackBuffer.matchType(buffer.readField().baseType, (byte)2))
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.xId_ = buffer.getInt();
      }
    }
    while (true)
    {
      if (j >= i)
        return;
      buffer.skipField();
      j++;
    }
  }
}
