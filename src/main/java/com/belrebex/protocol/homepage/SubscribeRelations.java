/*
 * Carries an organization id plus two long-keyed string maps of departments and users, and
 * converts them to and from the packed binary form written through PackBuffer. packData writes a
 * field count, then each field behind its type tag. size adds up the bytes that packData will
 * write from the same fields, and unpackData reads the fields back in the same order. The three
 * methods must stay in step: a change to tags, field order or null handling in one must be copied
 * to the others, or the size will be wrong and decoding will fail.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class SubscribeRelations implements Packable
{
  public SubscribeRelations()	{
  }
  protected long orgId_;
  /**
   * 部门列表
   */
  protected TreeMap<Long,String> deptIds_;
  /**
   * 用户列表
   */
  protected TreeMap<Long,String> uids_;
  
  /**
   * Field names in the order packData writes them; a new list is built on each call.
   */
  public static ArrayList<String> names(){
  
    ArrayList<String> ret = new ArrayList<String>(3);
    ret.add("orgId");
    ret.add("deptIds");
    ret.add("uids");
    return ret;
  
  }
  
  /**
   * Returns the stored map itself, so a caller's changes to it appear in the next packData.
   */
  public TreeMap<Long,String> getDeptIds(){
    return deptIds_;
  }
  public long getOrgId(){
    return orgId_;
  }
  public TreeMap<Long,String> getUids(){
    return uids_;
  }
  @Override
  public void packData(PackBuffer _buf){
    _buf.putByte((byte)3); //field num
    _buf.putByte((byte)2);
    _buf.putLong(orgId_);
    // A map field starts with tag 5 and then 2 and 3, which match the long keys and string values
    // written after it; size counts these as 3 bytes.
    _buf.putByte((byte)5);
    _buf.putByte((byte)2);
    _buf.putByte((byte)3);
    // A null map goes out as one zero byte in place of a count, which size counts as 1, while an
    // empty map writes a count of 0.
    if( deptIds_ == null )
    {
      _buf.putByte((byte)0);
    }
    else
    {
      _buf.putInt( deptIds_.size());
      for( Map.Entry<Long,String> it_ : deptIds_.entrySet() )
      {
        _buf.putLong( it_.getKey() );
        _buf.putString( it_.getValue() );
      }
    }
    _buf.putByte((byte)5);
    _buf.putByte((byte)2);
    _buf.putByte((byte)3);
    if( uids_ == null )
    {
      _buf.putByte((byte)0);
    }
    else
    {
      _buf.putInt( uids_.size());
      for( Map.Entry<Long,String> it_ : uids_.entrySet() )
      {
        _buf.putLong( it_.getKey() );
        _buf.putString( it_.getValue() );
      }
    }
  }
  public void setDeptIds(TreeMap<Long,String> deptIds){
    deptIds_ = deptIds;
  }
  public void setOrgId(long orgId){
    orgId_ = orgId;
  }
  public void setUids(TreeMap<Long,String> uids){
    uids_ = uids;
  }
  @Override
  public int size(){
    int _size = 0;
    // The 2 covers the field-count byte and the orgId tag.
    _size += 2;
    _size += PackBuffer.sizeLong(orgId_);
    _size += 3;
    if( deptIds_ == null )
    {
      _size += 1;
    }
    else
    {
      _size += PackBuffer.sizeInt(deptIds_.size());
      for( Map.Entry<Long,String> it_ : deptIds_.entrySet() )
      {
        _size += PackBuffer.sizeLong( it_.getKey() );
        _size += PackBuffer.sizeString( it_.getValue() );
      }
    }
    _size += 3;
    if( uids_ == null )
    {
      _size += 1;
    }
    else
    {
      _size += PackBuffer.sizeInt(uids_.size());
      for( Map.Entry<Long,String> it_ : uids_.entrySet() )
      {
        _size += PackBuffer.sizeLong( it_.getKey() );
        _size += PackBuffer.sizeString( it_.getValue() );
      }
    }
    return _size;
  }
  @Override
  public void unpackData(PackBuffer _buf) throws PackException{
    int j;
    int _field_num = -1;
    _field_num = _buf.getByte();
    // A count below three means a required field is absent; a larger count is accepted and the
    // extra fields are skipped at the end.
    if( _field_num < 3 )
    {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)2))
    {
      orgId_ = _buf.getLong();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)5))
    {
      int sz_ = _buf.getInt();
      // Counts above 10,485,760 entries, or negative counts, are rejected before any map is built.
      if( sz_ > 10 * 1024 * 1024 || sz_ < 0 )
      {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      deptIds_ = new TreeMap<Long,String>();
      for( j=0; j<sz_; j++ ) 
      {
        Long k = new Long(_buf.getLong());
        String v = _buf.getString();
        // A repeated key replaces the earlier value, so the map can end up smaller than sz_.
        deptIds_.put(k,v);
      }
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)5))
    {
      int sz_ = _buf.getInt();
      if( sz_ > 10 * 1024 * 1024 || sz_ < 0 )
      {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      uids_ = new TreeMap<Long,String>();
      for( j=0; j<sz_; j++ ) 
      {
        Long k = new Long(_buf.getLong());
        String v = _buf.getString();
        uids_.put(k,v);
      }
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    // Any fields after the third are read and discarded, so the buffer is left just past this
    // object.
    for( j = 3; j < _field_num; j++ )
    {
      _buf.skipField();
    }
  }
}
