/*
 * Holds a version number and a map from long keys to lists of strings, and converts them to and
 * from the pack format. packData writes a field count, then each field behind its type tag. size
 * predicts the byte count that packData produces. unpackData reads the same layout back, checks
 * the count and tags, and skips any extra fields the sender appended. names lists the two field
 * names in packing order.
 */
package com.belrebex.protocol.roleservice;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class PostManageDeptAdmins implements Packable {
	protected int version_;
	/**
	 * TreeMap keeps keys sorted, so packData always writes entries in ascending key order.
	 */
	protected TreeMap<Long, ArrayList<String>> deptAdmins_;

	static public ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("version");
		ret.add("dept_admins");
		return ret;
	}

	public TreeMap<Long, ArrayList<String>> getDeptAdmins() {
		return deptAdmins_;
	}

	public int getVersion() {
		return version_;
	}

	public void packData(PackBuffer ibuff) {
		// The first tag is the field count, 2 here, and unpackData checks it against its own
		// minimum; change it if a field is added.
		ibuff.writeTag((byte)2);
		ibuff.writeTag((byte)2);
		ibuff.writeInt(version_);
		ibuff.writeTag((byte)5);
		ibuff.writeTag((byte)2);
		ibuff.writeTag((byte)4);
		ibuff.writeTag((byte)3);
		// A null map is written as a single zero tag instead of a count, so the reader sees a
		// length of zero and gets back an empty map, not null.
		if (deptAdmins_ == null) {
			ibuff.writeTag((byte)0);
		}
		else {
			ibuff.writeInt(deptAdmins_.size());
			for (Map.Entry<java.lang.Long, ArrayList<java.lang.String>> iter : deptAdmins_.entrySet()) {
				ibuff.writeLong(((java.lang.Long) iter.getKey()).longValue());
				// A null list is handled the same way and reads back as a zero-length entry.
				if (iter.getValue() == null) {
					ibuff.writeTag((byte)0);
				}
				else {
					ibuff.writeInt(((ArrayList) iter.getValue()).size());
					for (int i_deptAdmins = 0; i_deptAdmins < ((ArrayList) iter.getValue()).size(); ++i_deptAdmins) {
						ibuff.writeString((java.lang.String) ((ArrayList) iter.getValue()).get(i_deptAdmins));
					}
				}
			}
		}
	}

	public void setDeptAdmins(TreeMap<Long, ArrayList<String>> v) {
		deptAdmins_ = v;
	}

	public void setVersion(int v) {
		version_ = v;
	}

	public int size() {
		// The constant 6 matches the six writeTag calls in packData. Any change to the tags
		// written there must be mirrored here, or the computed size and the bytes written will
		// disagree.
		int _size = 6 + PackBuffer.sizeOfInt(version_);
		if (deptAdmins_ == null) {
			_size += 1;
		}
		else {
			_size += PackBuffer.sizeOfInt(deptAdmins_.size());
			for (Map.Entry<java.lang.Long, ArrayList<java.lang.String>> iter : deptAdmins_.entrySet()) {
				_size += PackBuffer.sizeOfLong(((java.lang.Long) iter.getKey()).longValue());
				if (iter.getValue() == null) {
					_size += 1;
				}
				else {
					_size += PackBuffer.sizeOfInt(((ArrayList) iter.getValue()).size());
					for (int i_deptAdmins = 0; i_deptAdmins < ((ArrayList) iter.getValue()).size(); ++i_deptAdmins) {
						_size += PackBuffer.sizeOfString((java.lang.String) ((ArrayList) iter.getValue()).get(i_deptAdmins));
					}
				}
			}
		}
		return _size;
	}

	public void unpackData(PackBuffer ibuff) throws PackException {
		int _len = 0;
		int _ttype = 0;
		byte _stype = 0;
		// A field count below 2 is rejected with code 3. A larger count is accepted, and the loop
		// at the end skips the surplus fields.
		_len = ibuff.readByte();
		_ttype = 2;
		if (_len < _ttype) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchesType(ibuff.readTag().type, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		version_ = ibuff.readInt();
		if (!PackBuffer.matchesType(ibuff.readTag().type, (byte)5)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int _mapLen = ibuff.readInt();
		// Counts are bounded to 0..10485760 (10 × 1024 × 1024) before any allocation, so a corrupt
		// length fails with code 3 instead of creating a huge map.
		if (_mapLen > 10485760 || _mapLen < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		deptAdmins_ = new TreeMap<java.lang.Long, ArrayList<java.lang.String>>();
		for (int i_deptAdmins = 0; i_deptAdmins < _mapLen; ++i_deptAdmins) {
			ArrayList<java.lang.String> val_deptAdmins = null;
			java.lang.Long key_deptAdmins = new java.lang.Long(ibuff.readLong());
			int _size_deptAdmins = ibuff.readInt();
			if (_size_deptAdmins > 10485760 || _size_deptAdmins < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// A zero count leaves the value null. An empty list that was packed therefore comes
			// back as a null value under its key.
			if (_size_deptAdmins > 0) {
				val_deptAdmins = new ArrayList<java.lang.String>(_size_deptAdmins);
			}
			for (int j_deptAdmins = 0; j_deptAdmins < _size_deptAdmins; ++j_deptAdmins) {
				java.lang.String item_deptAdmins = null;
				item_deptAdmins = ibuff.readString();
				val_deptAdmins.add((java.lang.String) item_deptAdmins);
			}
			deptAdmins_.put((java.lang.Long) key_deptAdmins, (ArrayList) val_deptAdmins);
		}
		// skip fields added by newer protocol versions
		_ttype = _len;
		// Example: if the sender wrote 4 fields, this loop calls skipField twice, for indexes 2
		// and 3, leaving the buffer positioned after this object.
		for (_stype = 2; _stype < _ttype; ++_stype) {
			ibuff.skipField();
		}
	}
}
