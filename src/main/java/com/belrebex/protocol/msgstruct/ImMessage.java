/*
 * Carries one message record and converts it to and from a PackBuffer as a count byte followed by
 * tagged fields in a fixed order: seqId, type and message always, then up to seven optional
 * fields. packData and size both work out the count by dropping trailing fields that still hold
 * their defaults, so the two must keep the same rules and order. unpackData reads in that order
 * and stops at the sender's count, so fields absent from the input keep the values the object
 * already had.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ImMessage implements Packable {
  protected long seqId_;
  protected int type_;
  protected byte[] message_;
  protected byte[] extdata_;
  /**
   * These empty-string defaults matter: a string field is omitted only when it equals "" and every
   * later field is also at its default; a null value counts as present.
   */
  protected String userName_ = "";
  protected String iosVer_ = "";
  protected String androidVer_ = "";
  protected String oldMessage_ = "";
  /**
   * Zero is the value that lets orgId_ be trimmed; any non-zero value puts orgId_ and every
   * earlier field on the wire.
   */
  protected long orgId_ = 0;
  protected String smsContent_ = "";

  /**
   * Returns the ten names in the order packData writes the fields, as a new list on each call.
   */
  public static ArrayList<String> names() {
    ArrayList<String> result = new ArrayList<>(10);

    result.add("seqId");
    result.add("type");
    result.add("message");
    result.add("extdata");
    result.add("userName");
    result.add("iosVer");
    result.add("androidVer");
    result.add("oldMessage");
    result.add("orgId");
    result.add("smsContent");

    return result;
  }

  public long getSeqId()
  {
    return seqId_;
  }

  public int getType()
  {
    return type_;
  }

  public byte[] getMessage()
  {
    return message_;
  }

  public byte[] getExtdata()
  {
    return extdata_;
  }

  public String getUserName()
  {
    return userName_;
  }

  public String getIosVer()
  {
    return iosVer_;
  }

  public String getAndroidVer()
  {
    return androidVer_;
  }

  public String getOldMessage()
  {
    return oldMessage_;
  }

  public long getOrgId(){
	  return orgId_;
  }

  public String getSmsContent(){
	  return smsContent_;
  }

  public void setSeqId(long seqId) {
    seqId_ = seqId;
  }

  public void setType(int type) {
    type_ = type;
  }

  /**
   * Keeps the caller's array itself, so changing that array later changes what packData writes.
   */
  public void setMessage(byte[] message) {
    message_ = message;
  }

  public void setExtdata(byte[] extdata) {
    extdata_ = extdata;
  }

  public void setUserName(String userName) {
    userName_ = userName;
  }

  public void setIosVer(String iosVer) {
    iosVer_ = iosVer;
  }

  public void setAndroidVer(String androidVer) {
    androidVer_ = androidVer;
  }

  public void setOldMessage(String oldMessage) {
    oldMessage_ = oldMessage;
  }

  public void setOrgId(long orgId){
	  orgId_ = orgId;
  }

  public void setSmsContent(String smsContent){
	  smsContent_ = smsContent;
  }

  @Override
  public void packData(PackBuffer o) {
	  // Trims from the end: smsContent_ is tested first, and each earlier field is tested only
	  // once every later one was trimmed. For example, smsContent_ "", orgId_ 0 and oldMessage_
	  // "hi" give 10 - 1 - 1 = 8, so everything through oldMessage_ is written.
	  byte size = 10;
	  if("".equals(smsContent_))
	  {
		  size--;
		  if(orgId_ == 0)
		  {
			  size--;
			  if("".equals(oldMessage_))
			  {
				  size--;
				  if("".equals(androidVer_))
				  {
					  size--;
					  if("".equals(iosVer_))
					  {
						  size--;
						  if("".equals(userName_))
						  {
							  size--;
							  if("".equals(extdata_))
							  {
								  size--;
							  }
						  }
					  }
				  }
			  }
		  }
	  }	
	  
    // The count goes first so unpackData knows where to stop; each value then follows a tag byte
    // that unpackData checks with matchType: 2 before numbers, 8 before byte arrays and 3 before
    // strings.
    o.putByte((byte) size);
    o.putByte((byte) 2);
    o.putLong((long) seqId_);
    o.putByte((byte) 2);
    o.putInt((int) type_);
    o.putByte((byte) 8);
    o.putBytes((byte[]) message_);
    // Each early return matches a count from above, so exactly that many fields are written;
    // unpackData stops at the same numbers.
    if(size == 3)
    	return;
    o.putByte((byte) 8);
    o.putBytes((byte[]) extdata_);
    if(size == 4)
    	return;
    o.putByte((byte) 3);
    o.putString((String) userName_);
    if(size == 5)
    	return;
    o.putByte((byte) 3);
    o.putString((String) iosVer_);
    if(size == 6)
    	return;
    o.putByte((byte) 3);
    o.putString((String) androidVer_);
    if(size == 7)
    	return;
    o.putByte((byte) 3);
    o.putString((String) oldMessage_);	  
    if(size == 8)
    	return;
    o.putByte((byte) 2);
    o.putLong((long) orgId_);
	if(size == 9)
		return;
	o.putByte((byte) 3);
    o.putString((String) smsContent_);
  }

  @Override
  public void unpackData(PackBuffer o) throws PackException {
    // A count under 3 fails with code 3; a wrong tag fails with code 5, after the fields before it
    // have already been overwritten.
    byte size = o.getByte();

    if (size < 3) {
      throw (new PackException(3, "PACK_LENGTH_ERROR"));
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 2)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    seqId_ = (long) o.getLong();

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 2)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    type_ = (int) o.getInt();

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 8)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    message_ = (byte[]) o.getBytes();
    // Returning here leaves later fields as they were; for example, a count of 5 fills seqId_
    // through userName_ and leaves iosVer_ onward unchanged.
    if (3 >= size) {
      return;
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 8)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    extdata_ = (byte[]) o.getBytes();
    if (4 >= size) {
      return;
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 3)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    userName_ = (String) o.getString();
    if (5 >= size) {
      return;
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 3)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    iosVer_ = (String) o.getString();
    if (6 >= size) {
      return;
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 3)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    androidVer_ = (String) o.getString();
    if (7 >= size) {
      return;
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 3)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    oldMessage_ = (String) o.getString();
    if (8 >= size) {
      return;
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 2)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    orgId_ = (long) o.getLong();
    if (9 >= size) {
      return;
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 3)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    smsContent_ = (String) o.getString();

    // skip fields added by newer protocol versions
    for (int i = 10; i < size; i++) {
      // i runs from 10 to size - 1, so a count of 12 calls skipField twice.
      o.skipField();
    }
  }

  @Override
  public int size() {
	    // Repeats packData's trimming so the length covers exactly the fields packData writes;
	    // change both together.
	    byte size = 10;
		  if("".equals(smsContent_))
		  {
			  size--;
			  if(orgId_ == 0)
			  {
				  size--;
				  if("".equals(oldMessage_))
				  {
					  size--;
					  if("".equals(androidVer_))
					  {
						  size--;
						  if("".equals(iosVer_))
						  {
							  size--;
							  if("".equals(userName_))
							  {
								  size--;
								  if("".equals(extdata_))
								  {
									  size--;
								  }
							  }
						  }
					  }
				  }
			  }
		  }
		  
    // The base of 4 covers the count byte and the three tags of the required fields.
    int res = 4;

    res += PackBuffer.sizeOfLong(seqId_);
    res += PackBuffer.sizeOfInt(type_);
    res += PackBuffer.sizeOfBytes(message_);
    // Returns at the same counts as packData; for example, a count of 5 gives 4 plus three value
    // sizes, plus 2 tags and the sizes of extdata_ and userName_.
    if(size == 3)
    	return res;
    // one type byte per optional field
    res += 1;
    res += PackBuffer.sizeOfBytes(extdata_);
    if(size == 4)
    	return res;
    res += 1;
    res += PackBuffer.sizeOfString(userName_);
    if(size == 5)
    	return res;
    res += 1;
    res += PackBuffer.sizeOfString(iosVer_);
    if(size == 6)
    	return res;
    res += 1;
    res += PackBuffer.sizeOfString(androidVer_);
    if(size == 7)
    	return res;
    res += 1;
    res += PackBuffer.sizeOfString(oldMessage_);
	if(size == 8)
    	return res;
	res += 1;
	res += PackBuffer.sizeOfLong(orgId_);
	if(size == 9)
    	return res;
	res += 1;
	res += PackBuffer.sizeOfString(smsContent_);
    return res;
  }


}
