/*
 * Converts a record (an org id, an app id, two maps from long ids to strings, and two ints) to and
 * from a PackBuffer as a six-field count plus a tag and a value for each field. Each map is
 * written as its entry count followed by alternating keys and values. Because both maps are
 * TreeMaps, entries come out in ascending key order. size mirrors packData byte for byte, and
 * unpackData reads the same order back, checking tags and skipping fields past the sixth.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SubscribeRelation implements Packable {
	protected long orgId_;
	protected String appId_;
	/**
	 * TreeMap keeps keys sorted, so the packed bytes depend only on the map's contents, not on
	 * insertion order.
	 */
	protected TreeMap<Long, String> deptIds_;
	protected TreeMap<Long, String> uids_;
	protected int type_;
	protected int onlySendMsg_;

	/**
	 * Gives names in the order packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(6);
		list.add("orgId");
		list.add("appId");
		list.add("deptIds");
		list.add("uids");
		list.add("type");
		list.add("onlySendMsg");
		return list;
	}

	public String getAppId() {
		return appId_;
	}

	/**
	 * Returns the stored map itself, so a caller's edits reach the next packData call.
	 */
	public TreeMap<Long, String> getDeptIds() {
		return deptIds_;
	}

	public int getOnlySendMsg() {
		return onlySendMsg_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public int getType() {
		return type_;
	}

	public TreeMap<Long, String> getUids() {
		return uids_;
	}

	@Override
	public void packData(PackBuffer _packBuffer) {
		byte _fields = 6;
		_packBuffer.putByte(_fields);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putLong(this.orgId_);
		_packBuffer.putByte((byte) 3);
		_packBuffer.putString(this.appId_);
		// The map header is its tag byte followed by one tag for keys and one for values, then the
		// entry count and each key and value pair.
		_packBuffer.putByte((byte) 5);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putByte((byte) 3);
		// A null map writes one zero byte in place of the int count, and size() adds one byte for
		// that case.
		if (this.deptIds_ == null) {
			_packBuffer.putByte((byte) 0);
		} else {
			_packBuffer.putInt(this.deptIds_.size());
			Set<Map.Entry<Long, String>> _allEntry = this.deptIds_.entrySet();
			Iterator<Map.Entry<Long, String>> _itr = _allEntry.iterator();
			while (_itr.hasNext()) {
				Map.Entry<Long, String> _entry = _itr.next();
				// Each entry is written as a long key then a string value, with no tag per entry.
				_packBuffer.putLong(_entry.getKey().longValue());
				_packBuffer.putString(_entry.getValue());
			}
		}
		_packBuffer.putByte((byte) 5);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putByte((byte) 3);
		if (this.uids_ == null) {
			_packBuffer.putByte((byte) 0);
		} else {
			_packBuffer.putInt(this.uids_.size());
			Set<Map.Entry<Long, String>> _allEntry = this.uids_.entrySet();
			Iterator<Map.Entry<Long, String>> _itr = _allEntry.iterator();
			while (_itr.hasNext()) {
				Map.Entry<Long, String> _entry = _itr.next();
				_packBuffer.putLong(_entry.getKey().longValue());
				_packBuffer.putString(_entry.getValue());
			}
		}
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.type_);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.onlySendMsg_);
	}

	public void setAppId(String appId) {
		this.appId_ = appId;
	}

	public void setDeptIds(TreeMap<Long, String> deptIds) {
		this.deptIds_ = deptIds;
	}

	public void setOnlySendMsg(int onlySendMsg) {
		this.onlySendMsg_ = onlySendMsg;
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	public void setType(int type) {
		this.type_ = type;
	}

	public void setUids(TreeMap<Long, String> uids) {
		this.uids_ = uids;
	}

	@Override
	public int size() {
		// Counts one header byte, one tag byte per scalar field and three per map, plus each map's
		// count and the sizes of every key and value, matching packData.
		int _sizes = 0;
		_sizes += 1;
		_sizes += 1;
		_sizes += PackBuffer.sizeOfLong(this.orgId_);
		_sizes += 1;
		_sizes += PackBuffer.sizeOfString(this.appId_);
		// map tag, key tag and value tag
		_sizes += 3;
		if (this.deptIds_ == null) {
			_sizes += 1;

		} else {
			_sizes += PackBuffer.sizeOfInt(this.deptIds_.size());
			Set<Map.Entry<Long, String>> _allEntry = this.deptIds_.entrySet();
			Iterator<Map.Entry<Long, String>> _itr = _allEntry.iterator();
			while (_itr.hasNext()) {
				Map.Entry<Long, String> _entry = _itr.next();
				_sizes += PackBuffer.sizeOfLong(_entry.getKey().longValue());
				_sizes += PackBuffer.sizeOfString(_entry.getValue());
			}
		}
		_sizes += 3;
		if (this.uids_ == null) {
			_sizes += 1;

		} else {
			_sizes += PackBuffer.sizeOfInt(this.uids_.size());
			Set<Map.Entry<Long, String>> _allEntry = this.uids_.entrySet();
			Iterator<Map.Entry<Long, String>> _itr = _allEntry.iterator();
			while (_itr.hasNext()) {
				Map.Entry<Long, String> _entry = _itr.next();
				_sizes += PackBuffer.sizeOfLong(_entry.getKey().longValue());
				_sizes += PackBuffer.sizeOfString(_entry.getValue());
			}
		}
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.type_);
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.onlySendMsg_);
		return _sizes;
	}

	@Override
	public void unpackData(PackBuffer _packBuffer) throws PackException {
		// head
		byte _fields = _packBuffer.getByte();
		// All six fields are required; a smaller count means the record is incomplete.
		if (_fields < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// 类型检测
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.orgId_ = _packBuffer.getLong();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.appId_ = _packBuffer.getString();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 5)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The entry count must be between 0 and 10485760 before any entries are read.
		int _size = _packBuffer.getInt();
		if (_size > 10485760 || _size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A new empty map replaces deptIds_ even when the count is zero, so after a successful
		// unpack it is never null; uids_ below behaves the same way.
		this.deptIds_ = new TreeMap<Long, String>();

		for (int _i = 0; _i < _size; _i++) {
			Long _key = new Long(_packBuffer.getLong());
			String _value = _packBuffer.getString();
			// A repeated key overwrites the earlier value, so the map can end up with fewer
			// entries than the count read.
			this.deptIds_.put(_key, _value);
		}
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 5)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		_size = _packBuffer.getInt();
		if (_size > 10485760 || _size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		this.uids_ = new TreeMap<Long, String>();

		for (int _i = 0; _i < _size; _i++) {
			Long _key = new Long(_packBuffer.getLong());
			String _value = _packBuffer.getString();
			this.uids_.put(_key, _value);
		}
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.type_ = _packBuffer.getInt();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.onlySendMsg_ = _packBuffer.getInt();
		// Fields beyond the sixth are consumed with skipField so that reading ends after this
		// record.
		for (int _i = 6; _i < _fields; _i++) {
			_packBuffer.skipField();
		}
	}
}
