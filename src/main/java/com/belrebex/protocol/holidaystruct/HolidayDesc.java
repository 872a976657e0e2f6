/*
 * Carries three string fields across a PackBuffer in the order holidayName_, holidayDesc_,
 * remindDesc_, which differs from the declaration order. packData writes a count of 3 followed by
 * a tag 3 before each string. size adds the matching tags to the string sizes, and unpackData
 * reads the strings back in the same order.
 */
package com.belrebex.protocol.holidaystruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class HolidayDesc
  implements Packable
{
  protected String holidayDesc_;
  protected String holidayName_;
  protected String remindDesc_;

  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList<>(3);
    list.add("holidayName");
    list.add("holidayDesc");
    list.add("remindDesc");
    return list;
  }

  public String getHolidayDesc()
  {
    return this.holidayDesc_;
  }

  public String getHolidayName()
  {
    return this.holidayName_;
  }

  public String getRemindDesc()
  {
    return this.remindDesc_;
  }

  @Override
  public void packData(PackBuffer buffer)
  {
    // This first writeTag is the field count, which happens to equal the string tag value 3. The
    // three writeTag calls after it are the per-field type tags.
    buffer.writeTag((byte)3);
    buffer.writeTag((byte)3);
    buffer.writeString(this.holidayName_);
    buffer.writeTag((byte)3);
    buffer.writeString(this.holidayDesc_);
    buffer.writeTag((byte)3);
    buffer.writeString(this.remindDesc_);
  }

  public void setHolidayDesc(String holidayDesc)
  {
    this.holidayDesc_ = holidayDesc;
  }

  public void setHolidayName(String holidayName)
  {
    this.holidayName_ = holidayName;
  }

  public void setRemindDesc(String remindDesc)
  {
    this.remindDesc_ = remindDesc;
  }

  @Override
  public int size()
  {
    int nameSize = PackBuffer.sizeOfString(this.holidayName_);
    // The 4 is one count tag plus three type tags, matching the four writeTag calls in packData.
    return 4 + nameSize + PackBuffer.sizeOfString(this.holidayDesc_) + PackBuffer.sizeOfString(this.remindDesc_);
  }

  @Override
  public void unpackData(PackBuffer buffer)
    throws PackException
  {
    // A count below 3 throws code 3 before anything is assigned. A wrong tag throws code 5 after
    // any earlier fields have already been overwritten, so a failed unpack can leave this object
    // partly updated.
    byte fieldCount = buffer.readLength();
    int i = 3;
    if (fieldCount < i)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.holidayName_ = buffer.readString();
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.holidayDesc_ = buffer.readString();
    if (!PackBuffer.typeMatches(buffer.peekHead().type, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.remindDesc_ = buffer.readString();
    // skip any fields beyond the known ones
    for (int j = i; j < fieldCount; j++)
      buffer.skipField();
  }
}
