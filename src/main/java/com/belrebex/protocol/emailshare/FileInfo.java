/*
 * Describes one file as five string fields and serializes it with PackBuffer, writing a field
 * count and then a type byte ahead of each string. The bucket is optional on the wire. packData
 * and size() both set the count by testing whether bucket_ equals the empty string, so the two
 * methods must keep the same test. unpackData accepts four or more fields, reads the bucket only
 * when at least five are present, and skips any extras.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FileInfo implements Packable {

	protected String name_;
	protected String fileMd5_;
	protected String filePath_;
	protected String url_;
	protected String bucket_;

	/**
	 * Because the bucket defaults to the empty string, a fresh object packs as four fields, and
	 * unpacking a four-field payload into it leaves bucket_ as "".
	 */
	public FileInfo() {
		bucket_ = "";
	}

	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(5);
		v.add("name");
		v.add("fileMd5");
		v.add("filePath");
		v.add("url");
		v.add("bucket");
		return v;
	}

	@Override
	public void packData(PackBuffer bb) {
		// the bucket field is only written when it is not empty
		byte fieldCnt;
		// Example: bucket_ = "" gives a count of 4 and no fifth field; bucket_ = "b" gives a count
		// of 5 with the bucket written last.
		if ("".equals(bucket_)) {
			fieldCnt = 4;
		} else {
			fieldCnt = 5;
		}
		bb.putByte(fieldCnt);
		bb.putByte((byte) 3);
		bb.putString(name_);
		bb.putByte((byte) 3);
		bb.putString(fileMd5_);
		bb.putByte((byte) 3);
		bb.putString(filePath_);
		bb.putByte((byte) 3);
		bb.putString(url_);
		if (!(fieldCnt == 4)) {
			bb.putByte((byte) 3);
			bb.putString(bucket_);
		}
	}

	@Override
	public void unpackData(PackBuffer bb) throws PackException {
		byte fieldCnt = bb.getByte();
		if (fieldCnt < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(bb.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = bb.getString();
		if (!PackBuffer.matchType(bb.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileMd5_ = bb.getString();
		if (!PackBuffer.matchType(bb.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		filePath_ = bb.getString();
		if (!PackBuffer.matchType(bb.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		url_ = bb.getString();
		// A four-field payload stops after url_ and leaves bucket_ at its current value.
		if (fieldCnt >= 5) {
			if (!PackBuffer.matchType(bb.getField().type, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			bucket_ = bb.getString();
		}
		// Skipping starts at 5, so a count of 4 or 5 skips nothing, while a count of 7 skips two
		// unknown trailing fields.
		for (int i = 5; i < fieldCnt; i++) {
			bb.skipField();
		}
	}

	@Override
	public int size() {
		byte fieldCnt;
		if ("".equals(bucket_)) {
			fieldCnt = 4;
		} else {
			fieldCnt = 5;
		}
		// 5 fixed bytes: the field count plus the type bytes of the four strings that are always
		// written; the optional bucket adds its own type byte below.
		int size = 5;
		size += PackBuffer.stringSize(name_);
		size += PackBuffer.stringSize(fileMd5_);
		size += PackBuffer.stringSize(filePath_);
		size += PackBuffer.stringSize(url_);
		if (!(fieldCnt == 4)) {
			size += 1;
			size += PackBuffer.stringSize(bucket_);
		}
		return size;
	}

	public String getName() {
		return name_;
	}

	public void setName(String name) {
		name_ = name;
	}

	public String getFileMd5() {
		return fileMd5_;
	}

	public void setFileMd5(String fileMd5) {
		fileMd5_ = fileMd5;
	}

	public String getFilePath() {
		return filePath_;
	}

	public void setFilePath(String filePath) {
		filePath_ = filePath;
	}

	public String getUrl() {
		return url_;
	}

	public void setUrl(String url) {
		url_ = url;
	}

	public String getBucket() {
		return bucket_;
	}

	public void setBucket(String bucket) {
		bucket_ = bucket;
	}
}
