/*
 * Holds a custom id, a name and a modify flag, and packs them as three mandatory tagged fields: an
 * int with tag 2, a string with tag 3 and a boolean with tag 1. unpackData needs a count of at
 * least 3, checks each tag in that order, and skips fields beyond the third. The constructor sets
 * nothing, so customName_ stays null until set or unpacked.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CustomUpdateDo implements Packable
{
  public CustomUpdateDo ()
  {
  }
  public static ArrayList<String> names()
  {
    ArrayList<String> fields = new ArrayList<String> ( 3 );
    fields.add ( "customId" );
    fields.add ( "customName" );
    fields.add ( "canModify" );
    return fields;
  }
  public boolean getCanModify ()
  {
    return  canModify_;
  }
  public int getCustomId ()
  {
    return  customId_;
  }
  public String getCustomName ()
  {
    return  customName_;
  }
  @Override
  public void packData ( PackBuffer PackBuffer )
  {
    // Fixed field count, since none of the three fields is optional.
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putByte ( ( byte ) 2 );
    PackBuffer.putInt ( customId_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( customName_ );
    PackBuffer.putByte ( ( byte ) 1 );
    PackBuffer.putBoolean ( canModify_ );
  }
  public void setCanModify ( boolean value )
  {
    canModify_ = value;
  }
  public void setCustomId ( int value )
  {
    customId_ = value;
  }
  public void setCustomName ( String value )
  {
    customName_ = value;
  }
  @Override
  public int size()
  {
    int total = 0;
    // 5 bytes: the count byte, three tag bytes, and one byte for the canModify_ value, which has
    // no size call of its own.
    total += 5;
    total += PackBuffer.sizeInt ( customId_ );
    total += PackBuffer.sizeString ( customName_ );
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
    customId_ = PackBuffer.getInt();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    customName_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 1 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    canModify_ = PackBuffer.getBoolean();
    // Extra fields are skipped one at a time; for example, count 4 leads to one skipField call.
    int realFieldCount = 3;
    // skip fields added by newer protocol versions
    while ( realFieldCount < count )
    {
      PackBuffer.skipField();
      realFieldCount += 1;
    }
  }
  protected boolean canModify_;
  protected int customId_;
  protected String customName_;
}
