/*
 * Holds one attachment's six fields and moves them through PackBuffer. packData writes a field
 * count of 6, then each value behind a type tag, and size() predicts that byte count. unpackData
 * reads the fields back in the same order and checks each tag, and names() gives the field names
 * in that order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TaskAttachment implements Packable {
	public static ArrayList<String> names() {
		ArrayList<String> __names__ = new ArrayList<String>(6);

		__names__.add("source");
		__names__.add("filesize");
		__names__.add("name");
		__names__.add("filetype");
		__names__.add("smallUrl");
		__names__.add("originalUrl");

		return __names__;
	}

	public long getFilesize() {
		return filesize_;
	}

	public String getFiletype() {
		return filetype_;
	}

	public String getName() {
		return name_;
	}

	public String getOriginalUrl() {
		return originalUrl_;
	}

	public String getSmallUrl() {
		return smallUrl_;
	}

	public int getSource() {
		return source_;
	}

	/**
	 * Tag 2 precedes source_ and filesize_, and tag 3 precedes each of the four strings.
	 */
	public void packData(PackBuffer __pk__) {
		__pk__.putByte((byte) 6);
		__pk__.putByte((byte) 2);
		__pk__.putInt(source_);
		__pk__.putByte((byte) 2);
		__pk__.putLong(filesize_);
		__pk__.putByte((byte) 3);
		__pk__.putString(name_);
		__pk__.putByte((byte) 3);
		__pk__.putString(filetype_);
		__pk__.putByte((byte) 3);
		__pk__.putString(smallUrl_);
		__pk__.putByte((byte) 3);
		__pk__.putString(originalUrl_);
	}

	public void setFilesize(long filesize) {
		filesize_ = filesize;
	}

	public void setFiletype(String filetype) {
		filetype_ = filetype;
	}

	public void setName(String name) {
		name_ = name;
	}

	public void setOriginalUrl(String originalUrl) {
		originalUrl_ = originalUrl;
	}

	public void setSmallUrl(String smallUrl) {
		smallUrl_ = smallUrl;
	}

	public void setSource(int source) {
		source_ = source;
	}

	/**
	 * The 7 is the count byte plus six type tags; the calls add each value's length.
	 */
	public int size() {
		int __fsize__ = 7;
		__fsize__ += PackBuffer.sizeInt(source_);
		__fsize__ += PackBuffer.sizeLong(filesize_);
		__fsize__ += PackBuffer.sizeString(name_);
		__fsize__ += PackBuffer.sizeString(filetype_);
		__fsize__ += PackBuffer.sizeString(smallUrl_);
		__fsize__ += PackBuffer.sizeString(originalUrl_);

		return __fsize__;
	}

	/**
	 * A leading byte below 6 is rejected with code 3. Above 6, the surplus is the number of
	 * trailing fields skipped after the known six, so 8 skips two. A tag mismatch throws code 5,
	 * and the fields read before it stay overwritten.
	 */
	public void unpackData(PackBuffer __pk__) throws PackException {
		byte __ustruct_tag_version_ = __pk__.getByte();
		long __ustruct_skip_size_ = 0;
		if (__ustruct_tag_version_ < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		source_ = __pk__.getInt();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		filesize_ = __pk__.getLong();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = __pk__.getString();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		filetype_ = __pk__.getString();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		smallUrl_ = __pk__.getString();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		originalUrl_ = __pk__.getString();

		__ustruct_skip_size_ = __ustruct_tag_version_ - 6;
		while (__ustruct_skip_size_ > 0) {
			__pk__.skipField();
			__ustruct_skip_size_--;
		}
	}

	/**
	 * No initial values: the strings start null and the numbers 0 until set or unpacked.
	 */
	protected int source_;
	protected long filesize_;
	protected String name_;
	protected String filetype_;
	protected String smallUrl_;
	protected String originalUrl_;
}
