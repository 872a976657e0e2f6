package com.belrebex.protocol.chartreport;

/**
 * Packable record with four fields. packData, size and unpackData must list the fields in the same
 * order with the same tags: tag 2 for a long, tag 3 for a string.
 */
public class ReportData implements com.belrebex.base.component.aace.packer.Packable {
	public static java.util.ArrayList<String> names() {
		final java.util.ArrayList<String> list = new java.util.ArrayList<String>(4);
		list.add("id");
		list.add("title");
		list.add("reportId");
		list.add("reportDate");
		return list;
	}
	
	protected long id_;
	protected String title_;
	protected long reportId_;
	protected long reportDate_;
	
	public ReportData() {
	}
	
	/**
	 * Return the value of field "id"
	 * @return long id
	 */
	public long getId() {
		return id_;
	}
	
	/**
	 * Return the value of field "reportDate"
	 * @return long reportDate
	 */
	public long getReportDate() {
		return reportDate_;
	}
	
	/**
	 * Return the value of field "reportId"
	 * @return long reportId
	 */
	public long getReportId() {
		return reportId_;
	}
	
	/**
	 * Return the value of field "title"
	 * @return String title
	 */
	public String getTitle() {
		return title_;
	}
	
	@Override
	public void packData(final com.belrebex.base.component.aace.packer.PackBuffer objBuf) {
		// 4 is the field count. unpackData reads it back through remaining().
		objBuf.writeTag((byte)4);
		objBuf.writeTag((byte)2);
		objBuf.writeLong(id_);
		objBuf.writeTag((byte)3);
		objBuf.writeString(title_);
		objBuf.writeTag((byte)2);
		objBuf.writeLong(reportId_);
		objBuf.writeTag((byte)2);
		objBuf.writeLong(reportDate_);
	}
	
	/**
	 * Set the value of field "id"
	 * @param id long
	 */
	public void setId(final long id) {
		this.id_ = id;
	}
	
	/**
	 * Set the value of field "reportDate"
	 * @param reportDate long
	 */
	public void setReportDate(final long reportDate) {
		this.reportDate_ = reportDate;
	}
	
	/**
	 * Set the value of field "reportId"
	 * @param reportId long
	 */
	public void setReportId(final long reportId) {
		this.reportId_ = reportId;
	}
	
	/**
	 * Set the value of field "title"
	 * @param title String
	 */
	public void setTitle(final String title) {
		this.title_ = title;
	}
	
	@Override
	public int size() {
		// 1 count byte plus 1 tag byte per field gives 5 bytes on top of the encoded values.
		// Callers size the buffer from this number, so it must match packData exactly.
		final int objSize = 1
			+ (1 + com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id_))
			+ (1 + com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(title_))
			+ (1 + com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(reportId_))
			+ (1 + com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(reportDate_));
		return objSize;
	}
	
	@Override
	public void unpackData(final com.belrebex.base.component.aace.packer.PackBuffer objBuf)
			throws com.belrebex.base.component.aace.packer.PackException {
		// remaining() is taken as the sender's field count. Fewer than the four known fields is a
		// length error.
		final int objLen = objBuf.remaining();
		if (objLen < 4) {
			throw new com.belrebex.base.component.aace.packer.PackException(
				3,
				"PACK_LENGTH_ERROR");
		}
		if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
				objBuf.readTag().type,
				(byte)2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
				5,
				"PACK_TYPEMATCH_ERROR");
		}
		id_ = objBuf.readLong();
		if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
				objBuf.readTag().type,
				(byte)3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
				5,
				"PACK_TYPEMATCH_ERROR");
		}
		title_ = objBuf.readString();
		if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
				objBuf.readTag().type,
				(byte)2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
				5,
				"PACK_TYPEMATCH_ERROR");
		}
		reportId_ = objBuf.readLong();
		if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
				objBuf.readTag().type,
				(byte)2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
				5,
				"PACK_TYPEMATCH_ERROR");
		}
		reportDate_ = objBuf.readLong();
		// Fields past the four known ones are skipped, one per loop pass. A sender with extra
		// trailing fields still decodes.
		for(int i = 4; i < objLen; ++i) {
			objBuf.skipField();
		}
	}
}
