/*
 * Holds one file record and converts it to and from the PackBuffer wire form: a count byte, then
 * up to twelve type-tagged fields in the order of names(). Tag 2 comes before each numeric field
 * and tag 3 before each string. The first four fields are always written, and the count decides
 * how many of the eight later fields follow. packData and size compute that count the same way, so
 * size() matches the bytes written. unpackData checks each tag and reads only as many fields as
 * the count gives.
 */
package com.belrebex.protocol.cloudcert;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CertFileInfo implements Packable {
	/**
	 * 文件ID
	 */
	protected long id_;

	/**
	 * 目录ID
	 */
	protected long dirId_;

	/**
	 * 文件名称
	 */
	protected String name_;

	/**
	 * 文件大小
	 */
	protected long fileSize_;

	/**
	 * 上传用户ID
	 */
	protected String uid_ = "";

	/**
	 * 上传用户名称
	 */
	protected String userName_ = "";

	/**
	 * 缩略图url
	 */
	protected String thumbnailUrl_ = "";

	/**
	 * 下载次数
	 */
	protected int downAmout_ = 0;

	/**
	 * 文件CODE
	 */
	protected String fileCode_ = "";

	/**
	 * 创建日期
	 */
	protected long createTime_ = 0;

	/**
	 * 修改日期
	 */
	protected long modifyTime_ = 0;

	/**
	 * 过期日期
	 */
	protected long expireTime_ = 0;

	/**
	 * Twelve names, in the same order as the fields on the wire.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> temp = new ArrayList<String>(12);
		
		temp.add("id");
		temp.add("dirId");
		temp.add("name");
		temp.add("fileSize");
		temp.add("uid");
		temp.add("userName");
		temp.add("thumbnailUrl");
		temp.add("downAmout");
		temp.add("fileCode");
		temp.add("createTime");
		temp.add("modifyTime");
		temp.add("expireTime");

		return temp;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public long getDirId() {
		return dirId_;
	}

	public int getDownAmout() {
		return downAmout_;
	}

	public long getExpireTime() {
		return expireTime_;
	}

	public String getFileCode() {
		return fileCode_;
	}

	public long getFileSize() {
		return fileSize_;
	}

	public long getId() {
		return id_;
	}

	public long getModifyTime() {
		return modifyTime_;
	}

	public String getName() {
		return name_;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl_;
	}

	public String getUid() {
		return uid_;
	}

	public String getUserName() {
		return userName_;
	}

	@Override
	public void packData(PackBuffer out) {
		// The nested tests drop a trailing field only while every later field is also at its
		// default. For example, if expireTime_ and modifyTime_ are 0 but createTime_ is set, the
		// count is 10, and every field up to createTime_ is written, zero values before it
		// included. The count never goes below 4.
		byte _pack_len_total_ = 12;

		// only trailing fields that still hold their defaults are left out
		if (expireTime_ == 0) {
			_pack_len_total_ = 11;
			if (modifyTime_ == 0) {
				--_pack_len_total_;
				if (createTime_ == 0) {
					--_pack_len_total_;
					if ("".equals(fileCode_)) {
						--_pack_len_total_;
						if (downAmout_ == 0) {
							--_pack_len_total_;
							if ("".equals(thumbnailUrl_)) {
								--_pack_len_total_;
								if ("".equals(userName_)) {
									--_pack_len_total_;
									if ("".equals(uid_)) {
										--_pack_len_total_;
									}
								}
							}
						}
					}
				}
			}
		}

		out.putByte(_pack_len_total_);

		out.putByte((byte) 2);

		out.putLong(id_);

		out.putByte((byte) 2);

		out.putLong(dirId_);

		out.putByte((byte) 3);

		out.putString(name_);

		out.putByte((byte) 2);

		out.putLong(fileSize_);

		// Each check below ends the output after the last field the count includes.
		if (_pack_len_total_ == 4) {
			return;
		}

		out.putByte((byte) 3);

		out.putString(uid_);

		if (_pack_len_total_ == 5) {
			return;
		}

		out.putByte((byte) 3);

		out.putString(userName_);

		if (_pack_len_total_ == 6) {
			return;
		}

		out.putByte((byte) 3);

		out.putString(thumbnailUrl_);

		if (_pack_len_total_ == 7) {
			return;
		}

		out.putByte((byte) 2);

		// downAmout_ is an int but carries the same tag 2 as the long fields.
		out.putInt(downAmout_);

		if (_pack_len_total_ == 8) {
			return;
		}

		out.putByte((byte) 3);

		out.putString(fileCode_);

		if (_pack_len_total_ == 9) {
			return;
		}

		out.putByte((byte) 2);

		out.putLong(createTime_);

		if (_pack_len_total_ == 10) {
			return;
		}

		out.putByte((byte) 2);

		out.putLong(modifyTime_);

		if (_pack_len_total_ == 11) {
			return;
		}

		out.putByte((byte) 2);

		out.putLong(expireTime_);
	}

	public void setCreateTime(long createTime) {
		createTime_ = createTime;
	}

	public void setDirId(long dirId) {
		dirId_ = dirId;
	}

	public void setDownAmout(int downAmout) {
		downAmout_ = downAmout;
	}

	public void setExpireTime(long expireTime) {
		expireTime_ = expireTime;
	}

	public void setFileCode(String fileCode) {
		fileCode_ = fileCode;
	}

	public void setFileSize(long fileSize) {
		fileSize_ = fileSize;
	}

	public void setId(long id) {
		id_ = id;
	}

	public void setModifyTime(long modifyTime) {
		modifyTime_ = modifyTime;
	}

	public void setName(String name) {
		name_ = name;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		thumbnailUrl_ = thumbnailUrl;
	}

	public void setUid(String uid) {
		uid_ = uid;
	}

	public void setUserName(String userName) {
		userName_ = userName;
	}

	@Override
	public int size() {
		// This repeats packData's count logic exactly; if the two drift apart, the reported size
		// no longer matches the bytes written.
		byte _pack_len_total_ = 12;

		if (expireTime_ == 0) {
			_pack_len_total_ = 11;
			if (modifyTime_ == 0) {
				--_pack_len_total_;
				if (createTime_ == 0) {
					--_pack_len_total_;
					if ("".equals(fileCode_)) {
						--_pack_len_total_;
						if (downAmout_ == 0) {
							--_pack_len_total_;
							if ("".equals(thumbnailUrl_)) {
								--_pack_len_total_;
								if ("".equals(userName_)) {
									--_pack_len_total_;
									if ("".equals(uid_)) {
										--_pack_len_total_;
									}
								}
							}
						}
					}
				}
			}
		}

		// The 3 covers the count byte and two tags; the two increments below add the other two
		// tags of the four fixed fields.
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(id_);
		++_len_;

		_len_ += PackBuffer.sizeOfLong(dirId_);
		_len_ += PackBuffer.sizeOfString(name_);
		++_len_;

		_len_ += PackBuffer.sizeOfLong(fileSize_);

		if (_pack_len_total_ == 4) {
			return _len_;
		}

		// Each optional field adds its one-byte tag before the size of its value.
		++_len_;

		_len_ += PackBuffer.sizeOfString(uid_);

		if (_pack_len_total_ == 5) {
			return _len_;
		}

		++_len_;

		_len_ += PackBuffer.sizeOfString(userName_);

		if (_pack_len_total_ == 6) {
			return _len_;
		}

		++_len_;

		_len_ += PackBuffer.sizeOfString(thumbnailUrl_);

		if (_pack_len_total_ == 7) {
			return _len_;
		}

		++_len_;

		// sizeOfInt matches the putInt used for this field in packData.
		_len_ += PackBuffer.sizeOfInt(downAmout_);

		if (_pack_len_total_ == 8) {
			return _len_;
		}

		++_len_;

		_len_ += PackBuffer.sizeOfString(fileCode_);

		if (_pack_len_total_ == 9) {
			return _len_;
		}

		++_len_;

		_len_ += PackBuffer.sizeOfLong(createTime_);

		if (_pack_len_total_ == 10) {
			return _len_;
		}

		++_len_;

		_len_ += PackBuffer.sizeOfLong(modifyTime_);

		if (_pack_len_total_ == 11) {
			return _len_;
		}

		++_len_;

		_len_ += PackBuffer.sizeOfLong(expireTime_);

		return _len_;
	}

	@Override
	public void unpackData(PackBuffer in) throws PackException {
		byte _pack_len_total_ = in.getByte();

		// A count below the four fixed fields is a length error.
		if (_pack_len_total_ < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(in.readField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		id_ = in.getLong();

		if (!PackBuffer.matchType(in.readField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		dirId_ = in.getLong();

		if (!PackBuffer.matchType(in.readField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		name_ = in.getString();

		if (!PackBuffer.matchType(in.readField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		fileSize_ = in.getLong();

		// Fields past the count are not assigned here, so a newly created object keeps its
		// declared defaults for them.
		if (_pack_len_total_ < 5) {
			return;
		}

		if (!PackBuffer.matchType(in.readField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		uid_ = in.getString();

		if (_pack_len_total_ < 6) {
			return;
		}

		if (!PackBuffer.matchType(in.readField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		userName_ = in.getString();

		if (_pack_len_total_ < 7) {
			return;
		}

		if (!PackBuffer.matchType(in.readField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		thumbnailUrl_ = in.getString();

		if (_pack_len_total_ < 8) {
			return;
		}

		if (!PackBuffer.matchType(in.readField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// Read as an int to match the putInt on the packing side.
		downAmout_ = in.getInt();

		if (_pack_len_total_ < 9) {
			return;
		}

		if (!PackBuffer.matchType(in.readField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		fileCode_ = in.getString();

		if (_pack_len_total_ < 10) {
			return;
		}

		if (!PackBuffer.matchType(in.readField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		createTime_ = in.getLong();

		if (_pack_len_total_ < 11) {
			return;
		}

		if (!PackBuffer.matchType(in.readField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		modifyTime_ = in.getLong();

		if (_pack_len_total_ < 12) {
			return;
		}

		if (!PackBuffer.matchType(in.readField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		expireTime_ = in.getLong();

		// Fields past the twelve known ones are skipped, so a record packed with more fields still
		// decodes.
		for (byte i = 12; i < _pack_len_total_; ++i)
			in.skipField();
	}
}
