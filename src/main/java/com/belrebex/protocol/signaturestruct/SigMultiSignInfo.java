/*
 * Packs a signing parameter record made of an int, a long, a string and a nested SigPositionBean,
 * and unpacks it again. packData writes a count and then a type tag before each value. The nested
 * bean packs itself inside the same buffer, and size includes its size. unpackData needs all four
 * fields in order and rebuilds the bean if it is missing before delegating to it.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

// 多签参数
public class SigMultiSignInfo implements Packable {
	protected int signType_; // 签署类型
	protected long sealId_; // 私有印章id
	protected String sealData_; // 私有印章图片
	/**
	 * Starts as an empty bean so that packData and size can call into it without a setter call
	 * first. setPosBean can replace it.
	 */
	protected SigPositionBean posBean_ = new SigPositionBean(); // 私有印章参数

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("signType");
		names.add("sealId");
		names.add("sealData");
		names.add("posBean");
		return names;
	}

	public SigPositionBean getPosBean() {
		return posBean_;
	}

	public String getSealData() {
		return sealData_;
	}

	public long getSealId() {
		return sealId_;
	}

	public int getSignType() {
		return signType_;
	}

	@Override
	public void packData(PackBuffer packbuffer_) {
		// All four fields are always written, so the count is fixed at 4.
		byte boolArrLen_ = 4;
		packbuffer_.putByte(boolArrLen_);
		// Tag 2 marks both the int signType and the long sealId. The value width comes from putInt
		// or putLong, not from the tag.
		packbuffer_.putByte((byte) 2);
		packbuffer_.putInt(signType_);
		packbuffer_.putByte((byte) 2);
		packbuffer_.putLong(sealId_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(sealData_);
		// Tag 6 marks a nested struct. SigPositionBean writes its own count and fields directly
		// after this tag.
		packbuffer_.putByte((byte) 6);
		posBean_.packData(packbuffer_);
	}

	public void setPosBean(SigPositionBean posBean_) {
		this.posBean_ = posBean_;
	}

	public void setSealData(String sealData_) {
		this.sealData_ = sealData_;
	}

	public void setSealId(long sealId_) {
		this.sealId_ = sealId_;
	}

	public void setSignType(int signType_) {
		this.signType_ = signType_;
	}

	@Override
	public int size() {
		int ret = 0;
		ret += 1;
		ret += 1 + PackBuffer.intSize(signType_);
		ret += 1 + PackBuffer.longSize(sealId_);
		ret += 1 + PackBuffer.stringSize(sealData_);
		// The nested bean adds one tag byte plus whatever its own size reports, so any change to
		// the bean's layout carries through to this total.
		ret += 1 + posBean_.size();
		return ret;
	}

	@Override
	public void unpackData(PackBuffer packbuffer_) throws PackException {
		int boolArrLen_ = packbuffer_.getByte();
		// A count below 4 is rejected with code 3 before any field is read.
		if (boolArrLen_ < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 2)) {
			signType_ = packbuffer_.getInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 2)) {
			sealId_ = packbuffer_.getLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			sealData_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 6)) {
			// If posBean_ was set to null, a new bean is created so the nested record has an
			// object to unpack into. An existing bean is reused and overwritten.
			if (null == posBean_) {
				posBean_ = new SigPositionBean();
			}
			posBean_.unpackData(packbuffer_);
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Any fields after the fourth are skipped, leaving the buffer positioned after this
		// record.
		int moreBytes_ = boolArrLen_ - 4;
		for (int i = 0; i < moreBytes_; i++) {
			packbuffer_.skipField();
		}
	}
}
