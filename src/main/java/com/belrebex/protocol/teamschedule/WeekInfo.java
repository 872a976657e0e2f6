/*
 * Packs a week's begin and end times as a two-field record: a count byte, then a tag 2 and a long
 * for each time. unpackData needs at least two fields and skips any extras.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WeekInfo
  implements Packable
{
  protected long beginTime_;

  protected long endTime_;

  public static ArrayList<String> names()
  {
    ArrayList names = new ArrayList(2);
    names.add("beginTime");
    names.add("endTime");
    return names;
  }

  public long getBeginTime() {
    return this.beginTime_;
  }

  public long getEndTime() {
    return this.endTime_;
  }

  @Override
  public void packData(PackBuffer bb)
  {
    byte fSize = 2;
    bb.putByte(fSize);
    bb.putByte((byte)2);
    bb.putLong(this.beginTime_);
    bb.putByte((byte)2);
    bb.putLong(this.endTime_);
  }

  public void setBeginTime(long beginTime)
  {
    this.beginTime_ = beginTime;
  }

  public void setEndTime(long endTime)
  {
    this.endTime_ = endTime;
  }

  @Override
  public int size()
  {
    // 3 is the count byte plus one tag byte for each of the two longs.
    int size = 3;
    size += PackBuffer.sizeOfLong(this.beginTime_);
    size += PackBuffer.sizeOfLong(this.endTime_);
    return size;
  }

  @Override
  public void unpackData(PackBuffer bb) throws PackException {
    byte fSize = bb.getByte();
    // A count below 2 throws code 3 before either time is read.
    if (fSize < 2)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.matchType(bb.readField().baseType, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.beginTime_ = bb.getLong();

    if (--fSize == 0) return;
    if (!PackBuffer.matchType(bb.readField().baseType, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.endTime_ = bb.getLong();

    if (--fSize == 0) return;
    // Extra fields from a longer sender are skipped so the buffer ends after this record.
    while (fSize-- > 0)
      bb.skipField();
  }
}
