/*
 * Converts a seven-field record to and from a PackBuffer as a field-count byte followed by
 * type-tagged values. packData, size and unpackData share one rule for that count: it is 5 when
 * bAdd_ is true and masterId_ is zero, 6 when bAdd_ is true and masterId_ is nonzero, and 7
 * otherwise. Trailing fields still at their defaults are therefore left off the wire. size must
 * agree with packData byte for byte.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EmojiMessageInfo 
		implements Packable {

	protected String uid_;
	protected String userName_;
	protected int type_;
	protected long sendTime_;
	protected long msgId_;
	/**
	 * A fresh object holds the values a short record implies: zero and true. unpackData leaves
	 * these fields untouched when they are absent.
	 */
	protected long masterId_ = (long)0;
	protected boolean bAdd_ = true;

	/**
	 * get parameter name list
	 */
	public static ArrayList<String> names() {
		// The list order matches the order in which the fields are written and read.
		ArrayList<String> res = new ArrayList<String>(7);
		res.add("uid");
		res.add("userName");
		res.add("type");
		res.add("sendTime");
		res.add("msgId");
		res.add("masterId");
		res.add("bAdd");
		return res;
	}
	public boolean getBAdd() {
		return bAdd_;
	}
	public long getMasterId() {
		return masterId_;
	}
	public long getMsgId() {
		return msgId_;
	}
	public long getSendTime() {
		return sendTime_;
	}
	public int getType() {
		return type_;
	}
	public String getUid() {
		return uid_;
	}
	public String getUserName() {
		return userName_;
	}
	/**
	 * pack parameter to opBuf
	 */
	@Override
	public void packData(PackBuffer opBuf) {
		// trailing fields left at their defaults are not written
		byte size = (byte)7;
		// Example: bAdd_ true with masterId_ 0 gives 5, and with masterId_ 42 gives 6. bAdd_ false
		// gives 7, and masterId_ is written even when it is zero.
		if (bAdd_) {
			size = (byte)6;
			if (masterId_ == (long)0) {
				size--;
			}
		}
		opBuf.putByte((byte)size);
		// Each value is preceded by a tag byte: 3 for strings, 2 for int and long, 1 for boolean.
		// unpackData checks these tags.
		opBuf.putByte((byte)3);
		opBuf.putString(uid_);
		opBuf.putByte((byte)3);
		opBuf.putString(userName_);
		opBuf.putByte((byte)2);
		opBuf.putInt(type_);
		opBuf.putByte((byte)2);
		opBuf.putLong(sendTime_);
		opBuf.putByte((byte)2);
		opBuf.putLong(msgId_);
		if (size != 5) {
			opBuf.putByte((byte)2);
			opBuf.putLong(masterId_);
			if (size != 6) {
				opBuf.putByte((byte)1);
				opBuf.putBoolean(bAdd_);
			}
		}
	}
	public void setBAdd(boolean v) {
		bAdd_ = v;
	}
	public void setMasterId(long v) {
		masterId_ = v;
	}
	public void setMsgId(long v) {
		msgId_ = v;
	}
	public void setSendTime(long v) {
		sendTime_ = v;
	}
	public void setType(int v) {
		type_ = v;
	}
	public void setUid(String v) {
		uid_ = v;
	}
	public void setUserName(String v) {
		userName_ = v;
	}
	/**
	 * get the packed size
	 */
	@Override
	public int size() {
		int piMaxSize = 0;
		byte size = (byte)7;
		if (bAdd_) {
			size = (byte)6;
			if (masterId_ == (long)0) {
				size--;
			}
		}
		// The 6 is the count byte plus the five tag bytes of the required fields.
		piMaxSize = 6 + PackBuffer.stringSize(uid_)
				 + PackBuffer.stringSize(userName_)
				 + PackBuffer.intSize(type_)
				 + PackBuffer.longSize(sendTime_)
				 + PackBuffer.longSize(msgId_);
		if (size != 5) {
			piMaxSize += 1 + PackBuffer.longSize(masterId_);
			if (size != 6) {
				// This is a tag byte plus one byte for the boolean value.
				piMaxSize += 2;
			}
		}
		return piMaxSize;
	}
	@Override
	public void unpackData(PackBuffer ipBuf)
			throws PackException {
		byte amount = ipBuf.getByte();
		// Fewer than five fields means a required field is missing.
		if (amount < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(ipBuf.getFieldType().baseType, (byte)3))	{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else {
			uid_ = ipBuf.getString();
		}
		if (!PackBuffer.matchType(ipBuf.getFieldType().baseType, (byte)3))	{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else {
			userName_ = ipBuf.getString();
		}
		if (!PackBuffer.matchType(ipBuf.getFieldType().baseType, (byte)2))	{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else {
			type_ = ipBuf.getInt();
		}
		if (!PackBuffer.matchType(ipBuf.getFieldType().baseType, (byte)2))	{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else {
			sendTime_ = ipBuf.getLong();
		}
		if (!PackBuffer.matchType(ipBuf.getFieldType().baseType, (byte)2))	{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		else {
			msgId_ = ipBuf.getLong();
		}
		// Optional fields absent from the input keep their current values.
		if (amount >= 6) {
			if (!PackBuffer.matchType(ipBuf.getFieldType().baseType, (byte)2))	{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			else {
				masterId_ = ipBuf.getLong();
			}
			if (amount >= 7) {
				if (!PackBuffer.matchType(ipBuf.getFieldType().baseType, (byte)1))	{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				else {
					bAdd_ = ipBuf.getBoolean();
				}
			}
		}
		// skip fields unknown to this version
		for (int i = 7; i < amount; i++) {
			ipBuf.skipField();
		}
	}

}
