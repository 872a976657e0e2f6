/*
 * Holds one directory record and converts it to and from the PackBuffer wire form: a count byte,
 * then type-tagged fields in the same order as names(), with tag 2 before each long and tag 3
 * before the string. packData and size apply the same count rule, so size() gives the exact number
 * of bytes packData writes. unpackData reads the fields back in that order and checks each tag.
 */
package com.belrebex.protocol.cloudcert;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CertDirInfo implements Packable {
	/**
	 * 目录ID
	 */
	protected long id_;

	/**
	 * 目录名称
	 */
	protected String name_;

	/**
	 * 目录下总文件数量
	 */
	protected long fileAmount_ = 0;

	/**
	 * Field names in the order packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> temp = new ArrayList<String>(3);
		
		temp.add("id");
		temp.add("name");
		temp.add("fileAmount");

		return temp;
	}

	public long getFileAmount() {
		return fileAmount_;
	}

	public long getId() {
		return id_;
	}

	public String getName() {
		return name_;
	}

	@Override
	public void packData(PackBuffer out) {
		// The count is 2, or 3 when fileAmount_ is nonzero, so a record with a zero file count
		// packs only id and name.
		byte _pack_len_total_ = 2;

		if (fileAmount_ != 0) {
			++_pack_len_total_;
		}

		out.putByte(_pack_len_total_);

		out.putByte((byte) 2);

		out.putLong(id_);

		out.putByte((byte) 3);

		out.putString(name_);

		if (_pack_len_total_ == 2) {
			return;
		}

		out.putByte((byte) 2);

		out.putLong(fileAmount_);
	}

	public void setFileAmount(long fileAmount) {
		fileAmount_ = fileAmount;
	}

	public void setId(long id) {
		id_ = id;
	}

	public void setName(String name) {
		name_ = name;
	}

	@Override
	public int size() {
		byte _pack_len_total_ = 2;

		if (fileAmount_ != 0) {
			++_pack_len_total_;
		}

		// This covers the count byte plus the tags before id and name; the optional field adds one
		// more tag byte below.
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(id_);
		_len_ += PackBuffer.sizeOfString(name_);

		if (_pack_len_total_ == 2) {
			return _len_;
		}

		++_len_;

		_len_ += PackBuffer.sizeOfLong(fileAmount_);

		return _len_;
	}

	@Override
	public void unpackData(PackBuffer in) throws PackException {
		byte _pack_len_total_ = in.getByte();

		if (_pack_len_total_ < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(in.readField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		id_ = in.getLong();

		if (!PackBuffer.matchType(in.readField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		name_ = in.getString();

		// A count of 2 means the sender left out fileAmount_, so reading stops before it.
		if (_pack_len_total_ < 3) {
			return;
		}

		if (!PackBuffer.matchType(in.readField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		fileAmount_ = in.getLong();

		// Any fields past the three known ones are skipped, so a record packed with more fields
		// still decodes.
		for (byte i = 3; i < _pack_len_total_; ++i)
			in.skipField();
	}
}
