package com.belrebex.protocol.userschedule;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Two fields: uid, then scheduleTimes. The list is written as a list tag, an element tag, an int
 * count, then each element with its own framing.
 */
public class UserScheduleInfo implements Packable {

	// 人员ID
	protected String uid_;
	// 用户占用时间信息
	protected ArrayList<UserScheduleTime> scheduleTimes_;

	/**
	 * Get the value of uid
	 * @return the value of uid
	 */
	public String getUid() {
		return uid_;
	}

	/**
	 * Get the value of scheduleTimes
	 * @return the value of scheduleTimes
	 */
	public ArrayList<UserScheduleTime> getScheduleTimes() {
		return scheduleTimes_;
	}


	static public ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("uid");
		list.add("scheduleTimes");
		return list;
	}

	/**
	 * Set the value of uid
	 * @param uid the value to set to
	 */
	public void setUid(String uid ) {
		uid_ = uid;
	}
	/**
	 * Set the value of scheduleTimes
	 * @param scheduleTimes the value to set to
	 */
	public void setScheduleTimes(ArrayList<UserScheduleTime> scheduleTimes ) {
		scheduleTimes_ = scheduleTimes;
	}
	@Override
	public int size() {
		// There are 4 framing bytes: the field-count byte, the uid tag, the list tag and the
		// element tag. A null list adds 1 for its 0 byte; otherwise add sizeInt of the count plus
		// each element's size.
		int _len =
				PackBuffer.sizeString(uid_)+
				4;
		if (null == scheduleTimes_){
			_len += 1;
		}else{
			_len+=PackBuffer.sizeInt(scheduleTimes_.size());
			for (int iIdx0=0;iIdx0<scheduleTimes_.size();++iIdx0){
				_len+=scheduleTimes_.get(iIdx0).size();
			}
		}
		return _len;
	}

	@Override
	public void packData(PackBuffer _pk) {
		_pk.putByte((byte)2);
		_pk.putByte((byte)3);
		_pk.putString(uid_);
		_pk.putByte((byte)4);
		_pk.putByte((byte)6);
		if (null == scheduleTimes_){
			// Null goes out as one 0 byte instead of an int count.
			_pk.putByte((byte)0);
		}else{
			_pk.putInt(scheduleTimes_.size());
			for (int iIdx0=0;iIdx0<scheduleTimes_.size();++iIdx0){
				scheduleTimes_.get(iIdx0).packData(_pk);
			}
		}
		return;
	}

	@Override
	public void unpackData(PackBuffer _pk) throws PackException {
		byte sz = _pk.getByte();
		if (sz < 2)
			throw new PackException(3,"PACK_LENGTH_ERROR");

		if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		uid_= _pk.getString();
		if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		int len1 = _pk.getInt();
		// The same 10*1024*1024 bound as the client applies, checked before anything is allocated.
		if (len1 > 10*1024*1024||len1<0) throw new PackException(3, "PACK_LENGTH_ERROR");
		// The list is allocated only for a positive count. With 0 elements, scheduleTimes_ keeps
		// its previous value, which is null on a fresh object, so an empty list comes back as
		// null.
		if (len1>0){
			scheduleTimes_ = new ArrayList<UserScheduleTime>(len1);
		}
		for (int i1=0; i1 < len1; ++i1){
			UserScheduleTime elem1 = new UserScheduleTime();
			elem1.unpackData(_pk);
			scheduleTimes_.add(elem1);
		}
		// skip any remaining fields
		for (int i =2; i < sz; ++i) {
			_pk.skipField();
		}
		return;
	}

}
