package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * One report type, used as an element of ReportDept's list. Each element carries its own
 * field-count byte, so trailing fields added here are skipped per element.
 */
public class ReportType implements Packable {
	
	// tag::MEMBERS[]
	/** typeId_ - 类型id  */
	protected int typeId_;
	/** typeName_ - 类型名称  */
	protected String typeName_;
	// end::MEMBERS[]
	
	// tag::NAMES[]
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("typeId");
		ret.add("typeName");
		return ret;
	}
	// end::NAMES[]
	
	// tag::GETTER[]
        /**
	 * getTypeId - 类型id
	 */
	public int getTypeId() {
		return this.typeId_;
	}
        
        /**
	 * getTypeName - 类型名称
	 */
	public String getTypeName() {
		return this.typeName_;
	}
        
	// end::GETTER[]
	
	// tag::SETTER[]
        /**
	 * setTypeId - 类型id
	 */
	public void setTypeId(final int v) {
		this.typeId_ = v;
	}
	
        /**
	 * setTypeName - 类型名称
	 */
	public void setTypeName(final String v) {
		this.typeName_ = v;
	}
	
	// end::SETTER[]
	
	// tag::PACKFUNC[]
        /**
	 * packData
	 */
	@Override
	public void packData(final PackBuffer _b) {
		_b.putByte((byte)2); // -- field count --
		_b.putByte((byte)2); // -- type --
		_b.putInt(this.typeId_);		// typeId - 类型id
		
		
                // -- type --
		_b.putByte((byte)3); // -- type --
		_b.putString(this.typeName_);		// typeName - 类型名称
		
		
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
		
		// -- typeId_: 类型id
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)2) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// typeId_ is an int under tag 2 and is read with getInt. Changing its width needs
		// packData, unpackData and size changed together.
		this.typeId_ = _b.getInt();
		
		// -- typeName_: 类型名称
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)3) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.typeName_ = _b.getString();
		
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
		// The total is sizeInt(typeId_) + sizeString(typeName_) + 3: one count byte and two tag
		// bytes.
		int _size = 1;
		
		// typeId - 类型id
		_size += PackBuffer.sizeInt(this.typeId_) + 1;
		
		// typeName - 类型名称
		_size += PackBuffer.sizeString(this.typeName_) + 1;
		
		return _size;
	}
	// end::SIZEEVAL[]
	
}
