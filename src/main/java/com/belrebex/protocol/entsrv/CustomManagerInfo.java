/*
 * Holds a name, mobile, uid and avatar for packing through PackBuffer, all sent as tag 3 strings.
 * name and mobile are always sent, while uid and avatar are optional trailing fields left out
 * while empty. The count byte therefore ranges from 2 to 4, and packData, size and unpackData must
 * all follow the same rule. The constructor sets only the optional fields to empty strings; name
 * and mobile stay null until set.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CustomManagerInfo implements Packable
{
  public CustomManagerInfo ()
  {
    uid_ = "";
    avatar_ = "";
  }
  public static ArrayList<String> names()
  {
    ArrayList<String> fields = new ArrayList<String> ( 4 );
    fields.add ( "name" );
    fields.add ( "mobile" );
    fields.add ( "uid" );
    fields.add ( "avatar" );
    return fields;
  }
  public String getAvatar ()
  {
    return  avatar_;
  }
  public String getMobile ()
  {
    return  mobile_;
  }
  public String getName ()
  {
    return  name_;
  }
  public String getUid ()
  {
    return  uid_;
  }
  @Override
  public void packData ( PackBuffer PackBuffer )
  {
    // trailing optional fields are omitted while they hold their defaults
    byte count = 4;
    // avatar is dropped when empty, and uid only when avatar is dropped too. Avatar "a" with an
    // empty uid gives 4, both empty gives 2, and uid "u" with an empty avatar gives 3.
    if ( "".equals ( avatar_ ) ) {
      count -= 1;
      if ( "".equals ( uid_ ) ) {
        count -= 1;
      }
    }
    PackBuffer.putByte ( count );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( name_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( mobile_ );
    if ( count != 2 ) {
      PackBuffer.putByte ( ( byte ) 3 );
      PackBuffer.putString ( uid_ );
      if ( count != 3 ) {
        PackBuffer.putByte ( ( byte ) 3 );
        PackBuffer.putString ( avatar_ );
      }
    }
  }
  public void setAvatar ( String value )
  {
    avatar_ = value;
  }
  public void setMobile ( String value )
  {
    mobile_ = value;
  }
  public void setName ( String value )
  {
    name_ = value;
  }
  public void setUid ( String value )
  {
    uid_ = value;
  }
  @Override
  public int size()
  {
    int total = 0;
    byte count = 4;
    if ( "".equals ( avatar_ ) ) {
      count -= 1;
      if ( "".equals ( uid_ ) ) {
        count -= 1;
      }
    }
    // 3 bytes are the count byte and the two mandatory tag bytes; each optional field below adds
    // its own tag byte.
    total += 3;
    total += PackBuffer.sizeString ( name_ );
    total += PackBuffer.sizeString ( mobile_ );
    if ( count != 2 ) {
      total += 1;
      total += PackBuffer.sizeString ( uid_ );
      if ( count != 3 ) {
        total += 1;
        total += PackBuffer.sizeString ( avatar_ );
      }
    }
    return total;
  }
  @Override
  public void unpackData ( PackBuffer PackBuffer ) throws PackException
  {
    byte count = PackBuffer.getByte();
    if ( count < 2 )
    {
      throw new PackException ( 3, "PACK_LENGTH_ERROR" );
    }
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    name_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    mobile_ = PackBuffer.getString();
    // Starts at 4, the known field count, so only fields past the fourth are skipped.
    int realFieldCount = 4;
    // With count 2 or 3, the missing optional fields keep their current values, which are empty
    // strings on a new object.
    if ( count >= 3 ) {
      if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
      {
        throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
      }
      uid_ = PackBuffer.getString();
      if ( count >= 4 ) {
        if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
        {
          throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
        }
        avatar_ = PackBuffer.getString();
      }
    }
    // skip fields added by newer protocol versions
    while ( realFieldCount < count )
    {
      PackBuffer.skipField();
      realFieldCount += 1;
    }
  }
  protected String avatar_;
  protected String mobile_;
  protected String name_;
  protected String uid_;
}
