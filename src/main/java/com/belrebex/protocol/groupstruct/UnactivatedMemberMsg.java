/*
 * Carries a list of GroupUser entries followed by an int count and packs them in that order: a
 * list tag pair and the entries, then tag 2 and the int. count_ is stored and written
 * independently of the list's size. unpackData reads the list first and the int second.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UnactivatedMemberMsg implements Packable {
	protected int count_;
	protected ArrayList<GroupUser> users_;

	public UnactivatedMemberMsg() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(2);
		v.add("users");
		v.add("count");
		return v;
	}

	public int getCount() {
		return count_;
	}

	public ArrayList<GroupUser> getUsers() {
		return users_;
	}

	public void packData(PackBuffer packbuffer) {
		packbuffer.putByte((byte)2);
		packbuffer.putByte((byte)4);
		// A null users_ is written as a single 0 byte after the tags; otherwise an int count
		// precedes each GroupUser's packed form.
		packbuffer.putByte((byte)6);
		if (users_ == null) {
			packbuffer.putByte((byte)0);
		} else {
			packbuffer.putInt(users_.size());
			for (int i = 0; i < users_.size(); i++) {
				((GroupUser)users_.get(i)).packData(packbuffer);
			}
		}
		packbuffer.putByte((byte)2);
		packbuffer.putInt(count_);
	}

	public void setCount(int i) {
		count_ = i;
	}

	public void setUsers(ArrayList<GroupUser> arraylist) {
		users_ = arraylist;
	}

	public int size() {
		int i = 0;
		// Null: 5 is the count byte, list tag, element tag, the 0 byte and the int tag. Non-null:
		// 4 is the same without the 0 byte, and the list length's size is added instead.
		if (users_ == null) {
			i += 5;
		} else {
			i += 4;
			i += PackBuffer.sizeOfInt(users_.size());
			for (int j = 0; j < users_.size(); j++) {
				i += ((GroupUser)users_.get(j)).size();
			}
		}
		i += PackBuffer.sizeOfInt(count_);
		return i;
	}

	public void unpackData(PackBuffer packbuffer)
			throws PackException {
		byte numfields = packbuffer.readByte();
		if (numfields < 2) {
			throw new PackException((byte)3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)4)) {
			throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
		} else {
			int len = packbuffer.readInt();
			// A negative count or one above 0xa00000 throws code 3; a count of 0 leaves users_ as
			// it was.
			if (len > 0xa00000 || len < 0) {
				throw new PackException((byte)3, "PACK_LENGTH_ERROR");
			}
			if (len > 0) {
				users_ = new ArrayList<GroupUser>(len);
			}
			for (int i = 0; i < len; i++) {
				GroupUser elem = new GroupUser();
				elem.unpackData(packbuffer);
				users_.add(elem);
			}
			// The int count follows the list, so its tag is checked only after every GroupUser has
			// been consumed.
			if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)2)) {
				throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
			} else {
				count_ = packbuffer.readInt();
				for (int i = 2; i < numfields; i++) {
					packbuffer.skipField();
				}
				return;
			}
		}
	}
}
