/*
 * Holds one user record and converts it to and from the PackBuffer wire format through the
 * Packable contract. packData writes a field-count byte, then for each field a type tag byte (3
 * for strings, 2 for int and long, 1 for booleans, 4 for the list) followed by the value. size
 * predicts the byte length of that output, and unpackData reads it back, checking each tag in
 * turn. The last two fields, loginId and activation, are optional and are left off the wire while
 * they hold their defaults. Because of this, packData and size must derive the count the same way,
 * and names must list fields in the wire order.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ClientUser implements Packable
{
  /**
   * Only these seven fields get defaults; the other strings stay null and the numbers zero until
   * set or unpacked. Empty loginId_ and false activation_ are the values that let packData drop
   * the two trailing fields.
   */
  public ClientUser ()
  {
    externalId_ = "";
    externalData_ = "";
    privilege_ = "";
    jobCode_ = "";
    isallowlogin_ = true;
    loginId_ = "";
    activation_ = false;
  }
  /**
   * Returns the 25 wire field names in exactly the order packData writes and unpackData reads
   * them; a field added to one must be added at the same position in the others.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> fields = new ArrayList<String> ( 25 );
    fields.add ( "uid" );
    fields.add ( "userName" );
    fields.add ( "mobile" );
    fields.add ( "id" );
    fields.add ( "isAdmin" );
    fields.add ( "deptId" );
    fields.add ( "oldDeptId" );
    fields.add ( "title" );
    fields.add ( "orgId" );
    fields.add ( "sequence" );
    fields.add ( "workPhone" );
    fields.add ( "fax" );
    fields.add ( "email" );
    fields.add ( "virtualCode" );
    fields.add ( "virtualCellPhone" );
    fields.add ( "shortNum" );
    fields.add ( "external_id" );
    fields.add ( "external_data" );
    fields.add ( "privilege" );
    fields.add ( "jobCode" );
    fields.add ( "isallowlogin" );
    fields.add ( "deptIds" );
    fields.add ( "deptName" );
    fields.add ( "loginId" );
    fields.add ( "activation" );
    return fields;
  }
  public boolean getActivation ()
  {
    return  activation_;
  }
  public long getDeptId ()
  {
    return  deptId_;
  }
  /**
   * Returns the stored list itself, so changes made by the caller appear in the next packData;
   * null when never set and no positive count was unpacked.
   */
  public ArrayList<Long> getDeptIds ()
  {
    return  deptIds_;
  }
  public String getDeptName ()
  {
    return  deptName_;
  }
  public String getEmail ()
  {
    return  email_;
  }
  public String getExternalData ()
  {
    return  externalData_;
  }
  public String getExternalId ()
  {
    return  externalId_;
  }
  public String getFax ()
  {
    return  fax_;
  }
  public long getId ()
  {
    return  id_;
  }
  public int getIsAdmin ()
  {
    return  isAdmin_;
  }
  public boolean getIsallowlogin ()
  {
    return  isallowlogin_;
  }
  public String getJobCode ()
  {
    return  jobCode_;
  }
  public String getLoginId ()
  {
    return  loginId_;
  }
  public String getMobile ()
  {
    return  mobile_;
  }
  public long getOldDeptId ()
  {
    return  oldDeptId_;
  }
  public long getOrgId ()
  {
    return  orgId_;
  }
  public String getPrivilege ()
  {
    return  privilege_;
  }
  public int getSequence ()
  {
    return  sequence_;
  }
  public String getShortNum ()
  {
    return  shortNum_;
  }
  public String getTitle ()
  {
    return  title_;
  }
  public String getUid ()
  {
    return  uid_;
  }
  public String getUserName ()
  {
    return  userName_;
  }
  public String getVirtualCellPhone ()
  {
    return  virtualCellPhone_;
  }
  public String getVirtualCode ()
  {
    return  virtualCode_;
  }
  public String getWorkPhone ()
  {
    return  workPhone_;
  }
  @Override
  public void packData ( PackBuffer PackBuffer )
  {
    // trailing optional fields are omitted while they hold their defaults
    byte count = 25;
    // Fields are positional, so activation_ can be dropped only when false, and loginId_ only when
    // activation_ is dropped too. True activation with an empty loginId gives 25, false with
    // loginId "ab" gives 24, and false with "" gives 23.
    if ( !activation_ ) {
      count -= 1;
      if ( "".equals ( loginId_ ) ) {
        count -= 1;
      }
    }
    // The count byte comes first so the reader knows how many fields follow and can skip any
    // beyond those it knows.
    PackBuffer.putByte ( count );
    // Each value is preceded by its type tag byte; unpackData checks these tags in the same order.
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( uid_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( userName_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( mobile_ );
    PackBuffer.putByte ( ( byte ) 2 );
    PackBuffer.putLong ( id_ );
    PackBuffer.putByte ( ( byte ) 2 );
    PackBuffer.putInt ( isAdmin_ );
    PackBuffer.putByte ( ( byte ) 2 );
    PackBuffer.putLong ( deptId_ );
    PackBuffer.putByte ( ( byte ) 2 );
    PackBuffer.putLong ( oldDeptId_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( title_ );
    PackBuffer.putByte ( ( byte ) 2 );
    PackBuffer.putLong ( orgId_ );
    PackBuffer.putByte ( ( byte ) 2 );
    PackBuffer.putInt ( sequence_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( workPhone_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( fax_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( email_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( virtualCode_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( virtualCellPhone_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( shortNum_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( externalId_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( externalData_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( privilege_ );
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( jobCode_ );
    PackBuffer.putByte ( ( byte ) 1 );
    PackBuffer.putBoolean ( isallowlogin_ );
    // The list is tagged 4 and then carries its element tag 2, followed by an element count and
    // each long.
    PackBuffer.putByte ( ( byte ) 4 );
    PackBuffer.putByte ( ( byte ) 2 );
    // A null list gets a single zero byte in place of the element count, which size() counts as
    // one byte.
    if ( null == deptIds_ ) {
      PackBuffer.putByte ( ( byte ) 0 );
    } else {
      PackBuffer.putInt ( deptIds_.size() );
      for ( int i1 = 0; i1 < deptIds_.size(); i1++ )
      {
        PackBuffer.putLong ( deptIds_.get ( i1 ) );
      }
    }
    PackBuffer.putByte ( ( byte ) 3 );
    PackBuffer.putString ( deptName_ );
    // Reuses the count computed above so only the fields announced in the count byte are written:
    // 23 stops after deptName, 24 adds loginId, and 25 adds activation.
    if ( count != 23 ) {
      PackBuffer.putByte ( ( byte ) 3 );
      PackBuffer.putString ( loginId_ );
      if ( count != 24 ) {
        PackBuffer.putByte ( ( byte ) 1 );
        PackBuffer.putBoolean ( activation_ );
      }
    }
  }
  public void setActivation ( boolean value )
  {
    activation_ = value;
  }
  public void setDeptId ( long value )
  {
    deptId_ = value;
  }
  public void setDeptIds ( ArrayList<Long> value )
  {
    deptIds_ = value;
  }
  public void setDeptName ( String value )
  {
    deptName_ = value;
  }
  public void setEmail ( String value )
  {
    email_ = value;
  }
  public void setExternalData ( String value )
  {
    externalData_ = value;
  }
  public void setExternalId ( String value )
  {
    externalId_ = value;
  }
  public void setFax ( String value )
  {
    fax_ = value;
  }
  public void setId ( long value )
  {
    id_ = value;
  }
  public void setIsAdmin ( int value )
  {
    isAdmin_ = value;
  }
  public void setIsallowlogin ( boolean value )
  {
    isallowlogin_ = value;
  }
  public void setJobCode ( String value )
  {
    jobCode_ = value;
  }
  public void setLoginId ( String value )
  {
    loginId_ = value;
  }
  public void setMobile ( String value )
  {
    mobile_ = value;
  }
  public void setOldDeptId ( long value )
  {
    oldDeptId_ = value;
  }
  public void setOrgId ( long value )
  {
    orgId_ = value;
  }
  public void setPrivilege ( String value )
  {
    privilege_ = value;
  }
  public void setSequence ( int value )
  {
    sequence_ = value;
  }
  public void setShortNum ( String value )
  {
    shortNum_ = value;
  }
  public void setTitle ( String value )
  {
    title_ = value;
  }
  public void setUid ( String value )
  {
    uid_ = value;
  }
  public void setUserName ( String value )
  {
    userName_ = value;
  }
  public void setVirtualCellPhone ( String value )
  {
    virtualCellPhone_ = value;
  }
  public void setVirtualCode ( String value )
  {
    virtualCode_ = value;
  }
  public void setWorkPhone ( String value )
  {
    workPhone_ = value;
  }
  @Override
  public int size()
  {
    int total = 0;
    // Must follow the same rule as packData, or the computed size disagrees with the bytes
    // actually written.
    byte count = 25;
    if ( !activation_ ) {
      count -= 1;
      if ( "".equals ( loginId_ ) ) {
        count -= 1;
      }
    }
    // 26 is the fixed part: 1 count byte, 23 tag bytes for the always-present fields, 1 element
    // tag for the list, and 1 byte for the isallowlogin_ value, which gets no size call of its
    // own.
    total += 26;
    total += PackBuffer.sizeString ( uid_ );
    total += PackBuffer.sizeString ( userName_ );
    total += PackBuffer.sizeString ( mobile_ );
    total += PackBuffer.sizeLong ( id_ );
    total += PackBuffer.sizeInt ( isAdmin_ );
    total += PackBuffer.sizeLong ( deptId_ );
    total += PackBuffer.sizeLong ( oldDeptId_ );
    total += PackBuffer.sizeString ( title_ );
    total += PackBuffer.sizeLong ( orgId_ );
    total += PackBuffer.sizeInt ( sequence_ );
    total += PackBuffer.sizeString ( workPhone_ );
    total += PackBuffer.sizeString ( fax_ );
    total += PackBuffer.sizeString ( email_ );
    total += PackBuffer.sizeString ( virtualCode_ );
    total += PackBuffer.sizeString ( virtualCellPhone_ );
    total += PackBuffer.sizeString ( shortNum_ );
    total += PackBuffer.sizeString ( externalId_ );
    total += PackBuffer.sizeString ( externalData_ );
    total += PackBuffer.sizeString ( privilege_ );
    total += PackBuffer.sizeString ( jobCode_ );
    // Mirrors the single zero byte packData writes for a null list.
    if ( null == deptIds_ ) {
      total += 1;
    } else {
      total += PackBuffer.sizeInt ( deptIds_.size() );
      for ( int i1 = 0; i1 < deptIds_.size(); i1++ )
      {
        total += PackBuffer.sizeLong ( deptIds_.get ( i1 ) );
      }
    }
    total += PackBuffer.sizeString ( deptName_ );
    // loginId adds its tag byte plus the string; activation adds 2, one tag byte and one boolean
    // byte.
    if ( count != 23 ) {
      total += 1;
      total += PackBuffer.sizeString ( loginId_ );
      if ( count != 24 ) {
        total += 2;
      }
    }
    return total;
  }
  @Override
  public void unpackData ( PackBuffer PackBuffer ) throws PackException
  {
    // Fewer than 23 fields means a mandatory field is missing, so the buffer is rejected with code
    // 3 before any field is assigned.
    byte count = PackBuffer.getByte();
    if ( count < 23 )
    {
      throw new PackException ( 3, "PACK_LENGTH_ERROR" );
    }
    // Every field is read the same way: read its tag, compare it with the expected tag through
    // matchType, fail with code 5 on a mismatch, then read the value. A failure part way leaves
    // the fields read before it already overwritten.
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    uid_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    userName_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    mobile_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 2 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    id_ = PackBuffer.getLong();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 2 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    isAdmin_ = PackBuffer.getInt();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 2 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    deptId_ = PackBuffer.getLong();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 2 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    oldDeptId_ = PackBuffer.getLong();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    title_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 2 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    orgId_ = PackBuffer.getLong();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 2 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    sequence_ = PackBuffer.getInt();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    workPhone_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    fax_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    email_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    virtualCode_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    virtualCellPhone_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    shortNum_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    externalId_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    externalData_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    privilege_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    jobCode_ = PackBuffer.getString();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 1 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    isallowlogin_ = PackBuffer.getBoolean();
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 4 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    int deptIds_size = PackBuffer.getInt();
    // Negative counts and counts above 10485760 are rejected with code 3 before any list is
    // allocated, so a corrupt count cannot request a huge capacity.
    if ( deptIds_size > 10485760 || deptIds_size < 0 )
    {
      throw new PackException ( 3, "PACK_LENGTH_ERROR" );
    }
    // A zero count allocates nothing, so deptIds_ keeps whatever it held before, which is null on
    // a freshly built object.
    if ( deptIds_size > 0 ) {
      deptIds_ = new ArrayList<Long> ( deptIds_size );
    }
    for ( int i_deptIds = 0; i_deptIds < deptIds_size; ++i_deptIds )
    {
      Long value;
      value = new Long ( PackBuffer.getLong() );
      deptIds_.add ( value );
    }
    if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
    {
      throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
    }
    deptName_ = PackBuffer.getString();
    // Starts at 25, the number of fields this class knows, whatever count the sender gave.
    int realFieldCount = 25;
    // Optional fields are read only if the sender counted them. With count 23 or 24, the missing
    // fields keep their current values, which are the constructor defaults on a new object.
    if ( count >= 24 ) {
      if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 3 ) )
      {
        throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
      }
      loginId_ = PackBuffer.getString();
      if ( count >= 25 ) {
        if ( !PackBuffer.matchType ( PackBuffer.readFieldType().baseType, ( byte ) 1 ) )
        {
          throw new PackException ( 5, "PACK_TYPEMATCH_ERROR" );
        }
        activation_ = PackBuffer.getBoolean();
      }
    }
    // skip fields added by newer protocol versions
    while ( realFieldCount < count )
    {
      // For example, count 27 makes two skipField calls, one for each unknown trailing field; a
      // count of 25 or less skips nothing.
      PackBuffer.skipField();
      realFieldCount += 1;
    }
  }
  protected long deptId_;
  /**
   * Null unless set or filled by unpackData with a positive count; packData and size both handle
   * null.
   */
  protected ArrayList<Long> deptIds_;
  protected String deptName_;
  protected String email_;
  protected String externalData_;
  protected String externalId_;
  protected String fax_;
  protected long id_;
  protected int isAdmin_;
  protected boolean isallowlogin_;
  protected String jobCode_;
  /**
   * loginId_ and activation_ are the optional trailing fields; their values decide the count byte
   * that packData writes.
   */
  protected String loginId_;
  protected String mobile_;
  protected long oldDeptId_;
  protected long orgId_;
  protected String privilege_;
  protected int sequence_;
  protected String shortNum_;
  protected String title_;
  protected String uid_;
  protected String userName_;
  protected String virtualCellPhone_;
  protected String virtualCode_;
  protected String workPhone_;
  protected boolean activation_;
}
