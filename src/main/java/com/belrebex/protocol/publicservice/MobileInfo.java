/*
 * Carries phone-number lookup data: a carrier code, area, postcode and region code, plus three
 * optional strings for province, city and carrier name. It serializes that data with PackBuffer,
 * and the four leading fields are always written. packData and size compute the same field count,
 * from 4 to 7, so trailing empty optional strings are left off. unpackData stops after as many
 * fields as the count byte announces. GetMobileInfoCallback and GetMobileTypeBatchCallback receive
 * values of this type.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MobileInfo implements Packable {
	protected int carrior_;			// 运营商 
	protected String area_;			// 区域
	protected String postcode_;		// 邮编
	protected String regionCode_;	// 区域编码
	/**
	 * The three optional fields default to empty strings, so a fresh instance packs only four
	 * fields, and an unpack that stops early leaves them empty on a fresh instance.
	 */
	protected String provinceName_ = "";	// 省份 
	protected String city_ = "";			// 地级市
	protected String strCarrior_ = "";		// 运营商名称

	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(7);
		ret.add("carrior");
		ret.add("area");
		ret.add("postcode");
		ret.add("regionCode");
		ret.add("provinceName");
		ret.add("city");
		ret.add("strCarrior");
		return ret;
	}
	

	public String getArea(){
		return area_;
	}

	public int getCarrior(){
		return carrior_;
	}

	public String getCity(){
		return city_;
	}

	public String getPostcode(){
		return postcode_;
	}

	public String getProvinceName(){
		return provinceName_;
	}

	public String getRegionCode(){
		return regionCode_;
	}

	public String getStrCarrior(){
		return strCarrior_;
	}

	@Override
	public void packData(PackBuffer bb){
		// trailing empty optional fields are left out
		byte __fnum = 6;
		// The count is worked out from the end. A non-empty carrier name forces 7. Otherwise an
		// empty city drops the count to 5, and an empty province as well drops it to 4. Example:
		// province "X", city "" and carrier "" give 5, so only the province follows the four fixed
		// fields. A non-empty city with an empty province keeps 6 and writes the empty province. A
		// null carrier name does not equal "" and also gives 7.
		if ("".equals(strCarrior_)) {
			if ("".equals(city_)) {
				--__fnum;
			  if("".equals(provinceName_)) {
				  --__fnum;
			  }
			}
		} else __fnum = 7;

		bb.putByte((byte)__fnum);

		// 运营商
		bb.putByte((byte)2);
		bb.putInt(carrior_);

		// 区域
		bb.putByte((byte)3);
		bb.putString(area_);

		// 邮编
		bb.putByte((byte)3);
		bb.putString(postcode_);

		// 区域编码
		bb.putByte((byte)3);
		bb.putString(regionCode_);
		// These early returns must stop exactly at the count byte written above, so the number of
		// fields written always equals the announced count.
		if (__fnum == 4) return;

		// 省份
		bb.putByte((byte)3);
		bb.putString(provinceName_);
		if (__fnum == 5) return;

		// 地级市
		bb.putByte((byte)3);
		bb.putString(city_);
		if (__fnum == 6) return;

		// 运营商名称
		bb.putByte((byte)3);
		bb.putString(strCarrior_);

	}

	public void setArea(String area){
		area_ = area;
	}

	public void setCarrior(int carrior){
		carrior_ = carrior;
	}

	public void setCity(String city){
		city_ = city;
	}

	public void setPostcode(String postcode){
		postcode_ = postcode;
	}

	public void setProvinceName(String provinceName){
		provinceName_ = provinceName;
	}

	public void setRegionCode(String regionCode){
		regionCode_ = regionCode;
	}

	public void setStrCarrior(String strCarrior){
		strCarrior_ = strCarrior;
	}

	@Override
	public int size(){
		int ret = 0;
		// Repeats packData's count logic; if the two ever differ, size no longer equals the bytes
		// written.
		byte __fnum = 6;
		if ("".equals(strCarrior_)) {
			if ("".equals(city_)) {
				--__fnum;
			  if("".equals(provinceName_)) {
				  --__fnum;
			  }
			}
		} else __fnum = 7;

		// 5 is the count byte plus the type tags of the four fixed fields; each optional field
		// below adds its own tag byte through ++ret.
		ret += 5;

		// 运营商

		ret += PackBuffer.sizeofInt(carrior_);	

		// 区域

		ret += PackBuffer.sizeofString(area_);	

		// 邮编

		ret += PackBuffer.sizeofString(postcode_);	

		// 区域编码

		ret += PackBuffer.sizeofString(regionCode_);	
		if (__fnum == 4) return ret; 

		// 省份

		++ret;
		ret += PackBuffer.sizeofString(provinceName_);	
		if (__fnum == 5) return ret; 

		// 地级市

		++ret;
		ret += PackBuffer.sizeofString(city_);	
		if (__fnum == 6) return ret; 

		// 运营商名称

		++ret;
		ret += PackBuffer.sizeofString(strCarrior_);	

		return ret;
	}

	@Override
	public void unpackData(PackBuffer bb) throws PackException{
		int fieldsRead = 0;
		byte __fnum = bb.getByte();
		// All four fixed fields are required. Counts of 4 to 6 are accepted, and the optional
		// fields not sent keep their current values.
		if (__fnum < 4){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// 运营商
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)2))  {
			carrior_ = bb.getInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 运营商 这个字段


		// 区域
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))  {
			area_ = bb.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 区域 这个字段


		// 邮编
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))  {
			postcode_ = bb.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 邮编 这个字段


		// 区域编码
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))  {
			regionCode_ = bb.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 区域编码 这个字段
		// Returns once the announced count is consumed, before the skip loop, leaving the buffer
		// just past this struct.
		if (__fnum == 4) {
			return;
		}

		// 省份
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))  {
			provinceName_ = bb.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 省份 这个字段
		if (__fnum == 5) {
			return;
		}

		// 地级市
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))  {
			city_ = bb.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 地级市 这个字段
		if (__fnum == 6) {
			return;
		}

		// 运营商名称
		if ( PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))  {
			strCarrior_ = bb.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fieldsRead += 1; // 对应上 运营商名称 这个字段


		// Reached only for counts of 7 or more; it skips any fields after the carrier name that
		// this class does not read.
		for(int i = fieldsRead; i < __fnum; i++){
			bb.skipField();
		}
	}

}
