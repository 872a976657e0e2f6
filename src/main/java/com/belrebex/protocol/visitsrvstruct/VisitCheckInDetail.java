/*
 * Three-string record of uid, name and creation time, kept in the same order in names(), packData
 * and unpackData. size() must total exactly what packData writes: one count byte, then a type byte
 * plus the string for each field.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VisitCheckInDetail implements Packable {
	protected String uid_;
	protected String name_;
	protected String createTime_;

	public static ArrayList<String> names() {
		ArrayList<String> __names = new ArrayList<String>(3);
		__names.add("uid");
		__names.add("name");
		__names.add("createTime");
		return __names;
	}

	public String getCreateTime() {
		return createTime_;
	}

	public String getName() {
		return name_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer _outBuf) {
		// The field count 3 is followed by three string fields, each tagged with type byte 3.
		_outBuf.putByte((byte) 3);
		_outBuf.putByte((byte) 3);
		_outBuf.putString(uid_);
		_outBuf.putByte((byte) 3);
		_outBuf.putString(name_);
		_outBuf.putByte((byte) 3);
		_outBuf.putString(createTime_);
	}

	public void setCreateTime(String createTime) {
		this.createTime_ = createTime;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	@Override
	public int size() {
		return 1+1+PackBuffer.stringSize(uid_)+1+PackBuffer.stringSize(name_)+1+PackBuffer.stringSize(createTime_);
	}

	@Override
	public void unpackData(PackBuffer _inBuf) throws PackException {
		byte __total_field_count = _inBuf.getByte();
		// Records with fewer than three fields are rejected, and each field's type must match 3
		// before its string is read.
		if(__total_field_count < 3 )
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 3) == false)
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		uid_ = _inBuf.getString();
		if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 3) == false)
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		name_ = _inBuf.getString();
		if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 3) == false)
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		createTime_ = _inBuf.getString();

		// Starting at 3, this skips any fields past the known three, so the buffer ends positioned
		// at the next value.
		for(byte i = 3; i < __total_field_count; ++i)
			_inBuf.skipField();
	}

}
