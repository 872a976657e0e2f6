/*
 * Serializes an attachment record to and from a PackBuffer as a count byte followed by six tagged
 * fields, two integers and four strings. packData and unpackData use the same field order, and
 * size returns the byte length packData will write, so all three must be kept in step. No field is
 * optional: the count written is always six. Readers accept larger counts and skip the extra
 * fields.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TaskAttachment implements Packable {
	protected int source_;
	protected long filesize_;
	protected String name_;
	protected String filetype_;
	protected String smallUrl_;
	protected String originalUrl_;

	/**
	 * The order here matches the order in which packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(6);
		fields.add("source");
		fields.add("filesize");
		fields.add("name");
		fields.add("filetype");
		fields.add("smallUrl");
		fields.add("originalUrl");
		return fields;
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

	@Override
	public void packData(PackBuffer buffer) {
		// The field count is fixed at six because every field is always written.
		buffer.putByte((byte) 6);

		buffer.putByte((byte) 2);
		buffer.putInt(source_);

		// Tag 2 covers integers of either width, so the long file size shares the tag used for the
		// int source.
		buffer.putByte((byte) 2);
		buffer.putLong(filesize_);

		buffer.putByte((byte) 3);
		buffer.putString(name_);

		buffer.putByte((byte) 3);
		buffer.putString(filetype_);

		buffer.putByte((byte) 3);
		buffer.putString(smallUrl_);

		buffer.putByte((byte) 3);
		buffer.putString(originalUrl_);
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

	@Override
	public int size() {
		// Seven fixed bytes: one count byte plus one tag byte per field.
		int len = 7;
		len += PackBuffer.sizeOfInt(source_);
		len += PackBuffer.sizeOfLong(filesize_);
		len += PackBuffer.sizeOfString(name_);
		len += PackBuffer.sizeOfString(filetype_);
		len += PackBuffer.sizeOfString(smallUrl_);
		len += PackBuffer.sizeOfString(originalUrl_);
		return len;
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException {
		// Fewer than six fields fail with code 3. Each header below must match its expected tag,
		// or the read fails with code 5.
		byte fields_count = buffer.getByte();
		if (fields_count < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		source_ = buffer.getInt();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		filesize_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		filetype_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		smallUrl_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		originalUrl_ = buffer.getString();

		// Fields past the sixth are skipped, so the buffer is left just after this record.
		for (int i = 6; i < fields_count; i++) {
			buffer.skipField();
		}
	}
}
