/*
 * Carries web-login data (mobile, user id, token, a nested GuardDevice, and two optional trailing
 * fields: a remember-password flag and an encrypted password) in the pack format. The first four
 * fields are always written and are required on read. The last two are written only when they
 * differ from their defaults, and the count byte tells the reader how many fields follow. packData
 * and size compute that count with the same rule, so they must be changed together.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WebLoginStruct implements Packable {
	protected String mobile_; // 手机号
	protected String userId_;
	protected String bisToken_; // 令牌
	/**
	 * Starts as a new GuardDevice so packData and size can call into it; unpackData also recreates
	 * it if a setter left it null.
	 */
	protected GuardDevice newDev_ = new GuardDevice(); // 新设备
	/**
	 * The defaults false and "" are what packData treats as absent when it chooses the field
	 * count.
	 */
	protected boolean isRemPasswd_ = false; // 是否记住密码
	protected String encryptPasswd_ = "";

	public String getMobile() {
		return mobile_;
	}

	public String getUserId() {
		return userId_;
	}

	public String getBisToken() {
		return bisToken_;
	}

	public GuardDevice getNewDev() {
		return newDev_;
	}

	public boolean getIsRemPasswd() {
		return isRemPasswd_;
	}

	public String getEncryptPasswd() {
		return encryptPasswd_;
	}

	public void setMobile(String mobile_) {
		this.mobile_ = mobile_;
	}

	public void setUserId(String userId_) {
		this.userId_ = userId_;
	}

	public void setBisToken(String bisToken_) {
		this.bisToken_ = bisToken_;
	}

	public void setNewDev(GuardDevice newDev_) {
		this.newDev_ = newDev_;
	}

	public void setIsRemPasswd(boolean isRemPasswd_) {
		this.isRemPasswd_ = isRemPasswd_;
	}

	public void setEncryptPasswd(String encryptPasswd_) {
		this.encryptPasswd_ = encryptPasswd_;
	}

	@Override
	public void unpackData(PackBuffer bb) throws PackException {
		byte count = bb.unpackByte();

		// Four fields are required. A count of 5 adds the flag and a count of 6 adds the password;
		// fields beyond that are skipped.
		if (count < 4) {
			throw new PackException(
					3,
					"PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
				(byte) 3)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		mobile_ = bb.unpackString();

		if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
				(byte) 3)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		userId_ = bb.unpackString();

		if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
				(byte) 3)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		bisToken_ = bb.unpackString();

		// Tag 6 precedes the nested GuardDevice, which then reads its own count and fields from
		// the same buffer.
		if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
				(byte) 6)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}

		if (null == newDev_) {
			newDev_ = new GuardDevice();
		}
		newDev_.unpackData(bb);
		// With a count of 4, the optional fields keep whatever values this object already had,
		// which are false and "" on a new instance.
		if (count >= 5) {

			if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
					(byte) 1)) {
				throw new PackException(
						5,
						"PACK_TYPEMATCH_ERROR");
			}
			isRemPasswd_ = bb.unpackBool();

			if (count >= 6) {

				if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
						(byte) 3)) {
					throw new PackException(
							5,
							"PACK_TYPEMATCH_ERROR");
				}
				encryptPasswd_ = bb.unpackString();

			}
		}

		// Starts at 6 because up to six fields are read above; for a count of 4 or 5 the loop does
		// nothing.
		for (byte i = 6; i < count; i++) {
			bb.skipField();// skip all undefined fields
		}
	}

	@Override
	public void packData(PackBuffer bb) {

		// trailing optional fields are left out when they hold their defaults
		byte count = (byte) 6;
		// For example, "" with false gives 4, and "" with true gives 5. Any other password gives 6
		// and also writes the flag. A null password is not equal to "", so it gives 6 too.
		if ("".equals(encryptPasswd_)) {
			count = (byte) 5;
			if(!isRemPasswd_ ){
				
				count=(byte) (count-1);
			}
		}

		bb.packByte(count);
		bb.packByte((byte) 3);
		bb.packString(this.mobile_);

		bb.packByte((byte) 3);
		bb.packString(this.userId_);

		bb.packByte((byte) 3);
		bb.packString(this.bisToken_);

		bb.packByte((byte) 6);
		this.newDev_.packData(bb);
		// A count of 4 omits both optional fields and a count of 5 omits only the password,
		// matching what unpackData reads for those counts.
		if (count != 4) {
			bb.packByte((byte) 1);
			bb.packBool(this.isRemPasswd_);
			if (count != 5) {
				bb.packByte((byte) 3);
				bb.packString(this.encryptPasswd_);
			}
		}

	}

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(6);

		names.add("mobile");

		names.add("userId");
		names.add("bisToken");
		names.add("newDev");
		names.add("isRemPasswd");
		names.add("encryptPasswd");

		return names;
	}

	@Override
	public int size() {
		// 5 is the count byte plus the four tag bytes of the required fields; the nested device
		// adds its own size.
		int size = 5;
		byte count = (byte) 6;
		if ("".equals(encryptPasswd_)) {
			count = (byte) 5;
			if(!isRemPasswd_ ){
				
				count=(byte) (count-1);
			}
		}

		size += PackBuffer.stringSize(this.mobile_);
		size += PackBuffer.stringSize(this.userId_);
		size += PackBuffer.stringSize(this.bisToken_);
		size += this.newDev_.size();

		if (count != 4) {

			// 2 is added for the flag field, its tag byte included. The password then adds one tag
			// byte plus its stringSize.
			size += 2;
			if (count != 5) {
				size += 1;
				size += PackBuffer.stringSize(this.encryptPasswd_);

			}
		}
		return size;
	}

}
