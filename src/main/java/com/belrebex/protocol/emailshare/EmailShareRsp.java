/*
 * Carries a three-field response record (two strings and a list of FileInfo entries) and converts
 * it to and from PackBuffer's field-counted binary layout. packData writes a field count, then a
 * type byte before each value. unpackData reads them back in the same order and checks each type.
 * size() must match packData byte for byte, so a caller can allocate an exact output array before
 * packing.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EmailShareRsp implements Packable {

	protected String emailKey_;
	protected String url_;
	protected ArrayList<FileInfo> images_;

	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(3);
		v.add("emailKey");
		v.add("url");
		v.add("images");
		return v;
	}

	@Override
	public void packData(PackBuffer bb) {
		bb.putByte((byte) 3);
		bb.putByte((byte) 3);
		bb.putString(emailKey_);
		bb.putByte((byte) 3);
		bb.putString(url_);
		// The list is introduced by two bytes, 4 and then 6, which size() counts among its fixed 5
		// bytes.
		bb.putByte((byte) 4);
		bb.putByte((byte) 6);
		// A null list is written as one zero byte, not an int count; size() adds exactly 1 in this
		// case to stay in step.
		if (images_ == null) {
			bb.putByte((byte) 0);
		} else {
			bb.putInt(images_.size());
			for (int i = 0; i < images_.size(); i++) {
				images_.get(i).packData(bb);
			}
		}
	}

	@Override
	public void unpackData(PackBuffer bb) throws PackException {
		byte fieldCnt = bb.getByte();
		if (fieldCnt < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(bb.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		emailKey_ = bb.getString();
		if (!PackBuffer.matchType(bb.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		url_ = bb.getString();
		if (!PackBuffer.matchType(bb.getField().type, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int _sz = bb.getInt();
		// A negative count, or one above 10,485,760, is rejected before any list is allocated, so
		// a corrupt count cannot request a huge ArrayList capacity.
		if (_sz > 1024 * 1024 * 10 || _sz < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a zero count no list is created, so images_ keeps whatever it held before (null on
		// a fresh object).
		if (_sz > 0) {
			images_ = new ArrayList<FileInfo>(_sz);
		}
		for (int i = 0; i < _sz; i++) {
			FileInfo v = new FileInfo();
			v.unpackData(bb);
			images_.add(v);
		}
		// Fields beyond the three known ones are skipped, so a payload with a larger field count
		// still parses.
		for (int i = 3; i < fieldCnt; i++) {
			bb.skipField();
		}
	}

	@Override
	public int size() {
		// 5 fixed bytes: the field count, one type byte for each of the two strings, and the two
		// bytes written before the list.
		int size = 5;
		size += PackBuffer.stringSize(emailKey_);
		size += PackBuffer.stringSize(url_);
		if (images_ == null) {
			size += 1;
		} else {
			size += PackBuffer.intSize(images_.size());
			for (int i = 0; i < images_.size(); i++) {
				size += images_.get(i).size();
			}
		}
		return size;
	}

	public String getEmailKey() {
		return emailKey_;
	}

	public void setEmailKey(String emailKey) {
		emailKey_ = emailKey;
	}

	public String getUrl() {
		return url_;
	}

	public void setUrl(String url) {
		url_ = url;
	}

	public ArrayList<FileInfo> getImages() {
		return images_;
	}

	public void setImages(ArrayList<FileInfo> images) {
		images_ = images;
	}
}
