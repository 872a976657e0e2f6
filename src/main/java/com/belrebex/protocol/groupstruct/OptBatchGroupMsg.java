/*
 * Packs an operator id and name and a list of GroupUser entries into a PackBuffer and reads them
 * back. The list is written as tag 4, element tag 6, a count, and then each GroupUser's own packed
 * form. size mirrors this layout so callers can size the buffer before packData.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OptBatchGroupMsg implements Packable {
	protected ArrayList<GroupUser> memberList_;
	protected String optId_;
	protected String optName_;

	public OptBatchGroupMsg() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(3);
		v.add("optId");
		v.add("optName");
		v.add("memberList");
		return v;
	}

	public ArrayList<GroupUser> getMemberList() {
		return memberList_;
	}

	public String getOptId() {
		return optId_;
	}

	public String getOptName() {
		return optName_;
	}

	public void packData(PackBuffer packbuffer) {
		packbuffer.putByte((byte)3);
		packbuffer.putByte((byte)3);
		packbuffer.putString(optId_);
		packbuffer.putByte((byte)3);
		packbuffer.putString(optName_);
		// Tag 4 followed by element tag 6 marks a list of nested structures; a null list is
		// written as a single 0 byte instead of an int count.
		packbuffer.putByte((byte)4);
		packbuffer.putByte((byte)6);
		if (memberList_ == null) {
			packbuffer.putByte((byte)0);
		} else {
			packbuffer.putInt(memberList_.size());
			for (int i = 0; i < memberList_.size(); i++) {
				((GroupUser)memberList_.get(i))
						.packData(packbuffer);
			}
		}
	}

	public void setMemberList(ArrayList<GroupUser> arraylist) {
		memberList_ = arraylist;
	}

	public void setOptId(String s) {
		optId_ = s;
	}

	public void setOptName(String s) {
		optName_ = s;
	}

	public int size() {
		int i = 0;
		// 5 is the count byte, two string tags, the list tag and the element tag; a null list adds
		// the 1 byte written for it.
		i += 5;
		i += PackBuffer.sizeOfString(optId_);
		i += PackBuffer.sizeOfString(optName_);
		if (memberList_ == null) {
			i++;
		} else {
			i += PackBuffer.sizeOfInt(memberList_.size());
			for (int j = 0; j < memberList_.size(); j++) {
				i += ((GroupUser)memberList_.get(j))
						.size();
			}
		}
		return i;
	}

	public void unpackData(PackBuffer packbuffer)
			throws PackException {
		byte numfields = packbuffer.readByte();
		if (numfields < 3) {
			throw new PackException((byte)3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)3)) {
			throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
		} else {
			optId_ = packbuffer.readString();
			if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)3)) {
				throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
			} else {
				optName_ = packbuffer.readString();
				if (!PackBuffer.matchType(packbuffer.readFieldType().baseType, (byte)4)) {
					throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
				} else {
					int len = packbuffer.readInt();
					// Counts that are negative or above 0xa00000 throw code 3 before any list is
					// allocated.
					if (len > 0xa00000 || len < 0) {
						throw new PackException((byte)3, "PACK_LENGTH_ERROR");
					}
					// With a count of 0 no list is created, so memberList_ keeps its previous
					// value: null on a fresh object, not an empty list.
					if (len > 0) {
						memberList_ = new ArrayList<GroupUser>(len);
					}
					for (int i = 0; i < len; i++) {
						GroupUser elem = new GroupUser();
						elem.unpackData(packbuffer);
						memberList_.add(elem);
					}
					// Fields beyond the first three are skipped.
					for (int i = 3; i < numfields; i++) {
						packbuffer.skipField();
					}
					return;
				}
			}
		}
	}
}
