/*
 * Client for a remote service addressed as "ChartReport", offering six operations, each in a
 * blocking form and a callback form. The static __pack methods turn the arguments into a byte
 * array through PackBuffer. invoke or asyncCall from AaceInvoker then sends those bytes together
 * with the service and operation names. The static __unpack methods read the reply into
 * caller-supplied output objects and return a status code. The Callback classes call the same
 * __unpack methods when an asynchronous reply arrives, so the blocking and callback paths decode a
 * reply the same way. get() lazily creates and returns one shared instance.
 */
package com.belrebex.protocol.chartreport;

public class ChartReportClient extends com.belrebex.base.component.aace.handler.AaceInvoker {
	/**
	 * Builds the request body for downloadTopicAnnex. It writes a header tag whose value equals
	 * the number of fields that follow (2), then a tagged long for topicId_ and a tagged string
	 * for fileName_. The array is sized exactly, so the size expression and the write calls must
	 * change together.
	 */
	public static byte[] __packDownloadTopicAnnex(
		final long topicId_,
		final String fileName_) {

		com.belrebex.base.component.aace.packer.PackBuffer __pack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		// The constant 3 counts the three writeTag calls below, one byte each, as
		// ReportData.size() counts its tags; the PackBuffer size helpers add the variable-width
		// payloads.
		byte[] __pack_buffer = new byte[3
				+ com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(topicId_)
				+ com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(fileName_)];
		__pack_objBuf.initWrite(__pack_buffer);
		__pack_objBuf.writeTag((byte)2);
		__pack_objBuf.writeTag((byte)2);
		__pack_objBuf.writeLong(topicId_);
		// Tag 3 comes before the string here, the same value __unpackDownloadTopicAnnex checks for
		// before its readString call.
		__pack_objBuf.writeTag((byte)3);
		__pack_objBuf.writeString(fileName_);
		return __pack_buffer;
	}
	
	/**
	 * Request body for getReportDataList: header tag 1 for the single field, tag 6 ahead of the
	 * nested struct, then the query's own packed bytes. The 2 covers those two tags, and
	 * query_.size() must report exactly what query_.packData writes or the array is mis-sized.
	 */
	public static byte[] __packGetReportDataList(
		final ReportDataQuery query_) {

		com.belrebex.base.component.aace.packer.PackBuffer __pack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] __pack_buffer = new byte[2
				+ query_.size()];
		__pack_objBuf.initWrite(__pack_buffer);
		__pack_objBuf.writeTag((byte)1);
		__pack_objBuf.writeTag((byte)6);
		query_.packData(__pack_objBuf);
		return __pack_buffer;
	}
	
	/**
	 * Same layout as __packDownloadTopicAnnex, but searchId_ is an int. Its size uses sizeOfInt
	 * and it is written with writeInt, and the two must stay paired or the array ends up too long
	 * or too short.
	 */
	public static byte[] __packGetReportDept(
		final long reportId_,
		final int searchId_) {

		com.belrebex.base.component.aace.packer.PackBuffer __pack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] __pack_buffer = new byte[3
				+ com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(reportId_)
				+ com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(searchId_)];
		__pack_objBuf.initWrite(__pack_buffer);
		__pack_objBuf.writeTag((byte)2);
		__pack_objBuf.writeTag((byte)2);
		__pack_objBuf.writeLong(reportId_);
		__pack_objBuf.writeTag((byte)2);
		__pack_objBuf.writeInt(searchId_);
		return __pack_buffer;
	}
	
	/**
	 * Two tagged longs, reportId_ then groupId_; the order of the writes fixes their order on the
	 * wire.
	 */
	public static byte[] __packGetReportDetail(
		final long reportId_,
		final long groupId_) {

		com.belrebex.base.component.aace.packer.PackBuffer __pack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] __pack_buffer = new byte[3
				+ com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(reportId_)
				+ com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(groupId_)];
		__pack_objBuf.initWrite(__pack_buffer);
		__pack_objBuf.writeTag((byte)2);
		__pack_objBuf.writeTag((byte)2);
		__pack_objBuf.writeLong(reportId_);
		__pack_objBuf.writeTag((byte)2);
		__pack_objBuf.writeLong(groupId_);
		return __pack_buffer;
	}
	
	/**
	 * Same layout as __packGetReportDetail, with topicId_ in the second slot; the operation name
	 * sent alongside the bytes tells the two requests apart.
	 */
	public static byte[] __packGetTopicById(
		final long reportId_,
		final long topicId_) {

		com.belrebex.base.component.aace.packer.PackBuffer __pack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] __pack_buffer = new byte[3
				+ com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(reportId_)
				+ com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(topicId_)];
		__pack_objBuf.initWrite(__pack_buffer);
		__pack_objBuf.writeTag((byte)2);
		__pack_objBuf.writeTag((byte)2);
		__pack_objBuf.writeLong(reportId_);
		__pack_objBuf.writeTag((byte)2);
		__pack_objBuf.writeLong(topicId_);
		return __pack_buffer;
	}
	
	/**
	 * Same encoding as __packGetReportDataList; the two operations differ only in the operation
	 * name and in the reply decoder used.
	 */
	public static byte[] __packGetTopicList(
		final ReportDataQuery query_) {

		com.belrebex.base.component.aace.packer.PackBuffer __pack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] __pack_buffer = new byte[2
				+ query_.size()];
		__pack_objBuf.initWrite(__pack_buffer);
		__pack_objBuf.writeTag((byte)1);
		__pack_objBuf.writeTag((byte)6);
		query_.packData(__pack_objBuf);
		return __pack_buffer;
	}
	
	/**
	 * Decodes a downloadTopicAnnex reply into url and result and returns the status. The checks
	 * run in order: transport retcode, then a status int from the body, then a string, then a
	 * struct, each value behind a tag check. Decoding failures arrive as a PackException that is
	 * caught here, so callers only ever get a status code, and url may already be set when result
	 * fails to decode.
	 */
	public static int __unpackDownloadTopicAnnex(
		final com.belrebex.base.component.aace.model.ResponseNode responseNode,
		final com.belrebex.base.holder.StringHolder url,
		final ReportResult result) {

		// A non-zero retcode is returned as-is before the body is read, leaving the outputs
		// untouched.
		int __unpacked_status = responseNode.getRetcode();
		if (__unpacked_status != 0) {
			return __unpacked_status;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __unpack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		__unpack_objBuf.initRead(responseNode.getRspdata());
		try {
			// The body's own status replaces the zero retcode and is what the method returns when
			// decoding succeeds.
			__unpacked_status = __unpack_objBuf.readInt();
			// With remaining() under 2, the url and the result cannot both follow, so decoding
			// stops with a length error.
			if (__unpack_objBuf.remaining() < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					3,
					"PACK_LENGTH_ERROR");
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			url.setValue(__unpack_objBuf.readString());
			// When result is null, a throwaway ReportResult is decoded in its place so the buffer
			// still moves past the struct.
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			((result == null) ? new ReportResult() : result).unpackData(__unpack_objBuf);
			return __unpacked_status;
		}
		catch(com.belrebex.base.component.aace.packer.PackException e) {
			// DO NOTHING
		}
		// Reached only after a PackException. If the body status was 0, or readInt itself failed,
		// the method returns -90006. Otherwise the body status is returned: a status of 7 followed
		// by a malformed url still returns 7.
		return (__unpacked_status == 0) ? (-90006) : (__unpacked_status);
	}
	
	/**
	 * Decodes a getReportDataList reply. After the status int it reads a ReportDataList struct and
	 * then a ReportResult struct, each behind tag 6. A null reportList or result is replaced by a
	 * temporary object so the read position still advances.
	 */
	public static int __unpackGetReportDataList(
		final com.belrebex.base.component.aace.model.ResponseNode responseNode,
		final ReportDataList reportList,
		final ReportResult result) {

		int __unpacked_status = responseNode.getRetcode();
		if (__unpacked_status != 0) {
			return __unpacked_status;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __unpack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		__unpack_objBuf.initRead(responseNode.getRspdata());
		try {
			__unpacked_status = __unpack_objBuf.readInt();
			if (__unpack_objBuf.remaining() < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					3,
					"PACK_LENGTH_ERROR");
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			((reportList == null) ? new ReportDataList() : reportList).unpackData(__unpack_objBuf);
			// The result struct is read only after reportList has finished; if reportList decoding
			// throws, result keeps whatever it held before the call.
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			((result == null) ? new ReportResult() : result).unpackData(__unpack_objBuf);
			return __unpacked_status;
		}
		catch(com.belrebex.base.component.aace.packer.PackException e) {
			// DO NOTHING
		}
		return (__unpacked_status == 0) ? (-90006) : (__unpacked_status);
	}
	
	/**
	 * Decodes a getReportDept reply whose first output is a counted list rather than a struct: tag
	 * 4, an int count, that many ReportDept structs, then the tagged ReportResult. Elements are
	 * appended to reportDeptList without clearing it, so a reused list keeps entries from earlier
	 * calls.
	 */
	public static int __unpackGetReportDept(
		final com.belrebex.base.component.aace.model.ResponseNode responseNode,
		final java.util.ArrayList<ReportDept> reportDeptList,
		final ReportResult result) {

		int __unpacked_status = responseNode.getRetcode();
		if (__unpacked_status != 0) {
			return __unpacked_status;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __unpack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		__unpack_objBuf.initRead(responseNode.getRspdata());
		try {
			__unpacked_status = __unpack_objBuf.readInt();
			if (__unpack_objBuf.remaining() < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					3,
					"PACK_LENGTH_ERROR");
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			// The count must lie between 0 and 10485760 inclusive; any other value is a length
			// error, raised before any allocation.
			final int __unpack_len_reportDeptList = __unpack_objBuf.readInt();
			if (__unpack_len_reportDeptList > 10485760
					|| __unpack_len_reportDeptList < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					3,
					"PACK_LENGTH_ERROR");
			}
			// Capacity is reserved only after the bound check, so a bad count from the reply
			// cannot request a huge array.
			reportDeptList.ensureCapacity(__unpack_len_reportDeptList);
			// Each element decodes its own fields; a failure midway leaves the elements decoded so
			// far in the list.
			for(int i = 0; i < __unpack_len_reportDeptList; ++i) {
				final ReportDept objVal = new ReportDept();
				objVal.unpackData(__unpack_objBuf);
				reportDeptList.add(objVal);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			((result == null) ? new ReportResult() : result).unpackData(__unpack_objBuf);
			return __unpacked_status;
		}
		catch(com.belrebex.base.component.aace.packer.PackException e) {
			// DO NOTHING
		}
		return (__unpacked_status == 0) ? (-90006) : (__unpacked_status);
	}
	
	/**
	 * Decodes a getReportDetail reply: a ReportDetailMap struct and then a ReportResult struct,
	 * both behind tag 6. It follows the same null-substitution and status rules as
	 * __unpackGetReportDataList.
	 */
	public static int __unpackGetReportDetail(
		final com.belrebex.base.component.aace.model.ResponseNode responseNode,
		final ReportDetailMap groupMap,
		final ReportResult result) {

		int __unpacked_status = responseNode.getRetcode();
		if (__unpacked_status != 0) {
			return __unpacked_status;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __unpack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		__unpack_objBuf.initRead(responseNode.getRspdata());
		try {
			__unpacked_status = __unpack_objBuf.readInt();
			if (__unpack_objBuf.remaining() < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					3,
					"PACK_LENGTH_ERROR");
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			((groupMap == null) ? new ReportDetailMap() : groupMap).unpackData(__unpack_objBuf);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			((result == null) ? new ReportResult() : result).unpackData(__unpack_objBuf);
			return __unpacked_status;
		}
		catch(com.belrebex.base.component.aace.packer.PackException e) {
			// DO NOTHING
		}
		return (__unpacked_status == 0) ? (-90006) : (__unpacked_status);
	}
	
	/**
	 * Same shape as __unpackGetReportDetail, with a TopicContent struct as the first output.
	 */
	public static int __unpackGetTopicById(
		final com.belrebex.base.component.aace.model.ResponseNode responseNode,
		final TopicContent topic,
		final ReportResult result) {

		int __unpacked_status = responseNode.getRetcode();
		if (__unpacked_status != 0) {
			return __unpacked_status;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __unpack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		__unpack_objBuf.initRead(responseNode.getRspdata());
		try {
			__unpacked_status = __unpack_objBuf.readInt();
			if (__unpack_objBuf.remaining() < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					3,
					"PACK_LENGTH_ERROR");
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			((topic == null) ? new TopicContent() : topic).unpackData(__unpack_objBuf);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			((result == null) ? new ReportResult() : result).unpackData(__unpack_objBuf);
			return __unpacked_status;
		}
		catch(com.belrebex.base.component.aace.packer.PackException e) {
			// DO NOTHING
		}
		return (__unpacked_status == 0) ? (-90006) : (__unpacked_status);
	}
	
	/**
	 * Same counted-list decoding as __unpackGetReportDept, producing TopicData elements that are
	 * appended to topicList.
	 */
	public static int __unpackGetTopicList(
		final com.belrebex.base.component.aace.model.ResponseNode responseNode,
		final java.util.ArrayList<TopicData> topicList,
		final ReportResult result) {

		int __unpacked_status = responseNode.getRetcode();
		if (__unpacked_status != 0) {
			return __unpacked_status;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __unpack_objBuf = new com.belrebex.base.component.aace.packer.PackBuffer();
		__unpack_objBuf.initRead(responseNode.getRspdata());
		try {
			__unpacked_status = __unpack_objBuf.readInt();
			if (__unpack_objBuf.remaining() < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					3,
					"PACK_LENGTH_ERROR");
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			// Same bound of 0 to 10485760 as the department list.
			final int __unpack_len_topicList = __unpack_objBuf.readInt();
			if (__unpack_len_topicList > 10485760
					|| __unpack_len_topicList < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					3,
					"PACK_LENGTH_ERROR");
			}
			topicList.ensureCapacity(__unpack_len_topicList);
			for(int i = 0; i < __unpack_len_topicList; ++i) {
				final TopicData objVal = new TopicData();
				objVal.unpackData(__unpack_objBuf);
				topicList.add(objVal);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(
					__unpack_objBuf.readTag().type,
					(byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
					5,
					"PACK_TYPEMATCH_ERROR");
			}
			((result == null) ? new ReportResult() : result).unpackData(__unpack_objBuf);
			return __unpacked_status;
		}
		catch(com.belrebex.base.component.aace.packer.PackException e) {
			// DO NOTHING
		}
		return (__unpacked_status == 0) ? (-90006) : (__unpacked_status);
	}
	
	/**
	 * Holds the lazily created shared client. It is volatile so a thread that reads it without the
	 * lock sees a fully constructed instance.
	 */
	private static volatile com.belrebex.protocol.chartreport.ChartReportClient uniqInstance = null;
	/**
	 * Guards only the creation step in get().
	 */
	private static java.util.concurrent.locks.ReentrantLock uniqLock_ = new java.util.concurrent.locks.ReentrantLock();
	/**
	 * Double-checked creation: the unlocked read serves the common case, and the second read under
	 * uniqLock_ stops two threads that both saw null from each building an instance. For example,
	 * threads A and B both find null; A takes the lock and creates the client; B then takes the
	 * lock, sees A's instance and returns it.
	 */
	public static com.belrebex.protocol.chartreport.ChartReportClient get() {
		com.belrebex.protocol.chartreport.ChartReportClient inst = uniqInstance;
		if (inst != null) {
			return inst;
		}
		uniqLock_.lock();
		inst = uniqInstance;
		if (inst != null) {
			uniqLock_.unlock();
			return inst;
		}
		uniqInstance = new com.belrebex.protocol.chartreport.ChartReportClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	/**
	 * Uses the defaults of timeout 10000 and noReconn true. It returns what asyncCall reports
	 * about dispatching the request; the operation's outcome arrives later through callback.
	 */
	public boolean async_downloadTopicAnnex(
		final long topicId,
		final String fileName,
		final DownloadTopicAnnexCallback callback) {
		return async_downloadTopicAnnex(
			topicId,
			fileName,
			callback,
			10000,
			true);
	}
	
	/**
	 * Packs the arguments on the calling thread and hands the bytes and the callback to asyncCall.
	 * The callback's __process later decodes the reply with __unpackDownloadTopicAnnex.
	 */
	public boolean async_downloadTopicAnnex(
		final long topicId,
		final String fileName,
		final DownloadTopicAnnexCallback callback,
		final int timeout,
		final boolean noReconn) {
		return asyncCall(
			"ChartReport",
			"downloadTopicAnnex",
			__packDownloadTopicAnnex(
				topicId,
				fileName),
			callback,
			timeout,
			noReconn);
	}
	
	/**
	 * Same defaults as async_downloadTopicAnnex: timeout 10000, noReconn true.
	 */
	public boolean async_getReportDataList(
		final ReportDataQuery query,
		final GetReportDataListCallback callback) {
		return async_getReportDataList(
			query,
			callback,
			10000,
			true);
	}
	
	/**
	 * The reply is handled by GetReportDataListCallback, which decodes it with
	 * __unpackGetReportDataList.
	 */
	public boolean async_getReportDataList(
		final ReportDataQuery query,
		final GetReportDataListCallback callback,
		final int timeout,
		final boolean noReconn) {
		return asyncCall(
			"ChartReport",
			"getReportDataList",
			__packGetReportDataList(
				query),
			callback,
			timeout,
			noReconn);
	}
	
	/**
	 * Default timeout 10000 and noReconn true.
	 */
	public boolean async_getReportDept(
		final long reportId,
		final int searchId,
		final GetReportDeptCallback callback) {
		return async_getReportDept(
			reportId,
			searchId,
			callback,
			10000,
			true);
	}
	
	/**
	 * The reply reaches GetReportDeptCallback, which fills a fresh list through
	 * __unpackGetReportDept.
	 */
	public boolean async_getReportDept(
		final long reportId,
		final int searchId,
		final GetReportDeptCallback callback,
		final int timeout,
		final boolean noReconn) {
		return asyncCall(
			"ChartReport",
			"getReportDept",
			__packGetReportDept(
				reportId,
				searchId),
			callback,
			timeout,
			noReconn);
	}
	
	/**
	 * Default timeout 10000 and noReconn true.
	 */
	public boolean async_getReportDetail(
		final long reportId,
		final long groupId,
		final GetReportDetailCallback callback) {
		return async_getReportDetail(
			reportId,
			groupId,
			callback,
			10000,
			true);
	}
	
	/**
	 * The reply is decoded by GetReportDetailCallback through __unpackGetReportDetail.
	 */
	public boolean async_getReportDetail(
		final long reportId,
		final long groupId,
		final GetReportDetailCallback callback,
		final int timeout,
		final boolean noReconn) {
		return asyncCall(
			"ChartReport",
			"getReportDetail",
			__packGetReportDetail(
				reportId,
				groupId),
			callback,
			timeout,
			noReconn);
	}
	
	/**
	 * Default timeout 10000 and noReconn true.
	 */
	public boolean async_getTopicById(
		final long reportId,
		final long topicId,
		final GetTopicByIdCallback callback) {
		return async_getTopicById(
			reportId,
			topicId,
			callback,
			10000,
			true);
	}
	
	/**
	 * The reply is decoded by GetTopicByIdCallback through __unpackGetTopicById.
	 */
	public boolean async_getTopicById(
		final long reportId,
		final long topicId,
		final GetTopicByIdCallback callback,
		final int timeout,
		final boolean noReconn) {
		return asyncCall(
			"ChartReport",
			"getTopicById",
			__packGetTopicById(
				reportId,
				topicId),
			callback,
			timeout,
			noReconn);
	}
	
	/**
	 * Default timeout 10000 and noReconn true.
	 */
	public boolean async_getTopicList(
		final ReportDataQuery query,
		final GetTopicListCallback callback) {
		return async_getTopicList(
			query,
			callback,
			10000,
			true);
	}
	
	/**
	 * The reply is decoded by GetTopicListCallback through __unpackGetTopicList.
	 */
	public boolean async_getTopicList(
		final ReportDataQuery query,
		final GetTopicListCallback callback,
		final int timeout,
		final boolean noReconn) {
		return asyncCall(
			"ChartReport",
			"getTopicList",
			__packGetTopicList(
				query),
			callback,
			timeout,
			noReconn);
	}
	
	/**
	 * Blocking form with timeout 10000 and noReconn true. It returns 0 only when neither the
	 * transport nor the body reported a status and decoding succeeded; url and result are filled
	 * in place.
	 */
	public int downloadTopicAnnex(
		final long topicId,
		final String fileName,
		final com.belrebex.base.holder.StringHolder url,
		final ReportResult result) {
		return downloadTopicAnnex(
			topicId,
			fileName,
			url,
			result,
			10000,
			true);
	}
	
	/**
	 * Packs, sends with invoke and decodes in one expression. The ResponseNode from invoke goes
	 * straight to __unpackDownloadTopicAnnex, so transport errors and decode errors come back
	 * through the same int.
	 */
	public int downloadTopicAnnex(
		final long topicId,
		final String fileName,
		final com.belrebex.base.holder.StringHolder url,
		final ReportResult result,
		final int timeout,
		final boolean noReconn) {
		return __unpackDownloadTopicAnnex(
			invoke("ChartReport", 
			   "downloadTopicAnnex",
			   __packDownloadTopicAnnex(
				   topicId,
				   fileName),
			   timeout,
			   noReconn),
			url,
			result);
	}
	
	/**
	 * Blocking form with timeout 10000 and noReconn true; reportList and result are filled in
	 * place.
	 */
	public int getReportDataList(
		final ReportDataQuery query,
		final ReportDataList reportList,
		final ReportResult result) {
		return getReportDataList(
			query,
			reportList,
			result,
			10000,
			true);
	}
	
	/**
	 * Passes the invoke response straight to __unpackGetReportDataList and returns its status.
	 */
	public int getReportDataList(
		final ReportDataQuery query,
		final ReportDataList reportList,
		final ReportResult result,
		final int timeout,
		final boolean noReconn) {
		return __unpackGetReportDataList(
			invoke("ChartReport", 
			   "getReportDataList",
			   __packGetReportDataList(
				   query),
			   timeout,
			   noReconn),
			reportList,
			result);
	}
	
	/**
	 * Blocking form with the default timeout and noReconn; reportDeptList must be non-null, and
	 * decoded entries are appended to it.
	 */
	public int getReportDept(
		final long reportId,
		final int searchId,
		final java.util.ArrayList<ReportDept> reportDeptList,
		final ReportResult result) {
		return getReportDept(
			reportId,
			searchId,
			reportDeptList,
			result,
			10000,
			true);
	}
	
	/**
	 * Passes the invoke response straight to __unpackGetReportDept and returns its status.
	 */
	public int getReportDept(
		final long reportId,
		final int searchId,
		final java.util.ArrayList<ReportDept> reportDeptList,
		final ReportResult result,
		final int timeout,
		final boolean noReconn) {
		return __unpackGetReportDept(
			invoke("ChartReport", 
			   "getReportDept",
			   __packGetReportDept(
				   reportId,
				   searchId),
			   timeout,
			   noReconn),
			reportDeptList,
			result);
	}
	
	/**
	 * Blocking form with timeout 10000 and noReconn true.
	 */
	public int getReportDetail(
		final long reportId,
		final long groupId,
		final ReportDetailMap groupMap,
		final ReportResult result) {
		return getReportDetail(
			reportId,
			groupId,
			groupMap,
			result,
			10000,
			true);
	}
	
	/**
	 * Passes the invoke response straight to __unpackGetReportDetail and returns its status.
	 */
	public int getReportDetail(
		final long reportId,
		final long groupId,
		final ReportDetailMap groupMap,
		final ReportResult result,
		final int timeout,
		final boolean noReconn) {
		return __unpackGetReportDetail(
			invoke("ChartReport", 
			   "getReportDetail",
			   __packGetReportDetail(
				   reportId,
				   groupId),
			   timeout,
			   noReconn),
			groupMap,
			result);
	}
	
	/**
	 * Blocking form with timeout 10000 and noReconn true.
	 */
	public int getTopicById(
		final long reportId,
		final long topicId,
		final TopicContent topic,
		final ReportResult result) {
		return getTopicById(
			reportId,
			topicId,
			topic,
			result,
			10000,
			true);
	}
	
	/**
	 * Passes the invoke response straight to __unpackGetTopicById and returns its status.
	 */
	public int getTopicById(
		final long reportId,
		final long topicId,
		final TopicContent topic,
		final ReportResult result,
		final int timeout,
		final boolean noReconn) {
		return __unpackGetTopicById(
			invoke("ChartReport", 
			   "getTopicById",
			   __packGetTopicById(
				   reportId,
				   topicId),
			   timeout,
			   noReconn),
			topic,
			result);
	}
	
	/**
	 * Blocking form with timeout 10000 and noReconn true; decoded topics are appended to
	 * topicList.
	 */
	public int getTopicList(
		final ReportDataQuery query,
		final java.util.ArrayList<TopicData> topicList,
		final ReportResult result) {
		return getTopicList(
			query,
			topicList,
			result,
			10000,
			true);
	}
	
	/**
	 * Passes the invoke response straight to __unpackGetTopicList and returns its status.
	 */
	public int getTopicList(
		final ReportDataQuery query,
		final java.util.ArrayList<TopicData> topicList,
		final ReportResult result,
		final int timeout,
		final boolean noReconn) {
		return __unpackGetTopicList(
			invoke("ChartReport", 
			   "getTopicList",
			   __packGetTopicList(
				   query),
			   timeout,
			   noReconn),
			topicList,
			result);
	}
}
