/*
 * Holds one traffic-give record and converts it to and from the pack format. packData writes a
 * count byte of 10, then a type tag and a value for each field in a fixed order, and names() lists
 * the fields in that same order. unpackData reads that order back. It throws PackException when
 * the count is short or a tag does not match, and it skips any extra trailing fields. size() adds
 * up the same fields in the same order, so any field added to or removed from one of these methods
 * must be changed in all three. TrafficClient decodes this record as the body of a
 * checkTrafficExpired reply.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

public class GiveDetail implements Packable{
	/**
	 * Gives the field names in the exact order packData writes them and unpackData reads them;
	 * each call builds a new list of ten.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> container = new ArrayList<String>(10);
		container.add("trafficGiveId");
		container.add("orgId");
		container.add("title");
		container.add("trafficCount");
		container.add("uid");
		container.add("trafficGiveDetailId");
		container.add("isReceive");
		container.add("isExpired");
		container.add("content");
		container.add("activationDate");
		return container;
	}

	/**
	 * 流量来源id 
	 */
	protected long trafficGiveId_;

	/**
	 * 组织id 
	 */
	protected long orgId_;

	/**
	 * 抬头 
	 */
	protected String title_;

	/**
	 * 流量 
	 */
	protected int trafficCount_;

	/**
	 * 流量接收人uid 
	 */
	protected String uid_;

	/**
	 * 流量详情id 
	 */
	protected long trafficGiveDetailId_;

	/**
	 * 是否已接收流量 
	 */
	protected boolean isReceive_;

	/**
	 * 是否已过期 
	 */
	protected boolean isExpired_;

	/**
	 * 内容 
	 */
	protected String content_;

	/**
	 * 激活时间 
	 */
	protected long activationDate_;

	/**
	 * 获取流量来源id
	 * @return 流量来源id 
	 */
	public long getTrafficGiveId(){
		return this.trafficGiveId_;
	}

	/**
	 * 获取组织id
	 * @return 组织id 
	 */
	public long getOrgId(){
		return this.orgId_;
	}

	/**
	 * 获取抬头
	 * @return 抬头 
	 */
	public String getTitle(){
		return this.title_;
	}

	/**
	 * 获取流量
	 * @return 流量 
	 */
	public int getTrafficCount(){
		return this.trafficCount_;
	}

	/**
	 * 获取流量接收人uid
	 * @return 流量接收人uid 
	 */
	public String getUid(){
		return this.uid_;
	}

	/**
	 * 获取流量详情id
	 * @return 流量详情id 
	 */
	public long getTrafficGiveDetailId(){
		return this.trafficGiveDetailId_;
	}

	/**
	 * 获取是否已接收流量
	 * @return 是否已接收流量 
	 */
	public boolean getIsReceive(){
		return this.isReceive_;
	}

	/**
	 * 获取是否已过期
	 * @return 是否已过期 
	 */
	public boolean getIsExpired(){
		return this.isExpired_;
	}

	/**
	 * 获取内容
	 * @return 内容 
	 */
	public String getContent(){
		return this.content_;
	}

	/**
	 * 获取激活时间
	 * @return 激活时间 
	 */
	public long getActivationDate(){
		return this.activationDate_;
	}

	/**
	 * 设置流量来源id
	 * @param trafficGiveId_ 流量来源id 
	 */
	public void setTrafficGiveId(long trafficGiveId_){
		this.trafficGiveId_ = trafficGiveId_;
	}

	/**
	 * 设置组织id
	 * @param orgId_ 组织id 
	 */
	public void setOrgId(long orgId_){
		this.orgId_ = orgId_;
	}

	/**
	 * 设置抬头
	 * @param title_ 抬头 
	 */
	public void setTitle(String title_){
		this.title_ = title_;
	}

	/**
	 * 设置流量
	 * @param trafficCount_ 流量 
	 */
	public void setTrafficCount(int trafficCount_){
		this.trafficCount_ = trafficCount_;
	}

	/**
	 * 设置流量接收人uid
	 * @param uid_ 流量接收人uid 
	 */
	public void setUid(String uid_){
		this.uid_ = uid_;
	}

	/**
	 * 设置流量详情id
	 * @param trafficGiveDetailId_ 流量详情id 
	 */
	public void setTrafficGiveDetailId(long trafficGiveDetailId_){
		this.trafficGiveDetailId_ = trafficGiveDetailId_;
	}

	/**
	 * 设置是否已接收流量
	 * @param isReceive_ 是否已接收流量 
	 */
	public void setIsReceive(boolean isReceive_){
		this.isReceive_ = isReceive_;
	}

	/**
	 * 设置是否已过期
	 * @param isExpired_ 是否已过期 
	 */
	public void setIsExpired(boolean isExpired_){
		this.isExpired_ = isExpired_;
	}

	/**
	 * 设置内容
	 * @param content_ 内容 
	 */
	public void setContent(String content_){
		this.content_ = content_;
	}

	/**
	 * 设置激活时间
	 * @param activationDate_ 激活时间 
	 */
	public void setActivationDate(long activationDate_){
		this.activationDate_ = activationDate_;
	}

	/**
	 * Per-field sizes come from PackBuffer, but the two booleans have no size call and are counted
	 * in the constant; for example, adding an int field would mean raising the constant by one for
	 * its tag and adding sizeInt for its value.
	 */
	@Override
	public int size(){
		// field count byte, ten type tags and the two boolean values
		int __h_length__ = 13;
		__h_length__ += PackBuffer.sizeLong(trafficGiveId_);
		__h_length__ += PackBuffer.sizeLong(orgId_);
		__h_length__ += PackBuffer.sizeString(title_);
		__h_length__ += PackBuffer.sizeInt(trafficCount_);
		__h_length__ += PackBuffer.sizeString(uid_);
		__h_length__ += PackBuffer.sizeLong(trafficGiveDetailId_);
		__h_length__ += PackBuffer.sizeString(content_);
		__h_length__ += PackBuffer.sizeLong(activationDate_);
		return __h_length__;
	}

	/**
	 * Fields are read back by position, so reordering any putByte/put pair here without doing the
	 * same in unpackData breaks decoding; trafficCount_ is an int but uses tag 2, the same tag as
	 * the longs.
	 */
	@Override
	public void packData(PackBuffer __h_packBuffer__){
		// field count, then a type tag before each value
		__h_packBuffer__.putByte((byte)10);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putLong(trafficGiveId_);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putLong(orgId_);
		__h_packBuffer__.putByte((byte)3);
		__h_packBuffer__.putString(title_);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putInt(trafficCount_);
		__h_packBuffer__.putByte((byte)3);
		__h_packBuffer__.putString(uid_);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putLong(trafficGiveDetailId_);
		__h_packBuffer__.putByte((byte)1);
		__h_packBuffer__.putBoolean(isReceive_);
		__h_packBuffer__.putByte((byte)1);
		__h_packBuffer__.putBoolean(isExpired_);
		__h_packBuffer__.putByte((byte)3);
		__h_packBuffer__.putString(content_);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putLong(activationDate_);
	}

	/**
	 * Fields are assigned as they are read. If a later tag mismatches and PackException is thrown,
	 * the object keeps new values for the earlier fields and old values for the rest.
	 */
	@Override
	public void unpackData(PackBuffer __h_packBuffer__) throws PackException{
		int __h_length__ = 0; 
		// The first byte is the sender's field count, which also drives the skip loop at the end.
		__h_length__ = __h_packBuffer__.readByte();
		// A count below 10 means fields this class requires are absent; a count of 12 passes, and
		// the final loop then skips two trailing fields.
		if(__h_length__ < 10){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		// matchType compares the base type declared for the next field with the expected tag; any
		// mismatch stops the whole decode with code 5.
		if(PackBuffer.matchType(__h_packBuffer__.readFieldType().baseType,(byte)2)){
			trafficGiveId_ = __h_packBuffer__.readLong();
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(__h_packBuffer__.readFieldType().baseType,(byte)2)){
			orgId_ = __h_packBuffer__.readLong();
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(__h_packBuffer__.readFieldType().baseType,(byte)3)){
			title_ = __h_packBuffer__.readString();
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(__h_packBuffer__.readFieldType().baseType,(byte)2)){
			// Read with readInt even though the tag is 2, matching how packData wrote it with
			// putInt.
			trafficCount_ = __h_packBuffer__.readInt();
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(__h_packBuffer__.readFieldType().baseType,(byte)3)){
			uid_ = __h_packBuffer__.readString();
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(__h_packBuffer__.readFieldType().baseType,(byte)2)){
			trafficGiveDetailId_ = __h_packBuffer__.readLong();
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(__h_packBuffer__.readFieldType().baseType,(byte)1)){
			isReceive_ = __h_packBuffer__.readBoolean();
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(__h_packBuffer__.readFieldType().baseType,(byte)1)){
			isExpired_ = __h_packBuffer__.readBoolean();
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(__h_packBuffer__.readFieldType().baseType,(byte)3)){
			content_ = __h_packBuffer__.readString();
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(__h_packBuffer__.readFieldType().baseType,(byte)2)){
			// This is the tenth field; with a count of exactly 10 the skip loop below does
			// nothing.
			activationDate_ = __h_packBuffer__.readLong();
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// skip fields added by newer protocol versions
		for(int __h_index__ = 10; __h_index__ < __h_length__; __h_index__++){
			__h_packBuffer__.skipField();
		}
	}

}
