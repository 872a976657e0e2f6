/*
 * Serializes a record of two strings and a list of ShortCutVo entries to and from a PackBuffer.
 * All three fields are mandatory, so packData always writes a count of 3 and size() needs no count
 * logic. unpackData rejects counts below 3 and skips any fields past the third.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ChinaMobileInfo implements Packable {
	protected String bill_;
	protected String flow_;
	protected ArrayList<ShortCutVo> appInfo_;

	public ChinaMobileInfo() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> _names = new ArrayList<String>(3);
		_names.add("bill");
		_names.add("flow");
		_names.add("appInfo");
		return _names;
	}

	public ArrayList<ShortCutVo> getAppInfo() {
		return this.appInfo_;
	}

	public String getBill() {
		return this.bill_;
	}

	public String getFlow() {
		return this.flow_;
	}

	@Override
	public void packData(PackBuffer buf) {
		// The field count is fixed at 3, since none of the fields is optional.
		buf.putByte((byte) 3);

		buf.putByte((byte) 3);
		buf.putString(this.bill_);

		buf.putByte((byte) 3);
		buf.putString(this.flow_);

		buf.putByte((byte) 4);
		{
			buf.putByte((byte) 6);
			// A null appInfo is written as one zero byte in place of an int length, matching the
			// single byte that size() charges.
			if (null == this.appInfo_) {
				buf.putByte((byte) 0);
			} else {
				buf.putInt(this.appInfo_.size());
				for (int i = 0; i < this.appInfo_.size(); ++i) {
					this.appInfo_.get(i).packData(buf);
				}
			}

		}
	}

	public void setAppInfo(ArrayList<ShortCutVo> s) {
		this.appInfo_ = s;
	}

	public void setBill(String s) {
		this.bill_ = s;
	}

	public void setFlow(String s) {
		this.flow_ = s;
	}

	@Override
	public int size() {
		int _ret_ = 0;

		_ret_ = 1;
		_ret_ += 1;
		_ret_ += PackBuffer.stringSize(this.bill_);
		_ret_ += 1;
		_ret_ += PackBuffer.stringSize(this.flow_);
		// Two bytes for the list's 4 and 6 tags.
		_ret_ += 2;
		{
			if (null == this.appInfo_) {
				_ret_ += 1;
			} else {
				_ret_ += PackBuffer.intSize(this.appInfo_.size());
				for (int i = 0; i < this.appInfo_.size(); ++i) {
					_ret_ += this.appInfo_.get(i).size();
				}
			}
		}

		return _ret_;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte _maxPackId = buf.getByte();
		if (_maxPackId < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.bill_ = buf.getString();

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.flow_ = buf.getString();

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		int _len = buf.getInt();
		if (_len > 10485760 || _len < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// A zero length leaves appInfo as it was, so a fresh object keeps null.
		if (_len > 0) {
			this.appInfo_ = new ArrayList<ShortCutVo>(_len);
			for (int i = 0; i < _len; ++i) {
				ShortCutVo o = new ShortCutVo();
				o.unpackData(buf);
				this.appInfo_.add(o);
			}

		}

		// skip fields added by newer protocol versions
		int i = ((int) 3);
		// Example: a count of 5 skips two fields. The decrement runs after each comparison, so 5
		// and 4 exceed 3 and 3 does not.
		while (_maxPackId-- > i) {
			buf.skipField();
		}
	}
}
