package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Wraps a file record with two scalar fields. The record is nested whole under the struct tag
 * rather than flattened.
 */
public class CloudDiskFileCacheData implements Packable {
	protected CloudDiskFileInfo info_;
	protected long storageId_;
	protected byte optType_;

	 
	/**
	 * info_ is created up front so packData and size can call into it without a null check.
	 */
	public CloudDiskFileCacheData () {
		info_ = new CloudDiskFileInfo();
	}

	
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("info");
		names.add("storageId");
		names.add("optType");
		return names;
	}


	/**
	 * get the value for attribute {@link info}.
	 * @return the info
	 */
	public CloudDiskFileInfo getInfo(){
		return info_;
	}


	/**
	 * get the value for attribute {@link optType}.
	 * @return the optType
	 */
	public byte getOptType(){
		return optType_;
	}


	/**
	 * get the value for attribute {@link storageId}.
	 * @return the storageId
	 */
	public long getStorageId(){
		return storageId_;
	}



	@Override
	public void packData(PackBuffer _buf_) {
		byte map_cnt = (byte)0x03;
		_buf_.packByte(map_cnt);
		_buf_.packByte((byte)0x06);
		info_.packData(_buf_);
	
		_buf_.packByte((byte)0x02);
		_buf_.packLong(storageId_);
	
		_buf_.packByte((byte)0x01);
		_buf_.packByte(optType_);
	
		

	}
	
	
	/**
	 * set the value for attribute {@link info}.
	 * @param value the info to set
	 */
	public void setInfo(CloudDiskFileInfo value){
		this.info_ = value;
	}


	/**
	 * set the value for attribute {@link optType}.
	 * @param value the optType to set
	 */
	public void setOptType(byte value){
		this.optType_ = value;
	}


	/**
	 * set the value for attribute {@link storageId}.
	 * @param value the storageId to set
	 */
	public void setStorageId(long value){
		this.storageId_ = value;
	}



	@Override
	public int size() {
		int _ret = 1;
		_ret += 1;
		_ret += info_.size();
	
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(storageId_);
	
		// optType is a single tagged byte: one tag byte plus one value byte.
		_ret += 2;
		
		return _ret;
	}


	@Override
	public void unpackData(PackBuffer _buf_) throws PackException {
		byte[] _types_;
		byte map_cnt = _buf_.unpackByte();
		// All three fields are required.
		if (map_cnt < 0x03) throw new PackException(3, "PACK_LENGTH_ERROR");
		
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x06) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Reuses an existing info_ and fills it in place. A new one is made only if info_ was set
		// to null.
		if ( info_ == null ) 
			info_ = new CloudDiskFileInfo();
		info_.unpackData(_buf_);
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		storageId_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x01) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		optType_ = _buf_.unpackByte();
		
	
		//skip unknown fields
		for (int i=3; i<map_cnt; i++) {
			_buf_.skipField();
		}
		
	}

	
}
