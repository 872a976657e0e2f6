/*
 * Holds one tag group (name, creation time, member list and an optional bId) and converts it to
 * and from the PackBuffer field format. packData writes a leading field count, then each field
 * after its type byte. size() must count exactly the same bytes, because callers allocate the
 * output array from it before packing. unpackData reads the fields back in the same order. bId is
 * only sent when nonzero, so a zero bId gives a three-field record, and the decoder then leaves
 * bId_ as it is.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

public class TagGroupDetail implements Packable {

	protected String tagName_;
	protected long createTime_;
	protected ArrayList<MemberUser> tagUsers_;
	/**
	 * Zero doubles as "absent": it decides whether the fourth field is written at all.
	 */
	protected long bId_ = 0;
	
	public static ArrayList<String> names() {
		ArrayList<String> __fields = new ArrayList<String>(4);
		__fields.add("tagName");
		__fields.add("createTime");
		__fields.add("tagUsers");
		__fields.add("bId");
		
		return __fields;
	}
	
	
	public long getBId() {
		return bId_;
	}
	
	
	public long getCreateTime() {
		return createTime_;
	}
	
	
	public String getTagName() {
		return tagName_;
	}
	
	
	public ArrayList<MemberUser> getTagUsers() {
		return tagUsers_;
	}
	
	
	@Override
	public void packData(PackBuffer pk) {
		// Example: bId_ = 0 gives a count byte of 3 and no trailing bId; any other value gives 4
		// and appends it.
		byte __fieldsTotal = 4;
		if (bId_ == 0) {
			__fieldsTotal = 3;
		}
		
		pk.putByte(__fieldsTotal);
		pk.putByte((byte)3);
		pk.putString(tagName_);
		pk.putByte((byte)2);
		pk.putLong(createTime_);
		pk.putByte((byte)4);
		// Two tag bytes precede the member list's length, and size() counts both of them in its
		// fixed 5.
		pk.putByte((byte)6);
		if (tagUsers_ == null) {
			pk.putByte((byte)0);
		} else {
			pk.putInt(tagUsers_.size());
			for (int iterTagUsers = 0; iterTagUsers < tagUsers_.size(); ++iterTagUsers) {
				tagUsers_.get(iterTagUsers).packData(pk);
			}
		}
		if (__fieldsTotal != 3) {
			pk.putByte((byte)2);
			pk.putLong(bId_);
		}
	}
	
	
	public void setBId(long bId) {
		this.bId_ = bId;
	}
	
	
	public void setCreateTime(long createTime) {
		this.createTime_ = createTime;
	}
	
	
	public void setTagName(String tagName) {
		this.tagName_ = tagName;
	}
	
	
	public void setTagUsers(ArrayList<MemberUser> tagUsers) {
		this.tagUsers_ = tagUsers;
	}
	
	
	@Override
	public int size() {
		byte __fieldsTotal = 4;
		if (bId_ == 0) {
			__fieldsTotal = 3;
		}
		
		// field count byte plus the type bytes of the first three fields
		int __size = 5;
		__size += PackBuffer.sizeString(tagName_);
		__size += PackBuffer.sizeLong(createTime_);
		if (tagUsers_ == null) {
			__size += 1;
		} else {
			__size += PackBuffer.sizeInt(tagUsers_.size());
			for (int iterTagUsers = 0; iterTagUsers < tagUsers_.size(); ++iterTagUsers) {
				__size += tagUsers_.get(iterTagUsers).size();
			}
		}
		if (__fieldsTotal != 3) {
			__size += 1;
			__size += PackBuffer.sizeLong(bId_);
		}
		
		return __size;
	}
	
	
	@Override
	public void unpackData(PackBuffer pk) throws PackException {
		byte __fieldsCount = pk.getByte();
		
		// Fewer than three fields means the name, time and member list can't all be present.
		if (__fieldsCount < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		
		int __dataLength = 0;
		
		if (!PackBuffer.matchType(pk.getField().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		tagName_ = pk.getString();
		
		/**
		   创建时间
		 */
		if (!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = pk.getLong();
		
		/**
		   成员
		 */
		if (!PackBuffer.matchType(pk.getField().baseType, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		__dataLength = pk.getInt();
		// Declared lengths outside 0..10485760 are rejected before anything is allocated.
		if (__dataLength > 10485760 || __dataLength < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// An empty list leaves tagUsers_ as it was, so a fresh object keeps null rather than an
		// empty list.
		if (__dataLength > 0) {
			tagUsers_ = new ArrayList<MemberUser>(__dataLength);
		}
		for (int iterTagUsers = 0; iterTagUsers < __dataLength; ++iterTagUsers) {
			MemberUser _tagUsers;
			_tagUsers = new MemberUser();
			_tagUsers.unpackData(pk);
			tagUsers_.add(_tagUsers);
		}
		// A three-field record omits bId, and bId_ then keeps its current value (0 on a new
		// object).
		if (__fieldsCount >= 4) {
			if (!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			bId_ = pk.getLong();
		}
		
		// skip fields unknown to this version
		for (int iter = 4; iter < __fieldsCount; ++iter) {
			pk.skipField();
		}
	}
}
