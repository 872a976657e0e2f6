/*
 * Holds one signed-in member as uid, name, sign time and a nested LocationInfo, packed in that
 * order with a count byte and per-field type bytes. uid and name are always sent, and the location
 * and then the sign time can be dropped from the end. unpackData accepts two to four fields and
 * skips any extra ones.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingSignMember implements Packable {

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(4);
		ret.add("uid");
		ret.add("name");
		ret.add("signTime");
		ret.add("lInfo");
		return ret;
	};
	
	/**
	 * Starts as an empty LocationInfo, so the location is only omitted from the wire after
	 * setLInfo(null).
	 */
	protected LocationInfo lInfo_ = new LocationInfo();
	protected String name_;
	protected long signTime_ = 0L;
	protected String uid_;

	public LocationInfo getLInfo(){
		return lInfo_;
	}

	public String getName(){
		return name_;
	}

	public long getSignTime(){
		return signTime_;
	}

	public String getUid(){
		return uid_;
	}

	@Override
	public void packData(PackBuffer output){
		// Trimming runs from the end: signTime is dropped only when lInfo is null as well. So
		// lInfo null with signTime 5 gives a count of 3, while a set lInfo keeps 4 even if
		// signTime is 0.
		byte _size = (byte)4;
		if (lInfo_ == null){
			_size --;
			if (signTime_ == 0L){
				_size --;
			}
		}
		output.putByte(_size);
		
		output.putByte((byte)3);
		output.putString(uid_);
		output.putByte((byte)3);
		output.putString(name_);
		if (_size == 2){
			return;
		}
		output.putByte((byte)2);
		output.putLong(signTime_);
		if (_size == 3){
			return;
		}
		// The nested location is tagged 6 and encoded by its own packData; size() adds
		// lInfo_.size() for it.
		output.putByte((byte)6);
		lInfo_.packData(output);
	}

	public void setLInfo(LocationInfo lInfo){
		 lInfo_ = lInfo;
	}

	public void setName(String name){
		 name_ = name;
	}

	public void setSignTime(long signTime){
		 signTime_ = signTime;
	}

	public void setUid(String uid){
		 uid_ = uid;
	}

	@Override
	public int size(){
		int _n = 0;
		byte _size = (byte)4;
		if (lInfo_ == null){
			_size --;
			if (signTime_ == 0L){
				_size --;
			}
		}
		_n += 1;

		_n += 1;
		_n += PackBuffer.stringSize(uid_);
		_n += 1;
		_n += PackBuffer.stringSize(name_);
		if (_size == 2){
			return _n;
		}
		_n += 1;
		_n += PackBuffer.longSize((long)(signTime_));
		if (_size == 3){
			return _n;
		}
		_n += 1;
		_n += lInfo_.size();

		return _n;
	}

	@Override
	public void unpackData(PackBuffer input) throws PackException{
		byte _size = input.getByte();
		if (_size < 2){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = (String)(input.getString());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = (String)(input.getString());
		int _offset = 4;
		if (_size < 3){
			while (_offset < _size){
				input.skipField();
				_offset ++;
			}
			return;
		}
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		signTime_ = (long)(input.getLong());
		if (_size < 4){
			while (_offset < _size){
				input.skipField();
				_offset ++;
			}
			return;
		}
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)6)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The location may have been cleared with setLInfo(null), so one is created before
		// unpacking into it.
		if(lInfo_==null){
			lInfo_ = new LocationInfo();
		}
		lInfo_.unpackData(input);
		while (_offset < _size){
			input.skipField();
			_offset ++;
		}
	}

}
