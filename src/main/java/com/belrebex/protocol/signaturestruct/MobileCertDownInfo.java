/*
 * Packs three strings, accessMark, projectCode and pin, into a PackBuffer in the order names()
 * gives. The layout is a field-count byte followed by a type tag and value for each string. size()
 * computes the same byte length, and unpackData reads the fields back by position, checking each
 * tag first.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//手机证书消息体
public class MobileCertDownInfo
  implements Packable
{
  protected String accessMark_;
  protected String pin_;
  protected String projectCode_;

  /**
   * Field order here differs from the order the members are declared; this list, not the
   * declarations, fixes the wire order.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> ret = new ArrayList<String>(3);
    ret.add("accessMark");
    ret.add("projectCode");
    ret.add("pin");
    return ret;
  }

  public String getAccessMark()
  {
    return this.accessMark_;
  }

  public String getPin()
  {
    return this.pin_;
  }

  public String getProjectCode()
  {
    return this.projectCode_;
  }

  @Override
  public void packData(PackBuffer packBuffer)
  {
    packBuffer.putByte((byte)names().size());
    packBuffer.putByte((byte)3);
    packBuffer.putString(this.accessMark_);
    packBuffer.putByte((byte)3);
    packBuffer.putString(this.projectCode_);
    packBuffer.putByte((byte)3);
    packBuffer.putString(this.pin_);
  }

  public void setAccessMark(String accessMark)
  {
    this.accessMark_ = accessMark;
  }

  public void setPin(String pin)
  {
    this.pin_ = pin;
  }

  public void setProjectCode(String projectCode)
  {
    this.projectCode_ = projectCode;
  }

  @Override
  public int size()
  {
    // The count byte plus, for each of the three strings, one tag byte and its packed string size.
    int i = 1 + 1 + PackBuffer.stringSize(this.accessMark_);
    i += 1 + PackBuffer.stringSize(this.projectCode_);
    return i + 1 + PackBuffer.stringSize(this.pin_);
  }

  @Override
  public void unpackData(PackBuffer packBuffer)
    throws PackException
  {
    // A record with fewer than three fields fails with a length error before anything is read, so
    // the members are left unchanged.
    int i = packBuffer.getByte();
    if (i < names().size())
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.accessMark_ = packBuffer.getString();
    if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.projectCode_ = packBuffer.getString();
    if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.pin_ = packBuffer.getString();
    // Extra trailing fields are skipped, so a record written with more than three fields still
    // decodes.
    for (int j = names().size(); ; j++)
    {
      if (j >= i)
        return;
      packBuffer.skipField();
    }
  }
}
