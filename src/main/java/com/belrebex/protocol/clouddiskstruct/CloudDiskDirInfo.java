package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Directory record, packed as a count byte followed by tagged fields in the order given by
 * names(). The first four fields are always sent. The seven after them are optional and are
 * dropped from the end while they hold their defaults.
 */
public class CloudDiskDirInfo implements Packable {
	protected long id_;
	protected long parentId_;
	protected String name_;
	protected long time_;
	protected String uid_;
	protected String userName_;
	protected boolean isSafe_;
	protected boolean isAdmin_;
	protected long useSize_;
	protected long fileAmount_;
	protected boolean isCollect_;

	 
	/**
	 * These defaults are exactly the values packData treats as absent, so a fresh object packs
	 * with a count of 4. Changing a default here without changing the trimming tests would change
	 * what gets sent.
	 */
	public CloudDiskDirInfo () {
		uid_ = "";
		userName_ = "";
		isSafe_ = false;
		isAdmin_ = false;
		useSize_ = 0;
		fileAmount_ = 0;
		isCollect_ = false;
	}

	
	/**
	 * Field names in wire order. Keep this list in step with packData, size and unpackData when a
	 * field is added or moved.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> names = new ArrayList<String>(11);
		names.add("id");
		names.add("parentId");
		names.add("name");
		names.add("time");
		names.add("uid");
		names.add("userName");
		names.add("isSafe");
		names.add("isAdmin");
		names.add("useSize");
		names.add("fileAmount");
		names.add("isCollect");
		return names;
	}


	/**
	 * get the value for attribute {@link fileAmount}.
	 * @return the fileAmount
	 */
	public long getFileAmount(){
		return fileAmount_;
	}


	/**
	 * get the value for attribute {@link id}.
	 * @return the id
	 */
	public long getId(){
		return id_;
	}


	/**
	 * get the value for attribute {@link isAdmin}.
	 * @return the isAdmin
	 */
	public boolean getIsAdmin(){
		return isAdmin_;
	}


	/**
	 * get the value for attribute {@link isCollect}.
	 * @return the isCollect
	 */
	public boolean getIsCollect(){
		return isCollect_;
	}


	/**
	 * get the value for attribute {@link isSafe}.
	 * @return the isSafe
	 */
	public boolean getIsSafe(){
		return isSafe_;
	}


	/**
	 * get the value for attribute {@link name}.
	 * @return the name
	 */
	public String getName(){
		return name_;
	}


	/**
	 * get the value for attribute {@link parentId}.
	 * @return the parentId
	 */
	public long getParentId(){
		return parentId_;
	}


	/**
	 * get the value for attribute {@link time}.
	 * @return the time
	 */
	public long getTime(){
		return time_;
	}


	/**
	 * get the value for attribute {@link uid}.
	 * @return the uid
	 */
	public String getUid(){
		return uid_;
	}


	/**
	 * get the value for attribute {@link useSize}.
	 * @return the useSize
	 */
	public long getUseSize(){
		return useSize_;
	}


	/**
	 * get the value for attribute {@link userName}.
	 * @return the userName
	 */
	public String getUserName(){
		return userName_;
	}



	@Override
	public void packData(PackBuffer _buf_) {
		// Trims trailing default-valued fields, taking the count from 11 down to no less than 4.
		// Trimming stops at the first non-default field from the end, so a default in the middle
		// is still sent. Example: isCollect false and fileAmount 3, everything else default, gives
		// a count of 10. Then uid, userName, isSafe, isAdmin and useSize are written with their
		// defaults and only isCollect is left off.
		byte map_cnt =  (byte)0x0B;
		if ( !isCollect_ ){
			map_cnt -= (byte)0x01;
			if ( fileAmount_ == 0 ) {
				map_cnt -= (byte)0x01;
				if ( useSize_ == 0 ) {
					map_cnt -= (byte)0x01;
					if ( !isAdmin_ ) {
						map_cnt -= (byte)0x01;
						if ( !isSafe_ ) {
							map_cnt -= (byte)0x01;
							if ( "".equals(userName_) ) {
								map_cnt -= (byte)0x01;
								if ( "".equals(uid_) ) {
									map_cnt -= (byte)0x01;
								}
							}
						}
					}
				}
			}
		}
		
		// Each early return below matches one trimmed count, and unpackData stops at the same
		// points.
		_buf_.packByte(map_cnt);
		_buf_.packByte((byte)0x02);
		_buf_.packLong(id_);
	
		_buf_.packByte((byte)0x02);
		_buf_.packLong(parentId_);
	
		_buf_.packByte((byte)0x03);
		_buf_.packString(name_);
	
		_buf_.packByte((byte)0x02);
		_buf_.packLong(time_);
	
		if ( map_cnt == 0x04 ) {
			return;
		}
		
		_buf_.packByte((byte)0x03);
		_buf_.packString(uid_);
	
		if ( map_cnt == 0x05 ) {
			return;
		}
		
		_buf_.packByte((byte)0x03);
		_buf_.packString(userName_);
	
		if ( map_cnt == 0x06 ) {
			return;
		}
		
		_buf_.packByte((byte)0x01);
		_buf_.packBool(isSafe_);
	
		if ( map_cnt == 0x07 ) {
			return;
		}
		
		_buf_.packByte((byte)0x01);
		_buf_.packBool(isAdmin_);
	
		if ( map_cnt == 0x08 ) {
			return;
		}
		
		_buf_.packByte((byte)0x02);
		_buf_.packLong(useSize_);
	
		if ( map_cnt == 0x09 ) {
			return;
		}
		
		_buf_.packByte((byte)0x02);
		_buf_.packLong(fileAmount_);
	
		if ( map_cnt == 0x0A ) {
			return;
		}
		
		_buf_.packByte((byte)0x01);
		_buf_.packBool(isCollect_);
		

	}
	
	
	/**
	 * set the value for attribute {@link fileAmount}.
	 * @param value the fileAmount to set
	 */
	public void setFileAmount(long value){
		this.fileAmount_ = value;
	}


	/**
	 * set the value for attribute {@link id}.
	 * @param value the id to set
	 */
	public void setId(long value){
		this.id_ = value;
	}


	/**
	 * set the value for attribute {@link isAdmin}.
	 * @param value the isAdmin to set
	 */
	public void setIsAdmin(boolean value){
		this.isAdmin_ = value;
	}


	/**
	 * set the value for attribute {@link isCollect}.
	 * @param value the isCollect to set
	 */
	public void setIsCollect(boolean value){
		this.isCollect_ = value;
	}


	/**
	 * set the value for attribute {@link isSafe}.
	 * @param value the isSafe to set
	 */
	public void setIsSafe(boolean value){
		this.isSafe_ = value;
	}


	/**
	 * set the value for attribute {@link name}.
	 * @param value the name to set
	 */
	public void setName(String value){
		this.name_ = value;
	}


	/**
	 * set the value for attribute {@link parentId}.
	 * @param value the parentId to set
	 */
	public void setParentId(long value){
		this.parentId_ = value;
	}


	/**
	 * set the value for attribute {@link time}.
	 * @param value the time to set
	 */
	public void setTime(long value){
		this.time_ = value;
	}


	/**
	 * set the value for attribute {@link uid}.
	 * @param value the uid to set
	 */
	public void setUid(String value){
		this.uid_ = value;
	}


	/**
	 * set the value for attribute {@link useSize}.
	 * @param value the useSize to set
	 */
	public void setUseSize(long value){
		this.useSize_ = value;
	}


	/**
	 * set the value for attribute {@link userName}.
	 * @param value the userName to set
	 */
	public void setUserName(String value){
		this.userName_ = value;
	}



	/**
	 * Must derive the same count as packData and add the same bytes, or the size will not match
	 * what packData writes.
	 */
	@Override
	public int size() {
		byte map_cnt = (byte)0x0B;
		if ( !isCollect_ ){
			map_cnt -= (byte)0x01;
			if ( fileAmount_ == 0 ) {
				map_cnt -= (byte)0x01;
				if ( useSize_ == 0 ) {
					map_cnt -= (byte)0x01;
					if ( !isAdmin_ ) {
						map_cnt -= (byte)0x01;
						if ( !isSafe_ ) {
							map_cnt -= (byte)0x01;
							if ( "".equals(userName_) ) {
								map_cnt -= (byte)0x01;
								if ( "".equals(uid_) ) {
									map_cnt -= (byte)0x01;
								}
							}
						}
					}
				}
			}
		}
		
		// One byte for the count. Each field then adds one tag byte plus the size of its value.
		int _ret = 1;
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(id_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(parentId_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfString(name_);
	
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(time_);
	
		if ( map_cnt == 0x04 ) {
			return _ret;
		}
		
		_ret += 1;
		_ret += PackBuffer.sizeOfString(uid_);
	
		if ( map_cnt == 0x05 ) {
			return _ret;
		}
		
		_ret += 1;
		_ret += PackBuffer.sizeOfString(userName_);
	
		if ( map_cnt == 0x06 ) {
			return _ret;
		}
		
		// A bool takes two bytes: its tag and one value byte.
		_ret += 2;
	
		if ( map_cnt == 0x07 ) {
			return _ret;
		}
		
		_ret += 2;
	
		if ( map_cnt == 0x08 ) {
			return _ret;
		}
		
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(useSize_);
	
		if ( map_cnt == 0x09 ) {
			return _ret;
		}
		
		_ret += 1;
		_ret += PackBuffer.sizeOfLong(fileAmount_);
	
		if ( map_cnt == 0x0A ) {
			return _ret;
		}
		
		_ret += 2;
		
		return _ret;
	}


	/**
	 * Reads the count, requires the four fixed fields, and checks each tag before reading its
	 * value. Fields past the count are not touched and keep whatever the object already held,
	 * which on a fresh object are the constructor defaults.
	 */
	@Override
	public void unpackData(PackBuffer _buf_) throws PackException {
		byte[] _types_;
		byte map_cnt = _buf_.unpackByte();
		// Fewer than four fields cannot carry id, parentId, name and time.
		if (map_cnt < 0x04) throw new PackException(3, "PACK_LENGTH_ERROR");
		
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		parentId_ = _buf_.unpackLong();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x03) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _buf_.unpackString();
	
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		time_ = _buf_.unpackLong();
	
		if ( map_cnt == 0x04 ) {
			return;
		}
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x03) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _buf_.unpackString();
	
		if ( map_cnt == 0x05 ) {
			return;
		}
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x03) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		userName_ = _buf_.unpackString();
	
		if ( map_cnt == 0x06 ) {
			return;
		}
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x01) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isSafe_ = _buf_.unpackBool();
	
		if ( map_cnt == 0x07 ) {
			return;
		}
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x01) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isAdmin_ = _buf_.unpackBool();
	
		if ( map_cnt == 0x08 ) {
			return;
		}
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		useSize_ = _buf_.unpackLong();
	
		if ( map_cnt == 0x09 ) {
			return;
		}
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x02) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		fileAmount_ = _buf_.unpackLong();
	
		if ( map_cnt == 0x0A ) {
			return;
		}
		_types_ = _buf_.unpackFieldType().types;
		if ( !PackBuffer.matchType(_types_, (byte)0x01) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isCollect_ = _buf_.unpackBool();
		
	
		//skip unknown fields
		for (int i=11; i<map_cnt; i++) {
			// Reached only when all eleven known fields were read. Extra fields appended by a
			// sender with a longer layout are skipped so the buffer ends up past this record.
			_buf_.skipField();
		}
		
	}

	
}
