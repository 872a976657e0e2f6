/*
 * Carries four holiday fields across a PackBuffer in the order holidayId_, holidayName_,
 * holidayTime_, holidayDesc_, the same order names() returns. packData writes a count of 4, then a
 * type tag and a value for each field, and size adds up those tags and values. unpackData reads
 * them back with a tag check before each one, and unlike HolidayBasicInfo it treats every field as
 * required.
 */
package com.belrebex.protocol.holidaystruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class HolidayDetail
  implements Packable
{
  protected String holidayDesc_;
  /**
   * The fields are declared alphabetically, while the wire order follows names().
   */
  protected long holidayId_;
  protected String holidayName_;
  protected long holidayTime_;

  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList<>(4);
    list.add("holidayId");
    list.add("holidayName");
    list.add("holidayTime");
    list.add("holidayDesc");
    return list;
  }

  public String getHolidayDesc()
  {
    return this.holidayDesc_;
  }

  public long getHolidayId()
  {
    return this.holidayId_;
  }

  public String getHolidayName()
  {
    return this.holidayName_;
  }

  public long getHolidayTime()
  {
    return this.holidayTime_;
  }

  @Override
  public void packData(PackBuffer buffer)
  {
    // Every field is always written, so the count is fixed at 4, with tag 2 before each long and
    // tag 3 before each string.
    buffer.writeTag((byte)4);
    buffer.writeTag((byte)2);
    buffer.writeLong(this.holidayId_);
    buffer.writeTag((byte)3);
    buffer.writeString(this.holidayName_);
    buffer.writeTag((byte)2);
    buffer.writeLong(this.holidayTime_);
    buffer.writeTag((byte)3);
    buffer.writeString(this.holidayDesc_);
  }

  public void setHolidayDesc(String holidayDesc)
  {
    this.holidayDesc_ = holidayDesc;
  }

  public void setHolidayId(long holidayId)
  {
    this.holidayId_ = holidayId;
  }

  public void setHolidayName(String holidayName)
  {
    this.holidayName_ = holidayName;
  }

  public void setHolidayTime(long holidayTime)
  {
    this.holidayTime_ = holidayTime;
  }

  @Override
  public int size()
  {
    int idSize = PackBuffer.sizeOfLong(this.holidayId_);
    // The 5 is the count tag plus four type tags, one for each writeTag call in packData, and
    // holidayDesc_ is added on the next line.
    int total = 5 + idSize + PackBuffer.sizeOfString(this.holidayName_) + PackBuffer.sizeOfLong(this.holidayTime_);
    return total + PackBuffer.sizeOfString(this.holidayDesc_);
  }

  @Override
  public void unpackData(PackBuffer buffer)
    throws PackException
  {
    // Example: a count of 6 reads the four known fields and then skips two, while a count of 3
    // throws code 3 before any field is changed.
    byte fieldCount = buffer.readLength();
    int i = 4;
    if (fieldCount < i)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.holidayId_ = buffer.readLong();
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.holidayName_ = buffer.readString();
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.holidayTime_ = buffer.readLong();
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.holidayDesc_ = buffer.readString();
    // skip any fields beyond the known ones
    for (int j = i; j < fieldCount; j++)
      buffer.skipField();
  }
}
