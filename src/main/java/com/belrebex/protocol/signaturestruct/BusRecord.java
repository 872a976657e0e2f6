/*
 * Encodes a two-field record, an int signType followed by a string bId. The layout is a
 * field-count byte and then tag-value pairs in names() order; size() gives the packed length, and
 * unpackData reads the same layout back.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BusRecord
  implements Packable
{
  protected String bId_;
  protected int signType_;

  /**
   * This order, signType then bId, is the order packData writes and unpackData reads, although the
   * members are declared the other way round.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> ret = new ArrayList<String>(2);
    ret.add("signType");
    ret.add("bId");
    return ret;
  }

  public String getBId()
  {
    return this.bId_;
  }

  public int getSignType()
  {
    return this.signType_;
  }

  @Override
  public void packData(PackBuffer packBuffer)
  {
    packBuffer.putByte((byte)names().size());
    packBuffer.putByte((byte)2);
    packBuffer.putInt(this.signType_);
    packBuffer.putByte((byte)3);
    packBuffer.putString(this.bId_);
  }

  public void setBId(String bId)
  {
    this.bId_ = bId;
  }

  public void setSignType(int signType)
  {
    this.signType_ = signType;
  }

  @Override
  public int size()
  {
    // One byte for the count, then one tag byte per field plus each value's packed size.
    int i = 1 + 1 + PackBuffer.intSize(this.signType_);
    return i + 1 + PackBuffer.stringSize(this.bId_);
  }

  @Override
  public void unpackData(PackBuffer packBuffer)
    throws PackException
  {
    int i = packBuffer.getByte();
    if (i < names().size())
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.signType_ = packBuffer.getInt();
    if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.bId_ = packBuffer.getString();
    // Skips any fields beyond the two known ones; with a count of 2 it returns at once.
    for (int j = names().size(); ; j++)
    {
      if (j >= i)
        return;
      packBuffer.skipField();
    }
  }
}
