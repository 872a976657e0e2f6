/*
 * Packs one control entry with a key, name, required flag, int type, two byte arrays (data and
 * inputValue) and an optional extData string, in the order names() lists. The first six fields are
 * always written; extData is the only optional one and is dropped when it equals the empty string.
 * size() mirrors packData's byte count, and unpackData reads the same order and needs at least six
 * fields.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingSubCtrlData implements Packable {

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(7);
		ret.add("key");
		ret.add("name");
		ret.add("isRequired");
		ret.add("type");
		ret.add("data");
		ret.add("inputValue");
		ret.add("extData");
		return ret;
	};
	
	protected byte[] data_;
	/**
	 * Starts as "", so by default the field is left off the wire and the count byte is 6.
	 */
	protected String extData_ = "";
	protected byte[] inputValue_;
	protected boolean isRequired_ = false;
	protected String key_;
	protected String name_;
	protected int type_ = 0;

	public byte[] getData(){
		return data_;
	}

	public String getExtData(){
		return extData_;
	}

	public byte[] getInputValue(){
		return inputValue_;
	}

	public boolean getIsRequired(){
		return isRequired_;
	}

	public String getKey(){
		return key_;
	}

	public String getName(){
		return name_;
	}

	public int getType(){
		return type_;
	}

	@Override
	public void packData(PackBuffer output){
		byte _size = (byte)7;
		// Only an exact empty string trims the field: "".equals(null) is false, so a null extData
		// keeps the count at 7 and is still passed to putString.
		if ("".equals(extData_)){
			_size --;
		}
		output.putByte(_size);
		
		output.putByte((byte)3);
		output.putString(key_);
		output.putByte((byte)3);
		output.putString(name_);
		output.putByte((byte)1);
		output.putBoolean(isRequired_);
		output.putByte((byte)2);
		output.putInt(type_);
		// Both byte arrays use type byte 8 and are written with putBytes; size() counts them
		// through bytesSize.
		output.putByte((byte)8);
		output.putBytes(data_);
		output.putByte((byte)8);
		output.putBytes(inputValue_);
		if (_size == 6){
			return;
		}
		output.putByte((byte)3);
		output.putString(extData_);
	}

	public void setData(byte[] data){
		 data_ = data;
	}

	public void setExtData(String extData){
		 extData_ = extData;
	}

	public void setInputValue(byte[] inputValue){
		 inputValue_ = inputValue;
	}

	public void setIsRequired(boolean isRequired){
		 isRequired_ = isRequired;
	}

	public void setKey(String key){
		 key_ = key;
	}

	public void setName(String name){
		 name_ = name;
	}

	public void setType(int type){
		 type_ = type;
	}

	@Override
	public int size(){
		int _n = 0;
		byte _size = (byte)7;
		if ("".equals(extData_)){
			_size --;
		}
		_n += 1;

		_n += 1;
		_n += PackBuffer.stringSize(key_);
		_n += 1;
		_n += PackBuffer.stringSize(name_);
		// The boolean takes its type byte plus one byte for the value, both counted as constants
		// here.
		_n += 1;
		_n += 1;
		_n += 1;
		_n += PackBuffer.intSize((int)(type_));
		_n += 1;
		_n += PackBuffer.bytesSize(data_);
		_n += 1;
		_n += PackBuffer.bytesSize(inputValue_);
		if (_size == 6){
			return _n;
		}
		_n += 1;
		_n += PackBuffer.stringSize(extData_);

		return _n;
	}

	@Override
	public void unpackData(PackBuffer input) throws PackException{
		byte _size = input.getByte();
		// Fewer than six fields means a required one is missing, so the method throws a length
		// error before reading anything.
		if (_size < 6){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		key_ = (String)(input.getString());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = (String)(input.getString());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)1)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isRequired_ = (boolean)(input.getBoolean());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = (int)(input.getInt());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)8)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		data_ = (byte[])(input.getBytes());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)8)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		inputValue_ = (byte[])(input.getBytes());
		// 7 is the known field count. When the sender sent only six, extData is not read and keeps
		// its prior value rather than being reset to "".
		int _offset = 7;
		if (_size < 7){
			while (_offset < _size){
				input.skipField();
				_offset ++;
			}
			return;
		}
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		extData_ = (String)(input.getString());
		// Fields past the seventh, if a sender declared them, are skipped so the buffer is left
		// after this object.
		while (_offset < _size){
			input.skipField();
			_offset ++;
		}
	}

}
