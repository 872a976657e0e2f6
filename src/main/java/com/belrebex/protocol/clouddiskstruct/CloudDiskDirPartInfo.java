package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Shared-directory entry: five fixed fields plus an optional list of path records, packed as a
 * count byte followed by tagged fields.
 */
public class CloudDiskDirPartInfo implements Packable {
	protected long orgId_;
	protected byte shareType_;
	protected long shareId_;
	protected long dirId_;
	protected String shareName_;
	protected ArrayList<CloudDiskPathInfo> paths_;

	 
	public CloudDiskDirPartInfo () {
	}

	
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(6);
		names.add("orgId");
		names.add("shareType");
		names.add("shareId");
		names.add("dirId");
		names.add("shareName");
		names.add("paths");
		return names;
	}


	/**
	 * get the value for attribute {@link dirId}.
	 * @return the dirId
	 */
	public long getDirId(){
		return dirId_;
	}


	/**
	 * get the value for attribute {@link orgId}.
	 * @return the orgId
	 */
	public long getOrgId(){
		return orgId_;
	}


	/**
	 * get the value for attribute {@link paths}.
	 * @return the paths
	 */
	public ArrayList<CloudDiskPathInfo> getPaths(){
		return paths_;
	}


	/**
	 * get the value for attribute {@link shareId}.
	 * @return the shareId
	 */
	public long getShareId(){
		return shareId_;
	}


	/**
	 * get the value for attribute {@link shareName}.
	 * @return the shareName
	 */
	public String getShareName(){
		return shareName_;
	}


	/**
	 * get the value for attribute {@link shareType}.
	 * @return the shareType
	 */
	public byte getShareType(){
		return shareType_;
	}



	@Override
	public void packData(PackBuffer _buf_) {
		// A null list is left off entirely, giving a count of 5. Any non-null list, even an empty
		// one, is sent as a sixth field.
		byte map_cnt = paths_==null?(byte)0x05:(byte)0x06;
		_buf_.packByte(map_cnt);
		_buf_.packByte((byte)0x02);
		_buf_.packLong(orgId_);
	
		_buf_.packByte((byte)0x01);
		_buf_.packByte(shareType_);
	
		_buf_.packByte((byte)0x02);
		_buf_.packLong(shareId_);
	
		_buf_.packByte((byte)0x02);
		_buf_.packLong(dirId_);
	
		_buf_.packByte((byte)0x03);
		_buf_.packString(shareName_);
	
		if ( map_cnt == 0x05 ) {
			return;
		}
		
		// List header: the list tag, then the tag for nested records, then the element count, then
		// each record packed in turn.
		_buf_.packByte((byte)0x04);
		_buf_.packByte((byte)0x06);
		
		if (paths_ == null) {
			_buf_.packByte((byte)0x00);
		}
		else{
			_buf_.packInt(paths_.size());
			for (int i=0; i<paths_.size(); i++) {
				paths_.get(i).packData(_buf_);
			}
		}
	
		

	}
	
	
	/**
	 * set the value for attribute {@link dirId}.
	 * @param value the dirId to set
	 */
	public void setDirId(long value){
		this.dirId_ = value;
	}


	/**
	 * set the value for attribute {@link orgId}.
	 * @param value the orgId to set
	 */
	public void setOrgId(long value){
		this.orgId_ = value;
	}


	/**
	 * set the value for attribute {@link paths}.
	 * @param value the paths to set
	 */
	public void setPaths(ArrayList<CloudDiskPathInfo> value){
		this.paths_ = value;
	}


	/**
	 * set the value for attribute {@link shareId}.
	 * @param value the shareId to set
	 */
	public void setShareId(long value){
		this.shareId_ = value;
	}


	/**
	 * set the value for attribute {@link shareName}.
	 * @param value the shareName to set
	 */
	public void setShareName(String value){
		this.shareName_ = value;
	}


	/**
	 * set the value for attribute {@link shareType}.
	 * @param value the shareType to set
	 */
	public void setShareType(byte value){
		this.shareType_ = value;
	}



	@Override
	public int size() {
		// Same five-or-six rule as packData, so the byte count matches what is written.
		byte map_cnt = paths_==null?(byte)0x05:(byte)0x06;
		int _ret = 1;
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(orgId_);
	
		// shareType is a single tagged byte, so it takes two bytes.
		_ret += 2;
	
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(shareId_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(dirId_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfString(shareName_);
	
		if ( map_cnt == 0x05 ) {
			return _ret;
		}
		
		// The list tag and the element tag.
		_ret += 2;
		
		if (paths_ == null) {
			_ret += 1;
		}
		else{
		_ret += PackBuffer.sizeOfInt(paths_.size());
		for (int i=0; i<paths_.size(); i++) {
			_ret += paths_.get(i).size();
		}
		}
		
		
		return _ret;
	}


	@Override
	public void unpackData(PackBuffer _buf_) throws PackException {
		byte[] _types_;
		byte map_cnt = _buf_.unpackByte();
		// Counts below the five fixed fields are rejected.
		if (map_cnt < 0x05) throw new PackException(3, "PACK_LENGTH_ERROR");
		
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x01) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		shareType_ = _buf_.unpackByte();
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		shareId_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		dirId_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x03) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		shareName_ = _buf_.unpackString();
	
		if ( map_cnt == 0x05 ) {
			return;
		}
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x04) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		{
			int count = _buf_.unpackInt();
			// Bounds the count before it is used as the list's initial capacity, so a corrupt
			// count cannot request a huge allocation. Negative counts are rejected too.
			if (count > 10*1024*1024|| count < 0) 
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// A new list is created for every count, including 0. An empty list sent by the peer
			// therefore reads back as an empty list here.
			if(count >= 0)
				paths_ = new ArrayList<CloudDiskPathInfo>(count);
			for (int i = 0; i < count; i++) {
				CloudDiskPathInfo _elem = new CloudDiskPathInfo();
				_elem.unpackData(_buf_);
				paths_.add(_elem);
			}
		}
		
	
		//skip unknown fields
		for (int i=6; i<map_cnt; i++) {
			// Skips any fields after the sixth.
			_buf_.skipField();
		}
		
	}

	
}
