package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Request for one page of reports. On the wire it is a field-count byte followed by seven fields,
 * each a type tag and then its value, in the order packData writes them. unpackData reads them
 * back by position, so both methods must keep the same order.
 */
public class ReportDataQuery implements Packable {
	
	// tag::MEMBERS[]
	/** orgId_ - 组织id  */
	protected long orgId_;
	/** deptId_ - 部门id  */
	protected long deptId_;
	/** keyword_ - 搜索关键字  */
	protected String keyword_;
	/** reportDate_ - 报告日期  */
	protected long reportDate_;
	/** reportType_ - 报告类型  */
	protected int reportType_;
	/** lastReportId_ - 上次报告id  */
	protected long lastReportId_;
	/** pageSize_ - 页面大小  */
	protected long pageSize_;
	// end::MEMBERS[]
	
	// tag::NAMES[]
	public static ArrayList<String> names() {
		// Names come back in wire order, unlike the getters and setters below, which are
		// alphabetical. A new list is built on each call.
		ArrayList<String> ret = new ArrayList<String>(7);
		ret.add("orgId");
		ret.add("deptId");
		ret.add("keyword");
		ret.add("reportDate");
		ret.add("reportType");
		ret.add("lastReportId");
		ret.add("pageSize");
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
	 * getKeyword - 搜索关键字
	 */
	public String getKeyword() {
		return this.keyword_;
	}
        
        /**
	 * getLastReportId - 上次报告id
	 */
	public long getLastReportId() {
		return this.lastReportId_;
	}
        
        /**
	 * getOrgId - 组织id
	 */
	public long getOrgId() {
		return this.orgId_;
	}
        
        /**
	 * getPageSize - 页面大小
	 */
	public long getPageSize() {
		return this.pageSize_;
	}
        
        /**
	 * getReportDate - 报告日期
	 */
	public long getReportDate() {
		return this.reportDate_;
	}
        
        /**
	 * getReportType - 报告类型
	 */
	public int getReportType() {
		return this.reportType_;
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
	 * setKeyword - 搜索关键字
	 */
	public void setKeyword(final String v) {
		this.keyword_ = v;
	}
	
        /**
	 * setLastReportId - 上次报告id
	 */
	public void setLastReportId(final long v) {
		this.lastReportId_ = v;
	}
	
        /**
	 * setOrgId - 组织id
	 */
	public void setOrgId(final long v) {
		this.orgId_ = v;
	}
	
        /**
	 * setPageSize - 页面大小
	 */
	public void setPageSize(final long v) {
		this.pageSize_ = v;
	}
	
        /**
	 * setReportDate - 报告日期
	 */
	public void setReportDate(final long v) {
		this.reportDate_ = v;
	}
	
        /**
	 * setReportType - 报告类型
	 */
	public void setReportType(final int v) {
		this.reportType_ = v;
	}
	
	// end::SETTER[]
	
	// tag::PACKFUNC[]
        /**
	 * packData
	 */
	@Override
	public void packData(final PackBuffer _b) {
		// This count must stay equal to the number of fields written below. A reader rejects a
		// count lower than the fields it knows and skips any fields beyond them.
		_b.putByte((byte)7); // -- field count --
		_b.putByte((byte)2); // -- type --
		_b.putLong(this.orgId_);		// orgId - 组织id
		
		
                // -- type --
		_b.putByte((byte)2); // -- type --
		_b.putLong(this.deptId_);		// deptId - 部门id
		
		
                // -- type --
		_b.putByte((byte)3); // -- type --
		_b.putString(this.keyword_);		// keyword - 搜索关键字
		
		
                // -- type --
		_b.putByte((byte)2); // -- type --
		_b.putLong(this.reportDate_);		// reportDate - 报告日期
		
		
                // -- type --
		_b.putByte((byte)2); // -- type --
		// reportType_ is an int but carries tag 2, the same tag as the long fields, so the tag
		// alone does not give its width. The reader calls getInt here because of the field's
		// position.
		_b.putInt(this.reportType_);		// reportType - 报告类型
		
		
                // -- type --
		_b.putByte((byte)2); // -- type --
		_b.putLong(this.lastReportId_);		// lastReportId - 上次报告id
		
		
                // -- type --
		_b.putByte((byte)2); // -- type --
		_b.putLong(this.pageSize_);		// pageSize - 页面大小
		
		
	}
	// end::PACKFUNC[]
	
	// tag::UNPACKFUNC[]
        /**
	 * unpackData
	 */
	@Override
	public void unpackData(final PackBuffer _b) throws PackException {
		byte _mylen = _b.getByte();
		if (_mylen < 7)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// -- orgId_: 组织id
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)2) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.orgId_ = _b.getLong();
		
		// -- deptId_: 部门id
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)2) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.deptId_ = _b.getLong();
		
		// -- keyword_: 搜索关键字
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)3) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.keyword_ = _b.getString();
		
		// -- reportDate_: 报告日期
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)2) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.reportDate_ = _b.getLong();
		
		// -- reportType_: 报告类型
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)2) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.reportType_ = _b.getInt();
		
		// -- lastReportId_: 上次报告id
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)2) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.lastReportId_ = _b.getLong();
		
		// -- pageSize_: 页面大小
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)2) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.pageSize_ = _b.getLong();
		
		// Fields beyond the seven known here come from a peer with a longer field list. They are
		// skipped so the buffer ends up just past this object.
		for (int i=7; i<_mylen; ++i) {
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
		// One byte for the field count, then each field adds its value size plus one tag byte.
		// Seven fields give 1 + 7 = 8 bytes on top of the value sizes.
		int _size = 1;
		
		// orgId - 组织id
		_size += PackBuffer.sizeLong(this.orgId_) + 1;
		
		// deptId - 部门id
		_size += PackBuffer.sizeLong(this.deptId_) + 1;
		
		// keyword - 搜索关键字
		_size += PackBuffer.sizeString(this.keyword_) + 1;
		
		// reportDate - 报告日期
		_size += PackBuffer.sizeLong(this.reportDate_) + 1;
		
		// reportType - 报告类型
		_size += PackBuffer.sizeInt(this.reportType_) + 1;
		
		// lastReportId - 上次报告id
		_size += PackBuffer.sizeLong(this.lastReportId_) + 1;
		
		// pageSize - 页面大小
		_size += PackBuffer.sizeLong(this.pageSize_) + 1;
		
		return _size;
	}
	// end::SIZEEVAL[]
	
}
