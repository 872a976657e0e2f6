/*
 * Holds one login result of fourteen fields and converts it to and from the packed wire format
 * through Packable. packData writes a field-count byte, then each field as a type tag followed by
 * its value, in the order names() lists. size() adds up the same pieces in the same order, so the
 * two methods must change together. The last four fields are dropped from the end while they still
 * hold the constructor's defaults. unpackData mirrors this by reading only as many trailing fields
 * as the count says, rejects counts below ten and skips any fields past fourteen.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class LoginStruct implements Packable
{
  /**
   * These three defaults are exactly the values packData tests when trimming trailing fields. With
   * orgStructs left null, a fresh instance packs only ten fields, and changing a default here
   * without changing those tests changes the wire output.
   */
  public LoginStruct(){
    mobileType_ = 1;
    areaCode_ = "";
    isFirstLogin_ = false;
  }
  /**
   * The list fields stay null until set, or until unpackData reads a positive count for them;
   * packData and size both accept null lists.
   */
  protected ArrayList<Long> adminOrgs_;
  protected String areaCode_;
  protected String businessToken_;
  protected boolean isBusinessTokenChanged_;
  protected boolean isFirstLogin_;
  protected boolean isLoginTokenChanged_;
  protected String loginToken_;
  /**
   * Written as an int but tagged with the same tag 2 as the long fields; a value of 1 counts as
   * the default when trimming.
   */
  protected int mobileType_;
  protected ArrayList<Long> orgIds_;
  /**
   * Only null counts as the default here. An empty list is still written and keeps fields 10 to 12
   * on the wire.
   */
  protected ArrayList<OrgStruct> orgStructs_;
  protected long privateGroupVersion_;
  protected long timestamp_;
  protected String userId_;
  protected String userName_;
  
  /**
   * Returns a new list of field names in wire order, so index i matches the field numbered i in
   * packData and unpackData.
   */
  public static ArrayList<String> names(){
    ArrayList<String> __return_names = new ArrayList<String>(14);
    __return_names.add("userId");
    __return_names.add("userName");
    __return_names.add("timestamp");
    __return_names.add("orgIds");
    __return_names.add("privateGroupVersion");
    __return_names.add("isLoginTokenChanged");
    __return_names.add("loginToken");
    __return_names.add("isBusinessTokenChanged");
    __return_names.add("businessToken");
    __return_names.add("adminOrgs");
    __return_names.add("mobileType");
    __return_names.add("areaCode");
    __return_names.add("orgStructs");
    __return_names.add("isFirstLogin");
    
    return __return_names;
  }

  /**
   * Returns the stored list itself, so changes the caller makes to it show up in later packData
   * output.
   */
  public ArrayList<Long> getAdminOrgs()
  {
    return adminOrgs_;
  }

  public String getAreaCode()
  {
    return areaCode_;
  }

  public String getBusinessToken()
  {
    return businessToken_;
  }

  public boolean getIsBusinessTokenChanged()
  {
    return isBusinessTokenChanged_;
  }

  public boolean getIsFirstLogin()
  {
    return isFirstLogin_;
  }

  public boolean getIsLoginTokenChanged()
  {
    return isLoginTokenChanged_;
  }

  public String getLoginToken()
  {
    return loginToken_;
  }

  public int getMobileType()
  {
    return mobileType_;
  }

  public ArrayList<Long> getOrgIds()
  {
    return orgIds_;
  }

  public ArrayList<OrgStruct> getOrgStructs()
  {
    return orgStructs_;
  }

  public long getPrivateGroupVersion()
  {
    return privateGroupVersion_;
  }

  public long getTimestamp()
  {
    return timestamp_;
  }

  public String getUserId()
  {
    return userId_;
  }

  public String getUserName()
  {
    return userName_;
  }

  /**
   * Writes the count byte and fields 0 to 9 unconditionally, then fields 10 to 13 inside nested
   * ifs that stop at the computed count.
   */
  @Override
  public void packData(PackBuffer __p)
  {
    // trailing optional fields still at their defaults are left out
    byte type_count = 14;
    // A field is trimmed only once every later field is trimmed, so the checks nest from the last
    // field backwards. Example: isFirstLogin false, orgStructs null, areaCode "abc" and mobileType
    // 1 take the count from 14 to 13 to 12, then stop because areaCode is not empty. Count 12
    // keeps mobileType and areaCode on the wire.
    if (isFirstLogin_ == false){
    	type_count--;
        if(orgStructs_ == null){
          type_count--;
          // A null areaCode_ does not equal the empty string here, so it stops the trimming and
          // areaCode is written.
          if("".equals(areaCode_)){
            type_count--;
            if(mobileType_ == 1){
              type_count--;
            }
          }
        }
    }
    
    
    // The count goes first so the reader knows how many fields follow.
    __p.putByte((byte)type_count);
    
    // pack field 0 : userId
    { // packString
      // Every field is a tag byte followed by its value. As the block comments mark, tag 3 goes
      // with strings, 2 with longs and ints, 1 with booleans and 4 with vectors.
      __p.putByte((byte)3);
      __p.putString(userId_);
    }
    
    // pack field 1 : userName
    { // packString
      __p.putByte((byte)3);
      __p.putString(userName_);
    }
    
    // pack field 2 : timestamp
    { // packLong
      __p.putByte((byte)2);
      __p.putLong((long)timestamp_);
    }
    
    // pack field 3 : orgIds
    {
      { // packVector
        // A vector writes tag 4, an element-type byte, then the count and the elements. A null
        // list writes a single zero byte in place of the count.
        __p.putByte((byte)4);
        __p.putByte((byte)2); // element type: long
        if(orgIds_ == null){
        __p.putByte((byte)0);
        
        } else {
          __p.putInt((int)orgIds_.size());
          for(int ix$orgIds_ = 0; ix$orgIds_ < orgIds_.size(); ix$orgIds_++ ) {
          
            { // packLong
              // Unboxing a null element here throws NullPointerException.
              __p.putLong((long)orgIds_.get(ix$orgIds_));
              
            }
          
          }
        }
      }
    }
    
    // pack field 4 : privateGroupVersion
    { // packLong
      __p.putByte((byte)2);
      __p.putLong((long)privateGroupVersion_);
    }
    
    // pack field 5 : isLoginTokenChanged
    { // packBoolean
      __p.putByte((byte)1);
      __p.putBoolean((boolean)isLoginTokenChanged_);
    }
    
    // pack field 6 : loginToken
    { // packString
      __p.putByte((byte)3);
      __p.putString(loginToken_);
    }
    
    // pack field 7 : isBusinessTokenChanged
    { // packBoolean
      __p.putByte((byte)1);
      __p.putBoolean((boolean)isBusinessTokenChanged_);
    }
    
    // pack field 8 : businessToken
    { // packString
      __p.putByte((byte)3);
      __p.putString(businessToken_);
    }
    
    // pack field 9 : adminOrgs
    {
      { // packVector
        __p.putByte((byte)4);
        __p.putByte((byte)2); // element type: long
        if(adminOrgs_ == null){
        __p.putByte((byte)0);
        
        } else {
          __p.putInt((int)adminOrgs_.size());
          for(int ix$adminOrgs_ = 0; ix$adminOrgs_ < adminOrgs_.size(); ix$adminOrgs_++ ) {
          
            { // packLong
              __p.putLong((long)adminOrgs_.get(ix$adminOrgs_));
              
            }
          
          }
        }
      }
    }
    
    // Field 10 is written unless the count was trimmed to 10. Each nested if below works the same
    // way for the next field, so every field below the count is written and none above it.
    if (type_count != 10) {
    
    // pack field 10 : mobileType
    { // packInt
      __p.putByte((byte)2);
      __p.putInt((int) mobileType_);
    }
    
    if (type_count != 11) {
    
    // pack field 11 : areaCode
    { // packString
      __p.putByte((byte)3);
      __p.putString(areaCode_);
    }
    
    if (type_count != 12) {
    
    // pack field 12 : orgStructs
    {
      { // packVector
        __p.putByte((byte)4);
        // Element type 6 marks nested Packable records. Each OrgStruct writes its own count and
        // tagged fields into the same buffer.
        __p.putByte((byte)6); // element type: packable
        if(orgStructs_ == null){
        __p.putByte((byte)0);
        
        } else {
          __p.putInt((int)orgStructs_.size());
          for(int ix$orgStructs_ = 0; ix$orgStructs_ < orgStructs_.size(); ix$orgStructs_++ ) {
          
            { // packPackable
              orgStructs_.get(ix$orgStructs_).packData(__p);
            }
          
          }
        }
      }
    }
    
    // The count stays at 14 only when isFirstLogin_ is true, so this field is written only in that
    // case.
    if (type_count != 13) {
    
    // pack field 13 : isFirstLogin
    { // packBoolean
      __p.putByte((byte)1);
      __p.putBoolean((boolean)isFirstLogin_);
    }
    
    }
    
    } // end type_count 12
    
    } // end type_count 11
    
    } // end type_count 10
    
    
  }

  /**
   * Stores the reference as given. A null is accepted, and packData writes it as a single zero
   * byte in place of the count.
   */
  public void setAdminOrgs(ArrayList<Long> adminOrgs)
  {
    adminOrgs_ = adminOrgs;
  }

  public void setAreaCode(String areaCode)
  {
    areaCode_ = areaCode;
  }

  public void setBusinessToken(String businessToken)
  {
    businessToken_ = businessToken;
  }

  public void setIsBusinessTokenChanged(boolean isBusinessTokenChanged)
  {
    isBusinessTokenChanged_ = isBusinessTokenChanged;
  }

  /**
   * Setting true keeps all fourteen fields on the wire, whatever the other defaults hold.
   */
  public void setIsFirstLogin(boolean isFirstLogin)
  {
    isFirstLogin_ = isFirstLogin;
  }

  public void setIsLoginTokenChanged(boolean isLoginTokenChanged)
  {
    isLoginTokenChanged_ = isLoginTokenChanged;
  }

  public void setLoginToken(String loginToken)
  {
    loginToken_ = loginToken;
  }

  /**
   * Any value other than 1 keeps mobileType on the wire, as does a non-empty areaCode or a
   * non-null orgStructs.
   */
  public void setMobileType(int mobileType)
  {
    mobileType_ = mobileType;
  }

  public void setOrgIds(ArrayList<Long> orgIds)
  {
    orgIds_ = orgIds;
  }

  /**
   * Setting any non-null list, even an empty one, stops trimming at orgStructs and keeps fields 10
   * to 12 on the wire.
   */
  public void setOrgStructs(ArrayList<OrgStruct> orgStructs)
  {
    orgStructs_ = orgStructs;
  }

  public void setPrivateGroupVersion(long privateGroupVersion)
  {
    privateGroupVersion_ = privateGroupVersion;
  }

  public void setTimestamp(long timestamp)
  {
    timestamp_ = timestamp;
  }

  public void setUserId(String userId)
  {
    userId_ = userId;
  }

  public void setUserName(String userName)
  {
    userName_ = userName;
  }

  /**
   * Recomputes packData's trimmed count and adds each piece packData writes: one count byte, then
   * a tag byte per field plus the value sizes PackBuffer reports.
   */
  @Override
  public int size()
  {
    // This block must stay identical to the one in packData, or the computed size will not match
    // the bytes written.
    byte type_count = 14;
    if (isFirstLogin_ == false){
    	type_count--;
        if(orgStructs_ == null){
          type_count--;
          if("".equals(areaCode_)){
            type_count--;
            if(mobileType_ == 1){
              type_count--;
            }
          }
        }
    }
    
    
    int __len = 1;
    
    __len += 1 + PackBuffer.stringSize(userId_);
    __len += 1 + PackBuffer.stringSize(userName_);
    __len += 1 + PackBuffer.longSize(timestamp_);
    {
      // Two bytes cover the vector tag and the element-type byte. A null list then adds one for
      // its zero byte; otherwise the count's size and each element's size are added.
      __len += 2;
      if(orgIds_ == null){
      __len += 1;
      
      } else {
        __len += PackBuffer.intSize(orgIds_.size());
        for(int ix$orgIds_ = 0; ix$orgIds_ < orgIds_.size(); ix$orgIds_++ ) {
        
          __len += PackBuffer.longSize(orgIds_.get(ix$orgIds_));
        
        }
      }
    }
    __len += 1 + PackBuffer.longSize(privateGroupVersion_);
    // A fixed 2 is counted for each boolean field, tag included.
    __len += 2;
    __len += 1 + PackBuffer.stringSize(loginToken_);
    __len += 2;
    __len += 1 + PackBuffer.stringSize(businessToken_);
    {
      __len += 2;
      if(adminOrgs_ == null){
      __len += 1;
      
      } else {
        __len += PackBuffer.intSize(adminOrgs_.size());
        for(int ix$adminOrgs_ = 0; ix$adminOrgs_ < adminOrgs_.size(); ix$adminOrgs_++ ) {
        
          __len += PackBuffer.longSize(adminOrgs_.get(ix$adminOrgs_));
        
        }
      }
    }
    
    // The same nesting as packData, so trimmed fields add nothing.
    if (type_count != 10) {
    
    __len += 1 + PackBuffer.intSize(mobileType_);
    
    if (type_count != 11) {
    
    __len += 1 + PackBuffer.stringSize(areaCode_);
    
    if (type_count != 12) {
    
    {
      __len += 2;
      if(orgStructs_ == null){
      __len += 1;
      
      } else {
        __len += PackBuffer.intSize(orgStructs_.size());
        for(int ix$orgStructs_ = 0; ix$orgStructs_ < orgStructs_.size(); ix$orgStructs_++ ) {
        
          { // sizePackable
          
            // Each nested record adds its own size(), which includes its count byte and tags.
            __len += orgStructs_.get(ix$orgStructs_).size();
          
          }
        
        }
      }
    }
    
    if (type_count != 13) {
    
    __len += 2;
    
    }
    
    } // end type_count 12
    
    } // end type_count 11
    
    } // end type_count 10
    
    
    return __len;
  }

  /**
   * Reads the fields into this instance in packData's order, overwriting them as it goes. A bad
   * length or type throws PackException part way through, leaving the earlier fields already
   * replaced.
   */
  @Override
  public void unpackData(PackBuffer __p)
    throws PackException
  {
    byte type_count = __p.getByte();
    // The ten always-written fields must be present, so a count of 9 or less fails with
    // PACK_LENGTH_ERROR before anything else is read.
    if(type_count < 10){
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    
    // unpack field 0 : userId
    {
      // Before each value is read, the field type taken from the buffer is checked with matchType
      // against the tag packData uses. A mismatch throws PACK_TYPEMATCH_ERROR.
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackString
      
        userId_ = __p.getString();
      }
    }
    
    // unpack field 1 : userName
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackString
      
        userName_ = __p.getString();
      }
    }
    
    // unpack field 2 : timestamp
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackLong
      
        timestamp_ = (long)__p.getLong();
      }
    }
    
    // unpack field 3 : orgIds
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackVector
      
        int ix$orgIds_;
        // The count is bounded by the fixed cap before any list is allocated, so a negative or
        // oversized count throws PACK_LENGTH_ERROR instead of sizing the list.
        int size = __p.getInt();
        if(size > 10485760 || size < 0){
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        
        // A zero count leaves orgIds_ as it was, which is null on a fresh instance, rather than
        // setting an empty list.
        if (size > 0){
          orgIds_ = new ArrayList<Long>(size);
        }
        for(ix$orgIds_ = 0; ix$orgIds_ < size; ix$orgIds_++) {
          long _orgIds;
          { // unpackLong
          
            _orgIds = (long)__p.getLong();
          }
          
          orgIds_.add((Long)_orgIds);
        }
      }
    }
    
    // unpack field 4 : privateGroupVersion
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackLong
      
        privateGroupVersion_ = (long)__p.getLong();
      }
    }
    
    // unpack field 5 : isLoginTokenChanged
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackBoolean
      
        isLoginTokenChanged_ = (boolean)__p.getBoolean();
      }
    
    }
    
    // unpack field 6 : loginToken
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackString
      
        loginToken_ = __p.getString();
      }
    }
    
    // unpack field 7 : isBusinessTokenChanged
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackBoolean
      
        isBusinessTokenChanged_ = (boolean)__p.getBoolean();
      }
    
    }
    
    // unpack field 8 : businessToken
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackString
      
        businessToken_ = __p.getString();
      }
    }
    
    // unpack field 9 : adminOrgs
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackVector
      
        int ix$adminOrgs_;
        int size = __p.getInt();
        if(size > 10485760 || size < 0){
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        
        // As with orgIds_, a zero count leaves adminOrgs_ untouched.
        if (size > 0){
          adminOrgs_ = new ArrayList<Long>(size);
        }
        for(ix$adminOrgs_ = 0; ix$adminOrgs_ < size; ix$adminOrgs_++) {
          long _adminOrgs;
          { // unpackLong
          
            _adminOrgs = (long)__p.getLong();
          }
          
          adminOrgs_.add((Long)_adminOrgs);
        }
      }
    }
    
    
    // The optional tail is read only as deep as the count says. Count 12 reads mobileType and
    // areaCode and leaves orgStructs_ and isFirstLogin_ at their current values, which on a new
    // instance are the defaults packData trimmed.
    if (type_count >= 11) {
    
    // unpack field 10 : mobileType
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackInt
      
        mobileType_ = (int)__p.getInt();
      }
    }
    
    if (type_count >= 12) {
    
    // unpack field 11 : areaCode
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackString
      
        areaCode_ = __p.getString();
      }
    }
    
    if (type_count >= 13) {
    
    // unpack field 12 : orgStructs
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackVector
      
        int ix$orgStructs_;
        int size = __p.getInt();
        if(size > 10485760 || size < 0){
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        
        if (size > 0){
          orgStructs_ = new ArrayList<OrgStruct>(size);
        }
        for(ix$orgStructs_ = 0; ix$orgStructs_ < size; ix$orgStructs_++) {
          com.belrebex.protocol.imlogin.OrgStruct _orgStructs;
          { // unpackPackable
            
            // Each element is a fresh OrgStruct that reads its own nested fields from the same
            // buffer, so the buffer has moved past it before the next element is read.
            _orgStructs = new OrgStruct();
            _orgStructs.unpackData(__p);
          }
          
          orgStructs_.add((com.belrebex.protocol.imlogin.OrgStruct)_orgStructs);
        }
      }
    }
    
    if (type_count >= 14) {
    
    // unpack field 13 : isFirstLogin
    {
      if(!PackBuffer.matchType(__p.getFieldType().baseType, (byte)1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      
      { // unpackBoolean
      
        isFirstLogin_ = (boolean)__p.getBoolean();
      }
    
    }
    
    }
    }
    }
    }
    
    // discard other field
    for(int i=14; i<type_count; ++i) {
      // Fields beyond the fourteen known here are passed over with skipField, so a larger count
      // still reads; a count of 14 or less skips nothing.
      __p.skipField();
    }
  }
}
