/*
 * Holds a user key, a department id and a uid and packs them as exactly three tagged fields:
 * userKey and deptId as tag 2 longs and uid as a tag 3 string. No field is optional, so packData
 * writes a count of 3 on every call, and unpackData requires at least 3 and skips any further
 * fields.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ClientUserKey implements Packable
{
  public ClientUserKey ()
  {
  }
  public static ArrayList<String> names()
  {
    ArrayList<String> fields = new ArrayList<String> ( 3 );
    fields.add ( "userKey" );
    fields.add ( "deptId" );
    fields.add ( "uid" );
    return fields;
  }
  public long getDeptId ()
  {
    return  deptId_;
  }
  public String getUid ()
  {
    return  uid_;
  }
  public long getUserKey ()
  {
    return  userKey_;
  }
  @Override
  public void packData ( PackBuffer PackBuffer )
  {
    // Fixed field count; change it together with names, size and unpackData if a field is added.
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putByte ( ( byte ) 2 );
    PackBuffer.putLong ( userKey_ );
    PackBuffer.putByte ( ( byte ) 2 );
    PackBuffer.putLong ( deptId_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( uid_ );
  }
  public void setDeptId ( long value )
  {
    deptId_ = value;
  }
  public void setUid ( String value )
  {
    uid_ = value;
  }
  public void setUserKey ( long value )
  {
    userKey_ = value;
  }
  @Override
  public int size()
  {
    int total = 0;
    // 4 bytes are the count byte plus one tag byte for each of the three fields.
    total += 4;
    total += PackBuffer.sizeLong ( userKey_ );
    total += PackBuffer.sizeLong ( deptId_ );
    total += PackBuffer.sizeString ( uid_ );
    return total;
  }
  @Override
  public void unpackData ( PackBuffer PackBuffer ) throws PackException
  {
    byte count = PackBuffer.getByte();
    if ( count < 3 )
    {
      throw new PackException ( 3, "PACK_LENGTH_ERROR" );
    }
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 2 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    userKey_ = PackBuffer.getLong();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 2 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    deptId_ = PackBuffer.getLong();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    uid_ = PackBuffer.getString();
    // Fields past the third are skipped one by one; for example, count 5 leads to two skipField
    // calls.
    int realFieldCount = 3;
    // skip fields added by newer protocol versions
    while ( realFieldCount < count )
    {
      PackBuffer.skipField();
      realFieldCount += 1;
    }
  }
  protected long deptId_;
  protected String uid_;
  protected long userKey_;
}
