/*
 * Holds one organization entry, an id and an enterprise type, and packs it as a count byte
 * followed by two tagged fields. Both fields use tag 2, though the second value is an int. It is
 * the element type of LoginStruct's orgStructs vector, so its packData and unpackData run inside
 * that struct's buffer. Nothing is trimmed here; unpackData needs at least two fields and skips
 * any beyond them.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgStruct implements Packable
{
  public OrgStruct(){
  }
  protected int enterpriseType_;
  protected long orgId_;
  
  public static ArrayList<String> names(){
    ArrayList<String> __return_names = new ArrayList<String>(2);
    __return_names.add("orgId");
    __return_names.add("enterpriseType");
    
    return __return_names;
  }

  public int getEnterpriseType()
  {
    return enterpriseType_;
  }

  public long getOrgId()
  {
    return orgId_;
  }

  @Override
  public void packData(PackBuffer __p)
  {
    byte type_count = 2;
    
    
    __p.putByte((byte)type_count);
    
    // pack field 0 : orgId
    { // packLong
      __p.putByte((byte)2);
      __p.putLong((long)orgId_);
    }
    
    // pack field 1 : enterpriseType
    { // packInt
      __p.putByte((byte)2);
      __p.putInt((int) enterpriseType_);
    }
    
    
  }

  public void setEnterpriseType(int enterpriseType)
  {
    enterpriseType_ = enterpriseType;
  }

  public void setOrgId(long orgId)
  {
    orgId_ = orgId;
  }

  @Override
  public int size()
  {
    // One count byte, plus a tag byte and the PackBuffer value size for each field, following
    // packData's order.
    int __len = 1;
    
    __len += 1 + PackBuffer.longSize(orgId_);
    __len += 1 + PackBuffer.intSize(enterpriseType_);
    
    
    return __len;
  }

  @Override
  public void unpackData(PackBuffer __p)
    throws PackException
  {
    byte type_count = __p.getByte();
    // Counts below 2 fail with PACK_LENGTH_ERROR; any extra fields are skipped at the end.
    if(type_count < 2){
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    
    // unpack field 0 : orgId
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackLong
      
        orgId_ = (long)__p.getLong();
      }
    }
    
    // unpack field 1 : enterpriseType
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackInt
      
        enterpriseType_ = (int)__p.getInt();
      }
    }
    
    // discard other field
    for(int i=2; i<type_count; ++i) {
      __p.skipField();
    }
  }
}
