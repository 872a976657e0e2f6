package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * ReportResult - 通用结果返回类型。
 * 
 * 属性：
 * success - 是否成功
 * errorMsg - 如果返回失败，那么返回的具体提示文字
 * 
*/
public class ReportResult implements Packable {
	
	// tag::MEMBERS[]
	/** errorMsg_ - 错误提示  */
	protected String errorMsg_;
	/** success_ - 是否成功  */
	protected boolean success_;
	// end::MEMBERS[]
	
	// tag::NAMES[]
	public static ArrayList<String> names() {
		// Names are in wire order: errorMsg first, then success.
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("errorMsg");
		ret.add("success");
		return ret;
	}
	// end::NAMES[]
	
	// tag::GETTER[]
        /**
	 * getErrorMsg - 错误提示
	 */
	public String getErrorMsg() {
		return this.errorMsg_;
	}
        
        /**
	 * getSuccess - 是否成功
	 */
	public boolean getSuccess() {
		return this.success_;
	}
        
	// end::GETTER[]
	
	// tag::SETTER[]
        /**
	 * setErrorMsg - 错误提示
	 */
	public void setErrorMsg(final String v) {
		this.errorMsg_ = v;
	}
	
        /**
	 * setSuccess - 是否成功
	 */
	public void setSuccess(final boolean v) {
		this.success_ = v;
	}
	
	// end::SETTER[]
	
	// tag::PACKFUNC[]
        /**
	 * packData
	 */
	@Override
	public void packData(final PackBuffer _b) {
		// errorMsg is written before success. unpackData reads the fields in this same order and
		// checks each tag.
		_b.putByte((byte)2); // -- field count --
		_b.putByte((byte)3); // -- type --
		_b.putString(this.errorMsg_);		// errorMsg - 错误提示
		
		
                // -- type --
		_b.putByte((byte)1); // -- type --
		_b.putBoolean(this.success_);		// success - 是否成功
		
		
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
		
		// -- errorMsg_: 错误提示
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)3) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.errorMsg_ = _b.getString();
		
		// -- success_: 是否成功
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)1) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.success_ = _b.getBoolean();
		
		// Trailing fields from a peer with more than two fields are skipped, so the buffer stays
		// aligned for whatever follows.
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
		// Worked example: 1 count byte, sizeString(errorMsg_) plus 1 tag byte, then success as 1
		// tag byte plus 1 value byte. A result is therefore always 4 bytes more than its string's
		// size.
		int _size = 1;
		
		// errorMsg - 错误提示
		_size += PackBuffer.sizeString(this.errorMsg_) + 1;
		
		// success - 是否成功 (value and type)
		_size += 1 + 1;
		
		return _size;
	}
	// end::SIZEEVAL[]
	
}
