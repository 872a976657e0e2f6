/*
 * Describes one attached file, holding its name, size, type, key and a chart topic id, and
 * converts it to and from a PackBuffer stream. packData writes the count 5, then each field behind
 * a type tag, with strings tagged 3 and longs tagged 2. unpackData reads the fields back in that
 * order, checking each tag, and size() returns the number of bytes packData writes. A new field
 * must be added in the same position in all three methods and in names().
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TopicAnnex implements Packable {
	
	// tag::MEMBERS[]
	/** fileName_ - 附件名  */
	protected String fileName_;
	/** fileSize_ - 附件大小  */
	protected long fileSize_;
	/** fileType_ - 文件类型  */
	protected String fileType_;
	/** fileKey_ - 文件key  */
	protected String fileKey_;
	/**
	 * Packed last, after fileKey_, so it is the fifth field in the stream.
	 */
	protected long chartTopicId_;
	// end::MEMBERS[]
	
	// tag::NAMES[]
	public static ArrayList<String> names() {
		// The list order matches the order in which the fields are packed, not the getter order.
		ArrayList<String> ret = new ArrayList<String>(5);
		ret.add("fileName");
		ret.add("fileSize");
		ret.add("fileType");
		ret.add("fileKey");
		ret.add("chartTopicId");
		return ret;
	}
	// end::NAMES[]
	
	// tag::GETTER[]
	public long getChartTopicId() {
		return this.chartTopicId_;
	}
        
        /**
	 * getFileKey - 文件key
	 */
	public String getFileKey() {
		return this.fileKey_;
	}
        
        /**
	 * getFileName - 附件名
	 */
	public String getFileName() {
		return this.fileName_;
	}
        
        /**
	 * getFileSize - 附件大小
	 */
	public long getFileSize() {
		return this.fileSize_;
	}
        
        /**
	 * getFileType - 文件类型
	 */
	public String getFileType() {
		return this.fileType_;
	}
        
	// end::GETTER[]
	
	// tag::SETTER[]
	public void setChartTopicId(final long v) {
		this.chartTopicId_ = v;
	}
	
        /**
	 * setFileKey - 文件key
	 */
	public void setFileKey(final String v) {
		this.fileKey_ = v;
	}
	
        /**
	 * setFileName - 附件名
	 */
	public void setFileName(final String v) {
		this.fileName_ = v;
	}
	
        /**
	 * setFileSize - 附件大小
	 */
	public void setFileSize(final long v) {
		this.fileSize_ = v;
	}
	
        /**
	 * setFileType - 文件类型
	 */
	public void setFileType(final String v) {
		this.fileType_ = v;
	}
	
	// end::SETTER[]
	
	// tag::PACKFUNC[]
        /**
	 * packData
	 */
	@Override
	public void packData(final PackBuffer _b) {
		// The count 5 tells a reader how many tagged fields follow, so it must match the fields
		// written below.
		_b.putByte((byte)5); // -- field count --
		_b.putByte((byte)3); // -- type --
		_b.putString(this.fileName_);		// fileName - 附件名
		
		
                // -- type --
		_b.putByte((byte)2); // -- type --
		// Written as a long with tag 2; unpackData reads it with getLong after the same tag check.
		_b.putLong(this.fileSize_);		// fileSize - 附件大小
		
		
                // -- type --
		_b.putByte((byte)3); // -- type --
		_b.putString(this.fileType_);		// fileType - 文件类型
		
		
                // -- type --
		_b.putByte((byte)3); // -- type --
		_b.putString(this.fileKey_);		// fileKey - 文件key
		
		
                // -- type --
		_b.putByte((byte)2); // -- type --
		_b.putLong(this.chartTopicId_);		// chartTopicId
		
		
	}
	// end::PACKFUNC[]
	
	// tag::UNPACKFUNC[]
        /**
	 * unpackData
	 */
	@Override
	public void unpackData(final PackBuffer _b) throws PackException {
		// The field count is a single signed byte, and a count below 5 raises PACK_LENGTH_ERROR
		// before any field is read.
		byte _mylen = _b.getByte();
		if (_mylen < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// -- fileName_: 附件名
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)3) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Each tag is checked before its value is read. A mismatch stops decoding with
		// PACK_TYPEMATCH_ERROR, and fields already read keep their new values.
		this.fileName_ = _b.getString();
		
		// -- fileSize_: 附件大小
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)2) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.fileSize_ = _b.getLong();
		
		// -- fileType_: 文件类型
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)3) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.fileType_ = _b.getString();
		
		// -- fileKey_: 文件key
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)3) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		this.fileKey_ = _b.getString();
		
		// -- chartTopicId_
		if (PackBuffer.matchType(_b.getFieldType().type, (byte)2) == false)
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// After this read, all five known fields are set from the stream.
		this.chartTopicId_ = _b.getLong();
		
		// Extra fields from a sender with a larger count are skipped one by one; for example, a
		// count of 7 skips two fields.
		for (int i=5; i<_mylen; ++i) {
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
		// One byte for the field count, then each field adds its value size plus 1 for its tag.
		// With string sizes S1, S2, S3 and long sizes L1, L2, the total is 1 + (S1+1) + (L1+1) +
		// (S2+1) + (S3+1) + (L2+1), which is 6 plus the five value sizes.
		int _size = 1;
		
		// fileName - 附件名
		_size += PackBuffer.sizeString(this.fileName_) + 1;
		
		// fileSize - 附件大小
		_size += PackBuffer.sizeLong(this.fileSize_) + 1;
		
		// fileType - 文件类型
		_size += PackBuffer.sizeString(this.fileType_) + 1;
		
		// fileKey - 文件key
		_size += PackBuffer.sizeString(this.fileKey_) + 1;
		
		// chartTopicId
		_size += PackBuffer.sizeLong(this.chartTopicId_) + 1;
		
		// Any change to the fields or tags written in packData must be reflected here so that the
		// two byte counts agree.
		return _size;
	}
	// end::SIZEEVAL[]
	
}
