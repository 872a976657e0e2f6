/*
 * Holds one account record of 14 fields and converts it to and from the tagged PackBuffer format.
 * packData writes a count byte of 14, then each field as a type tag and its value: tag 3 before
 * strings, tag 2 before int and long values. size() returns the byte length of that output, and
 * unpackData reads the same order back, rejecting fewer than 14 fields. names() lists the fields
 * in that same wire order, so all four methods must change together.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public  class OpenAccount implements Packable {
	/**
	 * The declaration order here matches the order packData writes and unpackData reads. Fields
	 * are matched by position alone, since no field names go on the wire.
	 */
	protected String openId_;
	protected String name_;
	protected String logoUrl_;
	protected int function_;
	protected String menus_;
	protected String config_;
	protected int type_;
	protected long updateTime_;
	protected String introduce_;
	protected String owner_;
	protected String serviceTelephone_;
	protected String pinyin_;
	protected int isMute_;
	protected String address_;

	public String getAddress() {
		return address_;
	}

	public String getConfig() {
		return config_;
	}

	public int getFunction() {
		return function_;
	}

	public String getIntroduce() {
		return introduce_;
	}

	public int getIsMute() {
		return isMute_;
	}

	public String getLogoUrl() {
		return logoUrl_;
	}

	public String getMenus() {
		return menus_;
	}

	public String getName() {
		return name_;
	}

	public String getOpenId() {
		return openId_;
	}

	public String getOwner() {
		return owner_;
	}

	public String getPinyin() {
		return pinyin_;
	}

	public String getServiceTelephone() {
		return serviceTelephone_;
	}

	public int getType() {
		return type_;
	}

	public long getUpdateTime() {
		return updateTime_;
	}

	@Override
	public void packData(PackBuffer pbuf) {
		// The leading 14 is the field count that unpackData checks. Adding a field means raising
		// it here and also changing the 15 in size(), the minimum and the _index_ start in
		// unpackData, and the list in names().
		pbuf.putByte((byte)14);
		pbuf.putByte((byte)3);
		pbuf.putString(openId_);
		pbuf.putByte((byte)3);
		pbuf.putString(name_);
		pbuf.putByte((byte)3);
		pbuf.putString(logoUrl_);
		pbuf.putByte((byte)2);
		pbuf.putInt(function_);
		pbuf.putByte((byte)3);
		pbuf.putString(menus_);
		pbuf.putByte((byte)3);
		pbuf.putString(config_);
		pbuf.putByte((byte)2);
		pbuf.putInt(type_);
		pbuf.putByte((byte)2);
		pbuf.putLong(updateTime_);
		pbuf.putByte((byte)3);
		pbuf.putString(introduce_);
		pbuf.putByte((byte)3);
		pbuf.putString(owner_);
		pbuf.putByte((byte)3);
		pbuf.putString(serviceTelephone_);
		pbuf.putByte((byte)3);
		pbuf.putString(pinyin_);
		pbuf.putByte((byte)2);
		pbuf.putInt(isMute_);
		pbuf.putByte((byte)3);
		pbuf.putString(address_);
	}

	public void setAddress(String address_) {
		this.address_ = address_;
	}

	public void setConfig(String config_) {
		this.config_ = config_;
	}

	public void setFunction(int function_) {
		this.function_ = function_;
	}

	public void setIntroduce(String introduce_) {
		this.introduce_ = introduce_;
	}

	public void setIsMute(int isMute_) {
		this.isMute_ = isMute_;
	}

	public void setLogoUrl(String logoUrl_) {
		this.logoUrl_ = logoUrl_;
	}

	public void setMenus(String menus_) {
		this.menus_ = menus_;
	}

	public void setName(String name_) {
		this.name_ = name_;
	}

	public void setOpenId(String openId_) {
		this.openId_ = openId_;
	}

	public void setOwner(String owner_) {
		this.owner_ = owner_;
	}

	public void setPinyin(String pinyin_) {
		this.pinyin_ = pinyin_;
	}

	public void setServiceTelephone(String serviceTelephone_) {
		this.serviceTelephone_ = serviceTelephone_;
	}

	public void setType(int type_) {
		this.type_ = type_;
	}

	public void setUpdateTime(long updateTime_) {
		this.updateTime_ = updateTime_;
	}

	@Override
	public int size() {
		// 15 is the count byte plus one tag byte for each of the 14 fields, and each helper adds
		// one value's encoded size. packData's output must be exactly this long, because buffers
		// are allocated from size(), as the client does for msg and cond.
		int _total_size_=15;
		_total_size_+=PackBuffer.getStringSize(openId_);
		_total_size_+=PackBuffer.getStringSize(name_);
		_total_size_+=PackBuffer.getStringSize(logoUrl_);
		_total_size_+=PackBuffer.getIntSize(function_);
		_total_size_+=PackBuffer.getStringSize(menus_);
		_total_size_+=PackBuffer.getStringSize(config_);
		_total_size_+=PackBuffer.getIntSize(type_);
		_total_size_+=PackBuffer.getLongSize(updateTime_);
		_total_size_+=PackBuffer.getStringSize(introduce_);
		_total_size_+=PackBuffer.getStringSize(owner_);
		_total_size_+=PackBuffer.getStringSize(serviceTelephone_);
		_total_size_+=PackBuffer.getStringSize(pinyin_);
		_total_size_+=PackBuffer.getIntSize(isMute_);
		_total_size_+=PackBuffer.getStringSize(address_);
		return _total_size_;
	}

	@Override
	public void unpackData(PackBuffer pbuf) throws PackException {
		// _total_num_ is the sender's field count, and _index_ starts at the 14 fields this method
		// reads. A count below 14 is a length error; a count of 16 leaves two fields for the skip
		// loop at the end.
		int _total_num_=pbuf.getByte();
		int _index_=14;
		if(_total_num_<14){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each field is read only after its tag matches. A mismatch throws code 5, and fields
		// already read before it stay overwritten in this object.
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		openId_=pbuf.getString();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_=pbuf.getString();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		logoUrl_=pbuf.getString();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		function_=pbuf.getInt();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		menus_=pbuf.getString();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		config_=pbuf.getString();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_=pbuf.getInt();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// updateTime_ is the only long field; it shares tag 2 with the int fields but is read with
		// getLong, so the order of the reads must match packData.
		updateTime_=pbuf.getLong();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		introduce_=pbuf.getString();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		owner_=pbuf.getString();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		serviceTelephone_=pbuf.getString();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		pinyin_=pbuf.getString();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isMute_=pbuf.getInt();
		if(!PackBuffer.matchType(pbuf.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		address_=pbuf.getString();
		// skip fields added by newer protocol versions
		for(;_index_<_total_num_;++_index_){
			pbuf.skipField();
		}
	}

	/**
	 * Returns a new list on every call, so callers may change it. Index 0 is openId_ and index 13
	 * is address_, following wire order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields=new ArrayList<String>(14);
		fields.add("openId");
		fields.add("name");
		fields.add("logoUrl");
		fields.add("function");
		fields.add("menus");
		fields.add("config");
		fields.add("type");
		fields.add("updateTime");
		fields.add("introduce");
		fields.add("owner");
		fields.add("serviceTelephone");
		fields.add("pinyin");
		fields.add("isMute");
		fields.add("address");
		return fields;
	}
}
