package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Record of ten fields that are always all sent. Unlike CloudDiskDirInfo, nothing is dropped even
 * when a field holds 0 or an empty string.
 */
public class CloudDiskExtInfo implements Packable {
	protected long id_;
	protected long orgId_;
	protected long storageSize_;
	protected long beginTime_;
	protected long endTime_;
	protected long modifyTime_;
	protected String optUid_;
	protected String optName_;
	protected String desc_;
	protected String orgName_;

	 
	/**
	 * The four string fields are left null here, not set to empty strings as in CloudDiskDirInfo.
	 */
	public CloudDiskExtInfo () {
	}

	
	/**
	 * Names in wire order. packData, size and unpackData all rely on this same order.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(10);
		names.add("id");
		names.add("orgId");
		names.add("storageSize");
		names.add("beginTime");
		names.add("endTime");
		names.add("modifyTime");
		names.add("optUid");
		names.add("optName");
		names.add("desc");
		names.add("orgName");
		return names;
	}


	/**
	 * get the value for attribute {@link beginTime}.
	 * @return the beginTime
	 */
	public long getBeginTime(){
		return beginTime_;
	}


	/**
	 * get the value for attribute {@link desc}.
	 * @return the desc
	 */
	public String getDesc(){
		return desc_;
	}


	/**
	 * get the value for attribute {@link endTime}.
	 * @return the endTime
	 */
	public long getEndTime(){
		return endTime_;
	}


	/**
	 * get the value for attribute {@link id}.
	 * @return the id
	 */
	public long getId(){
		return id_;
	}


	/**
	 * get the value for attribute {@link modifyTime}.
	 * @return the modifyTime
	 */
	public long getModifyTime(){
		return modifyTime_;
	}


	/**
	 * get the value for attribute {@link optName}.
	 * @return the optName
	 */
	public String getOptName(){
		return optName_;
	}


	/**
	 * get the value for attribute {@link optUid}.
	 * @return the optUid
	 */
	public String getOptUid(){
		return optUid_;
	}


	/**
	 * get the value for attribute {@link orgId}.
	 * @return the orgId
	 */
	public long getOrgId(){
		return orgId_;
	}


	/**
	 * get the value for attribute {@link orgName}.
	 * @return the orgName
	 */
	public String getOrgName(){
		return orgName_;
	}


	/**
	 * get the value for attribute {@link storageSize}.
	 * @return the storageSize
	 */
	public long getStorageSize(){
		return storageSize_;
	}



	@Override
	public void packData(PackBuffer _buf_) {
		// The count is fixed at 10 because every field is written every time.
		byte map_cnt = (byte)0x0A;
		_buf_.packByte(map_cnt);
		_buf_.packByte((byte)0x02);
		_buf_.packLong(id_);
	
		_buf_.packByte((byte)0x02);
		_buf_.packLong(orgId_);
	
		_buf_.packByte((byte)0x02);
		_buf_.packLong(storageSize_);
	
		_buf_.packByte((byte)0x02);
		_buf_.packLong(beginTime_);
	
		_buf_.packByte((byte)0x02);
		_buf_.packLong(endTime_);
	
		_buf_.packByte((byte)0x02);
		_buf_.packLong(modifyTime_);
	
		_buf_.packByte((byte)0x03);
		_buf_.packString(optUid_);
	
		_buf_.packByte((byte)0x03);
		_buf_.packString(optName_);
	
		_buf_.packByte((byte)0x03);
		_buf_.packString(desc_);
	
		_buf_.packByte((byte)0x03);
		_buf_.packString(orgName_);
	
		

	}
	
	
	/**
	 * set the value for attribute {@link beginTime}.
	 * @param value the beginTime to set
	 */
	public void setBeginTime(long value){
		this.beginTime_ = value;
	}


	/**
	 * set the value for attribute {@link desc}.
	 * @param value the desc to set
	 */
	public void setDesc(String value){
		this.desc_ = value;
	}


	/**
	 * set the value for attribute {@link endTime}.
	 * @param value the endTime to set
	 */
	public void setEndTime(long value){
		this.endTime_ = value;
	}


	/**
	 * set the value for attribute {@link id}.
	 * @param value the id to set
	 */
	public void setId(long value){
		this.id_ = value;
	}


	/**
	 * set the value for attribute {@link modifyTime}.
	 * @param value the modifyTime to set
	 */
	public void setModifyTime(long value){
		this.modifyTime_ = value;
	}


	/**
	 * set the value for attribute {@link optName}.
	 * @param value the optName to set
	 */
	public void setOptName(String value){
		this.optName_ = value;
	}


	/**
	 * set the value for attribute {@link optUid}.
	 * @param value the optUid to set
	 */
	public void setOptUid(String value){
		this.optUid_ = value;
	}


	/**
	 * set the value for attribute {@link orgId}.
	 * @param value the orgId to set
	 */
	public void setOrgId(long value){
		this.orgId_ = value;
	}


	/**
	 * set the value for attribute {@link orgName}.
	 * @param value the orgName to set
	 */
	public void setOrgName(String value){
		this.orgName_ = value;
	}


	/**
	 * set the value for attribute {@link storageSize}.
	 * @param value the storageSize to set
	 */
	public void setStorageSize(long value){
		this.storageSize_ = value;
	}



	@Override
	public int size() {
		// The count byte, then one tag byte plus the value size for each of the ten fields. This
		// must mirror packData field for field.
		int _ret = 1;
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(id_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(orgId_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(storageSize_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(beginTime_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(endTime_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(modifyTime_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfString(optUid_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfString(optName_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfString(desc_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfString(orgName_);
		
		return _ret;
	}


	@Override
	public void unpackData(PackBuffer _buf_) throws PackException {
		byte[] _types_;
		byte map_cnt = _buf_.unpackByte();
		// All ten fields are required. A shorter record is rejected before any field is read.
		if (map_cnt < 0x0A) throw new PackException(3, "PACK_LENGTH_ERROR");
		
		_types_ = _buf_.unpackFieldType().types;
		// Each tag is checked before its value is read, so a field of another type or out of order
		// fails with a type-match error instead of misreading the bytes that follow.
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		storageSize_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		beginTime_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endTime_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		modifyTime_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x03) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		optUid_ = _buf_.unpackString();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x03) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		optName_ = _buf_.unpackString();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x03) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		desc_ = _buf_.unpackString();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x03) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgName_ = _buf_.unpackString();
		
	
		//skip unknown fields
		for (int i=10; i<map_cnt; i++) {
			// Skips fields past the tenth that a sender with a longer layout may append.
			_buf_.skipField();
		}
		
	}

	
}
