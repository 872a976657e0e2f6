/*
 * Holds three strings, mobile, uid and name, and packs them as a field count followed by each
 * string behind tag 3 in that fixed order. unpackData reads them back in the same order and size
 * predicts the packed length, so all three methods must change together.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class User implements Packable
{
  public User()	{
  }
  protected String mobile_;
  protected String uid_;
  protected String name_;
  
  public static ArrayList<String> names(){
  
    ArrayList<String> ret = new ArrayList<String>(3);
    ret.add("mobile");
    ret.add("uid");
    ret.add("name");
    return ret;
  
  }
  
  public String getMobile(){
    return mobile_;
  }
  public String getName(){
    return name_;
  }
  public String getUid(){
    return uid_;
  }
  @Override
  public void packData(PackBuffer _buf){
    _buf.putByte((byte)3); //field num
    _buf.putByte((byte)3);
    _buf.putString(mobile_);
    _buf.putByte((byte)3);
    _buf.putString(uid_);
    _buf.putByte((byte)3);
    _buf.putString(name_);
  }
  public void setMobile(String mobile){
    mobile_ = mobile;
  }
  public void setName(String name){
    name_ = name;
  }
  public void setUid(String uid){
    uid_ = uid;
  }
  @Override
  public int size(){
    int _size = 0;
    // The 4 is the field-count byte plus one tag byte per string, so the total is 4 plus the three
    // sizeString results.
    _size += 4;
    _size += PackBuffer.sizeString(mobile_);
    _size += PackBuffer.sizeString(uid_);
    _size += PackBuffer.sizeString(name_);
    return _size;
  }
  @Override
  public void unpackData(PackBuffer _buf) throws PackException{
    int j;
    int _field_num = -1;
    _field_num = _buf.getByte();
    // Any count below three is a length error; a larger count is accepted and its extra fields are
    // skipped after name.
    if( _field_num < 3 )
    {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    // Each tag must match before its value is read; a mismatch stops with a type error, and fields
    // read before it keep their new values.
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)3))
    {
      mobile_ = _buf.getString();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)3))
    {
      uid_ = _buf.getString();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)3))
    {
      name_ = _buf.getString();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    for( j = 3; j < _field_num; j++ )
    {
      _buf.skipField();
    }
  }
}
