/*
 * Holds one client's report and converts it to and from the packer's tagged layout: a uid, an org
 * type, platform and app version strings, and a list of EventInfo records. packData and size must
 * agree byte for byte, because DotSrvClient sizes its output array from size() before packing.
 * unpackData reads the same five fields in the same order. It fails on a short field count or a
 * mismatched tag, and decodes each event through EventInfo.unpackData.
 */
package com.belrebex.protocol.dotsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DotInfo
  implements Packable
{
  protected String appVersion_;
  protected ArrayList<EventInfo> events_;
  protected int orgType_;
  protected String platform_;
  protected String uid_;

  /**
   * Field names in the exact order packData writes them; there are five, matching the field count
   * byte.
   */
  public static ArrayList<String> names()
  {
    ArrayList list = new ArrayList(5);
    list.add("uid");
    list.add("org_type");
    list.add("platform");
    list.add("app_version");
    list.add("events");
    return list;
  }

  public String getAppVersion()
  {
    return this.appVersion_;
  }

  public ArrayList<EventInfo> getEvents()
  {
    return this.events_;
  }

  public int getOrgType()
  {
    return this.orgType_;
  }

  public String getPlatform()
  {
    return this.platform_;
  }

  public String getUid()
  {
    return this.uid_;
  }

  @Override
  public void packData(PackBuffer buffer)
  {
    // The count byte is always 5, and each value follows its tag: 3 before the strings, 2 before
    // the int.
    buffer.putByte((byte)5);
    buffer.putByte((byte)3);
    buffer.putString(this.uid_);
    buffer.putByte((byte)2);
    buffer.putInt(this.orgType_);
    buffer.putByte((byte)3);
    buffer.putString(this.platform_);
    buffer.putByte((byte)3);
    buffer.putString(this.appVersion_);
    // list tag followed by the element type tag
    buffer.putByte((byte)4);
    buffer.putByte((byte)6);
    if (this.events_ == null)
    {
      // A null list is written as a single zero byte where the count would go, which size() counts
      // as one byte.
      buffer.putByte((byte)0);
      return;
    }
    buffer.putInt(this.events_.size());
    for (int i = 0; ; i++)
    {
      if (i >= this.events_.size())
        return;
      ((EventInfo)this.events_.get(i)).packData(buffer);
    }
  }

  public void setAppVersion(String appVersion)
  {
    this.appVersion_ = appVersion;
  }

  public void setEvents(ArrayList<EventInfo> events)
  {
    this.events_ = events;
  }

  public void setOrgType(int orgType)
  {
    this.orgType_ = orgType;
  }

  public void setPlatform(String platform)
  {
    this.platform_ = platform;
  }

  public void setUid(String uid)
  {
    this.uid_ = uid;
  }

  @Override
  public int size()
  {
    // 7 covers the count byte, the five field tags and the list's element tag; for example, a null
    // list totals 7, plus the three strings and the int, plus 1.
    int i = 7 + PackBuffer.stringSize(this.uid_) + PackBuffer.intSize(this.orgType_) + PackBuffer.stringSize(this.platform_) + PackBuffer.stringSize(this.appVersion_);
    if (this.events_ == null)
      return i + 1;
    int j = i + PackBuffer.intSize(this.events_.size());
    for (int k = 0; ; k++)
    {
      if (k >= this.events_.size())
        return j;
      j += ((EventInfo)this.events_.get(k)).size();
    }
  }

  @Override
  public void unpackData(PackBuffer buffer)
    throws PackException
  {
    int i = buffer.getByte();
    if (i < 5)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.uid_ = buffer.getString();
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.orgType_ = buffer.getInt();
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.platform_ = buffer.getString();
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.appVersion_ = buffer.getString();
    if (!PackBuffer.matchType(buffer.readField().baseType, (byte)4))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    int j = buffer.getInt();
    // Negative counts and counts above 10485760 are rejected before anything is allocated.
    if ((j > 10485760) || (j < 0))
      throw new PackException(3, "PACK_LENGTH_ERROR");
    // The list is only allocated for a positive count, so a zero count leaves events_ as it was.
    if (j > 0)
      this.events_ = new ArrayList(j);
    for (int k = 0; ; k++)
    {
      if (k >= j)
      {
        // skip any fields beyond the known ones
        for (int m = 5; ; m++)
        {
          if (m >= i)
            return;
          buffer.skipField();
        }
      }
      // Each element is a fresh EventInfo, so its optional id and xId stay 0 when the sender left
      // them out.
      EventInfo eventInfo = new EventInfo();
      eventInfo.unpackData(buffer);
      this.events_.add(eventInfo);
    }
  }
}
