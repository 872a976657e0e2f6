/*
 * Carries four holiday fields across a PackBuffer. packData writes a field count, then a type tag
 * and a value for each field. size adds up the same tags and value sizes. unpackData reads the
 * sequence back and rejects a short count or a wrong tag. workType_ is optional on the wire: it is
 * written only when nonzero and read only when the count reaches 4.
 */
package com.belrebex.protocol.holidaystruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class HolidayBasicInfo implements Packable
{
  protected long holidayId_;
  protected String holidayName_;
  protected long holidayTime_;
  protected int workType_ = 0;

  /**
   * Returns the field names in the order packData writes them, building a new list on every call.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList<>(4);
    list.add("holidayId");
    list.add("holidayName");
    list.add("holidayTime");
    list.add("workType");
    return list;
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

  public int getWorkType()
  {
    return this.workType_;
  }

  @Override
  public void packData(PackBuffer buffer)
  {
    // workType is only written when it differs from its default of 0
    byte fieldCount;
    // Example: a workType_ of 0 gives a count of 3 and no fourth tag or value, while a workType_
    // of 7 gives a count of 4.
    if (this.workType_ == 0)
      fieldCount = 3;
    else
      fieldCount = 4;
    buffer.writeTag(fieldCount);
    // Tag 2 comes before both the long and the int values and tag 3 before the string, and
    // unpackData checks these same tags in this same order.
    buffer.writeTag((byte)2);
    buffer.writeLong(this.holidayId_);
    buffer.writeTag((byte)3);
    buffer.writeString(this.holidayName_);
    buffer.writeTag((byte)2);
    buffer.writeLong(this.holidayTime_);
    if (fieldCount != 3)
    {
      buffer.writeTag((byte)2);
      buffer.writeInt(this.workType_);
    }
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

  public void setWorkType(int workType)
  {
    this.workType_ = workType;
  }

  @Override
  public int size()
  {
    int fieldCount;
    if (this.workType_ == 0)
      fieldCount = 3;
    else
      fieldCount = 4;
    // The 4 covers the count tag plus the three type tags of the first three fields, and the extra
    // 1 below is the fourth type tag. A field added in packData needs its tag and value size added
    // here as well.
    int total = PackBuffer.sizeOfLong(this.holidayId_);
    total += (4 + PackBuffer.sizeOfString(this.holidayName_) + PackBuffer.sizeOfLong(this.holidayTime_));
    if (fieldCount != 3)
    {
      total++;
      total += PackBuffer.sizeOfInt(this.workType_);
    }
    return total;
  }

  @Override
  public void unpackData(PackBuffer buffer)
    throws PackException
  {
    byte fieldCount = buffer.readLength();
    if (fieldCount < 3)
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
    // With a count of 3, workType_ is not read and keeps whatever the object already held, which
    // is 0 on a fresh instance. With a count of 5, workType_ is read and the loop below skips one
    // field.
    int i = 4;
    if (fieldCount >= i)
    {
      if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)2))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      this.workType_ = buffer.readInt();
    }
    // skip any fields beyond the known ones
    for (int j = i; j < fieldCount; j++)
      buffer.skipField();
  }
}
