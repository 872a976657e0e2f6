/*
 * Serializes a vote user's uid, name and status to and from a PackBuffer as a field-count byte
 * followed by tagged values, writing status only when it is nonzero. size() computes the length of
 * the same layout that packData writes. unpackData accepts two or more fields, reads status only
 * if present and skips any beyond three.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VoteUser implements Packable
{
  protected String name_;
  protected int status_ = 0;
  protected String uid_;

  /**
   * Returns a new list of the field names in packed order: uid, name, status.
   */
  public static ArrayList<String> names()
  {
    ArrayList localArrayList = new ArrayList(3);
    localArrayList.add("uid");
    localArrayList.add("name");
    localArrayList.add("status");
    return localArrayList;
  }

  public String getName()
  {
    return this.name_;
  }

  public int getStatus()
  {
    return this.status_;
  }

  public String getUid()
  {
    return this.uid_;
  }

  @Override
  public void packData(PackBuffer paramPackBuffer)
  {
    // status is only packed when it differs from its default
    byte fieldCount;
    // Example: status_ = 0 gives a count of 2, so only uid and name are written, while status_ = 5
    // gives 3 and adds tag 2 and the int.
    if (this.status_ == 0)
      fieldCount = 2;
    else
      fieldCount = 3;
    paramPackBuffer.putByte(fieldCount);
    paramPackBuffer.putByte((byte) 3);
    paramPackBuffer.putString(this.uid_);
    paramPackBuffer.putByte((byte) 3);
    paramPackBuffer.putString(this.name_);
    if (fieldCount != 2)
    {
      paramPackBuffer.putByte((byte) 2);
      paramPackBuffer.putInt(this.status_);
    }
  }

  public void setName(String paramString)
  {
    this.name_ = paramString;
  }

  public void setStatus(int paramInt)
  {
    this.status_ = paramInt;
  }

  public void setUid(String paramString)
  {
    this.uid_ = paramString;
  }

  @Override
  public int size()
  {
    byte fieldCount = this.status_ == 0 ? (byte) 2 : (byte) 3;
    // The 3 covers the count byte and the tag bytes of uid and name.
    int length = PackBuffer.sizeString(this.uid_) + 3 + PackBuffer.sizeString(this.name_);
    if (fieldCount != 2)
    {
      // One tag byte for status plus PackBuffer's size for its int value, matching the extra pair
      // that packData writes.
      length++;
      length += PackBuffer.sizeInt(this.status_);
    }
    return length;
  }

  @Override
  public void unpackData(PackBuffer paramPackBuffer)
    throws PackException
  {
    byte fieldCount = paramPackBuffer.getByte();
    // 3 is the number of fields read here, so the loop at the end skips only fields beyond it.
    int i = 3;
    if (fieldCount < 2)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.uid_ = paramPackBuffer.getString();
    if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.name_ = paramPackBuffer.getString();
    // With a count of 2, status_ is not assigned and keeps its current value, which is 0 on a
    // fresh instance and matches what packData omitted.
    if (fieldCount >= 3)
    {
      if (!PackBuffer.matchType(paramPackBuffer.getFieldType().type, (byte)2))
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      this.status_ = paramPackBuffer.getInt();
    }
    // skip any extra fields beyond the known ones
    for (; i < fieldCount; i++)
      paramPackBuffer.skipField();
  }
}
