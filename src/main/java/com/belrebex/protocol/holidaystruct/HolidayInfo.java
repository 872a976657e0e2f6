/*
 * Carries six holiday and reminder fields across a PackBuffer in the order holidayId_,
 * holidayName_, holidayTime_, holidayDesc_, remindTime_, remindDesc_, which names() also returns.
 * packData writes a count of 6 followed by alternating long and string fields, each after its type
 * tag, and size adds up the same tags and values. unpackData reads the fields back in that order,
 * requires all six and checks each tag. Extra trailing fields are skipped, so a longer record
 * still reads.
 */
package com.belrebex.protocol.holidaystruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class HolidayInfo
  implements Packable
{
  /**
   * The fields are declared alphabetically rather than in wire order, and packData, unpackData and
   * names() share the wire order.
   */
  protected String holidayDesc_;
  protected long holidayId_;
  protected String holidayName_;
  protected long holidayTime_;
  protected String remindDesc_;
  protected long remindTime_;

  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList<>(6);
    list.add("holidayId");
    list.add("holidayName");
    list.add("holidayTime");
    list.add("holidayDesc");
    list.add("remindTime");
    list.add("remindDesc");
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

  public String getRemindDesc()
  {
    return this.remindDesc_;
  }

  public long getRemindTime()
  {
    return this.remindTime_;
  }

  @Override
  public void packData(PackBuffer buffer)
  {
    // The count is fixed at 6 because no field is optional, and the tags alternate between 2 for
    // the longs and 3 for the strings.
    buffer.writeTag((byte)6);
    buffer.writeTag((byte)2);
    buffer.writeLong(this.holidayId_);
    buffer.writeTag((byte)3);
    buffer.writeString(this.holidayName_);
    buffer.writeTag((byte)2);
    buffer.writeLong(this.holidayTime_);
    buffer.writeTag((byte)3);
    buffer.writeString(this.holidayDesc_);
    buffer.writeTag((byte)2);
    buffer.writeLong(this.remindTime_);
    buffer.writeTag((byte)3);
    buffer.writeString(this.remindDesc_);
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

  public void setRemindDesc(String remindDesc)
  {
    this.remindDesc_ = remindDesc;
  }

  public void setRemindTime(long remindTime)
  {
    this.remindTime_ = remindTime;
  }

  @Override
  public int size()
  {
    int idSize = PackBuffer.sizeOfLong(this.holidayId_);
    int nameSize = PackBuffer.sizeOfString(this.holidayName_);
    int timeSize = PackBuffer.sizeOfLong(this.holidayTime_);
    int descSize = PackBuffer.sizeOfString(this.holidayDesc_);
    int remindTimeSize = PackBuffer.sizeOfLong(this.remindTime_);
    // The 7 is one count tag plus six type tags, matching the seven writeTag calls in packData.
    return idSize + 7 + nameSize + timeSize + descSize + remindTimeSize + PackBuffer.sizeOfString(this.remindDesc_);
  }

  @Override
  public void unpackData(PackBuffer buffer)
    throws PackException
  {
    // Example: a count of 8 reads the six known fields and then skips two, and a count of 5 throws
    // code 3 before anything is assigned. A wrong tag at remindTime_ throws code 5 after the first
    // four fields have already been overwritten.
    byte fieldCount = buffer.readLength();
    int i = 6;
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
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.remindTime_ = buffer.readLong();
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.remindDesc_ = buffer.readString();
    // skip any fields beyond the known ones
    for (int j = i; j < fieldCount; j++)
      buffer.skipField();
  }
}
