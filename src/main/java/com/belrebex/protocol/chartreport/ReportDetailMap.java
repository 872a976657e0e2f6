/*
 * Holds a report title and a sorted map from string keys to lists of strings, and converts both to
 * and from a PackBuffer stream. packData writes a field count, then the title tagged as a string,
 * then the map preceded by four tag bytes for the map, its key, its value and the list elements.
 * unpackData reads them back in the same order, and size() mirrors packData's byte count. Because
 * the map is a TreeMap, entries are written in ascending key order.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ReportDetailMap implements Packable {
	
	// tag::MEMBERS[]
	/** title_ - 报告标题  */
	protected String title_;
	/** detailMap_ - 报告内容  */
	protected TreeMap<String, ArrayList<String> > detailMap_;
	// end::MEMBERS[]
	
	// tag::NAMES[]
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("title");
		ret.add("detailMap");
		return ret;
	}
	// end::NAMES[]
	
	// tag::GETTER[]
        /**
	 * getDetailMap - 报告内容
	 */
	public TreeMap<String, ArrayList<String> > getDetailMap() {
		// Returns the live map, so edits to it change what the next packData call writes.
		return this.detailMap_;
	}
        
        /**
	 * getTitle - 报告标题
	 */
	public String getTitle() {
		return this.title_;
	}
        
	// end::GETTER[]
	
	// tag::SETTER[]
        /**
	 * setDetailMap - 报告内容
	 */
	public void setDetailMap(final TreeMap<String, ArrayList<String> > v) {
		this.detailMap_ = v;
	}
	
        /**
	 * setTitle - 报告标题
	 */
	public void setTitle(final String v) {
		this.title_ = v;
	}
	
	// end::SETTER[]
	
	// tag::PACKFUNC[]
        /**
	 * packData
	 */
	@Override
	public void packData(final PackBuffer _b) {
		// Two fields follow, and unpackData rejects any smaller count.
		_b.putByte((byte)2); // -- field count --
		_b.putByte((byte)3); // -- type --
		_b.putString(this.title_);		// title - 报告标题
		
		
                // -- type --
		_b.putByte((byte)5); // -- type --
		// map key type --
		_b.putByte((byte)3); // -- type --
		// map value type --
		_b.putByte((byte)4); // -- type --
		// list inner type --
		_b.putByte((byte)3); // -- type --
		// A null map is written as the single byte 0 rather than an int count.
		if (this.detailMap_ == null) {
			_b.putByte((byte)0);
		} else {
			_b.putInt(this.detailMap_.size());
			// Each entry is written as its key followed by its value list, with no tag bytes per
			// entry; the four tags above describe every entry.
			for (Map.Entry<String, ArrayList<String> > _mval_ : this.detailMap_.entrySet()) {
				_b.putString(_mval_.getKey());
				// A null value list is written as the byte 0, the same as in the whole-map null
				// case.
				if (_mval_.getValue() == null) {
					_b.putByte((byte)0);
				} else {

					_b.putInt(_mval_.getValue().size());
					for (int _a_j=0; _a_j<_mval_.getValue().size(); ++_a_j) {
						_b.putString(_mval_.getValue().get(_a_j));
					}
				}
			}
		}
		
	}
	// end::PACKFUNC[]
	
	// tag::UNPACKFUNC[]
        /**
	 * unpackData
	 */
	@Override
	public void unpackData(final PackBuffer _b) throws PackException {
		byte _mylen = _b.getByte();
		if (_mylen < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// -- title_: 报告标题
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)3) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.title_ = _b.getString();
		
		// -- detailMap_: 报告内容
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)5) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// unpack map
		int _mn = _b.getInt();
		// Rejects a negative entry count or one above 10485760.
		if (_mn > 10485760 || _mn < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
		// A fresh map replaces any previous one even when the count is 0, so detailMap_ is not
		// null after a successful unpack.
		this.detailMap_ = new TreeMap<String, ArrayList<String> >();
		for (int i=0; i<_mn; ++i) {
				String _mk = _b.getString();
					int _a_n = _b.getInt();
					if (_a_n > 10485760 || _a_n < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
				// An empty list in the stream comes back as a null value rather than an empty
				// list, because the list is only created for a positive count.
				ArrayList<String> _lvalue = null;
					if (_a_n > 0) {
						_lvalue = new ArrayList<String>(_a_n);
					}
					for (int _a_j=0; _a_j<_a_n; ++_a_j) {
						_lvalue.add(_b.getString());
					}
				// put replaces any earlier entry with the same key, so when a key appears twice in
				// the stream, the last list is kept.
				this.detailMap_.put(_mk, _lvalue);
		}
		
		// Skips any fields past the two known ones.
		for (int i=2; i<_mylen; ++i) {
			_b.skipField();
		}
	}
	// end::UNPACKFUNC[]
	
	// tag::SIZEEVAL[]
        /**
	 * size - 返回数据所占空间的大小(字节)
	 */
	@Override
	public int size() {
		int _size = 1;
		
		// title - 报告标题
		_size += PackBuffer.sizeString(this.title_) + 1;
		
		// detailMap - 报告内容 (map, key, value and list inner types)
		_size += 4;
		// The 4 added above counts the map, key, value and list tag bytes. For example, a map with
		// one key holding two strings adds 4 + sizeInt(1) + sizeString(key) + sizeInt(2) + both
		// string sizes.
		if (this.detailMap_ == null) {
			_size += 1;
		} else {
			_size += PackBuffer.sizeInt(this.detailMap_.size());
			for (Map.Entry<String, ArrayList<String> > _mval_ : this.detailMap_.entrySet()) {
				_size += PackBuffer.sizeString(_mval_.getKey());
				if (_mval_.getValue() == null) {
					_size += 1;
				} else {
					_size += PackBuffer.sizeInt(_mval_.getValue().size());
					for (int _a_j=0; _a_j<_mval_.getValue().size(); ++_a_j)
						_size += PackBuffer.sizeString(_mval_.getValue().get(_a_j));
				}
			}
		}
		
		return _size;
	}
	// end::SIZEEVAL[]
	
}
