/*
 * Wraps each VisitSrv operation as a call that returns once the inherited invoke hands back a
 * response. A static __pack method writes the arguments into a byte array sized from PackBuffer's
 * size helpers, invoke sends it with the service and operation names, and a static __unpack method
 * reads the ResponseNode into the caller's holders, structs or lists. Requests start with a field
 * count byte and put a type tag byte before every value. Response bodies carry an int code, then a
 * count and tagged fields. A result of 0 needs the node's retcode, the body's code and the parse
 * all to succeed, and get() shares one client.
 */
package com.belrebex.protocol.visitsrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Extends AaceInvoker for its invoke method, which every instance method below calls with the
 * fixed service name "VisitSrv". The class declares no instance fields of its own; its only fields
 * are the two static ones used by get().
 */
public class VisitSrvClient extends com.belrebex.base.component.aace.handler.AaceInvoker {
	/**
	 * The layout is a count byte of 2, a tag before the long cid, and tag 6 before the embedded
	 * VisitDetail. The 3 fixed bytes are that count plus two tags. The detail supplies both its
	 * size() and its packData output, so those two must agree for the array to be filled exactly.
	 * detail must be non-null, because size() is called on it while the array is sized.
	 */
	public static byte[] __packAddVisit(long cid, com.belrebex.protocol.visitsrvstruct.VisitDetail detail) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[3 + PackBuffer.sizeLong(cid) + detail.size()];
		_packbuf_.setOutputBuffer(_buffer_);
		// The first byte is the field count and the second is the tag that this file writes before
		// every long and int value.
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)6);
		detail.packData(_packbuf_);
		return _buffer_;
	}

	/**
	 * The layout is two fields: a tagged long cid and then a tagged string. That gives 1 count
	 * byte plus 2 tags, so 3 fixed bytes before the value sizes.
	 */
	public static byte[] __packAddVisitAddress(long cid, String addr) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[3 + PackBuffer.sizeLong(cid) + PackBuffer.sizeString(addr)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(addr);
		return _buffer_;
	}

	/**
	 * fmt is both the field count written first and the switch that decides the extra size and the
	 * extra write. Because of that, the sizing branch and the writing branch must test the same
	 * condition or the array and the bytes written will differ.
	 */
	public static byte[] __packAddVisitEquInfo(long cid, String equCode, String equDesc, int company) {
		PackBuffer _packbuf_ = new PackBuffer();
		// the trailing company field is left out when it is 1
		byte fmt = 3;
		if (company != 1) {
			fmt = 4;
		}
		// The base of 4 is one count byte plus three tag bytes. With company 1, fmt stays 3 and
		// the size is 4 plus the three value sizes. With company 7, fmt becomes 4, and one more
		// tag byte plus sizeInt(7) are added.
		int size = 4 + PackBuffer.sizeLong(cid) + PackBuffer.sizeString(equCode) + PackBuffer.sizeString(equDesc);
		if (fmt != 3) {
			size++;
			size += PackBuffer.sizeInt(company);
		}
		byte[] _buffer_ = new byte[size];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte(fmt);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(equCode);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(equDesc);
		// This repeats the sizing test so the optional tagged int is written only when room for it
		// was reserved above.
		if (fmt != 3) {
			_packbuf_.putByte((byte)2);
			_packbuf_.putInt(company);
		}
		return _buffer_;
	}

	/**
	 * The bytes have the same layout as __packAddVisitAddress with a different string. Only the
	 * operation name passed to invoke separates the two requests.
	 */
	public static byte[] __packAddVisitPurpose(long cid, String purpose) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[3 + PackBuffer.sizeLong(cid) + PackBuffer.sizeString(purpose)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(purpose);
		return _buffer_;
	}

	/**
	 * Writes vid, then acode, then cid, with 4 fixed bytes for the count and three tags. The
	 * result is byte-for-byte the same as __packCheckInVisit for the same arguments.
	 */
	public static byte[] __packAutoCheckInVisit(long vid, String acode, long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[4 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(vid) + PackBuffer.sizeString(acode)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)3);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(vid);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(acode);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	/**
	 * The layout carries no field names, only position and tag, so vid must stay before cid here.
	 * The same two-long shape is used by __packGetVisit and __packGetVisitForApprove.
	 */
	public static byte[] __packCancelVisit(long vid, long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[3 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(vid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(vid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	/**
	 * The 5 fixed bytes are the count, three tags, and one byte counted for the boolean value,
	 * which has no size helper. Unlike cancel and get, this request puts cid before vid.
	 */
	public static byte[] __packCheckFace(long cid, long vid, boolean bSuc) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[5 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(vid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)3);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(vid);
		_packbuf_.putByte((byte)1);
		_packbuf_.putBoolean(bSuc);
		return _buffer_;
	}

	/**
	 * Same three-field layout as __packAutoCheckInVisit. The 4 fixed bytes are one count byte plus
	 * tags for vid, acode and cid.
	 */
	public static byte[] __packCheckInVisit(long vid, String acode, long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[4 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(vid) + PackBuffer.sizeString(acode)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)3);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(vid);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(acode);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	/**
	 * Two fields: the tagged cid and the tagged code string. The code is written as given, with no
	 * trimming or validation.
	 */
	public static byte[] __packCheckInVisitVerificationCode(long cid, String code) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[3 + PackBuffer.sizeLong(cid) + PackBuffer.sizeString(code)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(code);
		return _buffer_;
	}

	/**
	 * The record id goes first and cid second, the same two-long layout as the equipment and
	 * purpose delete requests below.
	 */
	public static byte[] __packDelVisitAddress(long aid, long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[3 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(aid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(aid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	/**
	 * The eid comes first and cid second. Like every request here, the order of the put calls
	 * defines the wire order.
	 */
	public static byte[] __packDelVisitEquInfo(long eid, long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[3 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(eid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(eid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	/**
	 * Same shape as the other delete requests. Here pid is written in the first slot.
	 */
	public static byte[] __packDelVisitPurpose(long pid, long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[3 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(pid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(pid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	/**
	 * Three fields, aid, cid and then the new address string, so the fixed part is 4 bytes: the
	 * count and three tags.
	 */
	public static byte[] __packEditVisitAddress(long aid, long cid, String addr) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[4 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(aid) + PackBuffer.sizeString(addr)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)3);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(aid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(addr);
		return _buffer_;
	}

	/**
	 * Four fields, so 5 fixed bytes. Unlike __packAddVisitEquInfo, there is no company field and
	 * no variable count byte.
	 */
	public static byte[] __packEditVisitEquInfo(long eid, long cid, String equCode, String equDesc) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[5 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(eid) + PackBuffer.sizeString(equCode) + PackBuffer.sizeString(equDesc)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)4);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(eid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(equCode);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(equDesc);
		return _buffer_;
	}

	/**
	 * Two tagged longs with vid ahead of cid. It is identical in bytes to the cancel and
	 * approval-lookup requests; invoke's operation name selects the action.
	 */
	public static byte[] __packGetVisit(long vid, long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[3 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(vid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(vid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	/**
	 * A single-field request: the count byte 1 and one tag make up the 2 fixed bytes. The conf,
	 * equipment-type, purpose-list and receptionist requests build exactly the same bytes.
	 */
	public static byte[] __packGetVisitAddressList(long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[2 + PackBuffer.sizeLong(cid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)1);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	public static byte[] __packGetVisitConf(long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[2 + PackBuffer.sizeLong(cid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)1);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	public static byte[] __packGetVisitEquTypeInfoList(long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[2 + PackBuffer.sizeLong(cid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)1);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	public static byte[] __packGetVisitForApprove(long vid, long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[3 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(vid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(vid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	/**
	 * One tagged cid, the same as the other list lookups that take only cid.
	 */
	public static byte[] __packGetVisitPurposeList(long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[2 + PackBuffer.sizeLong(cid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)1);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	public static byte[] __packGetVisitReceptionist(long cid) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[2 + PackBuffer.sizeLong(cid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)1);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		return _buffer_;
	}

	/**
	 * Six fields, each with one tag, plus the count byte give the 7 fixed bytes. The ints role and
	 * status take the same tag 2 as the longs but are sized with sizeInt. Nothing here checks that
	 * from precedes to or that offset is non-negative; the values are sent unchanged.
	 */
	public static byte[] __packGetVisitShortDetails(long cid, int role, long from, long to, int status, long offset) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[7 + PackBuffer.sizeLong(cid) + PackBuffer.sizeInt(role) + PackBuffer.sizeLong(from) + PackBuffer.sizeLong(to) + PackBuffer.sizeInt(status) + PackBuffer.sizeLong(offset)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)6);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putInt(role);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(from);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(to);
		_packbuf_.putByte((byte)2);
		_packbuf_.putInt(status);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(offset);
		return _buffer_;
	}

	/**
	 * The 4 fixed bytes are the count, the long tag, the boolean tag, and one byte reserved for
	 * the boolean itself.
	 */
	public static byte[] __packSetVisitNeedApprove(long cid, boolean bNeed) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[4 + PackBuffer.sizeLong(cid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)1);
		_packbuf_.putBoolean(bNeed);
		return _buffer_;
	}

	/**
	 * Same two-field, 4-fixed-byte layout as __packSetVisitNeedApprove. Only the operation name
	 * differs.
	 */
	public static byte[] __packSetVisitNeedVerificationCode(long cid, boolean needVerificationCode) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[4 + PackBuffer.sizeLong(cid)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)1);
		_packbuf_.putBoolean(needVerificationCode);
		return _buffer_;
	}

	/**
	 * The only request with a list field. Its size is computed in a first pass over the list,
	 * before the array exists, and a second pass writes the elements.
	 */
	public static byte[] __packSetVisitReceptionist(long cid, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitUserIdName> receptionists) {
		PackBuffer _packbuf_ = new PackBuffer();
		// The 4 fixed bytes are the count byte, the long tag, the list tag 4 and the element tag
		// 6.
		int size = 4 + PackBuffer.sizeLong(cid);
		{
			// A null list is counted as one byte, matching the bare 0 written below. Otherwise the
			// list adds the encoded element count plus each element's size(). Elements must be
			// non-null, because size() and packData are called on each.
			if (receptionists == null) {
				size += 1;
			} else {
				size += PackBuffer.sizeInt(receptionists.size());
				for (int i = 0; i < receptionists.size(); i++) {
					size += receptionists.get(i).size();
				}
			}
		}
		byte[] _buffer_ = new byte[size];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		// A list field is written as tag 4 followed by the element tag 6, then the count and the
		// elements in list order.
		_packbuf_.putByte((byte)4);
		_packbuf_.putByte((byte)6);
		// The null case writes a single raw byte rather than going through putInt, so this branch
		// and the sizing branch above must change together.
		if (receptionists == null) {
			_packbuf_.putByte((byte)0);
		} else {
			_packbuf_.putInt(receptionists.size());
			for (int i = 0; i < receptionists.size(); i++) {
				receptionists.get(i).packData(_packbuf_);
			}
		}
		return _buffer_;
	}

	/**
	 * Two fields: the tagged long cid and the tagged int mode. The int is sized with sizeInt, not
	 * sizeLong.
	 */
	public static byte[] __packSetVistitVerifyMode(long cid, int mode) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[3 + PackBuffer.sizeLong(cid) + PackBuffer.sizeInt(mode)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)2);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putInt(mode);
		return _buffer_;
	}

	/**
	 * Four fields, vid, cid, certNo and name, with 5 fixed bytes for the count and four tags. The
	 * two strings are written in that order.
	 */
	public static byte[] __packUpLoadFace(long vid, long cid, String certNo, String name) {
		PackBuffer _packbuf_ = new PackBuffer();
		byte[] _buffer_ = new byte[5 + PackBuffer.sizeLong(cid) + PackBuffer.sizeLong(vid) + PackBuffer.sizeString(certNo) + PackBuffer.sizeString(name)];
		_packbuf_.setOutputBuffer(_buffer_);
		_packbuf_.putByte((byte)4);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(vid);
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(cid);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(certNo);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(name);
		return _buffer_;
	}

	/**
	 * A nonzero retcode on the node is returned at once, and the holders are not touched.
	 * Otherwise the body must hold the server's int code, a field count of at least 2, a tagged
	 * long for vid and a tagged boolean for bShouldBeApprove. Fields beyond the second are left
	 * unread, so a longer response still decodes.
	 */
	public static int __unpackAddVisit(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder vid, BooleanHolder bShouldBeApprove) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		// This value stays the result if reading the leading int throws.
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			// Parsing goes on even when this code is nonzero, so the holders may be filled
			// alongside a failure code.
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// The tag read for each field must match the expected kind. Otherwise a PackException
			// with the PACK_TYPEMATCH_ERROR message is thrown, and it is turned into a return code
			// below; the message itself never reaches the caller.
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// vid is set before the second field is checked. If the boolean's tag does not match,
			// the call fails with vid already holding the new value.
			vid.setValue(_packbuf_.getLong());
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			bShouldBeApprove.setValue(_packbuf_.getBoolean());
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Needs at least one field, a tagged long, which is stored in aid. The equipment and purpose
	 * adders decode the same shape into eid and pid.
	 */
	public static int __unpackAddVisitAddress(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder aid) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			aid.setValue(_packbuf_.getLong());
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Same single-long response as __unpackAddVisitAddress, with the value going to eid.
	 */
	public static int __unpackAddVisitEquInfo(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder eid) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			eid.setValue(_packbuf_.getLong());
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Same single-long response, with the value going to pid.
	 */
	public static int __unpackAddVisitPurpose(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder pid) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			pid.setValue(_packbuf_.getLong());
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Reads only the leading int, so anything after it in the body is ignored. If getInt throws
	 * PackException, the result is -90006.
	 */
	public static int __unpackAutoCheckInVisit(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Same code-only decoding as the other responses that have no outputs. The returned code comes
	 * either from the node or from the body's first int.
	 */
	public static int __unpackCancelVisit(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Code-only response. The bSuc value sent in the request has no reply field.
	 */
	public static int __unpackCheckFace(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Code-only response. It is read in the same way as __unpackAutoCheckInVisit.
	 */
	public static int __unpackCheckInVisit(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Expects at least one field, tagged 6, that holds a VisitFullInfo, which decodes itself with
	 * unpackData from the current position.
	 */
	public static int __unpackCheckInVisitVerificationCode(com.belrebex.base.component.aace.model.ResponseNode response, com.belrebex.protocol.visitsrvstruct.VisitFullInfo visit) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// With a null visit, the struct is still unpacked into a new local object, so its
			// bytes are read and checked. Only a caller-supplied object ends up holding the
			// decoded fields.
			if (visit == null) {
				visit = new com.belrebex.protocol.visitsrvstruct.VisitFullInfo();
			}
			visit.unpackData(_packbuf_);
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Code-only response for deleting an address.
	 */
	public static int __unpackDelVisitAddress(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	public static int __unpackDelVisitEquInfo(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Code-only response. The three delete responses decode identically.
	 */
	public static int __unpackDelVisitPurpose(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Code-only response for an address edit.
	 */
	public static int __unpackEditVisitAddress(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	public static int __unpackEditVisitEquInfo(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Same struct-decoding path as __unpackCheckInVisitVerificationCode. A type mismatch or
	 * failure inside unpackData turns a 0 code into -90006, and the visit may already be partly
	 * filled.
	 */
	public static int __unpackGetVisit(com.belrebex.base.component.aace.model.ResponseNode response, com.belrebex.protocol.visitsrvstruct.VisitFullInfo visit) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (visit == null) {
				visit = new com.belrebex.protocol.visitsrvstruct.VisitFullInfo();
			}
			visit.unpackData(_packbuf_);
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Decoded addresses are appended to addrs, which is not cleared first. Entries already in the
	 * list stay ahead of the new ones, so a reused list grows with each call.
	 */
	public static int __unpackGetVisitAddressList(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitAddress> addrs) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The element count follows the list field's tag.
			int __tmpcount = _packbuf_.getInt();
			// Counts above 10,485,760 (10 * 1024 * 1024) or below 0 are rejected before
			// ensureCapacity. That bounds the capacity a bad count can ask the list to reserve.
			if (__tmpcount > 10 * 1024 * 1024 || __tmpcount < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			addrs.ensureCapacity(__tmpcount);
			// If an element fails to unpack, the elements added before it stay in addrs while the
			// call returns an error code.
			for (int i = 0; i < __tmpcount; i++) {
				com.belrebex.protocol.visitsrvstruct.VisitAddress elem = new com.belrebex.protocol.visitsrvstruct.VisitAddress();
				elem.unpackData(_packbuf_);
				addrs.add(elem);
			}
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Decodes one tagged struct into conf. As with the visit lookups, a null conf means the parsed
	 * values are not handed back.
	 */
	public static int __unpackGetVisitConf(com.belrebex.base.component.aace.model.ResponseNode response, com.belrebex.protocol.visitsrvstruct.VisitConf conf) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (conf == null) {
				conf = new com.belrebex.protocol.visitsrvstruct.VisitConf();
			}
			conf.unpackData(_packbuf_);
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Same list decoding as __unpackGetVisitAddressList, with the same 0 to 10,485,760 count
	 * bound. Elements are appended to visitEquTypeInfoList without clearing it.
	 */
	public static int __unpackGetVisitEquTypeInfoList(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo> visitEquTypeInfoList) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __tmpcount = _packbuf_.getInt();
			if (__tmpcount > 10 * 1024 * 1024 || __tmpcount < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			visitEquTypeInfoList.ensureCapacity(__tmpcount);
			for (int i = 0; i < __tmpcount; i++) {
				com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo elem = new com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo();
				elem.unpackData(_packbuf_);
				visitEquTypeInfoList.add(elem);
			}
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Decodes into VisitDetail, the type that __packAddVisit sends, rather than the VisitFullInfo
	 * used by getVisit.
	 */
	public static int __unpackGetVisitForApprove(com.belrebex.base.component.aace.model.ResponseNode response, com.belrebex.protocol.visitsrvstruct.VisitDetail visit) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (visit == null) {
				visit = new com.belrebex.protocol.visitsrvstruct.VisitDetail();
			}
			visit.unpackData(_packbuf_);
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Appends VisitPurpose elements, which are decoded in order, to purposes. On failure, the
	 * elements read so far remain.
	 */
	public static int __unpackGetVisitPurposeList(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitPurpose> purposes) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __tmpcount = _packbuf_.getInt();
			if (__tmpcount > 10 * 1024 * 1024 || __tmpcount < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			purposes.ensureCapacity(__tmpcount);
			for (int i = 0; i < __tmpcount; i++) {
				com.belrebex.protocol.visitsrvstruct.VisitPurpose elem = new com.belrebex.protocol.visitsrvstruct.VisitPurpose();
				elem.unpackData(_packbuf_);
				purposes.add(elem);
			}
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Appends each decoded VisitUserIdName to visitReceptionist. This is the same element type
	 * that __packSetVisitReceptionist writes.
	 */
	public static int __unpackGetVisitReceptionist(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitUserIdName> visitReceptionist) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __tmpcount = _packbuf_.getInt();
			if (__tmpcount > 10 * 1024 * 1024 || __tmpcount < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			visitReceptionist.ensureCapacity(__tmpcount);
			for (int i = 0; i < __tmpcount; i++) {
				com.belrebex.protocol.visitsrvstruct.VisitUserIdName elem = new com.belrebex.protocol.visitsrvstruct.VisitUserIdName();
				elem.unpackData(_packbuf_);
				visitReceptionist.add(elem);
			}
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Needs at least two fields: a tagged boolean, then a list. bMore is set before the list is
	 * checked, so a failure while reading the list leaves bMore updated and visits possibly
	 * holding part of the page.
	 */
	public static int __unpackGetVisitShortDetails(com.belrebex.base.component.aace.model.ResponseNode response, BooleanHolder bMore, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitShortDetail> visits) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
			if (_packbuf_.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			bMore.setValue(_packbuf_.getBoolean());
			if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __tmpcount = _packbuf_.getInt();
			// Same 0 to 10,485,760 bound as the other list decoders. The check runs before any
			// capacity is reserved.
			if (__tmpcount > 10 * 1024 * 1024 || __tmpcount < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			visits.ensureCapacity(__tmpcount);
			for (int i = 0; i < __tmpcount; i++) {
				com.belrebex.protocol.visitsrvstruct.VisitShortDetail elem = new com.belrebex.protocol.visitsrvstruct.VisitShortDetail();
				elem.unpackData(_packbuf_);
				visits.add(elem);
			}
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Code-only response for the approval setting.
	 */
	public static int __unpackSetVisitNeedApprove(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Code-only response. It is decoded in the same way as __unpackSetVisitNeedApprove.
	 */
	public static int __unpackSetVisitNeedVerificationCode(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Code-only response. Nothing about the stored receptionists comes back.
	 */
	public static int __unpackSetVisitReceptionist(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Code-only response for the verify mode setting.
	 */
	public static int __unpackSetVistitVerifyMode(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Code-only response. The upload request's certNo and name get no reply fields.
	 */
	public static int __unpackUpLoadFace(com.belrebex.base.component.aace.model.ResponseNode response) {
		final int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		int _ret_ = -90006;
		PackBuffer _packbuf_ = new PackBuffer();
		_packbuf_.setInputBuffer(response.getRspdata());
		try {
			_ret_ = _packbuf_.getInt();
		} catch (PackException _ex_) {
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Guards only the creation of uniqInstance in get(). No other method takes it.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();

	/**
	 * volatile, so a thread that sees a non-null value on get()'s unlocked fast path also sees the
	 * fully constructed client.
	 */
	private static volatile VisitSrvClient uniqInstance = null;

	/**
	 * Double-checked creation. The unlocked read serves every call after the first. The second
	 * check under the lock stops two threads that both saw null from each building a client: the
	 * later one unlocks and returns the instance the first one stored.
	 */
	public static VisitSrvClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new VisitSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Each short overload forwards to its long form with timeout 10000 and pack true. Changing
	 * these defaults means editing every overload below.
	 */
	public int addVisit(long cid, com.belrebex.protocol.visitsrvstruct.VisitDetail detail, LongHolder vid, BooleanHolder bShouldBeApprove) {
		return this.addVisit(cid, detail, vid, bShouldBeApprove, 10000, true);
	}

	public int addVisitAddress(long cid, String addr, LongHolder aid) {
		return this.addVisitAddress(cid, addr, aid, 10000, true);
	}

	public int addVisitEquInfo(long cid, String equCode, String equDesc, int company, LongHolder eid) {
		return this.addVisitEquInfo(cid, equCode, equDesc, company, eid, 10000, true);
	}

	public int addVisitPurpose(long cid, String purpose, LongHolder pid) {
		return this.addVisitPurpose(cid, purpose, pid, 10000, true);
	}

	public int autoCheckInVisit(long vid, String acode, long cid) {
		return this.autoCheckInVisit(vid, acode, cid, 10000, true);
	}

	public int cancelVisit(long vid, long cid) {
		return this.cancelVisit(vid, cid, 10000, true);
	}

	public int checkFace(long cid, long vid, boolean bSuc) {
		return this.checkFace(cid, vid, bSuc, 10000, true);
	}

	public int checkInVisit(long vid, String acode, long cid) {
		return this.checkInVisit(vid, acode, cid, 10000, true);
	}

	/**
	 * visit receives the decoded VisitFullInfo only when it is non-null.
	 */
	public int checkInVisitVerificationCode(long cid, String code, com.belrebex.protocol.visitsrvstruct.VisitFullInfo visit) {
		return this.checkInVisitVerificationCode(cid, code, visit, 10000, true);
	}

	public int delVisitAddress(long aid, long cid) {
		return this.delVisitAddress(aid, cid, 10000, true);
	}

	public int delVisitEquInfo(long eid, long cid) {
		return this.delVisitEquInfo(eid, cid, 10000, true);
	}

	public int delVisitPurpose(long pid, long cid) {
		return this.delVisitPurpose(pid, cid, 10000, true);
	}

	public int editVisitAddress(long aid, long cid, String addr) {
		return this.editVisitAddress(aid, cid, addr, 10000, true);
	}

	public int editVisitEquInfo(long eid, long cid, String equCode, String equDesc) {
		return this.editVisitEquInfo(eid, cid, equCode, equDesc, 10000, true);
	}

	public int getVisit(long vid, long cid, com.belrebex.protocol.visitsrvstruct.VisitFullInfo visit) {
		return this.getVisit(vid, cid, visit, 10000, true);
	}

	/**
	 * addrs must be non-null, because the decoder calls ensureCapacity and add on it.
	 */
	public int getVisitAddressList(long cid, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitAddress> addrs) {
		return this.getVisitAddressList(cid, addrs, 10000, true);
	}

	public int getVisitConf(long cid, com.belrebex.protocol.visitsrvstruct.VisitConf conf) {
		return this.getVisitConf(cid, conf, 10000, true);
	}

	public int getVisitEquTypeInfoList(long cid, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo> visitEquTypeInfoList) {
		return this.getVisitEquTypeInfoList(cid, visitEquTypeInfoList, 10000, true);
	}

	public int getVisitForApprove(long vid, long cid, com.belrebex.protocol.visitsrvstruct.VisitDetail visit) {
		return this.getVisitForApprove(vid, cid, visit, 10000, true);
	}

	public int getVisitPurposeList(long cid, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitPurpose> purposes) {
		return this.getVisitPurposeList(cid, purposes, 10000, true);
	}

	public int getVisitReceptionist(long cid, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitUserIdName> visitReceptionist) {
		return this.getVisitReceptionist(cid, visitReceptionist, 10000, true);
	}

	/**
	 * bMore and visits must both be non-null; the decoder writes into each of them.
	 */
	public int getVisitShortDetails(long cid, int role, long from, long to, int status, long offset, BooleanHolder bMore, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitShortDetail> visits) {
		return this.getVisitShortDetails(cid, role, from, to, status, offset, bMore, visits, 10000, true);
	}

	public int setVisitNeedApprove(long cid, boolean bNeed) {
		return this.setVisitNeedApprove(cid, bNeed, 10000, true);
	}

	public int setVisitNeedVerificationCode(long cid, boolean needVerificationCode) {
		return this.setVisitNeedVerificationCode(cid, needVerificationCode, 10000, true);
	}

	/**
	 * A null receptionists list is allowed and is sent as a single 0 byte.
	 */
	public int setVisitReceptionist(long cid, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitUserIdName> receptionists) {
		return this.setVisitReceptionist(cid, receptionists, 10000, true);
	}

	public int setVistitVerifyMode(long cid, int mode) {
		return this.setVistitVerifyMode(cid, mode, 10000, true);
	}

	/**
	 * Uses the same defaults as the other short overloads.
	 */
	public int upLoadFace(long vid, long cid, String certNo, String name) {
		return this.upLoadFace(vid, cid, certNo, name, 10000, true);
	}

	/**
	 * Java evaluates the pack call before invoke runs, so a failure while building the request,
	 * such as from a null detail, propagates as an exception and no request is sent. Decoding
	 * failures, by contrast, come back as return codes.
	 */
	public int addVisit(long cid, com.belrebex.protocol.visitsrvstruct.VisitDetail detail, LongHolder vid, BooleanHolder bShouldBeApprove, int timeout, boolean pack) {
		return __unpackAddVisit(this.invoke("VisitSrv", "addVisit", __packAddVisit(cid, detail), timeout, pack), vid, bShouldBeApprove);
	}

	public int addVisitAddress(long cid, String addr, LongHolder aid, int timeout, boolean pack) {
		return __unpackAddVisitAddress(this.invoke("VisitSrv", "addVisitAddress", __packAddVisitAddress(cid, addr), timeout, pack), aid);
	}

	/**
	 * The company value decides whether the request carries three fields or four, before invoke
	 * sees the bytes.
	 */
	public int addVisitEquInfo(long cid, String equCode, String equDesc, int company, LongHolder eid, int timeout, boolean pack) {
		return __unpackAddVisitEquInfo(this.invoke("VisitSrv", "addVisitEquInfo", __packAddVisitEquInfo(cid, equCode, equDesc, company), timeout, pack), eid);
	}

	public int addVisitPurpose(long cid, String purpose, LongHolder pid, int timeout, boolean pack) {
		return __unpackAddVisitPurpose(this.invoke("VisitSrv", "addVisitPurpose", __packAddVisitPurpose(cid, purpose), timeout, pack), pid);
	}

	public int autoCheckInVisit(long vid, String acode, long cid, int timeout, boolean pack) {
		return __unpackAutoCheckInVisit(this.invoke("VisitSrv", "autoCheckInVisit", __packAutoCheckInVisit(vid, acode, cid), timeout, pack));
	}

	public int cancelVisit(long vid, long cid, int timeout, boolean pack) {
		return __unpackCancelVisit(this.invoke("VisitSrv", "cancelVisit", __packCancelVisit(vid, cid), timeout, pack));
	}

	public int checkFace(long cid, long vid, boolean bSuc, int timeout, boolean pack) {
		return __unpackCheckFace(this.invoke("VisitSrv", "checkFace", __packCheckFace(cid, vid, bSuc), timeout, pack));
	}

	public int checkInVisit(long vid, String acode, long cid, int timeout, boolean pack) {
		return __unpackCheckInVisit(this.invoke("VisitSrv", "checkInVisit", __packCheckInVisit(vid, acode, cid), timeout, pack));
	}

	/**
	 * The operation name string is the only thing that separates this call's request from the
	 * identically shaped address and purpose requests.
	 */
	public int checkInVisitVerificationCode(long cid, String code, com.belrebex.protocol.visitsrvstruct.VisitFullInfo visit, int timeout, boolean pack) {
		return __unpackCheckInVisitVerificationCode(this.invoke("VisitSrv", "checkInVisitVerificationCode", __packCheckInVisitVerificationCode(cid, code), timeout, pack), visit);
	}

	public int delVisitAddress(long aid, long cid, int timeout, boolean pack) {
		return __unpackDelVisitAddress(this.invoke("VisitSrv", "delVisitAddress", __packDelVisitAddress(aid, cid), timeout, pack));
	}

	public int delVisitEquInfo(long eid, long cid, int timeout, boolean pack) {
		return __unpackDelVisitEquInfo(this.invoke("VisitSrv", "delVisitEquInfo", __packDelVisitEquInfo(eid, cid), timeout, pack));
	}

	public int delVisitPurpose(long pid, long cid, int timeout, boolean pack) {
		return __unpackDelVisitPurpose(this.invoke("VisitSrv", "delVisitPurpose", __packDelVisitPurpose(pid, cid), timeout, pack));
	}

	public int editVisitAddress(long aid, long cid, String addr, int timeout, boolean pack) {
		return __unpackEditVisitAddress(this.invoke("VisitSrv", "editVisitAddress", __packEditVisitAddress(aid, cid, addr), timeout, pack));
	}

	public int editVisitEquInfo(long eid, long cid, String equCode, String equDesc, int timeout, boolean pack) {
		return __unpackEditVisitEquInfo(this.invoke("VisitSrv", "editVisitEquInfo", __packEditVisitEquInfo(eid, cid, equCode, equDesc), timeout, pack));
	}

	public int getVisit(long vid, long cid, com.belrebex.protocol.visitsrvstruct.VisitFullInfo visit, int timeout, boolean pack) {
		return __unpackGetVisit(this.invoke("VisitSrv", "getVisit", __packGetVisit(vid, cid), timeout, pack), visit);
	}

	/**
	 * The timeout and pack values are passed to invoke unchanged; this class never reads them
	 * itself.
	 */
	public int getVisitAddressList(long cid, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitAddress> addrs, int timeout, boolean pack) {
		return __unpackGetVisitAddressList(this.invoke("VisitSrv", "getVisitAddressList", __packGetVisitAddressList(cid), timeout, pack), addrs);
	}

	public int getVisitConf(long cid, com.belrebex.protocol.visitsrvstruct.VisitConf conf, int timeout, boolean pack) {
		return __unpackGetVisitConf(this.invoke("VisitSrv", "getVisitConf", __packGetVisitConf(cid), timeout, pack), conf);
	}

	public int getVisitEquTypeInfoList(long cid, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitEquTypeInfo> visitEquTypeInfoList, int timeout, boolean pack) {
		return __unpackGetVisitEquTypeInfoList(this.invoke("VisitSrv", "getVisitEquTypeInfoList", __packGetVisitEquTypeInfoList(cid), timeout, pack), visitEquTypeInfoList);
	}

	public int getVisitForApprove(long vid, long cid, com.belrebex.protocol.visitsrvstruct.VisitDetail visit, int timeout, boolean pack) {
		return __unpackGetVisitForApprove(this.invoke("VisitSrv", "getVisitForApprove", __packGetVisitForApprove(vid, cid), timeout, pack), visit);
	}

	public int getVisitPurposeList(long cid, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitPurpose> purposes, int timeout, boolean pack) {
		return __unpackGetVisitPurposeList(this.invoke("VisitSrv", "getVisitPurposeList", __packGetVisitPurposeList(cid), timeout, pack), purposes);
	}

	public int getVisitReceptionist(long cid, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitUserIdName> visitReceptionist, int timeout, boolean pack) {
		return __unpackGetVisitReceptionist(this.invoke("VisitSrv", "getVisitReceptionist", __packGetVisitReceptionist(cid), timeout, pack), visitReceptionist);
	}

	/**
	 * The six query values are packed in parameter order. bMore and visits are filled only from
	 * the decoded response.
	 */
	public int getVisitShortDetails(long cid, int role, long from, long to, int status, long offset, BooleanHolder bMore, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitShortDetail> visits, int timeout, boolean pack) {
		return __unpackGetVisitShortDetails(this.invoke("VisitSrv", "getVisitShortDetails", __packGetVisitShortDetails(cid, role, from, to, status, offset), timeout, pack), bMore, visits);
	}

	public int setVisitNeedApprove(long cid, boolean bNeed, int timeout, boolean pack) {
		return __unpackSetVisitNeedApprove(this.invoke("VisitSrv", "setVisitNeedApprove", __packSetVisitNeedApprove(cid, bNeed), timeout, pack));
	}

	public int setVisitNeedVerificationCode(long cid, boolean needVerificationCode, int timeout, boolean pack) {
		return __unpackSetVisitNeedVerificationCode(this.invoke("VisitSrv", "setVisitNeedVerificationCode", __packSetVisitNeedVerificationCode(cid, needVerificationCode), timeout, pack));
	}

	/**
	 * The receptionists list is read twice while packing, once for sizing and once for writing, so
	 * it must not change in between.
	 */
	public int setVisitReceptionist(long cid, ArrayList<com.belrebex.protocol.visitsrvstruct.VisitUserIdName> receptionists, int timeout, boolean pack) {
		return __unpackSetVisitReceptionist(this.invoke("VisitSrv", "setVisitReceptionist", __packSetVisitReceptionist(cid, receptionists), timeout, pack));
	}

	public int setVistitVerifyMode(long cid, int mode, int timeout, boolean pack) {
		return __unpackSetVistitVerifyMode(this.invoke("VisitSrv", "setVistitVerifyMode", __packSetVistitVerifyMode(cid, mode), timeout, pack));
	}

	/**
	 * Like every long overload, this returns the decoder's int directly and adds no handling of
	 * its own.
	 */
	public int upLoadFace(long vid, long cid, String certNo, String name, int timeout, boolean pack) {
		return __unpackUpLoadFace(this.invoke("VisitSrv", "upLoadFace", __packUpLoadFace(vid, cid, certNo, name), timeout, pack));
	}

}
