/*
 * Holds uid_, name_, createTime_, cancelTime_ and cancelReason_ as three strings and two longs in
 * a fixed order. packData writes the count 5 and a type tag before every value: 3 before strings
 * and 2 before longs. size() totals the same bytes. unpackData reads the fields back in that
 * order, fails on a count below five or a tag mismatch, and skips fields past the fifth. A new
 * field needs the count byte, the constant in size(), the minimum check and the skip start raised
 * together.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class MeetingCreator implements Packable
{

	protected String uid_;
	protected String name_;
	protected long createTime_;
	protected long cancelTime_;
	protected String cancelReason_;


	/**
	 * Both times start at 0 and the three strings at null; nothing is omitted when packing, so
	 * these values are written as they stand.
	 */
	public MeetingCreator ()
	{
		createTime_ = 0;
		cancelTime_ = 0;
	}

	/**
	 * Returns the names in packing order, the same order unpackData expects the fields to arrive
	 * in.
	 */
	public static java.util.ArrayList<java.lang.String> names()
	{
		java.util.ArrayList<java.lang.String> _ns = new java.util.ArrayList<java.lang.String>(5);
		_ns.add("uid");
		_ns.add("name");
		_ns.add("createTime");
		_ns.add("cancelTime");
		_ns.add("cancelReason");
		return _ns;
	}


	/**
	 * 取消原因
	 */
	public String getCancelReason() {
		return cancelReason_;
	}

	/**
	 * 取消时间
	 */
	public long getCancelTime() {
		return cancelTime_;
	}

	/**
	 * 创建时间
	 */
	public long getCreateTime() {
		return createTime_;
	}

	/**
	 * 会议创建人姓名
	 */
	public String getName() {
		return name_;
	}

	/**
	 * 会议创建人
	 */
	public String getUid() {
		return uid_;
	}


	@Override
	public void packData(PackBuffer _os) {
		// Five fields always follow, each preceded by its tag byte.
		_os.putByte((byte)5);
		_os.putByte((byte)3);
		_os.putString(uid_);
		_os.putByte((byte)3);
		_os.putString(name_);
		_os.putByte((byte)2);
		_os.putLong(createTime_);
		_os.putByte((byte)2);
		_os.putLong(cancelTime_);
		_os.putByte((byte)3);
		_os.putString(cancelReason_);
	}


	public void setCancelReason(String cancelReason) {
		this.cancelReason_ = cancelReason;
	}

	public void setCancelTime(long cancelTime) {
		this.cancelTime_ = cancelTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime_ = createTime;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}


	@Override
	public int size()
	{
		// 6 is the count byte plus one tag byte for each of the five fields.
		int size = 6;
		size += PackBuffer.stringSize(uid_);
		size += PackBuffer.stringSize(name_);
		size += PackBuffer.longSize(createTime_);
		size += PackBuffer.longSize(cancelTime_);
		size += PackBuffer.stringSize(cancelReason_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer _os) throws PackException
	{
		byte _sn = _os.getByte();
		// All five fields must be present; none has a default to fall back on.
		if (_sn < 5) throw new PackException(3, "PACK_LENGTH_ERROR");
		// Each tag is checked before its value is read, so a long where a string is expected
		// throws error 5 instead of being misread.
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)3))
			uid_ = _os.getString();
		else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)3))
			name_ = _os.getString();
		else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)2))
			createTime_ = _os.getLong();
		else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)2))
			cancelTime_ = _os.getLong();
		else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)3))
			cancelReason_ = _os.getString();
		else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Fields past the fifth are skipped, so the buffer ends up after this object's bytes.
		for (int _i=5; _i< _sn; _i++) {
			_os.skipField();
		}
	}

}
