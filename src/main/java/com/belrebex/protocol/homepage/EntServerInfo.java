/*
 * Groups four lists of ShortCutVo entries and a URL string, and packs them to and from PackBuffer.
 * Each list is written as tag 4 and element tag 6, followed by either a single 0 byte for null or
 * an int count and each element's own packData output. size adds up the same pieces, so it must
 * mirror packData. Trailing fields are dropped only from the end: the URL when it is empty, and
 * then the fourth list as well when it is null. unpackData requires the first three lists, reads
 * the rest only if the sent count covers them, and skips any extra fields.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EntServerInfo implements Packable 
{
	protected ArrayList<ShortCutVo> hotServerInfo_;
	protected ArrayList<ShortCutVo> ctServerInfo_;
	protected ArrayList<ShortCutVo> testServerInfo_;
	protected ArrayList<ShortCutVo> notOpenHotServerInfo_;
	/**
	 * Empty by default, which lets packData omit this last field.
	 */
	protected String hotServerUrl_ = "";
	
	public EntServerInfo(){
	}
	
	/**
	 * Wire names in the order packData writes them and unpackData reads them.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> fields = new ArrayList<String>(5);
		fields.add("hotServerInfo");
		fields.add("ctServerInfo");
		fields.add("testServerInfo");
		fields.add("notOpenHotServerInfo");
		fields.add("hotServerUrl");
		return fields;
	}

	public ArrayList<ShortCutVo> getCtServerInfo() {
		return ctServerInfo_;
	}

	public ArrayList<ShortCutVo> getHotServerInfo() {
		return hotServerInfo_;
	}

	public String getHotServerUrl() {
		return hotServerUrl_;
	}
	
	public ArrayList<ShortCutVo> getNotOpenHotServerInfo() {
		return notOpenHotServerInfo_;
	}

	public ArrayList<ShortCutVo> getTestServerInfo() {
		return testServerInfo_;
	}
	
	@Override
	public void packData(PackBuffer buf){
		byte fields_ = 5;
		// The fourth list can be dropped only after the URL is dropped, because fields are omitted
		// from the end. An empty URL with a null fourth list gives 3, and an empty URL with a list
		// gives 4. A non-empty URL gives 5 even when the fourth list is null; that list is then
		// written as the single 0 byte.
		if("".equals(hotServerUrl_)){
			fields_--;
			if(notOpenHotServerInfo_ == null){
				fields_--;
			}
		}
		buf.putByte(fields_);
			//hotServerInfo
		buf.putByte((byte)4);
		buf.putByte((byte)6);
		// A null list is sent as a single 0 byte in place of the int count, and size counts it as
		// three bytes including the two tags.
		if(hotServerInfo_ == null){
			buf.putByte((byte)0);
		} else {
			// The count comes first and the elements follow in list order, so the reader knows how
			// many nested records to read.
			buf.putInt(hotServerInfo_.size());
			for(int i = 0;i < hotServerInfo_.size();++i)
			{
				hotServerInfo_.get(i).packData(buf);
			}
		}
			//ctServerInfo
		buf.putByte((byte)4);
		buf.putByte((byte)6);
		if(ctServerInfo_ == null){
			buf.putByte((byte)0);
		} else {
			buf.putInt(ctServerInfo_.size());
			for(int i = 0;i < ctServerInfo_.size();++i)
			{
				ctServerInfo_.get(i).packData(buf);
			}
		}
			//testServerInfo
		buf.putByte((byte)4);
		buf.putByte((byte)6);
		if(testServerInfo_ == null){
			buf.putByte((byte)0);
		} else {
			buf.putInt(testServerInfo_.size());
			for(int i = 0;i < testServerInfo_.size();++i)
			{
				testServerInfo_.get(i).packData(buf);
			}
		}
		// Stops here when the count is 3, so the bytes written match the count sent first.
		if(fields_ == 3){
			return;
		}
			//notOpenHotServerInfo
		buf.putByte((byte)4);
		buf.putByte((byte)6);
		if(notOpenHotServerInfo_ == null){
			buf.putByte((byte)0);
		} else {
			buf.putInt(notOpenHotServerInfo_.size());
			for(int i = 0;i < notOpenHotServerInfo_.size();++i)
			{
				notOpenHotServerInfo_.get(i).packData(buf);
			}
		}
		if(fields_ == 4){
			return;
		}
			//hotServerUrl
		buf.putByte((byte)3);
		buf.putString(hotServerUrl_);
		return;
	}
	
	//setters
	public void setCtServerInfo(ArrayList<ShortCutVo> _ctServerInfo) {
		this.ctServerInfo_ = _ctServerInfo;
	}
	public void setHotServerInfo(ArrayList<ShortCutVo> _hotServerInfo) {
		this.hotServerInfo_ = _hotServerInfo;
	}
	public void setHotServerUrl(String _hotServerUrl) {
		this.hotServerUrl_ = _hotServerUrl;
	}
	public void setNotOpenHotServerInfo(ArrayList<ShortCutVo> _notOpenHotServerInfo) {
		this.notOpenHotServerInfo_ = _notOpenHotServerInfo;
	}
	public void setTestServerInfo(ArrayList<ShortCutVo> _testServerInfo) {
		this.testServerInfo_ = _testServerInfo;
	}
	
	@Override
	public int size(){
		// one byte for the field count
		int size_ = 1;
		byte fields_ = 5;
		if("".equals(hotServerUrl_)){
			fields_--;
			if(notOpenHotServerInfo_ == null){
				fields_--;
			}
		}
		if(hotServerInfo_ == null){
			// Tag byte, element tag byte, and the single 0 byte written for a null list.
			size_ += 1 + 1 + 1;
		} else {
			// Tag byte, element tag byte and the count, plus each element's own size below.
			size_ += 1 + 1 + PackBuffer.sizeInt(hotServerInfo_.size());
			for(int i = 0;i < hotServerInfo_.size();++i)
			{
				size_ += hotServerInfo_.get(i).size();
			}
		}
		if(ctServerInfo_ == null){
			size_ += 1 + 1 + 1;
		} else {
			size_ += 1 + 1 + PackBuffer.sizeInt(ctServerInfo_.size());
			for(int i = 0;i < ctServerInfo_.size();++i)
			{
				size_ += ctServerInfo_.get(i).size();
			}
		}
		if(testServerInfo_ == null){
			size_ += 1 + 1 + 1;
		} else {
			size_ += 1 + 1 + PackBuffer.sizeInt(testServerInfo_.size());
			for(int i = 0;i < testServerInfo_.size();++i)
			{
				size_ += testServerInfo_.get(i).size();
			}
		}
		if(fields_ == 3){
			return size_;
		}
		if(notOpenHotServerInfo_ == null){
			size_ += 1 + 1 + 1;
		} else {
			size_ += 1 + 1 + PackBuffer.sizeInt(notOpenHotServerInfo_.size());
			for(int i = 0;i < notOpenHotServerInfo_.size();++i)
			{
				size_ += notOpenHotServerInfo_.get(i).size();
			}
		}
		if(fields_ == 4){
			return size_;
		}
		size_ += 1 + PackBuffer.sizeString(hotServerUrl_);
		return size_;
	}
	
	@Override
	public void unpackData(PackBuffer buf) throws PackException{
		byte fields_ = buf.getByte();
		// The first three lists are always sent, so a lower count is a length error.
		if(fields_ < 3){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)4)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		{
			int _size = 0;
			_size = buf.getInt();
			// A count above 10485760 or below zero is rejected before a list is allocated with
			// that capacity.
			if(_size > 10485760 || _size < 0)
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}
			// A list is created only for a positive count. For zero the field keeps its current
			// value, which is null on a new object.
			if(_size > 0){
				this.hotServerInfo_ = new ArrayList<ShortCutVo>(_size);
			}
			for(int _i = 0;_i < _size;++_i)
			{
				ShortCutVo _e;
				_e = new ShortCutVo();
				// Each element unpacks itself and consumes its own bytes before the next element
				// starts.
				_e.unpackData(buf);
				this.hotServerInfo_.add(_e);
			}
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)4)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		{
			int _size = 0;
			_size = buf.getInt();
			if(_size > 10485760 || _size < 0)
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}
			if(_size > 0){
				this.ctServerInfo_ = new ArrayList<ShortCutVo>(_size);
			}
			for(int _i = 0;_i < _size;++_i)
			{
				ShortCutVo _e;
				_e = new ShortCutVo();
				_e.unpackData(buf);
				this.ctServerInfo_.add(_e);
			}
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)4)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		{
			int _size = 0;
			_size = buf.getInt();
			if(_size > 10485760 || _size < 0)
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}
			if(_size > 0){
				this.testServerInfo_ = new ArrayList<ShortCutVo>(_size);
			}
			for(int _i = 0;_i < _size;++_i)
			{
				ShortCutVo _e;
				_e = new ShortCutVo();
				_e.unpackData(buf);
				this.testServerInfo_.add(_e);
			}
		}
		// A sender that counted only 3 fields stops here, and the remaining fields keep their
		// current values.
		if(fields_ < 4){
			return;
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)4)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		{
			int _size = 0;
			_size = buf.getInt();
			if(_size > 10485760 || _size < 0)
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}
			if(_size > 0){
				this.notOpenHotServerInfo_ = new ArrayList<ShortCutVo>(_size);
			}
			for(int _i = 0;_i < _size;++_i)
			{
				ShortCutVo _e;
				_e = new ShortCutVo();
				_e.unpackData(buf);
				this.notOpenHotServerInfo_.add(_e);
			}
		}
		// With a count of 4 the URL is not read and keeps its current value, which is empty on a
		// new object.
		if(fields_ < 5){
			return;
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)3)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		hotServerUrl_ = buf.getString();
		// skip fields added by newer protocol versions
		for(int i = 5;i<fields_;++i){
			buf.skipField();
		}
		return;
	}
}
