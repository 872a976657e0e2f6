/*
 * Carries the basic record of a passed document (id, title, reference number, creator, times and
 * status) and packs it to or unpacks it from a PackBuffer. The first nine fields are always
 * written. Only type_ and operTime_ at the tail may be left out, and only while they hold their
 * defaults. packData and size() share the same trimming rule, so size() reports exactly the bytes
 * packData produces. unpackData checks each field's tag in order and skips any fields past the
 * eleventh.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentPassBasic implements Packable{

	/** 文件id */
	protected long id_;
	/** 文件标题 */
	protected String title_;
	/** 文件编号 */
	protected String refNo_;
	/** 发起人ID */
	protected String createUid_;
	/** 发起人名称 */
	protected String createName_;
	/** 创建时间 */
	protected long createTime_;
	/** 状态 */
	protected int status_;
	/**
	 * Always written, like readTime_ below, with no default that would let it be trimmed.
	 */
	protected long passTime_;
	protected long readTime_;
	/**
	 * Defaults to 1, the value packData treats as omittable, so a fresh object that never sets it
	 * sends only nine fields.
	 */
	protected int type_ = 1;
	/**
	 * Defaults to 0; any nonzero value forces all eleven fields to be sent.
	 */
	protected long operTime_ = 0;
	
	/**
	 * Returns a new list of the field names in the order they are packed.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> outKeys = new ArrayList<String>(11);
		outKeys.add("id");
		outKeys.add("title");
		outKeys.add("refNo");
		outKeys.add("createUid");
		outKeys.add("createName");
		outKeys.add("createTime");
		outKeys.add("status");
		outKeys.add("passTime");
		outKeys.add("readTime");
		outKeys.add("type");
		outKeys.add("operTime");
		return outKeys;
	}

	public String getCreateName() {
		return createName_;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public String getCreateUid() {
		return createUid_;
	}

	public long getId() {
		return id_;
	}

	public long getOperTime() {
		return operTime_;
	}

	public long getPassTime() {
		return passTime_;
	}

	public long getReadTime() {
		return readTime_;
	}

	public String getRefNo() {
		return refNo_;
	}

	public int getStatus() {
		return status_;
	}

	public String getTitle() {
		return title_;
	}

	public int getType() {
		return type_;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Trimming works back from the last field, so type_ can only be dropped when operTime_ is
		// 0 too. With operTime_ 0 and type_ 2 the count is 10; with operTime_ nonzero it is 11
		// whatever type_ holds.
		byte length = 11;
		if (0 == operTime_) {
			length = (byte)(length - 1);
			if (1 == type_) {
				length = (byte)(length - 1);
			}
		}
		buf.putByte(length);
		buf.putByte((byte)2);
		buf.putLong(id_);
		buf.putByte((byte)3);
		buf.putString(title_);
		buf.putByte((byte)3);
		buf.putString(refNo_);
		buf.putByte((byte)3);
		buf.putString(createUid_);
		buf.putByte((byte)3);
		buf.putString(createName_);
		buf.putByte((byte)2);
		buf.putLong(createTime_);
		// status_ is an int but carries the same tag byte 2 as the long fields, so unpackData
		// reads it with getInt after matching tag 2.
		buf.putByte((byte)2);
		buf.putInt(status_);
		buf.putByte((byte)2);
		buf.putLong(passTime_);
		buf.putByte((byte)2);
		buf.putLong(readTime_);
		// The count fixed above decides where writing stops, so the fields written always equal
		// the count announced.
		if (length == 9) {
			return;
		}
		buf.putByte((byte)2);
		buf.putInt(type_);
		if (length == 10) {
			return;
		}
		buf.putByte((byte)2);
		buf.putLong(operTime_);
	}

	public void setCreateName(String createName) {
		this.createName_ = createName;
	}

	public void setCreateTime(long createTime) {
		this.createTime_ = createTime;
	}

	public void setCreateUid(String createUid) {
		this.createUid_ = createUid;
	}

	public void setId(long id) {
		this.id_ = id;
	}

	public void setOperTime(long operTime) {
		this.operTime_ = operTime;
	}

	public void setPassTime(long passTime) {
		this.passTime_ = passTime;
	}

	public void setReadTime(long readTime) {
		this.readTime_ = readTime;
	}

	public void setRefNo(String refNo) {
		this.refNo_ = refNo;
	}

	public void setStatus(int status) {
		this.status_ = status;
	}

	public void setTitle(String title) {
		this.title_ = title;
	}

	public void setType(int type) {
		this.type_ = type;
	}

	@Override
	public int size() {
		byte length = 11;
		if (0 == operTime_) {
			length = (byte)(length - 1);
			if (1 == type_) {
				length = (byte)(length - 1);
			}
		}
		// 10 covers the count byte and the nine tag bytes of the fixed fields. Each optional field
		// adds one tag byte plus its value size, as in packData.
		int size = 10 + PackBuffer.sizeLong(id_) + PackBuffer.sizeString(title_) + PackBuffer.sizeString(refNo_) + PackBuffer.sizeString(createUid_) + PackBuffer.sizeString(createName_) + PackBuffer.sizeLong(createTime_) + PackBuffer.sizeInt(status_) + PackBuffer.sizeLong(passTime_) + PackBuffer.sizeLong(readTime_);
		if (length == 9) {
			return size;
		}
		size += 1 + PackBuffer.sizeInt(type_);
		if (length == 10) {
			return size;
		}
		size += 1 + PackBuffer.sizeLong(operTime_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte length = buf.getByte();
		// packData never sends fewer than nine fields, so a smaller count is rejected as a length
		// error.
		if (length < 9) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		id_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		title_ = buf.getString();
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		refNo_ = buf.getString();
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		createUid_ = buf.getString();
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		createName_ = buf.getString();
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		createTime_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		status_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		passTime_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		readTime_ = buf.getLong();
		// Optional fields that were not sent keep their existing values (type_ 1 and operTime_ 0
		// on a fresh object), matching what the sender trimmed.
		if (length < 10) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		type_ = buf.getInt();
		if (length < 11) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		operTime_ = buf.getLong();
		// skip fields unknown to this version
		for (int i = 11; i < length; i++) {
			buf.skipField();
		}
	}

}
