/*
 * Carries five strings (buyerAccountId, avatar, nick, province, city) followed by a gender int,
 * packed as a counted list of tagged fields. unpackData reads them back in exactly that order,
 * checking each tag before its value, and throws PackException on a short count or a mismatched
 * tag. size returns the byte length that packData writes for the current values.
 */
package com.belrebex.protocol.euic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserBindAccountResponse implements Packable{

	public String getBuyerAccountId() {
		return buyerAccountId_;
	}

	public void setBuyerAccountId(String buyerAccountId_) {
		this.buyerAccountId_ = buyerAccountId_;
	}

	public String getAvatar() {
		return avatar_;
	}

	public void setAvatar(String avatar_) {
		this.avatar_ = avatar_;
	}

	public String getNick() {
		return nick_;
	}

	public void setNick(String nick_) {
		this.nick_ = nick_;
	}

	public String getProvince() {
		return province_;
	}

	public void setProvince(String province_) {
		this.province_ = province_;
	}

	public String getCity() {
		return city_;
	}

	public void setCity(String city_) {
		this.city_ = city_;
	}

	public int getGender() {
		return gender_;
	}

	public void setGender(int gender_) {
		this.gender_ = gender_;
	}

	protected String buyerAccountId_;
	protected String avatar_;
	protected String nick_;
	protected String province_;
	protected String city_;
	protected int gender_;

	public void packData(PackBuffer _os) {
		int fieldnum = 6; 
		// The count is written as a single byte, and a reader takes it first to learn how many
		// tagged fields follow.
		_os.packByte((byte) fieldnum);
		_os.packByte((byte)3);
		_os.packString(buyerAccountId_);
		_os.packByte((byte)3);
		_os.packString(avatar_);
		_os.packByte((byte)3);
		_os.packString(nick_);
		_os.packByte((byte)3);
		_os.packString(province_);
		_os.packByte((byte)3);
		_os.packString(city_);
		// gender comes last and is the only int, so its tag differs from the five string tags
		// before it.
		_os.packByte((byte)2);
		_os.packInt(gender_);
	}
	
	public static ArrayList<String> names(){
		ArrayList<String> __fields = new ArrayList<String>(6);
		__fields.add("buyerAccountId");
		__fields.add("avatar");
		__fields.add("nick");
		__fields.add("province");
		__fields.add("city");
		__fields.add("gender");
		return __fields;
	}

	public void unpackData(PackBuffer _is) throws PackException {
		byte fieldnum = _is.unpackByte(); 
		// Six is the minimum; a longer message from a sender with more fields still loads, and the
		// surplus is skipped after gender.
		if (fieldnum < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		// Each line reads the next tag, checks it against the expected type and only then reads
		// the value, so a failure part-way leaves the earlier fields already overwritten.
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); buyerAccountId_ = _is.unpackString();
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); avatar_ = _is.unpackString();
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); nick_ = _is.unpackString();
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); province_ = _is.unpackString();
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); city_ = _is.unpackString();
		if (!PackBuffer.matchType(_is.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR"); gender_ = _is.unpackInt();
		for (int i = 6; i < fieldnum; i++) {
			_is.skipField();							
		}
	}

	public int size() {
		// 7 is the count byte plus six tag bytes, and each value then adds its own encoded size
		// from PackBuffer.
		int size = 7; 
		size += PackBuffer.sizeOfString(buyerAccountId_);
		size += PackBuffer.sizeOfString(avatar_);
		size += PackBuffer.sizeOfString(nick_);
		size += PackBuffer.sizeOfString(province_);
		size += PackBuffer.sizeOfString(city_);
		size += PackBuffer.sizeOfInt(gender_);
		return size;
	}
}
