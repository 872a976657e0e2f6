/*
 * Describes a visibility setting as a type code, a list of department ids, a list of user id
 * strings and an optional organization id, and converts it to and from the PackBuffer format. The
 * first three fields are always written. orgId is added as a fourth field only when it is nonzero,
 * so packData and size both work out the field count from orgId_ and must agree on it. unpackData
 * accepts three or more fields, reads orgId only when a fourth is present, and skips anything
 * after that.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VisibleSetting implements Packable
{
  public VisibleSetting()	{
    // Starting at zero means orgId is left out of the packed form until it is set.
    orgId_ = 0L;
  }
  protected int type_;
  /**
   * 部门id
   */
  protected ArrayList<Long> deptIds_;
  /**
   * 用户id
   */
  protected ArrayList<String> uids_;
  protected long orgId_;
  
  public static ArrayList<String> names(){
  
    ArrayList<String> ret = new ArrayList<String>(4);
    ret.add("type");
    ret.add("deptIds");
    ret.add("uids");
    ret.add("orgId");
    return ret;
  
  }
  
  public ArrayList<Long> getDeptIds(){
    return deptIds_;
  }
  public long getOrgId(){
    return orgId_;
  }
  public int getType(){
    return type_;
  }
  public ArrayList<String> getUids(){
    return uids_;
  }
  @Override
  public void packData(PackBuffer _buf){
    int i;
    byte _field_num = 3;
    // The field count is 3, or 4 when orgId_ is nonzero. For example, orgId 0 writes count 3 and
    // nothing after the lists, while orgId 7 writes count 4 and then tag 2 and the long.
    if( orgId_ != 0 )
    {
      ++_field_num;
    }
    _buf.putByte(_field_num); //field num
    _buf.putByte((byte)2);
    _buf.putInt(type_);
    // A list field has tag 4 and then the element tag: 2 for the long department ids here, and 3
    // for the string uids below.
    _buf.putByte((byte)4);
    _buf.putByte((byte)2);
    // A null list goes out as one zero byte, counted as 1 in size, while an empty list writes a
    // count of 0.
    if( deptIds_ == null )
    {
      _buf.putByte((byte)0);
    }
    else
    {
      _buf.putInt(deptIds_.size());
      for( i=0; i<deptIds_.size(); i++ )
      {
        _buf.putLong( deptIds_.get(i));
      }
    }
    _buf.putByte((byte)4);
    _buf.putByte((byte)3);
    if( uids_ == null )
    {
      _buf.putByte((byte)0);
    }
    else
    {
      _buf.putInt(uids_.size());
      for( i=0; i<uids_.size(); i++ )
      {
        _buf.putString( uids_.get(i));
      }
    }
    if( _field_num > 3 )
    {
    _buf.putByte((byte)2);
    _buf.putLong(orgId_);
    }
  }
  public void setDeptIds(ArrayList<Long> deptIds){
    deptIds_ = deptIds;
  }
  public void setOrgId(long orgId){
    orgId_ = orgId;
  }
  public void setType(int type){
    type_ = type;
  }
  public void setUids(ArrayList<String> uids){
    uids_ = uids;
  }
  @Override
  public int size(){
    // Repeats packData's field-count rule, so the orgId bytes are counted only when they will be
    // written.
    byte _field_num = 3;
    if( orgId_ != 0 )
    {
      ++_field_num;
    }
    int _size = 0;
    // The 2 covers the field-count byte and the type_ tag.
    _size += 2;
    _size += PackBuffer.sizeInt(type_);
    // Each list adds two tag bytes before its count.
    _size += 2;
    if( deptIds_ == null )
    {
      _size += 1;
    }
    else
    {
      _size += PackBuffer.sizeInt(deptIds_.size());
      for( int i = 0; i < deptIds_.size(); i++ ) 
      {
        _size += PackBuffer.sizeLong( deptIds_.get(i));
      }
    }
    _size += 2;
    if( uids_ == null )
    {
      _size += 1;
    }
    else
    {
      _size += PackBuffer.sizeInt(uids_.size());
      for( int i = 0; i < uids_.size(); i++ ) 
      {
        _size += PackBuffer.sizeString( uids_.get(i));
      }
    }
    if( _field_num > 3 )
    {
      // One tag byte plus the long for orgId.
      _size += 1;
      _size += PackBuffer.sizeLong(orgId_);
    }
    return _size;
  }
  @Override
  public void unpackData(PackBuffer _buf) throws PackException{
    int j;
    int _field_num = -1;
    _field_num = _buf.getByte();
    if( _field_num < 3 )
    {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)2))
    {
      type_ = _buf.getInt();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)4))
    {
      int sz_ = _buf.getInt();
      // Counts above 10,485,760 or below zero are rejected before any list is allocated.
      if( sz_ > 10 * 1024 * 1024 || sz_ < 0 )
      {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if( sz_ > 0 )
      {
        deptIds_ = new ArrayList<Long>(sz_);
      }
      for( j=0; j<sz_; j++ ) 
      {
        Long v = new Long(_buf.getLong());
        deptIds_.add(v);
      }
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)4))
    {
      int sz_ = _buf.getInt();
      if( sz_ > 10 * 1024 * 1024 || sz_ < 0 )
      {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if( sz_ > 0 )
      {
        uids_ = new ArrayList<String>(sz_);
      }
      for( j=0; j<sz_; j++ ) 
      {
        String v = _buf.getString();
        uids_.add(v);
      }
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    // orgId is optional on input: with a count of exactly 3 it is not read and keeps its current
    // value, which is 0 on a new object.
    if( _field_num >= 4 )
    {
      if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)2))
      {
        orgId_ = _buf.getLong();
      }
      else
      {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
    }
    // Skipping starts at 4 because four fields are understood; with a count of 3 or 4 the loop
    // does nothing.
    for( j = 4; j < _field_num; j++ )
    {
      _buf.skipField();
    }
  }
}
