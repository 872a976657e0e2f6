/*
 * Serializes a meeting-type record whose four fields can be trimmed from the end. packData drops
 * trailing fields that still hold their defaults (0 or empty string) and writes only the remaining
 * prefix, with the count byte saying how many follow. size() repeats the same trimming so the two
 * agree. unpackData fills only the fields present and leaves the rest at their current values.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DJMeetingTypeInfo implements Packable {
	protected long id_ = 0l; // 会议类型id
	protected String name_ = ""; // 会议类型名称
	protected String remark_ = ""; // 说明
	protected int presetId_ = 0; // 预设的会议类型id

	public static ArrayList<String> names() {
		ArrayList<String> __fields = new ArrayList<String>(4);
		__fields.add("id");
		__fields.add("name");
		__fields.add("remark");
		__fields.add("presetId");
		return __fields;
	}

	public long getId() {
		return id_;
	}

	public String getName() {
		return name_;
	}

	public int getPresetId() {
		return presetId_;
	}

	public String getRemark() {
		return remark_;
	}

	@Override
	public void packData(final PackBuffer br) {
		// A field is trimmed only when it and every field after it hold defaults. Example:
		// presetId 0, remark "", name "abc", id 0 gives a count of 2, so id and name are both
		// written even though id is 0.
		byte __length = 4;
		if (presetId_ == 0) {
			__length = 3;
			if ("".equals(remark_)) {
				__length--;
				if ("".equals(name_)) {
					__length--;
					if (id_ == 0L) {
						__length--;
					} // if
				} // if
			} // if
		} // if
		br.putByte(__length);
		// Each early return stops after exactly __length fields, matching the trimmed count.
		if (0 == __length) {
			return;
		}
		br.putByte((byte) 2);
		br.putLong(id_);
		if (1 == __length) {
			return;
		}
		br.putByte((byte) 3);
		br.putString(name_);
		if (2 == __length) {
			return;
		}
		br.putByte((byte) 3);
		br.putString(remark_);
		if (3 == __length) {
			return;
		}
		br.putByte((byte) 2);
		br.putInt(presetId_);
	}

	public void setId(final long id) {
		id_ = id;
	}

	public void setName(final String name) {
		name_ = name;
	}

	public void setPresetId(final int presetId) {
		presetId_ = presetId;
	}

	public void setRemark(final String remark) {
		remark_ = remark;
	}

	@Override
	public int size() {
		// This is the same trimming as in packData. Change both together or size will disagree
		// with the written bytes.
		byte __length = 4;
		if (presetId_ == 0) {
			__length = 3;
			if ("".equals(remark_)) {
				__length--;
				if ("".equals(name_)) {
					__length--;
					if (id_ == 0L) {
						__length--;
					} // if
				} // if
			} // if
		} // if		
		// Counts 1 byte for the count, then for each written field 1 tag byte plus its data size.
		int __totalSize = 1;
		if (0 == __length) {
			return __totalSize;
		}
		__totalSize += PackBuffer.longSize(id_) + 1;
		if (1 == __length) {
			return __totalSize;
		}
		__totalSize += PackBuffer.stringSize(name_) + 1;
		if (2 == __length) {
			return __totalSize;
		}
		__totalSize += PackBuffer.stringSize(remark_) + 1;
		if (3 == __length) {
			return __totalSize;
		}
		__totalSize += 1;
		__totalSize += PackBuffer.intSize(presetId_);
		return __totalSize;
	} // size()

	@Override
	public void unpackData(final PackBuffer br) throws PackException {
		// There is no minimum count: a count of 0 is valid and leaves every field unchanged.
		final byte __length = br.getByte();
		if (__length >= 1) {
			if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			id_ = br.getLong();
			if (__length >= 2) {
				if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				name_ = br.getString();
				if (__length >= 3) {
					if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 3)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					remark_ = br.getString();
					if (__length >= 4) {
						if (!PackBuffer.matchType(br.getFieldType().baseType, (byte) 2)) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						presetId_ = br.getInt();
					}
				}
			}
		}
		// Fields beyond the fourth are skipped to keep the buffer aligned.
		for (int _i = 4; _i < __length; _i++) {
			br.skipField();
		}
	} // unpackData()
}
