/*
 * Wraps one UserGroupVersion and one GroupInfo as two nested structures, each behind tag 6. Each
 * nested object writes and reads its own field count, so this class only adds its own count and
 * tags. The constructor creates both objects because packData and size call them without null
 * checks.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserGroupVersionInfo implements Packable {
	protected GroupInfo groupInfo_;
	protected UserGroupVersion userGroupVersion_;

	/**
	 * Both nested objects start non-null, so a fresh instance can be sized and packed straight
	 * away.
	 */
	public UserGroupVersionInfo() {
		userGroupVersion_ = new UserGroupVersion();
		groupInfo_ = new GroupInfo();
	}

	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(2);
		v.add("userGroupVersion");
		v.add("groupInfo");
		return v;
	}

	public GroupInfo getGroupInfo() {
		return groupInfo_;
	}

	public UserGroupVersion getUserGroupVersion() {
		return userGroupVersion_;
	}

	public void packData(PackBuffer packbuffer) {
		packbuffer.putByte((byte)2);
		packbuffer.putByte((byte)6);
		userGroupVersion_.packData(packbuffer);
		packbuffer.putByte((byte)6);
		groupInfo_.packData(packbuffer);
	}

	public void setGroupInfo(GroupInfo groupinfo) {
		groupInfo_ = groupinfo;
	}

	public void setUserGroupVersion(UserGroupVersion usergroupversion) {
		userGroupVersion_ = usergroupversion;
	}

	public int size() {
		int i = 0;
		// 3 is this message's count byte plus the two tag-6 bytes; the nested sizes already
		// include their own counts.
		i += 3;
		i += userGroupVersion_.size();
		i += groupInfo_.size();
		return i;
	}

	public void unpackData(PackBuffer packbuffer)
			throws PackException {
		byte numfields = packbuffer.readByte();
		if (numfields < 2) {
			throw new PackException((byte)3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)6)) {
			throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
		} else {
			// A null member, for example one set through a setter, is replaced before unpacking;
			// otherwise the existing object is filled in place.
			if (userGroupVersion_ == null) {
				userGroupVersion_ = new UserGroupVersion();
			}
			userGroupVersion_.unpackData(packbuffer);
			if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)6)) {
				throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
			} else {
				if (groupInfo_ == null) {
					groupInfo_ = new GroupInfo();
				}
				groupInfo_.unpackData(packbuffer);
				// Fields beyond the two nested structures are skipped.
				for (int i = 2; i < numfields; i++) {
					packbuffer.skipField();
				}
				return;
			}
		}
	}
}
