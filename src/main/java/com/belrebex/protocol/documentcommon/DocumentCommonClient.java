/*
 * Client for a remote service named "DocumentCommon". Each public operation packs its arguments
 * into a byte array with a static __pack helper, sends that array through the inherited invoke
 * call under the operation's name, and decodes the reply with the matching static __unpack helper
 * into holders, lists and structs that the caller supplies. A request starts with a field-count
 * byte, followed by each argument as a type-tag byte and then its value. Each packer sums the
 * exact size of the request before it writes a single byte. A reply starts with an int result code
 * and a field-count byte, and the unpacker checks each field's tag before reading its value. The
 * only state this class declares is the lazily created singleton and the lock that guards it.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The transport comes from AaceInvoker. Each full-signature operation below passes the fixed
 * service name "DocumentCommon" and its own operation name to invoke.
 */
public class DocumentCommonClient extends AaceInvoker {

	/**
	 * Serialises the slow path of get(). Because the lock is static, all threads creating the
	 * client wait on this one lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile, so a thread that reads this field without the lock in get() sees either null or a
	 * fully constructed client.
	 */
	private static volatile DocumentCommonClient uniqInstance = null;

	/**
	 * Builds the request for addPassUsers. The base length 5 counts the field-count byte, the tags
	 * of uuid and did, and the two bytes that open the list: the list tag, then the element tag.
	 * Example: for a two-element list, _len_ = 5 + sizeOfLong(uuid) + sizeOfLong(did) +
	 * sizeOfInt(2) + the size() of each element.
	 */
	public static byte[] __packAddPassUsers(long uuid, long did, ArrayList<DocumentPassUser> opList) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);
		// A null list goes out as a single zero byte where the element count would be, so exactly
		// one byte is reserved for it. An empty list takes the other branch and is written with
		// packInt(0).
		if (opList == null) {
			_len_ += 1;
		} else {
			_len_ += PackBuffer.sizeOfInt(opList.size());
			for (int i = 0; i < opList.size(); ++i) {
				// Each element reports its own packed size. That size must equal what its packData
				// writes, because the output array is allocated at exactly _len_.
				_len_ += opList.get(i).size();
		        }
		}

		// The array is sized from the sum above, so every write below needs a matching term in
		// _len_, and every term in _len_ needs a matching write.
		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		// Field count: three arguments follow.
		_out_pack.packByte((byte)3);
		// In these request packers, tag 2 comes before each long or int argument, tag 3 before
		// strings, 6 before structs, 4 before lists and 7 before doubles.
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		// List header: the list tag 4, then the struct tag 6 for the element kind. These are the
		// two bytes counted in the base length.
		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)6);

		if (opList == null) {
			_out_pack.packByte((byte)0x0);
		} else {
			_out_pack.packInt(opList.size());
			for (int i = 0; i < opList.size(); ++i) {
				// Elements are written in list order, each through its own packData, with no
				// per-element tag.
				opList.get(i).packData(_out_pack);
		        }
		}

		return _out_;
	}

	/**
	 * Builds the request for approveDocument from four fields: uuid, did, the approver struct and
	 * the remark string. The base length 5 is the count byte plus four tags.
	 */
	public static byte[] __packApproveDocument(long uuid, long did, DocumentApprover approver, String remark) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);
		// approver must be non-null. Its size() is called before anything is written, so a null
		// approver throws NullPointerException here.
		_len_ += approver.size();
		_len_ += PackBuffer.sizeOfString(remark);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		// Struct tag. The struct's own bytes follow, written by packData.
		_out_pack.packByte((byte)6);

		approver.packData(_out_pack);
		// The remark follows the approver, so the field order on the wire is the parameter order.
		_out_pack.packByte((byte)3);
		_out_pack.packString(remark);

		return _out_;
	}

	/**
	 * Builds the request for backDocument: uuid, did and a BackInfo struct. The base length 4 is
	 * one count byte and three tags.
	 */
	public static byte[] __packBackDocument(long uuid, long did, BackInfo info) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 4;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);
		// info must be non-null, because its size is needed before the buffer exists.
		_len_ += info.size();

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)3);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)6);

		info.packData(_out_pack);

		return _out_;
	}

	/**
	 * Builds the request for backDocumentOut with four fields in parameter order: uuid, sceneId,
	 * did and remark. The base length 5 is the count byte plus four tags. The three longs share
	 * tag 2, so arguments passed in the wrong order cannot be detected from the bytes.
	 */
	public static byte[] __packBackDocumentOut(long uuid, long sceneId, long did, String remark) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(sceneId);
		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfString(remark);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(sceneId);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)3);
		_out_pack.packString(remark);

		return _out_;
	}

	/**
	 * Single-field request. The base length 2 is the count byte plus one tag, so the array holds 2
	 * + sizeOfLong(did) bytes.
	 */
	public static byte[] __packCheckSealInfo(long did) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(did);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);

		return _out_;
	}

	/**
	 * Same bytes as __packCheckSealInfo: a count of 1, the long tag and did. Only the operation
	 * name given to invoke tells the two requests apart.
	 */
	public static byte[] __packCheckSignInfo(long did) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(did);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);

		return _out_;
	}

	/**
	 * Builds the request for createDocument, whose third field is optional. Without superviseInfo
	 * the count byte is 2 and _len_ = 3 + sizeOfLong(uuid) + docCr.size(). With it the count byte
	 * becomes 3, and one tag byte plus superviseInfo.size() are added. docCr is always required
	 * and must be non-null.
	 */
	public static byte[] __packCreateDocument(long uuid, DocumentCreate docCr, DocumentSuperviseInfo superviseInfo) {
		PackBuffer _out_pack = new PackBuffer();
		// field count; the optional trailing field is sent only when present
		byte flag = 2;
		if (superviseInfo != null)
			flag = 3;

		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += docCr.size();

		// Branches on flag rather than on superviseInfo, so the length sum and the writes below
		// always take the same path.
		if (flag != 2) {
			_len_ += 1;
			_len_ += superviseInfo.size();
		}

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		// The count byte is the only thing that tells the receiver whether the trailing struct is
		// present.
		_out_pack.packByte(flag);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)6);

		docCr.packData(_out_pack);

		// Must test the same condition as the length branch above. Otherwise the array is one
		// struct too short or too long.
		if (flag != 2) {
			_out_pack.packByte((byte)6);
			superviseInfo.packData(_out_pack);
		}

		return _out_;
	}

	/**
	 * Builds the request for createDocumentOut: uuid, then a DocumentOutCreate struct, with no
	 * optional part. The base length 3 is the count byte plus two tags. docCr must be non-null.
	 */
	public static byte[] __packCreateDocumentOut(long uuid, DocumentOutCreate docCr) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += docCr.size();

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)6);

		docCr.packData(_out_pack);

		return _out_;
	}

	/**
	 * Builds the request for createFileDir: uuid, parentDirId and dirName. The base length 4
	 * covers the count byte and three tags. The string's size comes from sizeOfString, so its
	 * encoding is defined by PackBuffer.
	 */
	public static byte[] __packCreateFileDir(long uuid, long parentDirId, String dirName) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 4;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(parentDirId);
		_len_ += PackBuffer.sizeOfString(dirName);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)3);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(parentDirId);
		_out_pack.packByte((byte)3);
		_out_pack.packString(dirName);

		return _out_;
	}

	/**
	 * Builds the request for dealDocumentBodyFile from five fields in parameter order. The base
	 * length 6 is the count byte plus five tags.
	 */
	public static byte[] __packDealDocumentBodyFile(long orgId, long userId, String oldStringName, int newFileId, String filePath) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 6;

		_len_ += PackBuffer.sizeOfLong(orgId);
		_len_ += PackBuffer.sizeOfLong(userId);
		_len_ += PackBuffer.sizeOfString(oldStringName);
		// newFileId is an int, so it is sized with sizeOfInt, but it is tagged 2 just like the
		// longs around it.
		_len_ += PackBuffer.sizeOfInt(newFileId);
		_len_ += PackBuffer.sizeOfString(filePath);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)5);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(orgId);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(userId);
		_out_pack.packByte((byte)3);
		_out_pack.packString(oldStringName);
		_out_pack.packByte((byte)2);
		// packInt must pair with the sizeOfInt term above. Using packLong here would write a
		// different number of bytes than were reserved.
		_out_pack.packInt(newFileId);
		_out_pack.packByte((byte)3);
		_out_pack.packString(filePath);

		return _out_;
	}

	/**
	 * Byte for byte the same layout as __packDealDocumentBodyFile. The two requests differ only in
	 * the operation name passed to invoke.
	 */
	public static byte[] __packDealDocumentSignFile(long orgId, long userId, String oldStringName, int newFileId, String filePath) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 6;

		_len_ += PackBuffer.sizeOfLong(orgId);
		_len_ += PackBuffer.sizeOfLong(userId);
		_len_ += PackBuffer.sizeOfString(oldStringName);
		_len_ += PackBuffer.sizeOfInt(newFileId);
		_len_ += PackBuffer.sizeOfString(filePath);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)5);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(orgId);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(userId);
		_out_pack.packByte((byte)3);
		_out_pack.packString(oldStringName);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(newFileId);
		_out_pack.packByte((byte)3);
		_out_pack.packString(filePath);

		return _out_;
	}

	/**
	 * Builds the request for delDocument: count byte 2, then uuid and did, each after tag 2. The
	 * base length 3 is the count byte plus two tags.
	 */
	public static byte[] __packDelDocument(long uuid, long did) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);

		return _out_;
	}

	/**
	 * Same two-long layout as __packDelDocument, uuid first, sent under the delDocumentSupervise
	 * operation name.
	 */
	public static byte[] __packDelDocumentSupervise(long uuid, long did) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);

		return _out_;
	}

	/**
	 * Two-long layout with dirId in the second slot. The base length 3 is the count byte and two
	 * tags.
	 */
	public static byte[] __packDelFileDir(long uuid, long dirId) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(dirId);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(dirId);

		return _out_;
	}

	/**
	 * Builds the request for delFileNodes: uuid, dirId and a list of node ids. The base length 5
	 * counts the count byte, two long tags and the list's two header bytes. sizeOfLong is given
	 * each id, so the list's share of the total is summed element by element.
	 */
	public static byte[] __packDelFileNodes(long uuid, long dirId, ArrayList<Long> nodeIdList) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(dirId);
		// A null list costs one zero byte in place of the count.
		if (nodeIdList == null) {
			_len_ += 1;
		} else {
			_len_ += PackBuffer.sizeOfInt(nodeIdList.size());
			for (int i = 0; i < nodeIdList.size(); ++i) {
				// Each Long is unboxed here, so a null element throws NullPointerException before
				// any byte is written.
				_len_ += PackBuffer.sizeOfLong(nodeIdList.get(i));
		        }
		}

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)3);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(dirId);
		// List header: list tag 4, then tag 2 for long elements. The ids themselves follow without
		// per-element tags.
		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);

		if (nodeIdList == null) {
			_out_pack.packByte((byte)0x0);
		} else {
			_out_pack.packInt(nodeIdList.size());
			for (int i = 0; i < nodeIdList.size(); ++i) {
				_out_pack.packLong(nodeIdList.get(i));
		        }
		}

		return _out_;
	}

	/**
	 * Builds the request for doc2pdf: fileId, then two strings, fromPath first and name second.
	 * The base length 4 is the count byte plus three tags.
	 */
	public static byte[] __packDoc2pdf(long fileId, String fromPath, String name) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 4;

		_len_ += PackBuffer.sizeOfLong(fileId);
		_len_ += PackBuffer.sizeOfString(fromPath);
		_len_ += PackBuffer.sizeOfString(name);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)3);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(fileId);
		_out_pack.packByte((byte)3);
		_out_pack.packString(fromPath);
		_out_pack.packByte((byte)3);
		_out_pack.packString(name);

		return _out_;
	}

	/**
	 * Builds the request for fileDocument: three longs, uuid, did and type, each after tag 2. The
	 * base length 4 is the count byte plus three tags.
	 */
	public static byte[] __packFileDocument(long uuid, long did, long type) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 4;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(type);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)3);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(type);

		return _out_;
	}

	/**
	 * Single-long request carrying orgId, 2 + sizeOfLong(orgId) bytes in total.
	 */
	public static byte[] __packGetDispatchOrgs(long orgId) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(orgId);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(orgId);

		return _out_;
	}

	/**
	 * Single-long request carrying did, the same shape as the other one-field requests.
	 */
	public static byte[] __packGetDocumentBodyFileList(long did) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(did);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);

		return _out_;
	}

	/**
	 * Two-long request with did first and uuid second. This is the reverse of the uuid-then-did
	 * order in delDocument, and both are tagged 2, so callers must follow the parameter order
	 * exactly.
	 */
	public static byte[] __packGetDocumentDetail(long did, long uuid) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(uuid);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);

		return _out_;
	}

	/**
	 * Builds a paged-list request: uuid, a ScreenInfo filter struct, then page and pageSize as
	 * ints. The base length 5 is the count byte plus four tags. screenInfo must be non-null,
	 * because its size() is taken first. page and pageSize are passed through as given, with no
	 * range check here.
	 */
	public static byte[] __packGetDocumentDoingList(long uuid, ScreenInfo screenInfo, int page, int pageSize) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += screenInfo.size();
		_len_ += PackBuffer.sizeOfInt(page);
		_len_ += PackBuffer.sizeOfInt(pageSize);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)6);

		screenInfo.packData(_out_pack);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(page);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(pageSize);

		return _out_;
	}

	/**
	 * did then uuid, each after tag 2. The base length is 3.
	 */
	public static byte[] __packGetDocumentFlowByUser(long did, long uuid) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(uuid);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);

		return _out_;
	}

	/**
	 * One long, did, with a count byte of 1. The reply is a list of DocumentFlow structs.
	 */
	public static byte[] __packGetDocumentFlowListByUser(long did) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(did);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);

		return _out_;
	}

	/**
	 * Same paged-list layout as __packGetDocumentDoingList, sent as getDocumentList.
	 */
	public static byte[] __packGetDocumentList(long uuid, ScreenInfo screenInfo, int page, int pageSize) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += screenInfo.size();
		_len_ += PackBuffer.sizeOfInt(page);
		_len_ += PackBuffer.sizeOfInt(pageSize);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)6);

		screenInfo.packData(_out_pack);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(page);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(pageSize);

		return _out_;
	}

	/**
	 * Same paged-list layout again, sent as getDocumentListByMgr. The operation name is the only
	 * difference on the wire.
	 */
	public static byte[] __packGetDocumentListByMgr(long uuid, ScreenInfo screenInfo, int page, int pageSize) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += screenInfo.size();
		_len_ += PackBuffer.sizeOfInt(page);
		_len_ += PackBuffer.sizeOfInt(pageSize);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)6);

		screenInfo.packData(_out_pack);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(page);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(pageSize);

		return _out_;
	}

	/**
	 * One long, uuid. The reply fills four counters and a remark.
	 */
	public static byte[] __packGetDocumentNum(long uuid) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(uuid);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);

		return _out_;
	}

	/**
	 * fromId then sceneId, two longs. The base length is 3.
	 */
	public static byte[] __packGetDocumentOutDetail(long fromId, long sceneId) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(fromId);
		_len_ += PackBuffer.sizeOfLong(sceneId);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(fromId);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(sceneId);

		return _out_;
	}

	/**
	 * Paged-list layout with an OutScreenInfo filter in place of ScreenInfo. The tags and the base
	 * length 5 are the same as in the other list requests.
	 */
	public static byte[] __packGetDocumentOutFromList(long uuid, OutScreenInfo screenInfo, int page, int pageSize) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += screenInfo.size();
		_len_ += PackBuffer.sizeOfInt(page);
		_len_ += PackBuffer.sizeOfInt(pageSize);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)6);

		screenInfo.packData(_out_pack);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(page);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(pageSize);

		return _out_;
	}

	/**
	 * Three longs in order: uuid, fromId, sceneId. The base length 4 is the count byte plus three
	 * tags.
	 */
	public static byte[] __packGetDocumentOutToDetail(long uuid, long fromId, long sceneId) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 4;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(fromId);
		_len_ += PackBuffer.sizeOfLong(sceneId);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)3);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(fromId);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(sceneId);

		return _out_;
	}

	/**
	 * Paged-list layout with OutScreenInfo, sent as getDocumentOutToList.
	 */
	public static byte[] __packGetDocumentOutToList(long uuid, OutScreenInfo screenInfo, int page, int pageSize) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += screenInfo.size();
		_len_ += PackBuffer.sizeOfInt(page);
		_len_ += PackBuffer.sizeOfInt(pageSize);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)6);

		screenInfo.packData(_out_pack);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(page);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(pageSize);

		return _out_;
	}

	/**
	 * Paged-list layout with ScreenInfo, sent as getDocumentPassList.
	 */
	public static byte[] __packGetDocumentPassList(long uuid, ScreenInfo screenInfo, int page, int pageSize) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += screenInfo.size();
		_len_ += PackBuffer.sizeOfInt(page);
		_len_ += PackBuffer.sizeOfInt(pageSize);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)6);

		screenInfo.packData(_out_pack);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(page);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(pageSize);

		return _out_;
	}

	/**
	 * One long, did. The reply is a list of SealInfo structs.
	 */
	public static byte[] __packGetDocumentSealListByUser(long did) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(did);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);

		return _out_;
	}

	/**
	 * did then uuid. The base length is 3.
	 */
	public static byte[] __packGetDocumentSteps(long did, long uuid) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(uuid);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);

		return _out_;
	}

	/**
	 * did then uuid, the same shape as __packGetDocumentSteps.
	 */
	public static byte[] __packGetDocumentSuperviseDetail(long did, long uuid) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(uuid);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);

		return _out_;
	}

	/**
	 * Paged-list layout with ScreenInfo, sent as getDocumentSuperviseList.
	 */
	public static byte[] __packGetDocumentSuperviseList(long uuid, ScreenInfo screenInfo, int page, int pageSize) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += screenInfo.size();
		_len_ += PackBuffer.sizeOfInt(page);
		_len_ += PackBuffer.sizeOfInt(pageSize);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)6);

		screenInfo.packData(_out_pack);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(page);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(pageSize);

		return _out_;
	}

	/**
	 * did then dirId. The base length is 3.
	 */
	public static byte[] __packGetFileDirInfo(long did, long dirId) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(dirId);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(dirId);

		return _out_;
	}

	/**
	 * did then nodeId. The base length is 3.
	 */
	public static byte[] __packGetFileNodeDetail(long did, long nodeId) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(nodeId);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(nodeId);

		return _out_;
	}

	/**
	 * did then parentDirId. The base length is 3.
	 */
	public static byte[] __packGetFileSubDirs(long did, long parentDirId) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(parentDirId);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(parentDirId);

		return _out_;
	}

	/**
	 * One long, uuid. The reply is a list of ints and a string.
	 */
	public static byte[] __packGetUserDocumentRole(long uuid) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(uuid);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);

		return _out_;
	}

	/**
	 * One long, uuid. The reply is two strings.
	 */
	public static byte[] __packGetUserLastSign(long uuid) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(uuid);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);

		return _out_;
	}

	/**
	 * One long, uuid. The reply is a boolean and a remark.
	 */
	public static byte[] __packIsAllowCreateDocument(long uuid) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(uuid);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);

		return _out_;
	}

	/**
	 * One long, uuid, the same bytes as __packIsAllowCreateDocument under a different operation
	 * name.
	 */
	public static byte[] __packIsOpenDocument(long uuid) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(uuid);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);

		return _out_;
	}

	/**
	 * One long, orgId. The reply is a boolean and a remark.
	 */
	public static byte[] __packIsOrgAuth(long orgId) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 2;

		_len_ += PackBuffer.sizeOfLong(orgId);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)1);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(orgId);

		return _out_;
	}

	/**
	 * uuid then did. The base length is 3, the same shape as __packUnlockDocument.
	 */
	public static byte[] __packLockDocument(long uuid, long did) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);

		return _out_;
	}

	/**
	 * Builds the request for modDocumentSteps: five fields, three of them lists. The base length 9
	 * is the count byte, two long tags and two header bytes for each of the three lists. Example:
	 * steps null, stepId with one entry and circulateUsers empty give 9 + the two long sizes + 1 +
	 * sizeOfInt(1) + sizeOfString(that entry) + sizeOfInt(0).
	 */
	public static byte[] __packModDocumentSteps(long uuid, long did, ArrayList<DocumentStepUserMod> steps, ArrayList<String> stepId, ArrayList<DocumentUidName> circulateUsers) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 9;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);
		if (steps == null) {
			_len_ += 1;
		} else {
			_len_ += PackBuffer.sizeOfInt(steps.size());
			for (int i = 0; i < steps.size(); ++i) {
				_len_ += steps.get(i).size();
		        }
		}
		if (stepId == null) {
			_len_ += 1;
		} else {
			_len_ += PackBuffer.sizeOfInt(stepId.size());
			for (int i = 0; i < stepId.size(); ++i) {
				// The string entries are sized one by one, since sizeOfString is given each entry.
				_len_ += PackBuffer.sizeOfString(stepId.get(i));
		        }
		}
		if (circulateUsers == null) {
			_len_ += 1;
		} else {
			_len_ += PackBuffer.sizeOfInt(circulateUsers.size());
			for (int i = 0; i < circulateUsers.size(); ++i) {
				_len_ += circulateUsers.get(i).size();
		        }
		}

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)5);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		// First list header: tag 4, then struct tag 6 for the DocumentStepUserMod elements.
		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)6);

		// Each list is either null, sent as one zero byte, or a count followed by its elements,
		// independently of the other two lists.
		if (steps == null) {
			_out_pack.packByte((byte)0x0);
		} else {
			_out_pack.packInt(steps.size());
			for (int i = 0; i < steps.size(); ++i) {
				steps.get(i).packData(_out_pack);
		        }
		}

		// Second list header: tag 4, then tag 3 because the elements are strings.
		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)3);

		if (stepId == null) {
			_out_pack.packByte((byte)0x0);
		} else {
			_out_pack.packInt(stepId.size());
			for (int i = 0; i < stepId.size(); ++i) {
				_out_pack.packString(stepId.get(i));
		        }
		}

		// Third list header: struct elements again, for circulateUsers.
		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)6);

		if (circulateUsers == null) {
			_out_pack.packByte((byte)0x0);
		} else {
			_out_pack.packInt(circulateUsers.size());
			for (int i = 0; i < circulateUsers.size(); ++i) {
				circulateUsers.get(i).packData(_out_pack);
		        }
		}

		return _out_;
	}

	/**
	 * uuid, dirId and the new dirName. The base length is 4, the same layout as
	 * __packCreateFileDir with dirId in the second slot.
	 */
	public static byte[] __packModFileDir(long uuid, long dirId, String dirName) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 4;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(dirId);
		_len_ += PackBuffer.sizeOfString(dirName);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)3);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(dirId);
		_out_pack.packByte((byte)3);
		_out_pack.packString(dirName);

		return _out_;
	}

	/**
	 * Four longs: uuid, dirId, parentDirId, newParentDirId. The base length 5 is the count byte
	 * plus four tags. All four share tag 2, so only their position tells the old parent id from
	 * the new one.
	 */
	public static byte[] __packMvFileDir(long uuid, long dirId, long parentDirId, long newParentDirId) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(dirId);
		_len_ += PackBuffer.sizeOfLong(parentDirId);
		_len_ += PackBuffer.sizeOfLong(newParentDirId);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(dirId);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(parentDirId);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(newParentDirId);

		return _out_;
	}

	/**
	 * uuid, dirId and newParentDirId, then a list of node ids. The base length 6 is the count
	 * byte, three long tags and two list header bytes. A null list costs one zero byte.
	 */
	public static byte[] __packMvFileNodes(long uuid, long dirId, long newParentDirId, ArrayList<Long> nodeIdList) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 6;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(dirId);
		_len_ += PackBuffer.sizeOfLong(newParentDirId);
		if (nodeIdList == null) {
			_len_ += 1;
		} else {
			_len_ += PackBuffer.sizeOfInt(nodeIdList.size());
			for (int i = 0; i < nodeIdList.size(); ++i) {
				_len_ += PackBuffer.sizeOfLong(nodeIdList.get(i));
		        }
		}

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(dirId);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(newParentDirId);
		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);

		if (nodeIdList == null) {
			_out_pack.packByte((byte)0x0);
		} else {
			_out_pack.packInt(nodeIdList.size());
			for (int i = 0; i < nodeIdList.size(); ++i) {
				_out_pack.packLong(nodeIdList.get(i));
		        }
		}

		return _out_;
	}

	/**
	 * Builds the request for reCreateDocument: uuid, did and two structs. The base length 5 is the
	 * count byte plus four tags. Unlike __packCreateDocument, the count byte here is fixed at 4
	 * and superviseInfo is not optional.
	 */
	public static byte[] __packReCreateDocument(long uuid, long did, DocumentReCreate docReCr, DocumentSuperviseInfo superviseInfo) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += docReCr.size();
		// superviseInfo.size() is called without a null check, so both structs must be non-null.
		_len_ += superviseInfo.size();

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)6);

		docReCr.packData(_out_pack);
		// Tag for the second struct. Its bytes come from superviseInfo.packData immediately after.
		_out_pack.packByte((byte)6);

		superviseInfo.packData(_out_pack);

		return _out_;
	}

	/**
	 * Builds the request for recallDocument. Example: remark "" gives count byte 2 and _len_ = 3 +
	 * the two long sizes. Remark "x" gives count byte 3 and adds one tag byte plus
	 * sizeOfString("x").
	 */
	public static byte[] __packRecallDocument(long uuid, long did, String remark) {
		PackBuffer _out_pack = new PackBuffer();
		// field count; an empty remark is left out
		byte flag = 2;
		// null is not equal to "", so a null remark counts as present and takes the three-field
		// path.
		if (!"".equals(remark))
			flag = 3;

		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);

		if (flag != 2) {
			_len_ += 1;
			_len_ += PackBuffer.sizeOfString(remark);
		}

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte(flag);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);

		// Mirrors the length branch above, so the tag byte and the string are written only when
		// they were counted.
		if (flag != 2) {
			_out_pack.packByte((byte)3);
			_out_pack.packString(remark);
		}

		return _out_;
	}

	/**
	 * uuid then sceneId. The base length is 3.
	 */
	public static byte[] __packRecallDocumentOut(long uuid, long sceneId) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(sceneId);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(sceneId);

		return _out_;
	}

	/**
	 * Builds the request for sealDocument: did, three strings, the page number as an int and two
	 * doubles. The base length 8 is the count byte plus seven tags.
	 */
	public static byte[] __packSealDocument(long did, String filePath, String keyNum, String sealNum, int pageNum, double locationX, double locationY) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 8;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfString(filePath);
		_len_ += PackBuffer.sizeOfString(keyNum);
		_len_ += PackBuffer.sizeOfString(sealNum);
		_len_ += PackBuffer.sizeOfInt(pageNum);
		_len_ += PackBuffer.sizeOfDouble(locationX);
		_len_ += PackBuffer.sizeOfDouble(locationY);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)7);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)3);
		_out_pack.packString(filePath);
		_out_pack.packByte((byte)3);
		_out_pack.packString(keyNum);
		_out_pack.packByte((byte)3);
		_out_pack.packString(sealNum);
		_out_pack.packByte((byte)2);
		_out_pack.packInt(pageNum);
		// The coordinates are the only doubles in these requests and are tagged 7. Each tag must
		// match its sizeOfDouble term above.
		_out_pack.packByte((byte)7);
		_out_pack.packDouble(locationX);
		_out_pack.packByte((byte)7);
		_out_pack.packDouble(locationY);

		return _out_;
	}

	/**
	 * did, toUid, a SignFileInfo struct and type, in that order. The base length 5 is the count
	 * byte plus four tags. signFile must be non-null.
	 */
	public static byte[] __packSealDocumentByAuth(long did, long toUid, SignFileInfo signFile, long type) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(toUid);
		_len_ += signFile.size();
		_len_ += PackBuffer.sizeOfLong(type);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(toUid);
		_out_pack.packByte((byte)6);

		signFile.packData(_out_pack);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(type);

		return _out_;
	}

	/**
	 * uuid, did and newPath. The base length is 4.
	 */
	public static byte[] __packSealSaveDocument(long uuid, long did, String newPath) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 4;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfString(newPath);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)3);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)3);
		_out_pack.packString(newPath);

		return _out_;
	}

	/**
	 * uuid, dirId and a FileScreenInfo struct. The base length is 4, and screenInfo must be
	 * non-null.
	 */
	public static byte[] __packSearchFileNode(long uuid, long dirId, FileScreenInfo screenInfo) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 4;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(dirId);
		_len_ += screenInfo.size();

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)3);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(dirId);
		_out_pack.packByte((byte)6);

		screenInfo.packData(_out_pack);

		return _out_;
	}

	/**
	 * did, toUid, a SignFileInfo struct and the keyNum string. The base length is 5. The layout
	 * matches __packSealDocumentByAuth except that the last field is a string instead of a long.
	 */
	public static byte[] __packSignDocumentByAuth(long did, long toUid, SignFileInfo signFile, String keyNum) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(toUid);
		_len_ += signFile.size();
		_len_ += PackBuffer.sizeOfString(keyNum);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(toUid);
		_out_pack.packByte((byte)6);

		signFile.packData(_out_pack);
		_out_pack.packByte((byte)3);
		_out_pack.packString(keyNum);

		return _out_;
	}

	/**
	 * uuid, sceneId, did and keyNum. The base length is 5, the same layout as
	 * __packBackDocumentOut with keyNum in the remark slot.
	 */
	public static byte[] __packSignDocumentOut(long uuid, long sceneId, long did, String keyNum) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(sceneId);
		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfString(keyNum);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(sceneId);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)3);
		_out_pack.packString(keyNum);

		return _out_;
	}

	/**
	 * did, uuid, then two strings: keyNum first, then path. The base length is 5.
	 */
	public static byte[] __packSignSaveDocument(long did, long uuid, String keyNum, String path) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 5;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfString(keyNum);
		_len_ += PackBuffer.sizeOfString(path);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)3);
		_out_pack.packString(keyNum);
		_out_pack.packByte((byte)3);
		_out_pack.packString(path);

		return _out_;
	}

	/**
	 * Builds the request for submitDocument, whose fourth field is optional. Without superviseInfo
	 * the count byte is 3 and _len_ = 4 + the two long sizes + submitInfo.size(). With it the
	 * count is 4, and one tag byte plus superviseInfo.size() are added. submitInfo is always
	 * required.
	 */
	public static byte[] __packSubmitDocument(long uuid, long did, SubmitInfo submitInfo, DocumentSuperviseInfo superviseInfo) {
		PackBuffer _out_pack = new PackBuffer();
		// field count; the optional trailing field is sent only when present
		byte flag = 3;
		if (superviseInfo != null)
			flag = 4;

		int _len_ = 4;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += submitInfo.size();

		// Tests the same flag value as the write branch below, so the size and the bytes stay in
		// step.
		if (flag != 3) {
			_len_ += 1;
			_len_ += superviseInfo.size();
		}

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte(flag);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)6);

		submitInfo.packData(_out_pack);

		if (flag != 3) {
			_out_pack.packByte((byte)6);
			superviseInfo.packData(_out_pack);
		}

		return _out_;
	}

	/**
	 * uuid, did and remark. The base length is 4. Unlike __packRecallDocument, the remark is
	 * always sent here, even when it is empty.
	 */
	public static byte[] __packSubmitDocumentByPassUser(long uuid, long did, String remark) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 4;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfString(remark);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)3);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)3);
		_out_pack.packString(remark);

		return _out_;
	}

	/**
	 * uuid, did, remark and a list of DocumentUser structs. The base length 6 is the count byte,
	 * three tags and two list header bytes. A null list becomes one zero byte.
	 */
	public static byte[] __packSubmitDocumentOnly(long uuid, long did, String remark, ArrayList<DocumentUser> userList) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 6;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfString(remark);
		if (userList == null) {
			_len_ += 1;
		} else {
			_len_ += PackBuffer.sizeOfInt(userList.size());
			for (int i = 0; i < userList.size(); ++i) {
				_len_ += userList.get(i).size();
		        }
		}

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)3);
		_out_pack.packString(remark);
		_out_pack.packByte((byte)4);
		_out_pack.packByte((byte)6);

		if (userList == null) {
			_out_pack.packByte((byte)0x0);
		} else {
			_out_pack.packInt(userList.size());
			for (int i = 0; i < userList.size(); ++i) {
				userList.get(i).packData(_out_pack);
		        }
		}

		return _out_;
	}

	/**
	 * uuid then keyNum. The base length is 3.
	 */
	public static byte[] __packSvUserSign(long uuid, String keyNum) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfString(keyNum);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)3);
		_out_pack.packString(keyNum);

		return _out_;
	}

	/**
	 * did, uuid and a TurnInfo struct. The base length is 4, and turnInfo must be non-null.
	 */
	public static byte[] __packTurnDocument(long did, long uuid, TurnInfo turnInfo) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 4;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += turnInfo.size();

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)3);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)6);

		turnInfo.packData(_out_pack);

		return _out_;
	}

	/**
	 * uuid then did, the same bytes as __packLockDocument. The two are told apart only by the
	 * operation name.
	 */
	public static byte[] __packUnlockDocument(long uuid, long did) {
		PackBuffer _out_pack = new PackBuffer();
		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(uuid);
		_len_ += PackBuffer.sizeOfLong(did);

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte((byte)2);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);

		return _out_;
	}

	/**
	 * Builds the request for urgeDocument, whose list of ints is optional. Without ver: count byte
	 * 2 and _len_ = 3 + the two long sizes. With ver, say [7, 8]: count byte 3, plus the two list
	 * header bytes, sizeOfInt(2), sizeOfInt(7) and sizeOfInt(8).
	 */
	public static byte[] __packUrgeDocument(long did, long uuid, ArrayList<Integer> ver) {
		PackBuffer _out_pack = new PackBuffer();
		// field count; the optional list is sent only when present
		byte flag = 2;
		if (ver != null)
			flag = 3;

		int _len_ = 3;

		_len_ += PackBuffer.sizeOfLong(did);
		_len_ += PackBuffer.sizeOfLong(uuid);

		if (flag != 2) {
			// The list tag and the element tag that open the optional list.
			_len_ += 2;
			if (ver == null) {
				_len_ += 1;
			} else {
				_len_ += PackBuffer.sizeOfInt(ver.size());
				for (int i = 0; i < ver.size(); ++i) {
					// Each Integer is unboxed, so ver must not contain null elements.
					_len_ += PackBuffer.sizeOfInt(ver.get(i));
			        }
			}
		}

		byte[] _out_ = new byte[_len_];
		_out_pack.setOutBuffer(_out_);

		_out_pack.packByte(flag);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(did);
		_out_pack.packByte((byte)2);
		_out_pack.packLong(uuid);

		if (flag != 2) {
			// List header: tag 4, then tag 2 for int elements.
			_out_pack.packByte((byte)4);
			_out_pack.packByte((byte)2);

			if (ver == null) {
				_out_pack.packByte((byte)0x0);
			} else {
				_out_pack.packInt(ver.size());
				for (int i = 0; i < ver.size(); ++i) {
					_out_pack.packInt(ver.get(i));
			        }
			}
		}

		return _out_;
	}

	/**
	 * Decodes the addPassUsers reply into remark and returns the result code. A nonzero retcode on
	 * the ResponseNode is returned unchanged, and the body is not read. Otherwise the body holds
	 * the service's int result, a field-count byte of at least 1, and one string field.
	 */
	public static int __unpackAddPassUsers(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		// Fallback result, returned when the body cannot be parsed at all, for example when the
		// first unpackInt already fails.
		int _fret_ = -90006;
		// A fresh reader for each call, so no parsing state is shared between replies or threads.
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			// Stored before the remaining reads, so a later parse failure can still report the
			// service's own nonzero code.
			_fret_ = _in_pack.unpackInt();
			// Uses < rather than !=, so a reply with more fields than expected is accepted and the
			// extra fields are left unread.
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// Any tag other than the string tag means the reply does not have this operation's
			// layout.
			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			// remark is dereferenced without a check, so callers must pass a non-null holder.
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		// Reached only after every field was read. The code may still be nonzero, and remark is
		// filled in either case.
		return _fret_;
	}

	/**
	 * Same single-string reply as __unpackAddPassUsers. The string goes into the holder that
	 * approveDocument calls out.
	 */
	public static int __unpackApproveDocument(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for backDocument, decoded into remark with the same error rules as
	 * __unpackAddPassUsers.
	 */
	public static int __unpackBackDocument(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for backDocumentOut. The wrapper passes its out holder in as remark.
	 */
	public static int __unpackBackDocumentOut(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a reply of at least two fields: a struct read by SealCheckInfo.unpackData, then the
	 * conclusion string. The struct is filled in place, so its contents come from the reply only
	 * when checkInfo is non-null.
	 */
	public static int __unpackCheckSealInfo(ResponseNode _rsp_, SealCheckInfo checkInfo, StringHolder conclusion) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			// A null checkInfo is replaced by a local instance, so the struct's bytes are still
			// consumed and the string after it can be read. The caller never sees that instance.
			if (checkInfo == null)
				checkInfo = new SealCheckInfo();
			
			checkInfo.unpackData(_in_pack);

			// The second tag is read only after the struct has consumed exactly its own bytes. A
			// struct that reads too few or too many bytes shifts this check.
			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			conclusion.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Same two-field layout as __unpackCheckSealInfo, with a SignCheckInfo struct. A null
	 * checkInfo is handled in the same way.
	 */
	public static int __unpackCheckSignInfo(ResponseNode _rsp_, SignCheckInfo checkInfo, StringHolder conclusion) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			if (checkInfo == null)
				checkInfo = new SignCheckInfo();
			
			checkInfo.unpackData(_in_pack);

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			conclusion.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes at least two fields: the new id as a long into did, then the conclusion string. If
	 * the string fails its tag check, did has already been set.
	 */
	public static int __unpackCreateDocument(ResponseNode _rsp_, LongHolder did, StringHolder conclusion) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			did.setValue(_in_pack.unpackLong());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			conclusion.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Same long-then-string reply as __unpackCreateDocument, used by createDocumentOut.
	 */
	public static int __unpackCreateDocumentOut(ResponseNode _rsp_, LongHolder did, StringHolder conclusion) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			did.setValue(_in_pack.unpackLong());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			conclusion.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Long-then-string reply. The long is the new directory's id, written into dirId.
	 */
	public static int __unpackCreateFileDir(ResponseNode _rsp_, LongHolder dirId, StringHolder conclusion) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			dirId.setValue(_in_pack.unpackLong());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			conclusion.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply written into conclusion, with the error rules of __unpackAddPassUsers.
	 */
	public static int __unpackDealDocumentBodyFile(ResponseNode _rsp_, StringHolder conclusion) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			conclusion.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Identical decoding to __unpackDealDocumentBodyFile, for the sign-file operation.
	 */
	public static int __unpackDealDocumentSignFile(ResponseNode _rsp_, StringHolder conclusion) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			conclusion.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for delDocument, written into remark.
	 */
	public static int __unpackDelDocument(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for delDocumentSupervise, written into remark.
	 */
	public static int __unpackDelDocumentSupervise(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for delFileDir, written into remark.
	 */
	public static int __unpackDelFileDir(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for delFileNodes, written into remark.
	 */
	public static int __unpackDelFileNodes(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes two strings in order, first into filePath, then into dir. A missing second string
	 * leaves filePath set and returns -90006, or the service's code if that is nonzero.
	 */
	public static int __unpackDoc2pdf(ResponseNode _rsp_, StringHolder filePath, StringHolder dir) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			filePath.setValue(_in_pack.unpackString());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			dir.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for fileDocument, written into remark.
	 */
	public static int __unpackFileDocument(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a list of DocumentOrg structs followed by a string into name. At least two fields
	 * must be announced.
	 */
	public static int __unpackGetDispatchOrgs(ResponseNode _rsp_, ArrayList<DocumentOrg> orgs, StringHolder name) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			// Element count read from the reply. It is checked before any allocation.
			int _len_ = _in_pack.unpackInt();
			// 10240*1024 = 10,485,760. A count above that, or a negative one, is rejected before
			// ensureCapacity, so a malformed count cannot ask for an impossible allocation.
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// Results are appended: orgs is not cleared first, so entries already in it stay in
			// front. If an element fails to decode midway, the elements added before it remain in
			// the list.
			orgs.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentOrg _tmp_ = new DocumentOrg();
				_tmp_.unpackData(_in_pack);
				orgs.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			name.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a map field followed by a remark string. At least two fields must be announced.
	 */
	public static int __unpackGetDocumentBodyFileList(ResponseNode _rsp_, TreeMap<Long, String> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// Tag 5 marks a map here, checked in place of the list tag that the other replies use.
			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			// The map's entry count has the same 10,485,760 bound as the lists, but there is no
			// pre-sizing because TreeMap has no capacity.
			for (int i=0; i < _len_; ++i) {
				// Java evaluates arguments left to right, so each entry's long key is read before
				// its string value. A repeated key replaces the earlier value, and entries already
				// in list are kept.
				list.put(new Long(_in_pack.unpackLong()), _in_pack.unpackString());
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes at least four fields: a DocumentInfo struct, a DocumentSuperviseInfo struct, a
	 * boolean and a remark. Each null struct argument is replaced by a local instance, which only
	 * consumes its bytes.
	 */
	public static int __unpackGetDocumentDetail(ResponseNode _rsp_, DocumentInfo documentInfo, DocumentSuperviseInfo info, BooleanHolder isEmergency, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 4)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			// Without this fallback, a null documentInfo would end the whole decode before the
			// later fields are reached.
			if (documentInfo == null)
				documentInfo = new DocumentInfo();
			
			documentInfo.unpackData(_in_pack);

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			// Same fallback for the second struct. The decoded values go nowhere if info was null.
			if (info == null)
				info = new DocumentSuperviseInfo();
			
			info.unpackData(_in_pack);

			// Tag 1 is checked before the boolean is read with unpackBool.
			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			isEmergency.setValue(_in_pack.unpackBool());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a paged list: an int total into count, a list of DocumentBasic structs, and a
	 * remark. At least three fields must be announced.
	 */
	public static int __unpackGetDocumentDoingList(ResponseNode _rsp_, IntHolder count, ArrayList<DocumentBasic> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			// count is its own field and is not compared with the number of elements decoded
			// below, so it can exceed the page's size.
			count.setValue(_in_pack.unpackInt());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentBasic _tmp_ = new DocumentBasic();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes one DocumentFlow struct and a remark. A null flow is replaced by a local instance
	 * that only consumes the struct's bytes.
	 */
	public static int __unpackGetDocumentFlowByUser(ResponseNode _rsp_, DocumentFlow flow, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			if (flow == null)
				flow = new DocumentFlow();
			
			flow.unpackData(_in_pack);

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a list of DocumentFlow structs and a remark. Elements are appended to list, and a
	 * partial list remains if decoding stops midway.
	 */
	public static int __unpackGetDocumentFlowListByUser(ResponseNode _rsp_, ArrayList<DocumentFlow> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentFlow _tmp_ = new DocumentFlow();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Same count, list and remark layout as __unpackGetDocumentDoingList, for getDocumentList.
	 */
	public static int __unpackGetDocumentList(ResponseNode _rsp_, IntHolder count, ArrayList<DocumentBasic> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			count.setValue(_in_pack.unpackInt());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentBasic _tmp_ = new DocumentBasic();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Same count, list and remark layout, for getDocumentListByMgr.
	 */
	public static int __unpackGetDocumentListByMgr(ResponseNode _rsp_, IntHolder count, ArrayList<DocumentBasic> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			count.setValue(_in_pack.unpackInt());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentBasic _tmp_ = new DocumentBasic();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	public static int __unpackGetDocumentNum(ResponseNode _rsp_, IntHolder count, IntHolder todoCount, IntHolder doingCount, IntHolder doneCount, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 5)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			count.setValue(_in_pack.unpackInt());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			todoCount.setValue(_in_pack.unpackInt());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			doingCount.setValue(_in_pack.unpackInt());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			doneCount.setValue(_in_pack.unpackInt());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a DocumentOutInfo struct and a remark. A null struct argument is replaced locally so
	 * that the remark can still be read.
	 */
	public static int __unpackGetDocumentOutDetail(ResponseNode _rsp_, DocumentOutInfo documentOutInfo, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			if (documentOutInfo == null)
				documentOutInfo = new DocumentOutInfo();
			
			documentOutInfo.unpackData(_in_pack);

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Paged list of DocumentOutFromBasic: the int total, then the elements, appended to list, then
	 * a remark.
	 */
	public static int __unpackGetDocumentOutFromList(ResponseNode _rsp_, IntHolder count, ArrayList<DocumentOutFromBasic> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			count.setValue(_in_pack.unpackInt());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentOutFromBasic _tmp_ = new DocumentOutFromBasic();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a DocumentOutToInfo struct and a remark, with the same null-struct fallback as the
	 * other detail replies.
	 */
	public static int __unpackGetDocumentOutToDetail(ResponseNode _rsp_, DocumentOutToInfo documentOutToInfo, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			if (documentOutToInfo == null)
				documentOutToInfo = new DocumentOutToInfo();
			
			documentOutToInfo.unpackData(_in_pack);

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Paged list of DocumentOutToBasic: the int total, then the elements, then a remark.
	 */
	public static int __unpackGetDocumentOutToList(ResponseNode _rsp_, IntHolder count, ArrayList<DocumentOutToBasic> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			count.setValue(_in_pack.unpackInt());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentOutToBasic _tmp_ = new DocumentOutToBasic();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Paged list of DocumentPassBasic: the int total, then the elements, then a remark.
	 */
	public static int __unpackGetDocumentPassList(ResponseNode _rsp_, IntHolder count, ArrayList<DocumentPassBasic> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			count.setValue(_in_pack.unpackInt());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentPassBasic _tmp_ = new DocumentPassBasic();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a list of SealInfo structs and a remark. The 10,485,760 bound applies to the element
	 * count.
	 */
	public static int __unpackGetDocumentSealListByUser(ResponseNode _rsp_, ArrayList<SealInfo> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				SealInfo _tmp_ = new SealInfo();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a list of DocumentStep structs and a remark, appending to list.
	 */
	public static int __unpackGetDocumentSteps(ResponseNode _rsp_, ArrayList<DocumentStep> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentStep _tmp_ = new DocumentStep();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes one DocumentSuperviseInfo struct and a remark. A null superviseInfo is replaced by a
	 * local instance.
	 */
	public static int __unpackGetDocumentSuperviseDetail(ResponseNode _rsp_, DocumentSuperviseInfo superviseInfo, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			if (superviseInfo == null)
				superviseInfo = new DocumentSuperviseInfo();
			
			superviseInfo.unpackData(_in_pack);

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Paged list of DocumentSuperviseBasic: the int total, then the elements, then a remark.
	 */
	public static int __unpackGetDocumentSuperviseList(ResponseNode _rsp_, IntHolder count, ArrayList<DocumentSuperviseBasic> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			count.setValue(_in_pack.unpackInt());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentSuperviseBasic _tmp_ = new DocumentSuperviseBasic();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes two lists, directories then nodes, and a remark. At least three fields must be
	 * announced. Each list has its own tag check and its own count bound.
	 */
	public static int __unpackGetFileDirInfo(ResponseNode _rsp_, ArrayList<DocumentFileDirInfo> dirInfoList, ArrayList<DocumentFileNodeInfo> nodeInfoList, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			dirInfoList.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentFileDirInfo _tmp_ = new DocumentFileDirInfo();
				_tmp_.unpackData(_in_pack);
				dirInfoList.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			// _len_ is reused for the second list's count. The first loop has already finished
			// with it.
			_len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			nodeInfoList.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentFileNodeInfo _tmp_ = new DocumentFileNodeInfo();
				_tmp_.unpackData(_in_pack);
				nodeInfoList.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a DocumentFileNodeDetail struct and a remark, with the local-instance fallback for a
	 * null nodeDetail.
	 */
	public static int __unpackGetFileNodeDetail(ResponseNode _rsp_, DocumentFileNodeDetail nodeDetail, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			if (nodeDetail == null)
				nodeDetail = new DocumentFileNodeDetail();
			
			nodeDetail.unpackData(_in_pack);

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a list of DocumentFileDirInfo structs and a string into remark.
	 */
	public static int __unpackGetFileSubDirs(ResponseNode _rsp_, ArrayList<DocumentFileDirInfo> list, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentFileDirInfo _tmp_ = new DocumentFileDirInfo();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a list of ints into list and then a string into role. At least two fields must be
	 * announced.
	 */
	public static int __unpackGetUserDocumentRole(ResponseNode _rsp_, ArrayList<Integer> list, StringHolder role) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				// Each element is a bare int, read without a tag, and boxed before it is appended.
				list.add(new Integer(_in_pack.unpackInt()));
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			role.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes two strings, first into path, then into keyNum.
	 */
	public static int __unpackGetUserLastSign(ResponseNode _rsp_, StringHolder path, StringHolder keyNum) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			path.setValue(_in_pack.unpackString());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			keyNum.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a boolean into res, with tag 1 checked first, then a remark string.
	 */
	public static int __unpackIsAllowCreateDocument(ResponseNode _rsp_, BooleanHolder res, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			res.setValue(_in_pack.unpackBool());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Same boolean-then-string layout as __unpackIsAllowCreateDocument.
	 */
	public static int __unpackIsOpenDocument(ResponseNode _rsp_, BooleanHolder res, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			res.setValue(_in_pack.unpackBool());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Boolean-then-string layout. The boolean goes into auth.
	 */
	public static int __unpackIsOrgAuth(ResponseNode _rsp_, BooleanHolder auth, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			auth.setValue(_in_pack.unpackBool());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for lockDocument, written into remark.
	 */
	public static int __unpackLockDocument(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for modDocumentSteps, written into remark.
	 */
	public static int __unpackModDocumentSteps(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for modFileDir, written into remark.
	 */
	public static int __unpackModFileDir(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for mvFileDir, written into remark.
	 */
	public static int __unpackMvFileDir(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for mvFileNodes, written into remark.
	 */
	public static int __unpackMvFileNodes(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for reCreateDocument, written into conclusion.
	 */
	public static int __unpackReCreateDocument(ResponseNode _rsp_, StringHolder conclusion) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			conclusion.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for recallDocument. The wrapper passes its remark2 holder here, not the
	 * remark it sent.
	 */
	public static int __unpackRecallDocument(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for recallDocumentOut, written into remark.
	 */
	public static int __unpackRecallDocumentOut(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Two strings, into path and then keyNum. sealDocument passes its keyNum2 holder as keyNum.
	 */
	public static int __unpackSealDocument(ResponseNode _rsp_, StringHolder path, StringHolder keyNum) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			path.setValue(_in_pack.unpackString());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			keyNum.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Same two-string layout as __unpackSealDocument, for sealDocumentByAuth.
	 */
	public static int __unpackSealDocumentByAuth(ResponseNode _rsp_, StringHolder path, StringHolder keyNum) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			path.setValue(_in_pack.unpackString());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			keyNum.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for sealSaveDocument, written into the keyNum holder.
	 */
	public static int __unpackSealSaveDocument(ResponseNode _rsp_, StringHolder keyNum) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			keyNum.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Decodes a list of DocumentFileNodeInfo structs and a conclusion string, appending to list.
	 */
	public static int __unpackSearchFileNode(ResponseNode _rsp_, ArrayList<DocumentFileNodeInfo> list, StringHolder conclusion) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			int _len_ = _in_pack.unpackInt();
			if (_len_ > 10240*1024 || _len_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			
			list.ensureCapacity(_len_);
			for (int i=0; i < _len_; ++i) {
				DocumentFileNodeInfo _tmp_ = new DocumentFileNodeInfo();
				_tmp_.unpackData(_in_pack);
				list.add(_tmp_);
			}

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			conclusion.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Two strings, into path and then keyNum. signDocumentByAuth passes its keyNum2 holder.
	 */
	public static int __unpackSignDocumentByAuth(ResponseNode _rsp_, StringHolder path, StringHolder keyNum) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			path.setValue(_in_pack.unpackString());

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			keyNum.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for signDocumentOut. The string lands in the caller's keyNum2.
	 */
	public static int __unpackSignDocumentOut(ResponseNode _rsp_, StringHolder keyNum) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			keyNum.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for signSaveDocument, written into the path2 holder that the wrapper
	 * passes in.
	 */
	public static int __unpackSignSaveDocument(ResponseNode _rsp_, StringHolder path) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			path.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for submitDocument, written into remark.
	 */
	public static int __unpackSubmitDocument(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for submitDocumentByPassUser. The wrapper's remark2 holder receives it.
	 */
	public static int __unpackSubmitDocumentByPassUser(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for submitDocumentOnly. The wrapper's remark2 holder receives it.
	 */
	public static int __unpackSubmitDocumentOnly(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for svUserSign. The wrapper passes a holder named path.
	 */
	public static int __unpackSvUserSign(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for turnDocument, written into remark.
	 */
	public static int __unpackTurnDocument(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for unlockDocument, written into remark.
	 */
	public static int __unpackUnlockDocument(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}

	/**
	 * Single-string reply for urgeDocument, written into remark.
	 */
	public static int __unpackUrgeDocument(ResponseNode _rsp_, StringHolder remark) {
		int _retcode_ = _rsp_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;

		int _fret_ = -90006;
		PackBuffer _in_pack = new PackBuffer();
		_in_pack.setInBuffer(_rsp_.getRspdata());

		try {
			_fret_ = _in_pack.unpackInt();
			if (_in_pack.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_in_pack.unpackFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			
			remark.setValue(_in_pack.unpackString());
		} catch (PackException e) {
			if (_fret_ != 0)
				return _fret_;
			else
				return -90006;
		}
		return _fret_;
	}


	/**
	 * Returns the one client for the process, creating it on first use with double-checked
	 * locking. The unlocked read serves the common case. The second check under uniqLock_ stops
	 * two threads that both saw null from each building an instance.
	 */
	public static DocumentCommonClient get() {

		// Fast path: once the instance exists, no lock is taken.
		if (uniqInstance != null)
			return uniqInstance;
		
		uniqLock_.lock();
		// Another thread may have created the instance while this one waited for the lock.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		else {
			// Published through the volatile field before the lock is released.
			uniqInstance = new DocumentCommonClient();
			uniqLock_.unlock();
			return uniqInstance;
		}
	}
	
	/**
	 * Convenience form: passes 10000 as the timeout and true for retry, then delegates to the full
	 * addPassUsers.
	 */
	public int addPassUsers(long uuid, long did, ArrayList<DocumentPassUser> opList, StringHolder remark) {
		return addPassUsers(uuid, did, opList, remark, 10000, true);
	}

	/**
	 * Same defaults as the other short forms. The remark string is sent, and the reply string goes
	 * into out.
	 */
	public int approveDocument(long uuid, long did, DocumentApprover approver, String remark, StringHolder out) {
		return approveDocument(uuid, did, approver, remark, out, 10000, true);
	}

	/**
	 * Defaults 10000 and true. The reply string goes into remark.
	 */
	public int backDocument(long uuid, long did, BackInfo info, StringHolder remark) {
		return backDocument(uuid, did, info, remark, 10000, true);
	}

	/**
	 * remark is sent to the service, and the reply string comes back in remark2.
	 */
	public int backDocumentOut(long uuid, long sceneId, long did, String remark, StringHolder remark2) {
		return backDocumentOut(uuid, sceneId, did, remark, remark2, 10000, true);
	}

	/**
	 * Defaults 10000 and true. The struct is filled only if checkInfo is non-null.
	 */
	public int checkSealInfo(long did, SealCheckInfo checkInfo, StringHolder conclusion) {
		return checkSealInfo(did, checkInfo, conclusion, 10000, true);
	}

	/**
	 * Defaults 10000 and true. A null checkInfo means only conclusion receives data.
	 */
	public int checkSignInfo(long did, SignCheckInfo checkInfo, StringHolder conclusion) {
		return checkSignInfo(did, checkInfo, conclusion, 10000, true);
	}

	/**
	 * superviseInfo may be null, in which case the request has two fields. The new id comes back
	 * in did.
	 */
	public int createDocument(long uuid, DocumentCreate docCr, DocumentSuperviseInfo superviseInfo, LongHolder did, StringHolder conclusion) {
		return createDocument(uuid, docCr, superviseInfo, did, conclusion, 10000, true);
	}

	/**
	 * Defaults 10000 and true. The new id comes back in did.
	 */
	public int createDocumentOut(long uuid, DocumentOutCreate docCr, LongHolder did, StringHolder conclusion) {
		return createDocumentOut(uuid, docCr, did, conclusion, 10000, true);
	}

	/**
	 * Defaults 10000 and true. The created directory's id comes back in dirId.
	 */
	public int createFileDir(long uuid, long parentDirId, String dirName, LongHolder dirId, StringHolder conclusion) {
		return createFileDir(uuid, parentDirId, dirName, dirId, conclusion, 10000, true);
	}

	/**
	 * Defaults 10000 and true. The argument order must match the full overload.
	 */
	public int dealDocumentBodyFile(long orgId, long userId, String oldStringName, int newFileId, String filePath, StringHolder conclusion) {
		return dealDocumentBodyFile(orgId, userId, oldStringName, newFileId, filePath, conclusion, 10000, true);
	}

	/**
	 * Defaults 10000 and true. The wire layout is identical to dealDocumentBodyFile.
	 */
	public int dealDocumentSignFile(long orgId, long userId, String oldStringName, int newFileId, String filePath, StringHolder conclusion) {
		return dealDocumentSignFile(orgId, userId, oldStringName, newFileId, filePath, conclusion, 10000, true);
	}

	/**
	 * Defaults 10000 and true, with uuid before did.
	 */
	public int delDocument(long uuid, long did, StringHolder remark) {
		return delDocument(uuid, did, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true, with uuid before did.
	 */
	public int delDocumentSupervise(long uuid, long did, StringHolder remark) {
		return delDocumentSupervise(uuid, did, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true.
	 */
	public int delFileDir(long uuid, long dirId, StringHolder remark) {
		return delFileDir(uuid, dirId, remark, 10000, true);
	}

	/**
	 * nodeIdList may be null but must not contain null elements.
	 */
	public int delFileNodes(long uuid, long dirId, ArrayList<Long> nodeIdList, StringHolder remark) {
		return delFileNodes(uuid, dirId, nodeIdList, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true. Two strings come back, in filePath and dir.
	 */
	public int doc2pdf(long fileId, String fromPath, String name, StringHolder filePath, StringHolder dir) {
		return doc2pdf(fileId, fromPath, name, filePath, dir, 10000, true);
	}

	/**
	 * Defaults 10000 and true. type is sent as a long.
	 */
	public int fileDocument(long uuid, long did, long type, StringHolder remark) {
		return fileDocument(uuid, did, type, remark, 10000, true);
	}

	/**
	 * Decoded orgs are appended to the list passed in.
	 */
	public int getDispatchOrgs(long orgId, ArrayList<DocumentOrg> orgs, StringHolder name) {
		return getDispatchOrgs(orgId, orgs, name, 10000, true);
	}

	/**
	 * Decoded entries are put into the caller's TreeMap, which is not cleared first.
	 */
	public int getDocumentBodyFileList(long did, TreeMap<Long, String> list, StringHolder remark) {
		return getDocumentBodyFileList(did, list, remark, 10000, true);
	}

	/**
	 * did comes before uuid here, the reverse of delDocument.
	 */
	public int getDocumentDetail(long did, long uuid, DocumentInfo documentInfo, DocumentSuperviseInfo info, BooleanHolder isEmergency, StringHolder remark) {
		return getDocumentDetail(did, uuid, documentInfo, info, isEmergency, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true. screenInfo is required, and results are appended to list.
	 */
	public int getDocumentDoingList(long uuid, ScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentBasic> list, StringHolder remark) {
		return getDocumentDoingList(uuid, screenInfo, page, pageSize, count, list, remark, 10000, true);
	}

	/**
	 * did before uuid. A null flow still lets remark be filled.
	 */
	public int getDocumentFlowByUser(long did, long uuid, DocumentFlow flow, StringHolder remark) {
		return getDocumentFlowByUser(did, uuid, flow, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true. Flows are appended to list.
	 */
	public int getDocumentFlowListByUser(long did, ArrayList<DocumentFlow> list, StringHolder remark) {
		return getDocumentFlowListByUser(did, list, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true. count receives the total reported by the service.
	 */
	public int getDocumentList(long uuid, ScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentBasic> list, StringHolder remark) {
		return getDocumentList(uuid, screenInfo, page, pageSize, count, list, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true, with the same outputs as getDocumentList.
	 */
	public int getDocumentListByMgr(long uuid, ScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentBasic> list, StringHolder remark) {
		return getDocumentListByMgr(uuid, screenInfo, page, pageSize, count, list, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true. Four counters and a remark are filled in order.
	 */
	public int getDocumentNum(long uuid, IntHolder count, IntHolder todoCount, IntHolder doingCount, IntHolder doneCount, StringHolder remark) {
		return getDocumentNum(uuid, count, todoCount, doingCount, doneCount, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true, with fromId before sceneId.
	 */
	public int getDocumentOutDetail(long fromId, long sceneId, DocumentOutInfo documentOutInfo, StringHolder remark) {
		return getDocumentOutDetail(fromId, sceneId, documentOutInfo, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true, with an OutScreenInfo filter.
	 */
	public int getDocumentOutFromList(long uuid, OutScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentOutFromBasic> list, StringHolder remark) {
		return getDocumentOutFromList(uuid, screenInfo, page, pageSize, count, list, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true. Three longs are sent in the order uuid, fromId, sceneId.
	 */
	public int getDocumentOutToDetail(long uuid, long fromId, long sceneId, DocumentOutToInfo documentOutToInfo, StringHolder remark) {
		return getDocumentOutToDetail(uuid, fromId, sceneId, documentOutToInfo, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true, with an OutScreenInfo filter.
	 */
	public int getDocumentOutToList(long uuid, OutScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentOutToBasic> list, StringHolder remark) {
		return getDocumentOutToList(uuid, screenInfo, page, pageSize, count, list, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true, with a ScreenInfo filter.
	 */
	public int getDocumentPassList(long uuid, ScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentPassBasic> list, StringHolder remark) {
		return getDocumentPassList(uuid, screenInfo, page, pageSize, count, list, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true. SealInfo entries are appended to list.
	 */
	public int getDocumentSealListByUser(long did, ArrayList<SealInfo> list, StringHolder remark) {
		return getDocumentSealListByUser(did, list, remark, 10000, true);
	}

	/**
	 * did before uuid. Steps are appended to list.
	 */
	public int getDocumentSteps(long did, long uuid, ArrayList<DocumentStep> list, StringHolder remark) {
		return getDocumentSteps(did, uuid, list, remark, 10000, true);
	}

	/**
	 * did before uuid, with a null-tolerant superviseInfo.
	 */
	public int getDocumentSuperviseDetail(long did, long uuid, DocumentSuperviseInfo superviseInfo, StringHolder remark) {
		return getDocumentSuperviseDetail(did, uuid, superviseInfo, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true, with a ScreenInfo filter.
	 */
	public int getDocumentSuperviseList(long uuid, ScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentSuperviseBasic> list, StringHolder remark) {
		return getDocumentSuperviseList(uuid, screenInfo, page, pageSize, count, list, remark, 10000, true);
	}

	/**
	 * Two lists are filled, directories first, then nodes.
	 */
	public int getFileDirInfo(long did, long dirId, ArrayList<DocumentFileDirInfo> dirInfoList, ArrayList<DocumentFileNodeInfo> nodeInfoList, StringHolder remark) {
		return getFileDirInfo(did, dirId, dirInfoList, nodeInfoList, remark, 10000, true);
	}

	/**
	 * did before nodeId. Defaults 10000 and true.
	 */
	public int getFileNodeDetail(long did, long nodeId, DocumentFileNodeDetail nodeDetail, StringHolder remark) {
		return getFileNodeDetail(did, nodeId, nodeDetail, remark, 10000, true);
	}

	/**
	 * did before parentDirId. Defaults 10000 and true.
	 */
	public int getFileSubDirs(long did, long parentDirId, ArrayList<DocumentFileDirInfo> list, StringHolder remark) {
		return getFileSubDirs(did, parentDirId, list, remark, 10000, true);
	}

	/**
	 * The int list is appended to, and the string goes into role.
	 */
	public int getUserDocumentRole(long uuid, ArrayList<Integer> list, StringHolder role) {
		return getUserDocumentRole(uuid, list, role, 10000, true);
	}

	/**
	 * Defaults 10000 and true. Two strings come back.
	 */
	public int getUserLastSign(long uuid, StringHolder path, StringHolder keyNum) {
		return getUserLastSign(uuid, path, keyNum, 10000, true);
	}

	/**
	 * Defaults 10000 and true. res receives the boolean.
	 */
	public int isAllowCreateDocument(long uuid, BooleanHolder res, StringHolder remark) {
		return isAllowCreateDocument(uuid, res, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true. res receives the boolean.
	 */
	public int isOpenDocument(long uuid, BooleanHolder res, StringHolder remark) {
		return isOpenDocument(uuid, res, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true. auth receives the boolean.
	 */
	public int isOrgAuth(long orgId, BooleanHolder auth, StringHolder remark) {
		return isOrgAuth(orgId, auth, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true, with uuid before did.
	 */
	public int lockDocument(long uuid, long did, StringHolder remark) {
		return lockDocument(uuid, did, remark, 10000, true);
	}

	/**
	 * Any of the three lists may be null. Each null list costs one zero byte on the wire.
	 */
	public int modDocumentSteps(long uuid, long did, ArrayList<DocumentStepUserMod> steps, ArrayList<String> stepId, ArrayList<DocumentUidName> circulateUsers, StringHolder remark) {
		return modDocumentSteps(uuid, did, steps, stepId, circulateUsers, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true.
	 */
	public int modFileDir(long uuid, long dirId, String dirName, StringHolder remark) {
		return modFileDir(uuid, dirId, dirName, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true. The two parent ids are told apart only by position.
	 */
	public int mvFileDir(long uuid, long dirId, long parentDirId, long newParentDirId, StringHolder remark) {
		return mvFileDir(uuid, dirId, parentDirId, newParentDirId, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true. nodeIdList may be null.
	 */
	public int mvFileNodes(long uuid, long dirId, long newParentDirId, ArrayList<Long> nodeIdList, StringHolder remark) {
		return mvFileNodes(uuid, dirId, newParentDirId, nodeIdList, remark, 10000, true);
	}

	/**
	 * Both structs are required here, unlike in createDocument.
	 */
	public int reCreateDocument(long uuid, long did, DocumentReCreate docReCr, DocumentSuperviseInfo superviseInfo, StringHolder conclusion) {
		return reCreateDocument(uuid, did, docReCr, superviseInfo, conclusion, 10000, true);
	}

	/**
	 * An empty remark is left out of the request. The reply comes back in remark2.
	 */
	public int recallDocument(long uuid, long did, String remark, StringHolder remark2) {
		return recallDocument(uuid, did, remark, remark2, 10000, true);
	}

	/**
	 * Defaults 10000 and true.
	 */
	public int recallDocumentOut(long uuid, long sceneId, StringHolder remark) {
		return recallDocumentOut(uuid, sceneId, remark, 10000, true);
	}

	/**
	 * keyNum is sent, and the returned key string comes back in keyNum2.
	 */
	public int sealDocument(long did, String filePath, String keyNum, String sealNum, int pageNum, double locationX, double locationY, StringHolder path, StringHolder keyNum2) {
		return sealDocument(did, filePath, keyNum, sealNum, pageNum, locationX, locationY, path, keyNum2, 10000, true);
	}

	/**
	 * Defaults 10000 and true. signFile is required.
	 */
	public int sealDocumentByAuth(long did, long toUid, SignFileInfo signFile, long type, StringHolder path, StringHolder keyNum) {
		return sealDocumentByAuth(did, toUid, signFile, type, path, keyNum, 10000, true);
	}

	/**
	 * Defaults 10000 and true. The reply string goes into keyNum.
	 */
	public int sealSaveDocument(long uuid, long did, String newPath, StringHolder keyNum) {
		return sealSaveDocument(uuid, did, newPath, keyNum, 10000, true);
	}

	/**
	 * Defaults 10000 and true. Matches are appended to list.
	 */
	public int searchFileNode(long uuid, long dirId, FileScreenInfo screenInfo, ArrayList<DocumentFileNodeInfo> list, StringHolder conclusion) {
		return searchFileNode(uuid, dirId, screenInfo, list, conclusion, 10000, true);
	}

	/**
	 * keyNum is sent, and the returned key string comes back in keyNum2.
	 */
	public int signDocumentByAuth(long did, long toUid, SignFileInfo signFile, String keyNum, StringHolder path, StringHolder keyNum2) {
		return signDocumentByAuth(did, toUid, signFile, keyNum, path, keyNum2, 10000, true);
	}

	/**
	 * keyNum is sent, and the reply string comes back in keyNum2.
	 */
	public int signDocumentOut(long uuid, long sceneId, long did, String keyNum, StringHolder keyNum2) {
		return signDocumentOut(uuid, sceneId, did, keyNum, keyNum2, 10000, true);
	}

	/**
	 * did before uuid. The reply string comes back in path2.
	 */
	public int signSaveDocument(long did, long uuid, String keyNum, String path, StringHolder path2) {
		return signSaveDocument(did, uuid, keyNum, path, path2, 10000, true);
	}

	/**
	 * superviseInfo may be null, which gives a three-field request.
	 */
	public int submitDocument(long uuid, long did, SubmitInfo submitInfo, DocumentSuperviseInfo superviseInfo, StringHolder remark) {
		return submitDocument(uuid, did, submitInfo, superviseInfo, remark, 10000, true);
	}

	/**
	 * remark is always sent, even if empty. The reply comes back in remark2.
	 */
	public int submitDocumentByPassUser(long uuid, long did, String remark, StringHolder remark2) {
		return submitDocumentByPassUser(uuid, did, remark, remark2, 10000, true);
	}

	/**
	 * userList may be null. The reply comes back in remark2.
	 */
	public int submitDocumentOnly(long uuid, long did, String remark, ArrayList<DocumentUser> userList, StringHolder remark2) {
		return submitDocumentOnly(uuid, did, remark, userList, remark2, 10000, true);
	}

	/**
	 * Defaults 10000 and true. The reply string goes into path.
	 */
	public int svUserSign(long uuid, String keyNum, StringHolder path) {
		return svUserSign(uuid, keyNum, path, 10000, true);
	}

	/**
	 * did before uuid. turnInfo is required.
	 */
	public int turnDocument(long did, long uuid, TurnInfo turnInfo, StringHolder remark) {
		return turnDocument(did, uuid, turnInfo, remark, 10000, true);
	}

	/**
	 * Defaults 10000 and true, with uuid before did.
	 */
	public int unlockDocument(long uuid, long did, StringHolder remark) {
		return unlockDocument(uuid, did, remark, 10000, true);
	}

	/**
	 * did before uuid. ver may be null, in which case the list is left out.
	 */
	public int urgeDocument(long did, long uuid, ArrayList<Integer> ver, StringHolder remark) {
		return urgeDocument(did, uuid, ver, remark, 10000, true);
	}

	/**
	 * Full form: packs the arguments, sends them as operation addPassUsers with the caller's
	 * timeout and retry flag, and decodes the reply into remark. The returned int follows the
	 * rules of __unpackAddPassUsers: the transport code, the service code, or -90006.
	 */
	public int addPassUsers(long uuid, long did, ArrayList<DocumentPassUser> opList, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packAddPassUsers(uuid, did, opList);
		ResponseNode _rsp_ = invoke("DocumentCommon", "addPassUsers", _out_, timeout, retry);
		return __unpackAddPassUsers(_rsp_, remark);
	}

	/**
	 * The sent remark and the received string use different parameters: remark goes out, out comes
	 * back.
	 */
	public int approveDocument(long uuid, long did, DocumentApprover approver, String remark, StringHolder out, int timeout, boolean retry){
		byte[] _out_ = __packApproveDocument(uuid, did, approver, remark);
		ResponseNode _rsp_ = invoke("DocumentCommon", "approveDocument", _out_, timeout, retry);
		return __unpackApproveDocument(_rsp_, out);
	}

	/**
	 * Pack, invoke backDocument, then unpack into remark. info must be non-null.
	 */
	public int backDocument(long uuid, long did, BackInfo info, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packBackDocument(uuid, did, info);
		ResponseNode _rsp_ = invoke("DocumentCommon", "backDocument", _out_, timeout, retry);
		return __unpackBackDocument(_rsp_, remark);
	}

	/**
	 * remark is sent, and the reply string is written into out.
	 */
	public int backDocumentOut(long uuid, long sceneId, long did, String remark, StringHolder out, int timeout, boolean retry){
		byte[] _out_ = __packBackDocumentOut(uuid, sceneId, did, remark);
		ResponseNode _rsp_ = invoke("DocumentCommon", "backDocumentOut", _out_, timeout, retry);
		return __unpackBackDocumentOut(_rsp_, out);
	}

	/**
	 * Only did is sent. The reply fills checkInfo, if non-null, and conclusion.
	 */
	public int checkSealInfo(long did, SealCheckInfo checkInfo, StringHolder conclusion, int timeout, boolean retry){
		byte[] _out_ = __packCheckSealInfo(did);
		ResponseNode _rsp_ = invoke("DocumentCommon", "checkSealInfo", _out_, timeout, retry);
		return __unpackCheckSealInfo(_rsp_, checkInfo, conclusion);
	}

	/**
	 * Only did is sent. The reply fills checkInfo, if non-null, and conclusion.
	 */
	public int checkSignInfo(long did, SignCheckInfo checkInfo, StringHolder conclusion, int timeout, boolean retry){
		byte[] _out_ = __packCheckSignInfo(did);
		ResponseNode _rsp_ = invoke("DocumentCommon", "checkSignInfo", _out_, timeout, retry);
		return __unpackCheckSignInfo(_rsp_, checkInfo, conclusion);
	}

	/**
	 * The request's field count depends on whether superviseInfo is null. The reply sets did and
	 * conclusion.
	 */
	public int createDocument(long uuid, DocumentCreate docCr, DocumentSuperviseInfo superviseInfo, LongHolder did, StringHolder conclusion, int timeout, boolean retry){
		byte[] _out_ = __packCreateDocument(uuid, docCr, superviseInfo);
		ResponseNode _rsp_ = invoke("DocumentCommon", "createDocument", _out_, timeout, retry);
		return __unpackCreateDocument(_rsp_, did, conclusion);
	}

	/**
	 * Pack, invoke createDocumentOut, then unpack the new id and conclusion.
	 */
	public int createDocumentOut(long uuid, DocumentOutCreate docCr, LongHolder did, StringHolder conclusion, int timeout, boolean retry){
		byte[] _out_ = __packCreateDocumentOut(uuid, docCr);
		ResponseNode _rsp_ = invoke("DocumentCommon", "createDocumentOut", _out_, timeout, retry);
		return __unpackCreateDocumentOut(_rsp_, did, conclusion);
	}

	/**
	 * Pack, invoke createFileDir, then unpack dirId and conclusion.
	 */
	public int createFileDir(long uuid, long parentDirId, String dirName, LongHolder dirId, StringHolder conclusion, int timeout, boolean retry){
		byte[] _out_ = __packCreateFileDir(uuid, parentDirId, dirName);
		ResponseNode _rsp_ = invoke("DocumentCommon", "createFileDir", _out_, timeout, retry);
		return __unpackCreateFileDir(_rsp_, dirId, conclusion);
	}

	/**
	 * Pack five fields, invoke dealDocumentBodyFile, then unpack conclusion.
	 */
	public int dealDocumentBodyFile(long orgId, long userId, String oldStringName, int newFileId, String filePath, StringHolder conclusion, int timeout, boolean retry){
		byte[] _out_ = __packDealDocumentBodyFile(orgId, userId, oldStringName, newFileId, filePath);
		ResponseNode _rsp_ = invoke("DocumentCommon", "dealDocumentBodyFile", _out_, timeout, retry);
		return __unpackDealDocumentBodyFile(_rsp_, conclusion);
	}

	/**
	 * Pack five fields, invoke dealDocumentSignFile, then unpack conclusion.
	 */
	public int dealDocumentSignFile(long orgId, long userId, String oldStringName, int newFileId, String filePath, StringHolder conclusion, int timeout, boolean retry){
		byte[] _out_ = __packDealDocumentSignFile(orgId, userId, oldStringName, newFileId, filePath);
		ResponseNode _rsp_ = invoke("DocumentCommon", "dealDocumentSignFile", _out_, timeout, retry);
		return __unpackDealDocumentSignFile(_rsp_, conclusion);
	}

	/**
	 * Pack uuid and did, invoke delDocument, then unpack remark.
	 */
	public int delDocument(long uuid, long did, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packDelDocument(uuid, did);
		ResponseNode _rsp_ = invoke("DocumentCommon", "delDocument", _out_, timeout, retry);
		return __unpackDelDocument(_rsp_, remark);
	}

	/**
	 * Pack uuid and did, invoke delDocumentSupervise, then unpack remark.
	 */
	public int delDocumentSupervise(long uuid, long did, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packDelDocumentSupervise(uuid, did);
		ResponseNode _rsp_ = invoke("DocumentCommon", "delDocumentSupervise", _out_, timeout, retry);
		return __unpackDelDocumentSupervise(_rsp_, remark);
	}

	/**
	 * Pack uuid and dirId, invoke delFileDir, then unpack remark.
	 */
	public int delFileDir(long uuid, long dirId, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packDelFileDir(uuid, dirId);
		ResponseNode _rsp_ = invoke("DocumentCommon", "delFileDir", _out_, timeout, retry);
		return __unpackDelFileDir(_rsp_, remark);
	}

	/**
	 * Pack the id list, invoke delFileNodes, then unpack remark.
	 */
	public int delFileNodes(long uuid, long dirId, ArrayList<Long> nodeIdList, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packDelFileNodes(uuid, dirId, nodeIdList);
		ResponseNode _rsp_ = invoke("DocumentCommon", "delFileNodes", _out_, timeout, retry);
		return __unpackDelFileNodes(_rsp_, remark);
	}

	/**
	 * Pack fileId and two strings, invoke doc2pdf, then unpack filePath and dir.
	 */
	public int doc2pdf(long fileId, String fromPath, String name, StringHolder filePath, StringHolder dir, int timeout, boolean retry){
		byte[] _out_ = __packDoc2pdf(fileId, fromPath, name);
		ResponseNode _rsp_ = invoke("DocumentCommon", "doc2pdf", _out_, timeout, retry);
		return __unpackDoc2pdf(_rsp_, filePath, dir);
	}

	/**
	 * Pack three longs, invoke fileDocument, then unpack remark.
	 */
	public int fileDocument(long uuid, long did, long type, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packFileDocument(uuid, did, type);
		ResponseNode _rsp_ = invoke("DocumentCommon", "fileDocument", _out_, timeout, retry);
		return __unpackFileDocument(_rsp_, remark);
	}

	/**
	 * Pack orgId, invoke getDispatchOrgs, then append orgs and set name.
	 */
	public int getDispatchOrgs(long orgId, ArrayList<DocumentOrg> orgs, StringHolder name, int timeout, boolean retry){
		byte[] _out_ = __packGetDispatchOrgs(orgId);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDispatchOrgs", _out_, timeout, retry);
		return __unpackGetDispatchOrgs(_rsp_, orgs, name);
	}

	/**
	 * Pack did, invoke getDocumentBodyFileList, then fill the map and remark.
	 */
	public int getDocumentBodyFileList(long did, TreeMap<Long, String> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentBodyFileList(did);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentBodyFileList", _out_, timeout, retry);
		return __unpackGetDocumentBodyFileList(_rsp_, list, remark);
	}

	/**
	 * Pack did and uuid, invoke getDocumentDetail, then decode two structs, a boolean and a
	 * remark.
	 */
	public int getDocumentDetail(long did, long uuid, DocumentInfo documentInfo, DocumentSuperviseInfo info, BooleanHolder isEmergency, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentDetail(did, uuid);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentDetail", _out_, timeout, retry);
		return __unpackGetDocumentDetail(_rsp_, documentInfo, info, isEmergency, remark);
	}

	/**
	 * Pack the filter and page values, invoke getDocumentDoingList, then fill count, list and
	 * remark.
	 */
	public int getDocumentDoingList(long uuid, ScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentBasic> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentDoingList(uuid, screenInfo, page, pageSize);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentDoingList", _out_, timeout, retry);
		return __unpackGetDocumentDoingList(_rsp_, count, list, remark);
	}

	/**
	 * Pack did and uuid, invoke getDocumentFlowByUser, then decode flow and remark.
	 */
	public int getDocumentFlowByUser(long did, long uuid, DocumentFlow flow, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentFlowByUser(did, uuid);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentFlowByUser", _out_, timeout, retry);
		return __unpackGetDocumentFlowByUser(_rsp_, flow, remark);
	}

	/**
	 * Pack did, invoke getDocumentFlowListByUser, then append to list and set remark.
	 */
	public int getDocumentFlowListByUser(long did, ArrayList<DocumentFlow> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentFlowListByUser(did);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentFlowListByUser", _out_, timeout, retry);
		return __unpackGetDocumentFlowListByUser(_rsp_, list, remark);
	}

	/**
	 * Pack the filter and page values, invoke getDocumentList, then fill count, list and remark.
	 */
	public int getDocumentList(long uuid, ScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentBasic> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentList(uuid, screenInfo, page, pageSize);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentList", _out_, timeout, retry);
		return __unpackGetDocumentList(_rsp_, count, list, remark);
	}

	/**
	 * Pack the filter and page values, invoke getDocumentListByMgr, then fill count, list and
	 * remark.
	 */
	public int getDocumentListByMgr(long uuid, ScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentBasic> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentListByMgr(uuid, screenInfo, page, pageSize);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentListByMgr", _out_, timeout, retry);
		return __unpackGetDocumentListByMgr(_rsp_, count, list, remark);
	}

	/**
	 * Pack uuid, invoke getDocumentNum, then set four counters and remark.
	 */
	public int getDocumentNum(long uuid, IntHolder count, IntHolder todoCount, IntHolder doingCount, IntHolder doneCount, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentNum(uuid);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentNum", _out_, timeout, retry);
		return __unpackGetDocumentNum(_rsp_, count, todoCount, doingCount, doneCount, remark);
	}

	/**
	 * Pack fromId and sceneId, invoke getDocumentOutDetail, then decode the struct and remark.
	 */
	public int getDocumentOutDetail(long fromId, long sceneId, DocumentOutInfo documentOutInfo, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentOutDetail(fromId, sceneId);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentOutDetail", _out_, timeout, retry);
		return __unpackGetDocumentOutDetail(_rsp_, documentOutInfo, remark);
	}

	/**
	 * Pack the OutScreenInfo filter and page values, invoke getDocumentOutFromList, then fill
	 * count, list and remark.
	 */
	public int getDocumentOutFromList(long uuid, OutScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentOutFromBasic> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentOutFromList(uuid, screenInfo, page, pageSize);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentOutFromList", _out_, timeout, retry);
		return __unpackGetDocumentOutFromList(_rsp_, count, list, remark);
	}

	/**
	 * Pack three longs, invoke getDocumentOutToDetail, then decode the struct and remark.
	 */
	public int getDocumentOutToDetail(long uuid, long fromId, long sceneId, DocumentOutToInfo documentOutToInfo, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentOutToDetail(uuid, fromId, sceneId);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentOutToDetail", _out_, timeout, retry);
		return __unpackGetDocumentOutToDetail(_rsp_, documentOutToInfo, remark);
	}

	/**
	 * Pack the OutScreenInfo filter and page values, invoke getDocumentOutToList, then fill count,
	 * list and remark.
	 */
	public int getDocumentOutToList(long uuid, OutScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentOutToBasic> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentOutToList(uuid, screenInfo, page, pageSize);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentOutToList", _out_, timeout, retry);
		return __unpackGetDocumentOutToList(_rsp_, count, list, remark);
	}

	/**
	 * Pack the ScreenInfo filter and page values, invoke getDocumentPassList, then fill count,
	 * list and remark.
	 */
	public int getDocumentPassList(long uuid, ScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentPassBasic> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentPassList(uuid, screenInfo, page, pageSize);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentPassList", _out_, timeout, retry);
		return __unpackGetDocumentPassList(_rsp_, count, list, remark);
	}

	/**
	 * Pack did, invoke getDocumentSealListByUser, then append SealInfo entries and set remark.
	 */
	public int getDocumentSealListByUser(long did, ArrayList<SealInfo> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentSealListByUser(did);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentSealListByUser", _out_, timeout, retry);
		return __unpackGetDocumentSealListByUser(_rsp_, list, remark);
	}

	/**
	 * Pack did and uuid, invoke getDocumentSteps, then append steps and set remark.
	 */
	public int getDocumentSteps(long did, long uuid, ArrayList<DocumentStep> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentSteps(did, uuid);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentSteps", _out_, timeout, retry);
		return __unpackGetDocumentSteps(_rsp_, list, remark);
	}

	/**
	 * Pack did and uuid, invoke getDocumentSuperviseDetail, then decode the struct and remark.
	 */
	public int getDocumentSuperviseDetail(long did, long uuid, DocumentSuperviseInfo superviseInfo, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentSuperviseDetail(did, uuid);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentSuperviseDetail", _out_, timeout, retry);
		return __unpackGetDocumentSuperviseDetail(_rsp_, superviseInfo, remark);
	}

	/**
	 * Pack the filter and page values, invoke getDocumentSuperviseList, then fill count, list and
	 * remark.
	 */
	public int getDocumentSuperviseList(long uuid, ScreenInfo screenInfo, int page, int pageSize, IntHolder count, ArrayList<DocumentSuperviseBasic> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetDocumentSuperviseList(uuid, screenInfo, page, pageSize);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getDocumentSuperviseList", _out_, timeout, retry);
		return __unpackGetDocumentSuperviseList(_rsp_, count, list, remark);
	}

	/**
	 * Pack did and dirId, invoke getFileDirInfo, then fill both lists and remark.
	 */
	public int getFileDirInfo(long did, long dirId, ArrayList<DocumentFileDirInfo> dirInfoList, ArrayList<DocumentFileNodeInfo> nodeInfoList, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetFileDirInfo(did, dirId);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getFileDirInfo", _out_, timeout, retry);
		return __unpackGetFileDirInfo(_rsp_, dirInfoList, nodeInfoList, remark);
	}

	/**
	 * Pack did and nodeId, invoke getFileNodeDetail, then decode nodeDetail and remark.
	 */
	public int getFileNodeDetail(long did, long nodeId, DocumentFileNodeDetail nodeDetail, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetFileNodeDetail(did, nodeId);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getFileNodeDetail", _out_, timeout, retry);
		return __unpackGetFileNodeDetail(_rsp_, nodeDetail, remark);
	}

	/**
	 * Pack did and parentDirId, invoke getFileSubDirs, then append to list and set remark.
	 */
	public int getFileSubDirs(long did, long parentDirId, ArrayList<DocumentFileDirInfo> list, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packGetFileSubDirs(did, parentDirId);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getFileSubDirs", _out_, timeout, retry);
		return __unpackGetFileSubDirs(_rsp_, list, remark);
	}

	/**
	 * Pack uuid, invoke getUserDocumentRole, then append the ints and set role.
	 */
	public int getUserDocumentRole(long uuid, ArrayList<Integer> list, StringHolder role, int timeout, boolean retry){
		byte[] _out_ = __packGetUserDocumentRole(uuid);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getUserDocumentRole", _out_, timeout, retry);
		return __unpackGetUserDocumentRole(_rsp_, list, role);
	}

	/**
	 * Pack uuid, invoke getUserLastSign, then set path and keyNum.
	 */
	public int getUserLastSign(long uuid, StringHolder path, StringHolder keyNum, int timeout, boolean retry){
		byte[] _out_ = __packGetUserLastSign(uuid);
		ResponseNode _rsp_ = invoke("DocumentCommon", "getUserLastSign", _out_, timeout, retry);
		return __unpackGetUserLastSign(_rsp_, path, keyNum);
	}

	/**
	 * Pack uuid, invoke isAllowCreateDocument, then set res and remark.
	 */
	public int isAllowCreateDocument(long uuid, BooleanHolder res, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packIsAllowCreateDocument(uuid);
		ResponseNode _rsp_ = invoke("DocumentCommon", "isAllowCreateDocument", _out_, timeout, retry);
		return __unpackIsAllowCreateDocument(_rsp_, res, remark);
	}

	/**
	 * Pack uuid, invoke isOpenDocument, then set res and remark.
	 */
	public int isOpenDocument(long uuid, BooleanHolder res, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packIsOpenDocument(uuid);
		ResponseNode _rsp_ = invoke("DocumentCommon", "isOpenDocument", _out_, timeout, retry);
		return __unpackIsOpenDocument(_rsp_, res, remark);
	}

	/**
	 * Pack orgId, invoke isOrgAuth, then set auth and remark.
	 */
	public int isOrgAuth(long orgId, BooleanHolder auth, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packIsOrgAuth(orgId);
		ResponseNode _rsp_ = invoke("DocumentCommon", "isOrgAuth", _out_, timeout, retry);
		return __unpackIsOrgAuth(_rsp_, auth, remark);
	}

	/**
	 * Pack uuid and did, invoke lockDocument, then unpack remark.
	 */
	public int lockDocument(long uuid, long did, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packLockDocument(uuid, did);
		ResponseNode _rsp_ = invoke("DocumentCommon", "lockDocument", _out_, timeout, retry);
		return __unpackLockDocument(_rsp_, remark);
	}

	/**
	 * Pack the three lists, invoke modDocumentSteps, then unpack remark.
	 */
	public int modDocumentSteps(long uuid, long did, ArrayList<DocumentStepUserMod> steps, ArrayList<String> stepId, ArrayList<DocumentUidName> circulateUsers, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packModDocumentSteps(uuid, did, steps, stepId, circulateUsers);
		ResponseNode _rsp_ = invoke("DocumentCommon", "modDocumentSteps", _out_, timeout, retry);
		return __unpackModDocumentSteps(_rsp_, remark);
	}

	/**
	 * Pack uuid, dirId and the new name, invoke modFileDir, then unpack remark.
	 */
	public int modFileDir(long uuid, long dirId, String dirName, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packModFileDir(uuid, dirId, dirName);
		ResponseNode _rsp_ = invoke("DocumentCommon", "modFileDir", _out_, timeout, retry);
		return __unpackModFileDir(_rsp_, remark);
	}

	/**
	 * Pack four longs, invoke mvFileDir, then unpack remark.
	 */
	public int mvFileDir(long uuid, long dirId, long parentDirId, long newParentDirId, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packMvFileDir(uuid, dirId, parentDirId, newParentDirId);
		ResponseNode _rsp_ = invoke("DocumentCommon", "mvFileDir", _out_, timeout, retry);
		return __unpackMvFileDir(_rsp_, remark);
	}

	/**
	 * Pack three longs and the id list, invoke mvFileNodes, then unpack remark.
	 */
	public int mvFileNodes(long uuid, long dirId, long newParentDirId, ArrayList<Long> nodeIdList, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packMvFileNodes(uuid, dirId, newParentDirId, nodeIdList);
		ResponseNode _rsp_ = invoke("DocumentCommon", "mvFileNodes", _out_, timeout, retry);
		return __unpackMvFileNodes(_rsp_, remark);
	}

	/**
	 * Pack both required structs, invoke reCreateDocument, then unpack conclusion.
	 */
	public int reCreateDocument(long uuid, long did, DocumentReCreate docReCr, DocumentSuperviseInfo superviseInfo, StringHolder conclusion, int timeout, boolean retry){
		byte[] _out_ = __packReCreateDocument(uuid, did, docReCr, superviseInfo);
		ResponseNode _rsp_ = invoke("DocumentCommon", "reCreateDocument", _out_, timeout, retry);
		return __unpackReCreateDocument(_rsp_, conclusion);
	}

	/**
	 * The sent remark may be dropped from the request when it is empty. The reply goes into
	 * remark2.
	 */
	public int recallDocument(long uuid, long did, String remark, StringHolder remark2, int timeout, boolean retry){
		byte[] _out_ = __packRecallDocument(uuid, did, remark);
		ResponseNode _rsp_ = invoke("DocumentCommon", "recallDocument", _out_, timeout, retry);
		return __unpackRecallDocument(_rsp_, remark2);
	}

	/**
	 * Pack uuid and sceneId, invoke recallDocumentOut, then unpack remark.
	 */
	public int recallDocumentOut(long uuid, long sceneId, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packRecallDocumentOut(uuid, sceneId);
		ResponseNode _rsp_ = invoke("DocumentCommon", "recallDocumentOut", _out_, timeout, retry);
		return __unpackRecallDocumentOut(_rsp_, remark);
	}

	/**
	 * Pack seven fields, invoke sealDocument, then set path and keyNum2.
	 */
	public int sealDocument(long did, String filePath, String keyNum, String sealNum, int pageNum, double locationX, double locationY, StringHolder path, StringHolder keyNum2, int timeout, boolean retry){
		byte[] _out_ = __packSealDocument(did, filePath, keyNum, sealNum, pageNum, locationX, locationY);
		ResponseNode _rsp_ = invoke("DocumentCommon", "sealDocument", _out_, timeout, retry);
		return __unpackSealDocument(_rsp_, path, keyNum2);
	}

	/**
	 * Pack did, toUid, signFile and type, invoke sealDocumentByAuth, then set path and keyNum.
	 */
	public int sealDocumentByAuth(long did, long toUid, SignFileInfo signFile, long type, StringHolder path, StringHolder keyNum, int timeout, boolean retry){
		byte[] _out_ = __packSealDocumentByAuth(did, toUid, signFile, type);
		ResponseNode _rsp_ = invoke("DocumentCommon", "sealDocumentByAuth", _out_, timeout, retry);
		return __unpackSealDocumentByAuth(_rsp_, path, keyNum);
	}

	/**
	 * Pack uuid, did and newPath, invoke sealSaveDocument, then set keyNum.
	 */
	public int sealSaveDocument(long uuid, long did, String newPath, StringHolder keyNum, int timeout, boolean retry){
		byte[] _out_ = __packSealSaveDocument(uuid, did, newPath);
		ResponseNode _rsp_ = invoke("DocumentCommon", "sealSaveDocument", _out_, timeout, retry);
		return __unpackSealSaveDocument(_rsp_, keyNum);
	}

	/**
	 * Pack uuid, dirId and the filter struct, invoke searchFileNode, then append matches and set
	 * conclusion.
	 */
	public int searchFileNode(long uuid, long dirId, FileScreenInfo screenInfo, ArrayList<DocumentFileNodeInfo> list, StringHolder conclusion, int timeout, boolean retry){
		byte[] _out_ = __packSearchFileNode(uuid, dirId, screenInfo);
		ResponseNode _rsp_ = invoke("DocumentCommon", "searchFileNode", _out_, timeout, retry);
		return __unpackSearchFileNode(_rsp_, list, conclusion);
	}

	/**
	 * Pack did, toUid, signFile and keyNum, invoke signDocumentByAuth, then set path and keyNum2.
	 */
	public int signDocumentByAuth(long did, long toUid, SignFileInfo signFile, String keyNum, StringHolder path, StringHolder keyNum2, int timeout, boolean retry){
		byte[] _out_ = __packSignDocumentByAuth(did, toUid, signFile, keyNum);
		ResponseNode _rsp_ = invoke("DocumentCommon", "signDocumentByAuth", _out_, timeout, retry);
		return __unpackSignDocumentByAuth(_rsp_, path, keyNum2);
	}

	/**
	 * Pack four fields, invoke signDocumentOut, then set keyNum2.
	 */
	public int signDocumentOut(long uuid, long sceneId, long did, String keyNum, StringHolder keyNum2, int timeout, boolean retry){
		byte[] _out_ = __packSignDocumentOut(uuid, sceneId, did, keyNum);
		ResponseNode _rsp_ = invoke("DocumentCommon", "signDocumentOut", _out_, timeout, retry);
		return __unpackSignDocumentOut(_rsp_, keyNum2);
	}

	/**
	 * Pack did, uuid and two strings, invoke signSaveDocument, then set path2.
	 */
	public int signSaveDocument(long did, long uuid, String keyNum, String path, StringHolder path2, int timeout, boolean retry){
		byte[] _out_ = __packSignSaveDocument(did, uuid, keyNum, path);
		ResponseNode _rsp_ = invoke("DocumentCommon", "signSaveDocument", _out_, timeout, retry);
		return __unpackSignSaveDocument(_rsp_, path2);
	}

	/**
	 * The request has three or four fields depending on superviseInfo. The reply goes into remark.
	 */
	public int submitDocument(long uuid, long did, SubmitInfo submitInfo, DocumentSuperviseInfo superviseInfo, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packSubmitDocument(uuid, did, submitInfo, superviseInfo);
		ResponseNode _rsp_ = invoke("DocumentCommon", "submitDocument", _out_, timeout, retry);
		return __unpackSubmitDocument(_rsp_, remark);
	}

	/**
	 * Pack uuid, did and remark, invoke submitDocumentByPassUser, then set remark2.
	 */
	public int submitDocumentByPassUser(long uuid, long did, String remark, StringHolder remark2, int timeout, boolean retry){
		byte[] _out_ = __packSubmitDocumentByPassUser(uuid, did, remark);
		ResponseNode _rsp_ = invoke("DocumentCommon", "submitDocumentByPassUser", _out_, timeout, retry);
		return __unpackSubmitDocumentByPassUser(_rsp_, remark2);
	}

	/**
	 * Pack uuid, did, remark and the user list, invoke submitDocumentOnly, then set remark2.
	 */
	public int submitDocumentOnly(long uuid, long did, String remark, ArrayList<DocumentUser> userList, StringHolder remark2, int timeout, boolean retry){
		byte[] _out_ = __packSubmitDocumentOnly(uuid, did, remark, userList);
		ResponseNode _rsp_ = invoke("DocumentCommon", "submitDocumentOnly", _out_, timeout, retry);
		return __unpackSubmitDocumentOnly(_rsp_, remark2);
	}

	/**
	 * Pack uuid and keyNum, invoke svUserSign, then set path from the single reply string.
	 */
	public int svUserSign(long uuid, String keyNum, StringHolder path, int timeout, boolean retry){
		byte[] _out_ = __packSvUserSign(uuid, keyNum);
		ResponseNode _rsp_ = invoke("DocumentCommon", "svUserSign", _out_, timeout, retry);
		return __unpackSvUserSign(_rsp_, path);
	}

	/**
	 * Pack did, uuid and turnInfo, invoke turnDocument, then unpack remark.
	 */
	public int turnDocument(long did, long uuid, TurnInfo turnInfo, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packTurnDocument(did, uuid, turnInfo);
		ResponseNode _rsp_ = invoke("DocumentCommon", "turnDocument", _out_, timeout, retry);
		return __unpackTurnDocument(_rsp_, remark);
	}

	/**
	 * Pack uuid and did, invoke unlockDocument, then unpack remark.
	 */
	public int unlockDocument(long uuid, long did, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packUnlockDocument(uuid, did);
		ResponseNode _rsp_ = invoke("DocumentCommon", "unlockDocument", _out_, timeout, retry);
		return __unpackUnlockDocument(_rsp_, remark);
	}

	/**
	 * The request has two or three fields depending on whether ver is null. The reply goes into
	 * remark.
	 */
	public int urgeDocument(long did, long uuid, ArrayList<Integer> ver, StringHolder remark, int timeout, boolean retry){
		byte[] _out_ = __packUrgeDocument(did, uuid, ver);
		ResponseNode _rsp_ = invoke("DocumentCommon", "urgeDocument", _out_, timeout, retry);
		return __unpackUrgeDocument(_rsp_, remark);
	}

}
