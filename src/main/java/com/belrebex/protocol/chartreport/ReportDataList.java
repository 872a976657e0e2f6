/*
 * Wire form of a list of ReportData entries plus an int count, decoded as the first output of
 * getReportDataList. size() mirrors packData term by term, which matters because the packers in
 * ChartReportClient size a nested struct's bytes from its size(). unpackData reads the same
 * sequence back, checking each tag, and names() lists the fields in the order they are written.
 */
package com.belrebex.protocol.chartreport;

public class ReportDataList implements com.belrebex.base.component.aace.packer.Packable {
	public static java.util.ArrayList<String> names() {
		final java.util.ArrayList<String> list = new java.util.ArrayList<String>(2);
		list.add("dateList");
		list.add("listCount");
		return list;
	}
	
	protected java.util.ArrayList<ReportData> dateList_;
	protected int listCount_;
	
	public ReportDataList() {
	}
	
	/**
	 * Return the value of field "dateList"
	 * @return java.util.ArrayList<ReportData> dateList
	 */
	public java.util.ArrayList<ReportData> getDateList() {
		return dateList_;
	}
	
	/**
	 * Return the value of field "listCount"
	 * @return int listCount
	 */
	public int getListCount() {
		return listCount_;
	}
	
	@Override
	public void packData(final com.belrebex.base.component.aace.packer.PackBuffer objBuf) {
		// Header tag 2 for the two fields. The list follows as tag 4 and tag 6, then either tag 0
		// for a null list or the element count and each element's own bytes, and finally the
		// tagged listCount.
		objBuf.writeTag((byte)2);
		objBuf.writeTag((byte)4);
		objBuf.writeTag((byte)6);
		if (dateList_ == null) {
			objBuf.writeTag((byte)0);
		}
		else {
			objBuf.writeInt(dateList_.size());
			for(int i = 0; i < dateList_.size(); ++i) {
				dateList_.get(i).packData(objBuf);
			}
		}
		objBuf.writeTag((byte)2);
		objBuf.writeInt(listCount_);
	}
	
	/**
	 * Set the value of field "dateList"
	 * @param dateList java.util.ArrayList<ReportData>
	 */
	public void setDateList(final java.util.ArrayList<ReportData> dateList) {
		this.dateList_ = dateList;
	}
	
	/**
	 * Set the value of field "listCount"
	 * @param listCount int
	 */
	public void setListCount(final int listCount) {
		this.listCount_ = listCount;
	}
	
	@Override
	public int size() {
		// The 2 covers the header tag and the list's tag 4; the next term is tag 6 plus either the
		// lone tag 0 or the count's int width. Example: three entries give 2 + 1 + sizeOfInt(3) +
		// 1 + sizeOfInt(listCount_), plus the three entries' own sizes.
		int objSize = 2
			+ ((dateList_ == null) ? 2 : (1
				+ com.belrebex.base.component.aace.packer.PackBuffer
					.sizeOfInt(dateList_.size())))
			+ (1 + com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(listCount_));
		if (dateList_ != null) {
			for(int i = 0; i < dateList_.size(); ++i) {
				objSize += dateList_.get(i).size();
			}
		}
		return objSize;
	}
	
	@Override
	public void unpackData(final com.belrebex.base.component.aace.packer.PackBuffer objBuf)
			throws com.belrebex.base.component.aace.packer.PackException {
		final int objLen = objBuf.remaining();
		if (objLen < 2) {
			throw new com.belrebex.base.component.aace.packer.PackException(
				3,
				"PACK_LENGTH_ERROR");
		}
		if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
				objBuf.readTag().type,
				(byte)4)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
				5,
				"PACK_TYPEMATCH_ERROR");
		}
		// The element count comes from the buffer and is accepted only from 0 to 10485760.
		final int objLen_dateList = objBuf.readInt();
		if (objLen_dateList > 10485760
				|| objLen_dateList < 0) {
			throw new com.belrebex.base.component.aace.packer.PackException(
				3,
				"PACK_LENGTH_ERROR");
		}
		// A zero count allocates nothing and leaves dateList_ as it was, so on a fresh object
		// getDateList() still returns null.
		if (objLen_dateList > 0) {
			dateList_ = new java.util.ArrayList<ReportData>(objLen_dateList);
		}
		for(int i = 0; i < objLen_dateList; ++i) {
			final ReportData objVal = new ReportData();
			objVal.unpackData(objBuf);
			dateList_.add(objVal);
		}
		if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
				objBuf.readTag().type,
				(byte)2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
				5,
				"PACK_TYPEMATCH_ERROR");
		}
		listCount_ = objBuf.readInt();
		// Calls skipField once for each unit that remaining() reported beyond the two fields read
		// here, so extra trailing fields are passed over.
		for(int i = 2; i < objLen; ++i) {
			objBuf.skipField();
		}
	}
}
