/*
 * Holds one department's id, name and list of ReportType entries, and converts them to and from a
 * PackBuffer byte stream. packData writes a field count, then a type tag before each field in a
 * fixed order. unpackData reads the fields back in that same order, checking each tag. size() adds
 * up the bytes packData would write, so all three methods must change together when a field is
 * added or reordered.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ReportDept implements Packable {
	
	// tag::MEMBERS[]
	/** deptId_ - 部门id  */
	protected long deptId_;
	/** deptName_ - 部门名称  */
	protected String deptName_;
	/** typeList_ - 日志类型的列表  */
	protected ArrayList<ReportType> typeList_;
	// end::MEMBERS[]
	
	// tag::NAMES[]
	public static ArrayList<String> names() {
		// The names follow the same order in which packData writes the fields.
		ArrayList<String> ret = new ArrayList<String>(3);
		ret.add("deptId");
		ret.add("deptName");
		ret.add("typeList");
		return ret;
	}
	// end::NAMES[]
	
	// tag::GETTER[]
        /**
	 * getDeptId - 部门id
	 */
	public long getDeptId() {
		return this.deptId_;
	}
        
        /**
	 * getDeptName - 部门名称
	 */
	public String getDeptName() {
		return this.deptName_;
	}
        
        /**
	 * getTypeList - 日志类型的列表
	 */
	public ArrayList<ReportType> getTypeList() {
		// Returns the stored list itself, so changes the caller makes to it affect what the next
		// packData call writes.
		return this.typeList_;
	}
        
	// end::GETTER[]
	
	// tag::SETTER[]
        /**
	 * setDeptId - 部门id
	 */
	public void setDeptId(final long v) {
		this.deptId_ = v;
	}
	
        /**
	 * setDeptName - 部门名称
	 */
	public void setDeptName(final String v) {
		this.deptName_ = v;
	}
	
        /**
	 * setTypeList - 日志类型的列表
	 */
	public void setTypeList(final ArrayList<ReportType> v) {
		this.typeList_ = v;
	}
	
	// end::SETTER[]
	
	// tag::PACKFUNC[]
        /**
	 * packData
	 */
	@Override
	public void packData(final PackBuffer _b) {
		// The count 3 must equal the number of fields written below and the minimum that
		// unpackData checks.
		_b.putByte((byte)3); // -- field count --
		_b.putByte((byte)2); // -- type --
		_b.putLong(this.deptId_);		// deptId - 部门id
		
		
                // -- type --
		_b.putByte((byte)3); // -- type --
		_b.putString(this.deptName_);		// deptName - 部门名称
		
		
                // -- type --
		_b.putByte((byte)4); // -- type --
		// list inner type --
		_b.putByte((byte)6); // -- type --
		// A null list is written as the single byte 0 instead of an int count, and size() counts
		// it as 1 byte.
		if (this.typeList_ == null) {
			_b.putByte((byte)0);
		} else {
			_b.putInt(this.typeList_.size());
			for (int i=0; i<this.typeList_.size(); ++i) {
				// Each element writes its own field count and tagged fields, nesting its encoding
				// inside this one.
				this.typeList_.get(i).packData(_b);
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
		if (_mylen < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// -- deptId_: 部门id
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)2) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.deptId_ = _b.getLong();
		
		// -- deptName_: 部门名称
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)3) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.deptName_ = _b.getString();
		
		// -- typeList_: 日志类型的列表
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)4) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// unpack list
		int _n = _b.getInt();
		// Rejects negative counts and counts above 10485760 before the list is allocated with that
		// capacity.
		if (_n > 10485760 || _n < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// When the count is 0 no list is created, so typeList_ keeps whatever value it had before
		// this call.
		if (_n > 0) {
			this.typeList_ = new ArrayList<ReportType>(_n);
		}
		for (int i=0; i<_n; ++i) {
			ReportType _elem = new ReportType();
			_elem.unpackData(_b);
			this.typeList_.add(_elem);
		}
		
		// Fields beyond the three known ones are skipped so that the buffer position ends after
		// this object; a count of 5 makes two skipField calls.
		for (int i=3; i<_mylen; ++i) {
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
		// Starts at 1 for the field-count byte, and each scalar field adds 1 for its type tag.
		int _size = 1;
		
		// deptId - 部门id
		_size += PackBuffer.sizeLong(this.deptId_) + 1;
		
		// deptName - 部门名称
		_size += PackBuffer.sizeString(this.deptName_) + 1;
		
		// typeList - 日志类型的列表 (list type and inner type)
		_size += 2;
		// The 2 added above covers the list tag and the inner-type tag. For example, a list of two
		// elements adds 2 + sizeInt(2) + both element sizes, while a null list adds 2 + 1.
		if (this.typeList_ == null) {
			_size += 1;
		} else {
			_size += PackBuffer.sizeInt(this.typeList_.size());
			for (int i=0; i<this.typeList_.size(); ++i)
				_size += this.typeList_.get(i).size();
		}
		
		return _size;
	}
	// end::SIZEEVAL[]
	
}
