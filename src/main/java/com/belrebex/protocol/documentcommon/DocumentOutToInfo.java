/*
 * Holds a document's title, reference number and files string, and moves them to and from a
 * PackBuffer as three tagged strings after a count byte of 3. packData, size and unpackData walk
 * the fields in the same order, so size must follow any change made to packData.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentOutToInfo implements Packable {

	/**
	 * <pre>
	 * 标题
	 * </pre>
	 */
	protected String title_;
	/**
	 * <pre>
	 * 发文号
	 * </pre>
	 */
	protected String refNo_;
	/**
	 * <pre>
	 * 文件列表
	 * </pre>
	 */
	protected String files_;

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(3);
		list.add("title");
		list.add("refNo");
		list.add("files");
		return list;
	}

	public java.lang.String getFiles() {
		return files_;
	}

	public java.lang.String getRefNo() {
		return refNo_;
	}

	public java.lang.String getTitle() {
		return title_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// Field count; unpackData rejects a count under 3 and skips any fields past the third.
		_os_.putByte((byte) 3);

		// Tag 3 marks each string field, and unpackData checks for it before calling getString.
		_os_.putByte((byte) 3);
		_os_.putString(title_);

		_os_.putByte((byte) 3);
		_os_.putString(refNo_);

		_os_.putByte((byte) 3);
		_os_.putString(files_);

	}

	public void setFiles(java.lang.String files) {
		files_ = files;
	}

	public void setRefNo(java.lang.String refNo) {
		refNo_ = refNo;
	}

	public void setTitle(java.lang.String title) {
		title_ = title;
	}

	@Override
	public int size() {
		// field count byte
		int _n_ = 1;

		// Each string costs its tag byte plus PackBuffer.sizeString of its value.
		_n_ += 1;
		_n_ += PackBuffer.sizeString(title_);

		_n_ += 1;
		_n_ += PackBuffer.sizeString(refNo_);

		_n_ += 1;
		_n_ += PackBuffer.sizeString(files_);

		return _n_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte _c_ = _os_.getByte();
		// All three strings are required, so a count under 3 fails before anything is read.
		if (_c_ < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		refNo_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		files_ = _os_.getString();

		for (int i = 3; i < _c_; i++) {
			_os_.skipField();
		}
	}
}
