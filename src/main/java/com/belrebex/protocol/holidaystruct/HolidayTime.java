/*
 * Carries five fields across a PackBuffer in the order holidayId_, dayTime_, holidayName_,
 * description_, workType_, the same order names() returns. packData writes a count of 5, then a
 * type tag and a value for each field, and size adds up those tags and values. unpackData reads
 * the fields back in order, checking each tag and skipping any fields past the fifth.
 */
package com.belrebex.protocol.holidaystruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class HolidayTime
  implements Packable
{
  protected long dayTime_;
  protected String description_;
  protected long holidayId_;
  protected String holidayName_;
  /**
   * The default is 0, but unlike in HolidayBasicInfo this field is written and required even when
   * it is 0.
   */
  protected int workType_;

  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList<>(5);
    list.add("holidayId");
    list.add("dayTime");
    list.add("holidayName");
    list.add("description");
    list.add("workType");
    return list;
  }

  public long getDayTime()
  {
    return this.dayTime_;
  }

  public String getDescription()
  {
    return this.description_;
  }

  public long getHolidayId()
  {
    return this.holidayId_;
  }

  public String getHolidayName()
  {
    return this.holidayName_;
  }

  public int getWorkType()
  {
    return this.workType_;
  }

  @Override
  public void packData(PackBuffer buffer)
  {
    // Both leading longs share tag 2, so swapping holidayId_ and dayTime_ on one side would pass
    // the tag checks and still read the values swapped. The order here must match unpackData.
    buffer.writeTag((byte)5);
    buffer.writeTag((byte)2);
    buffer.writeLong(this.holidayId_);
    buffer.writeTag((byte)2);
    buffer.writeLong(this.dayTime_);
    buffer.writeTag((byte)3);
    buffer.writeString(this.holidayName_);
    buffer.writeTag((byte)3);
    buffer.writeString(this.description_);
    buffer.writeTag((byte)2);
    buffer.writeInt(this.workType_);
  }

  public void setDayTime(long dayTime)
  {
    this.dayTime_ = dayTime;
  }

  public void setDescription(String description)
  {
    this.description_ = description;
  }

  public void setHolidayId(long holidayId)
  {
    this.holidayId_ = holidayId;
  }

  public void setHolidayName(String holidayName)
  {
    this.holidayName_ = holidayName;
  }

  public void setWorkType(int workType)
  {
    this.workType_ = workType;
  }

  @Override
  public int size()
  {
    int idSize = PackBuffer.sizeOfLong(this.holidayId_);
    int dayTimeSize = PackBuffer.sizeOfLong(this.dayTime_);
    int nameSize = PackBuffer.sizeOfString(this.holidayName_);
    int descriptionSize = PackBuffer.sizeOfString(this.description_);
    // The 6 is the count tag plus five type tags, one for each writeTag call in packData.
    return idSize + 6 + dayTimeSize + nameSize + descriptionSize + PackBuffer.sizeOfInt(this.workType_);
  }

  @Override
  public void unpackData(PackBuffer buffer)
    throws PackException
  {
    // A count below 5 throws code 3 before any field changes, and a count of 7 reads five fields
    // and skips two. A wrong tag throws code 5 after the earlier fields have already been set.
    byte fieldCount = buffer.readLength();
    int i = 5;
    if (fieldCount < i)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.holidayId_ = buffer.readLong();
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.dayTime_ = buffer.readLong();
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.holidayName_ = buffer.readString();
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.description_ = buffer.readString();
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.workType_ = buffer.readInt();
    // skip any fields beyond the known ones
    for (int j = i; j < fieldCount; j++)
      buffer.skipField();
  }
}
