/*
 * Packs a single title string as a one-field record: a count byte of 1, type byte 3 and the
 * string. unpackData reads the title and skips any further fields a sender declared.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingSimpleInfo implements Packable {

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(1);
		ret.add("title");
		return ret;
	};
	
	protected String title_;

	public String getTitle(){
		return title_;
	}

	@Override
	public void packData(PackBuffer output){
		byte _size = (byte)1;
		output.putByte(_size);
		
		output.putByte((byte)3);
		output.putString(title_);
	}

	public void setTitle(String title){
		 title_ = title;
	}

	@Override
	public int size(){
		int _n = 0;
		_n += 1;

		_n += 1;
		_n += PackBuffer.stringSize(title_);

		return _n;
	}

	@Override
	public void unpackData(PackBuffer input) throws PackException{
		byte _size = input.getByte();
		// A count of 0 fails with a length error, because the title is required.
		if (_size < 1){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = (String)(input.getString());
		// Starts at 1, the one known field, so the loop only discards fields beyond the title.
		int _offset = 1;
		while (_offset < _size){
			input.skipField();
			_offset ++;
		}
	}

}
