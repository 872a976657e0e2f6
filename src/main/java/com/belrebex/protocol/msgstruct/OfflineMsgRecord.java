/*
 * Carries one stored message record and converts it to and from a PackBuffer as a count byte
 * followed by tagged fields: six required ones, then isBida_ and feedBackStatus_ as optional
 * trailing fields. packData and size pick the count from those two values, so a record with
 * neither set goes out with six fields. unpackData reads as many as the count says, throws
 * PackException on a short count or a wrong tag, and skips fields past the eighth.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OfflineMsgRecord implements Packable {
  protected long msgId_;
  protected String fromUserId_;
  protected short msgType_;
  protected byte[] message_;
  protected long sendTime_;
  protected boolean needFeedBack_;
  /**
   * The false and 0 defaults are what let packData leave these two fields off the wire.
   */
  protected boolean isBida_ = false;
  protected byte feedBackStatus_ = 0;

  public static ArrayList<String> names() {
    ArrayList<String> result = new ArrayList<>(8);

    result.add("msgId");
    result.add("fromUserId");
    result.add("msgType");
    result.add("message");
    result.add("sendTime");
    result.add("needFeedBack");
    result.add("isBida");
    result.add("feedBackStatus");

    return result;
  }

  public long getMsgId(){
    return msgId_;
  }
  
  public String getFromUserId()
  {
    return fromUserId_;
  }

  public short getMsgType(){
    return msgType_;
  }
  
  public byte[] getMessage()
  {
    return message_;
  }
  
  public long getSendTime()
  {
    return sendTime_;
  }

  public boolean getNeedFeedBack(){
	return needFeedBack_;
  }
    
  public boolean getIsBida(){
    return isBida_;
  }

  public byte getFeedBackStatus(){
    return feedBackStatus_;
  }

  public void setNeedFeedBack(boolean needFeedBack){
	needFeedBack_ = needFeedBack;
  }

  public void setIsBida(boolean isBida){
    isBida_ = isBida;
  }

  public void setFeedBackStatus(byte feedBackStatus){
	feedBackStatus_ = feedBackStatus;
  }

  public void setMsgId(long msgId){
    msgId_ = msgId;
  }

  public void setFromUserId(String fromUserId){
    fromUserId_ = fromUserId;
  }

  public void setMsgType(short msgType){
    msgType_ = msgType;
  }

  public void setMessage(byte[] message){
    message_ = message;
  }

  public void setSendTime(long sendTime){
    sendTime_ = sendTime;
  }

  @Override
  public void packData(PackBuffer o) {
	  
	// A non-zero feedBackStatus_ gives 8 and sends isBida_ even when false, because fields are
	// dropped only from the end; otherwise an isBida_ of true gives 7, and neither gives 6. For
	// example, isBida_ false with feedBackStatus_ 3 writes 8 fields.
	int size = 6;
	if(feedBackStatus_ != 0){
		size += 2;
	}else if(isBida_){
		size += 1;
	}
	  

    o.putByte((byte) size);
    o.putByte((byte) 2);
    o.putLong((long) msgId_);
    o.putByte((byte) 3);
    o.putString((String) fromUserId_);
    o.putByte((byte) 2);
    o.putShort((short) msgType_);
    o.putByte((byte) 8);
    o.putBytes((byte[]) message_);
    o.putByte((byte) 2);
    o.putLong((long) sendTime_);
    // Tag 1 precedes each boolean and also feedBackStatus_ below, and unpackData checks the same
    // tag before its getByte.
    o.putByte((byte) 1);
    o.putBoolean((boolean) needFeedBack_);
    
    if(size == 6){
    	return;
    }

    o.putByte((byte) 1);
    o.putBoolean((boolean) isBida_);
    if(size == 7){
    	return;
    }

    o.putByte((byte) 1);
    o.putByte((byte) feedBackStatus_);

  }

  @Override
  public void unpackData(PackBuffer o) throws PackException {
    byte size = o.getByte();

    // Six fields are required, so a smaller count fails with code 3; with a count of 7, isBida_ is
    // read and feedBackStatus_ keeps its current value.
    if (size < 6) {
      throw (new PackException(3, "PACK_LENGTH_ERROR"));
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 2)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    msgId_ = (long) o.getLong();

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 3)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    fromUserId_ = (String) o.getString();

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 2)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    msgType_ = (short) o.getShort();

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 8)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    message_ = (byte[]) o.getBytes();

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 2)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    sendTime_ = (long) o.getLong();

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 1)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    needFeedBack_ = (boolean) o.getBoolean();

    if (6 >= size) {
      return;
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 1)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    isBida_ = (boolean) o.getBoolean();
    if (7 >= size) {
      return;
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 1)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    feedBackStatus_ = (byte) o.getByte();

    // skip fields added by newer protocol versions
    for (int i = 8; i < size; i++) {
      // A count of 9 skips one unknown field after feedBackStatus_.
      o.skipField();
    }
  }

  @Override
  public int size() {
	  
    // Chooses the count the same way as packData so the two stay in step; change both together.
    int size = 6;
	if(feedBackStatus_ != 0){
		size += 2;
	}else if(isBida_){
		size += 1;
	}
    int res = 8;

    res += PackBuffer.sizeOfLong(msgId_);
    res += PackBuffer.sizeOfString(fromUserId_);

    res += PackBuffer.sizeOfShort(msgType_);
    res += PackBuffer.sizeOfBytes(message_);
    res += PackBuffer.sizeOfLong(sendTime_);
    if(size == 6){
    	return res;
    }

    // Each trailing field adds a fixed 2 here rather than a PackBuffer size helper.
    res += 2;
    if(size == 7){
    	return res;
    }

    res += 2;

    return res;
  }
}
