/*
 * Request form of an email share: key, subject, sender name and address, body and a list of
 * FileInfo images, packed for the PackBuffer protocol. Its wire layout matches EmailInfo, with
 * images in the list slot. packData writes the fields, size returns their exact byte count for the
 * buffer EmailShareClient.__packShareMail allocates, and unpackData reads them back in the same
 * order.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EmailShareReq implements Packable{
	protected String body_;
	protected String emailKey_;
	protected String fromAddress_;
	protected String fromName_;
	protected ArrayList<FileInfo> images_;
	protected String subject_;

	/**
	 * Wire order of the fields; images comes last, after the five strings.
	 */
	public static ArrayList<String> names () {
		ArrayList<String> names = new ArrayList<String>(6);
		names.add("emailKey");
		names.add("subject");
		names.add("fromName");
		names.add("fromAddress");
		names.add("body");
		names.add("images");
		return names;
	}

	public String getBody () {
		return body_;
	}

	public String getEmailKey () {
		return emailKey_;
	}

	public String getFromAddress () {
		return fromAddress_;
	}

	public String getFromName () {
		return fromName_;
	}

	public ArrayList<FileInfo> getImages () {
		return images_;
	}

	public String getSubject () {
		return subject_;
	}

	@Override
	public void packData (PackBuffer _os_) {
		_os_.putByte((byte)6);
		_os_.putByte((byte)3);
		_os_.putString(emailKey_);
		_os_.putByte((byte)3);
		_os_.putString(subject_);
		_os_.putByte((byte)3);
		_os_.putString(fromName_);
		_os_.putByte((byte)3);
		_os_.putString(fromAddress_);
		_os_.putByte((byte)3);
		_os_.putString(body_);
		// List header: tag 4, element tag 6, then the count; a null images_ list writes one 0 byte
		// instead of the count and items.
		_os_.putByte((byte)4);
		_os_.putByte((byte)6);
		if (images_ == null) {
			_os_.putByte((byte)0);
		} else {
			_os_.putInt(images_.size());
			for (int _i_ = 0; _i_ < images_.size(); _i_++) {
				images_.get(_i_).packData(_os_);
			}
		}
	}

	public void setBody (String body) {
		this.body_ = body;
	}

	public void setEmailKey (String emailKey) {
		this.emailKey_ = emailKey;
	}

	public void setFromAddress (String fromAddress) {
		this.fromAddress_ = fromAddress;
	}

	public void setFromName (String fromName) {
		this.fromName_ = fromName;
	}

	public void setImages (ArrayList<FileInfo> images) {
		this.images_ = images;
	}

	public void setSubject (String subject) {
		this.subject_ = subject;
	}

	@Override
	public int size () {
		int _szie_ = 0;
		// 1 field-count byte + 5 string tags + 2 list tags = 8.
		_szie_ += 8;
		_szie_ += PackBuffer.stringSize(emailKey_);
		_szie_ += PackBuffer.stringSize(subject_);
		_szie_ += PackBuffer.stringSize(fromName_);
		_szie_ += PackBuffer.stringSize(fromAddress_);
		_szie_ += PackBuffer.stringSize(body_);
		// Mirrors packData: 1 byte for a null list, otherwise the count's size plus each
		// FileInfo's size.
		if (images_ == null) {
			_szie_++;
		} else {
			_szie_ += PackBuffer.intSize(images_.size());
			for (int _i_ = 0; _i_ < images_.size(); _i_++) {
				_szie_ += images_.get(_i_).size();
			}
		}
		return _szie_;
	}

	@Override
	public void unpackData (PackBuffer _os_) throws PackException {
		byte _fcount_ = _os_.getByte();
		// At least 6 fields are required; a shorter record throws before any field is assigned.
		if (_fcount_ < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		emailKey_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		subject_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fromName_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fromAddress_ = _os_.getString();

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		body_ = _os_.getString();

		// The sixth field must carry the list tag 4 before the count is read.
		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int images_count_ = _os_.getInt();
		// Counts outside 0..10485760 are rejected as a length error, so a corrupt count never
		// becomes a huge ArrayList capacity.
		if (images_count_ > 1024*1024*10 || images_count_ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A zero count builds no list, leaving images_ as it was; a nonzero count builds one sized
		// to the count and fills it in order.
		if (images_count_ > 0) {
			images_ = new ArrayList<FileInfo>(images_count_);
		}
		for (int _i_ = 0; _i_ < images_count_; _i_++) {
			FileInfo _v_ = new FileInfo();
			_v_.unpackData(_os_);
			images_.add(_v_);
		}

		// skip fields this version does not know
		int _index_ = 6;
		while (_index_ < _fcount_) {
			_os_.skipField();
			_index_++;
		}
	}
}
