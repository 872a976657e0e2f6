/*
 * Carries an email's key, subject, sender name and address, body and a list of EmailExtra items,
 * and serialises them for the PackBuffer protocol. packData writes a field count of 6, five tagged
 * strings, then the list header and items. size must return exactly that byte length, because
 * EmailShareClient allocates its output array from it. unpackData reads the fields back in the
 * same order and hands each list item to EmailExtra.unpackData.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EmailInfo implements Packable{
	protected String body_;
	protected String emailKey_;
	protected ArrayList<EmailExtra> extras_;
	protected String fromAddress_;
	protected String fromName_;
	protected String subject_;

	/**
	 * Names in the order the fields are packed; extras is last.
	 */
	public static ArrayList<String> names () {
		ArrayList<String> names = new ArrayList<String>(6);
		names.add("emailKey");
		names.add("subject");
		names.add("fromName");
		names.add("fromAddress");
		names.add("body");
		names.add("extras");
		return names;
	}

	public String getBody () {
		return body_;
	}

	public String getEmailKey () {
		return emailKey_;
	}

	public ArrayList<EmailExtra> getExtras () {
		return extras_;
	}

	public String getFromAddress () {
		return fromAddress_;
	}

	public String getFromName () {
		return fromName_;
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
		// Tag 4 and element tag 6 head the extras list, then its count; a null list is written as
		// a single 0 byte in place of the count.
		_os_.putByte((byte)4);
		_os_.putByte((byte)6);
		if (extras_ == null) {
			_os_.putByte((byte)0);
		} else {
			_os_.putInt(extras_.size());
			for (int _i_ = 0; _i_ < extras_.size(); _i_++) {
				extras_.get(_i_).packData(_os_);
			}
		}
	}

	public void setBody (String body) {
		this.body_ = body;
	}

	public void setEmailKey (String emailKey) {
		this.emailKey_ = emailKey;
	}

	public void setExtras (ArrayList<EmailExtra> extras) {
		this.extras_ = extras;
	}

	public void setFromAddress (String fromAddress) {
		this.fromAddress_ = fromAddress;
	}

	public void setFromName (String fromName) {
		this.fromName_ = fromName;
	}

	public void setSubject (String subject) {
		this.subject_ = subject;
	}

	@Override
	public int size () {
		int _szie_ = 0;
		// 8 fixed bytes: one field-count byte, five string type tags and the two list tags (4 and
		// 6).
		_szie_ += 8;
		_szie_ += PackBuffer.stringSize(emailKey_);
		_szie_ += PackBuffer.stringSize(subject_);
		_szie_ += PackBuffer.stringSize(fromName_);
		_szie_ += PackBuffer.stringSize(fromAddress_);
		_szie_ += PackBuffer.stringSize(body_);
		// Null extras add the single 0 byte written by packData; otherwise this adds the count's
		// encoded size plus each item's own size, e.g. two items add intSize(2) plus both
		// EmailExtra sizes.
		if (extras_ == null) {
			_szie_++;
		} else {
			_szie_ += PackBuffer.intSize(extras_.size());
			for (int _i_ = 0; _i_ < extras_.size(); _i_++) {
				_szie_ += extras_.get(_i_).size();
			}
		}
		return _szie_;
	}

	@Override
	public void unpackData (PackBuffer _os_) throws PackException {
		byte _fcount_ = _os_.getByte();
		// Fewer than 6 fields fails before any field is touched; more than 6 is allowed and
		// handled by the skip loop below.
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

		if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int extras_count_ = _os_.getInt();
		// The count must lie in 0..10485760 (1024*1024*10), so negative or corrupt counts are
		// rejected before being used as an ArrayList capacity.
		if (extras_count_ > 1024*1024*10 || extras_count_ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a count of 0 no list is built, so extras_ keeps its previous value, null on a fresh
		// object.
		if (extras_count_ > 0) {
			extras_ = new ArrayList<EmailExtra>(extras_count_);
		}
		for (int _i_ = 0; _i_ < extras_count_; _i_++) {
			EmailExtra _v_ = new EmailExtra();
			_v_.unpackData(_os_);
			extras_.add(_v_);
		}

		// skip fields this version does not know
		int _index_ = 6;
		while (_index_ < _fcount_) {
			_os_.skipField();
			_index_++;
		}
	}
}
