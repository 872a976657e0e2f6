/*
 * Holds a list of department ids and two maps from long ids to strings, named permission and
 * roles. It serialises them in that fixed order after a field-count byte of 3. The list is written
 * as tag 4 and element tag 2, then a length and the longs. Each map is written as tag 5, key tag 2
 * and value tag 3, then a length and key/value pairs. A null collection is written as a single
 * zero byte in place of its length. size mirrors packData byte for byte.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class AdminRole implements Packable {
	public static ArrayList<String> names() {
		ArrayList<String> __names = new ArrayList<String>(3);
		__names.add("deptIds");
		__names.add("permission");
		__names.add("roles");
		return __names;
	}

	/**
	 * The getters return these collections themselves, so changes a caller makes through them
	 * appear in the next packData.
	 */
	protected ArrayList<Long> deptIds_;
	protected TreeMap<Long, String> permission_;
	protected TreeMap<Long, String> roles_;

	public ArrayList<Long> getDeptIds() {
		return this.deptIds_;
	}

	public TreeMap<Long, String> getPermission() {
		return this.permission_;
	}

	public TreeMap<Long, String> getRoles() {
		return this.roles_;
	}

	@Override
	public void packData(PackBuffer buf) {
		buf.writeByte((byte) 3);
		// Tag 4 and element tag 2 precede the list length and its longs.
		buf.writeByte((byte) 4);
		buf.writeByte((byte) 2);
		if(this.deptIds_ == null)
			buf.writeByte((byte) 0);
		else {
			// The length is written with writeInt, but the null case above writes one raw byte,
			// and size counts it as exactly one.
			buf.writeInt(this.deptIds_.size());
			for(int i = 0; i < this.deptIds_.size(); i++)
				buf.writeLong(this.deptIds_.get(i));
		}
		// The entries go out in the TreeMap's ascending key order, so equal maps always pack to
		// the same bytes.
		buf.writeByte((byte) 5);
		buf.writeByte((byte) 2);
		buf.writeByte((byte) 3);
		if(this.permission_ == null)
			buf.writeByte((byte) 0);
		else {
			buf.writeInt(this.permission_.size());
			for(Map.Entry<Long, String> entry: this.permission_.entrySet()) {
				buf.writeLong(entry.getKey());
				buf.writeString(entry.getValue());
			}
		}
		buf.writeByte((byte) 5);
		buf.writeByte((byte) 2);
		buf.writeByte((byte) 3);
		if(this.roles_ == null)
			buf.writeByte((byte) 0);
		else {
			buf.writeInt(this.roles_.size());
			for(Map.Entry<Long, String> entry: this.roles_.entrySet()) {
				buf.writeLong(entry.getKey());
				buf.writeString(entry.getValue());
			}
		}
	}

	public void setDeptIds(ArrayList<Long> deptIds_) {
		this.deptIds_ = deptIds_;
	}

	public void setPermission(TreeMap<Long, String> permission_) {
		this.permission_ = permission_;
	}

	public void setRoles(TreeMap<Long, String> roles_) {
		this.roles_ = roles_;
	}

	@Override
	public int size() {
		// Each collection costs three tag bytes (the count byte takes the first slot for the
		// list), plus its length and elements. For example, with deptIds null and both maps empty,
		// the total is 3+1 + 3+sizeOfInt(0) + 3+sizeOfInt(0).
		int length = 0;
		length += 1;
		length += 1;
		length += 1;
		if(this.deptIds_ == null)
			length += 1;
		else {
			length += PackBuffer.sizeOfInt(this.deptIds_.size());
			for(int i = 0; i < this.deptIds_.size(); i++)
				length += PackBuffer.sizeOfLong(this.deptIds_.get(i));
		}
		length += 1;
		length += 1;
		length += 1;
		if(this.permission_ == null)
			length += 1;
		else {
			length += PackBuffer.sizeOfInt(permission_.size());
			for(Map.Entry<Long, String> entry: this.permission_.entrySet()) {
				length += PackBuffer.sizeOfLong(entry.getKey());
				length += PackBuffer.sizeOfString(entry.getValue());
			}
		}
		length += 1;
		length += 1;
		length += 1;
		if(this.roles_ == null)
			length += 1;
		else {
			length += PackBuffer.sizeOfInt(roles_.size());
			for(Map.Entry<Long, String> entry: this.roles_.entrySet()) {
				length += PackBuffer.sizeOfLong(entry.getKey());
				length += PackBuffer.sizeOfString(entry.getValue());
			}
		}
		return length;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte objLen = buf.readByte();
		if(objLen < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if(PackBuffer.matchType(buf.readFieldType().baseType, (byte) 4)) {
			int size = buf.readInt();
			// The length is checked against 0..10485760 before any allocation, so a corrupt length
			// cannot request a huge list.
			if(size > 10485760 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// If the length is zero, deptIds_ is not replaced and keeps its previous value, which
			// is null on a fresh object. The maps below, by contrast, are always replaced.
			if(size > 0)
				deptIds_ = new ArrayList<Long>(size);
			for(int i = 0; i < size; i++) {
				Long vi = new Long(buf.readLong());
				deptIds_.add(vi);
			}
		} else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(buf.readFieldType().baseType, (byte) 5)) {
			int size = buf.readInt();
			if(size > 10485760 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			permission_ = new TreeMap<Long, String>();
			for(int i = 0; i < size; i++) {
				// If a key appears twice, the later value overwrites the earlier one, so the map
				// can hold fewer entries than the length read.
				Long k = new Long(buf.readLong());
				String v = buf.readString();
				permission_.put(k, v);
			}
		} else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(buf.readFieldType().baseType, (byte) 5)) {
			int size = buf.readInt();
			if(size > 10485760 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			roles_ = new TreeMap<Long, String>();
			for(int i = 0; i < size; i++) {
				Long k = new Long(buf.readLong());
				String v = buf.readString();
				roles_.put(k, v);
			}
		} else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Unknown trailing fields are skipped, so the buffer ends just past this object.
		for(int i = 3; i < objLen; i++)
			buf.skipField();
	}
}
