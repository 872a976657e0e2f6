/*
 * Carries seven update fields (status, target version, download URL, description, start and end
 * times, and app size) and converts them to and from the pack format. packData writes a count of 7
 * and then a tag and a value for each field. unpackData checks the count and each tag in that same
 * order, fills the fields, and skips trailing fields it does not know. size gives the packed
 * length, and names gives the field names in wire order.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UpdateStruct implements Packable {
	protected int status_; // 是否升级
	protected String updateToVersion_; // 升级到的版本号
	protected String appUrl_; // App下载url
	protected String descript_; // 描述
	protected int startUpdate_; // 开始升级时间
	protected int endUpdate_; // 结束升级时间
	protected int appSize_; // app文件大小

	public int getStatus() {
		return status_;
	}

	public String getUpdateToVersion() {
		return updateToVersion_;
	}

	public String getAppUrl() {
		return appUrl_;
	}

	public String getDescript() {
		return descript_;
	}

	public int getStartUpdate() {
		return startUpdate_;
	}

	public int getEndUpdate() {
		return endUpdate_;
	}

	public int getAppSize() {
		return appSize_;
	}

	public void setStatus(int status_) {
		this.status_ = status_;
	}

	public void setUpdateToVersion(String updateToVersion_) {
		this.updateToVersion_ = updateToVersion_;
	}

	public void setAppUrl(String appUrl_) {
		this.appUrl_ = appUrl_;
	}

	public void setDescript(String descript_) {
		this.descript_ = descript_;
	}

	public void setStartUpdate(int startUpdate_) {
		this.startUpdate_ = startUpdate_;
	}

	public void setEndUpdate(int endUpdate_) {
		this.endUpdate_ = endUpdate_;
	}

	public void setAppSize(int appSize_) {
		this.appSize_ = appSize_;
	}

	@Override
	public void unpackData(PackBuffer bb) throws PackException {
		byte count = bb.unpackByte();

		// Fewer than seven fields is rejected with code 3. Extra fields are tolerated and skipped
		// after the known ones.
		if (count < 7) {
			throw new PackException(
					3,
					"PACK_LENGTH_ERROR");
		}
		// Tag 2 is the one packData writes before ints, and tag 3 the one before strings. Any
		// other tag aborts decoding with code 5.
		if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
				(byte) 2)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		status_ = bb.unpackInt();

		// If a later check fails, the fields read before it have already been overwritten, so the
		// object is left partly updated.
		if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
				(byte) 3)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		updateToVersion_ = bb.unpackString();

		if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 3)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		appUrl_ = bb.unpackString();

		if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
				(byte) 3)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		descript_ = bb.unpackString();

		if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
				(byte) 2)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		startUpdate_ = bb.unpackInt();

		if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
				(byte) 2)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		endUpdate_ = bb.unpackInt();

		if (!PackBuffer.matchType(bb.unpackFieldType().baseType,
				(byte) 2)) {
			throw new PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
		}
		appSize_ = bb.unpackInt();

		// Skipping the remaining fields keeps the buffer aligned for whatever the caller reads
		// next.
		for (byte i = 7; i < count; i++) {
			bb.skipField();// skip all undefined fields
		}
	}

	@Override
	public void packData(PackBuffer bb) {
		byte count = (byte) 7;

		bb.packByte(count);
		// Tags and order here must match unpackData exactly; swapping two fields of the same type
		// would still pass the tag checks but put values in the wrong fields.
		bb.packByte((byte) 2);
		bb.packInt(this.status_);
		bb.packByte((byte) 3);
		bb.packString(this.updateToVersion_);
		bb.packByte((byte) 3);
		bb.packString(this.appUrl_);
		bb.packByte((byte) 3);
		bb.packString(this.descript_);
		bb.packByte((byte) 2);
		bb.packInt(this.startUpdate_);
		bb.packByte((byte) 2);
		bb.packInt(this.endUpdate_);
		bb.packByte((byte) 2);
		bb.packInt(this.appSize_);

	}

	/**
	 * Names follow wire order; the last entry is spelled "app_size", while the getter is
	 * getAppSize.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(7);

		names.add("status");

		names.add("updateToVersion");

		names.add("appUrl");

		names.add("descript");

		names.add("startUpdate");

		names.add("endUpdate");

		names.add("app_size");

		return names;
	}

	@Override
	public int size() {
		// 8 is the count byte plus seven tag bytes; intSize and stringSize add each value's own
		// length.
		int size = 8;

		size += PackBuffer.intSize(this.status_);
		size += PackBuffer.stringSize(this.updateToVersion_);
		size += PackBuffer.stringSize(this.appUrl_);
		size += PackBuffer.stringSize(this.descript_);
		size += PackBuffer.intSize(this.startUpdate_);
		size += PackBuffer.intSize(this.endUpdate_);
		size += PackBuffer.intSize(this.appSize_);
		return size;
	}

}
