/*
 * Wraps one optional list of MeetingGroupData for packing into and out of a PackBuffer. packData
 * writes the count 1, the list tag 4 and the element tag 6. It then writes either a single 0 byte
 * for a null list or the element count followed by each element's own packing. size() adds up the
 * same bytes, and unpackData checks the tag and count before building elements.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingCreateInfo implements Packable
{

	protected ArrayList<MeetingGroupData> groupControls_;


	public MeetingCreateInfo ()
	{
	}

	public static java.util.ArrayList<java.lang.String> names()
	{
		java.util.ArrayList<java.lang.String> _ns = new java.util.ArrayList<java.lang.String>(1);
		_ns.add("groupControls");
		return _ns;
	}


	public ArrayList<MeetingGroupData> getGroupControls() {
		return groupControls_;
	}


	@Override
	public void packData(PackBuffer _os) {
		_os.putByte((byte)1);
		_os.putByte((byte)4);
		_os.putByte((byte)6);
		if (groupControls_==null) _os.putByte((byte)0);
		else {
			_os.putInt(groupControls_.size());
			for (int _i=0; _i<groupControls_.size(); _i++) {
				MeetingGroupData _v = groupControls_.get(_i);
				_v.packData(_os);
			}
		}
	}


	public void setGroupControls(ArrayList<MeetingGroupData> groupControls) {
		this.groupControls_ = groupControls;
	}


	@Override
	public int size()
	{
		// 3 is the count byte plus the list and element tag bytes.
		int size = 3;
		// One byte for the lone 0 that packData writes when the list is null.
		if (groupControls_==null) size +=1;
		else {
			size += PackBuffer.intSize(groupControls_.size());
			for (int _i=0; _i<groupControls_.size(); _i++) {
				MeetingGroupData _v = groupControls_.get(_i);
				size += _v.size();
			}
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer _os) throws PackException
	{
		byte _sn = _os.getByte();
		if (_sn < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)4)) {
			int _sz = _os.getInt();
			// A count above 10 * 1024 * 1024 or below zero is rejected before any list is
			// allocated.
			if (_sz > (1024*1024*10) || _sz < 0) 
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// A count of 0 allocates nothing, so groupControls_ keeps its previous value, null on
			// a fresh instance, and the loop does not run.
			if (_sz>0) groupControls_ = new ArrayList<MeetingGroupData>(_sz);
			for (int _i=0; _i<_sz; _i++) {
				MeetingGroupData _v = new MeetingGroupData();
				_v.unpackData(_os);
				groupControls_.add(_v);
			}
		} else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Any fields after the list are skipped, so reading ends past this object.
		for (int _i=1; _i< _sn; _i++) {
			_os.skipField();
		}
	}

}
