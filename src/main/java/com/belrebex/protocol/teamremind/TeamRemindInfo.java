/*
 * Serializes a team reminder record made of a creator, a status int and a TeamRemindDetail, always
 * as exactly 3 fields. packData, size and unpackData write, measure and read them in that order,
 * delegating the two nested structures to their own methods.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.CreateUser;

import java.util.ArrayList;

public class TeamRemindInfo
  implements Packable
{
  /**
   * creator_ and detail_ start as fresh instances; packData and size call into them directly, so
   * neither may be null when packing.
   */
  protected CreateUser creator_ = new CreateUser();
  protected int status_;
  protected TeamRemindDetail detail_ = new TeamRemindDetail();
  
  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList<>(3);
    list.add("creator");
    list.add("status");
    list.add("detail");
    return list;
  }
  
  public CreateUser getCreator()
  {
    return this.creator_;
  }
  
  public TeamRemindDetail getDetail()
  {
    return this.detail_;
  }
  
  public int getStatus()
  {
    return this.status_;
  }
  
  @Override
  public void packData(PackBuffer buffer)
  {
    // Field count 3, then type byte 6 before each nested structure and 2 before the status int.
    buffer.putByte((byte)3);
    buffer.putByte((byte)6);
    this.creator_.packData(buffer);
    buffer.putByte((byte)2);
    buffer.putInt(this.status_);
    buffer.putByte((byte)6);
    this.detail_.packData(buffer);
  }
  
  public void setCreator(CreateUser creator)
  {
    this.creator_ = creator;
  }
  
  public void setDetail(TeamRemindDetail detail)
  {
    this.detail_ = detail;
  }
  
  public void setStatus(int status)
  {
    this.status_ = status;
  }
  
  @Override
  public int size()
  {
    int i = this.creator_.size();
    int j = PackBuffer.sizeInt(this.status_);
    // The 4 is the field-count byte plus the three type bytes.
    return i + 4 + j + this.detail_.size();
  }
  
  @Override
  public void unpackData(PackBuffer buffer)
    throws PackException
  {
    // Fewer than 3 fields is rejected; a larger count has its extra trailing fields skipped after
    // the known three.
    int i = buffer.getByte();
    if (i < 3) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)6)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    // Recreated if a setter stored null, so unpacking always fills a live object.
    if (this.creator_ == null) {
      this.creator_ = new CreateUser();
    }
    this.creator_.unpackData(buffer);
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.status_ = buffer.getInt();
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)6)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if (this.detail_ == null) {
      this.detail_ = new TeamRemindDetail();
    }
    this.detail_.unpackData(buffer);
    // Skip fields added by newer protocol versions
    int j = 3;
    while (j < i)
    {
      buffer.skipField();
      j += 1;
    }
  }
}
