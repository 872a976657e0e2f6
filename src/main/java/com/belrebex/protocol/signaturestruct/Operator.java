/*
 * Serializes two strings, operUid then operName, to and from a PackBuffer as a count byte followed
 * by a tag and a string for each. size() gives the exact packed length, and unpackData reads the
 * same layout back.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//操作者信息
public class Operator
  implements Packable
{
  protected String operName_;
  protected String operUid_;

  /**
   * Wire order is operUid then operName, the reverse of the order the fields are declared.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> ret = new ArrayList<String>(2);
    ret.add("operUid");
    ret.add("operName");
    return ret;
  }

  public String getOperName()
  {
    return this.operName_;
  }

  public String getOperUid()
  {
    return this.operUid_;
  }

  @Override
  public void packData(PackBuffer packBuffer)
  {
    packBuffer.putByte((byte)names().size());
    packBuffer.putByte((byte)3);
    packBuffer.putString(this.operUid_);
    packBuffer.putByte((byte)3);
    packBuffer.putString(this.operName_);
  }

  public void setOperName(String operName)
  {
    this.operName_ = operName;
  }

  public void setOperUid(String operUid)
  {
    this.operUid_ = operUid;
  }

  @Override
  public int size()
  {
    // 1 count byte, plus 1 tag byte and the uid's size, plus 1 tag byte and the name's size.
    int i = 1 + 1 + PackBuffer.stringSize(this.operUid_);
    return i + 1 + PackBuffer.stringSize(this.operName_);
  }

  @Override
  public void unpackData(PackBuffer packBuffer)
    throws PackException
  {
    // The count arrives as a signed byte. Any count below 2 is rejected, and any count above 2 has
    // its extra fields skipped by the loop below.
    int i = packBuffer.getByte();
    if (i < names().size())
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.operUid_ = packBuffer.getString();
    if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.operName_ = packBuffer.getString();
    for (int j = names().size(); ; j++)
    {
      if (j >= i)
        return;
      packBuffer.skipField();
    }
  }
}
