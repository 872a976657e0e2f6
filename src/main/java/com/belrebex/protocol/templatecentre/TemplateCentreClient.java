/*
 * Holds a client for a remote service named "TemplateCentre", and every call in it takes the same
 * path. A public method turns its arguments into a byte array with a static __pack helper, sends
 * it through the inherited invoke under a fixed method-name string, and hands the ResponseNode to
 * the matching static __unpack helper. That helper fills the caller's holders and lists and
 * returns an int status. The request layout is one field-count byte, then a type byte before each
 * field. The pack and unpack pairs share no state, and get() hands every caller one lazily built
 * instance.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each remote method appears three times: a static __packX/__unpackX pair, a convenience overload
 * that adds the defaults 10000 and true, and a full overload that takes _sec and _idempotent and
 * passes them straight to invoke. Results come back through holder and list arguments that the
 * caller owns, and the returned int is the status code.
 */
public class TemplateCentreClient extends AaceInvoker {

	/**
	 * Guards only the slow path of get(), so that two threads racing on first use still build a
	 * single client.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();

	/**
	 * Volatile, so a thread that takes the lock-free fast path in get() sees a fully constructed
	 * client once another thread has stored it.
	 */
	private static volatile TemplateCentreClient uniqInstance = null;

	/**
	 * Encodes two long arguments as a two-field request. The buffer is sized to 1 + 1 +
	 * sizeOfLong(orgId) + 1 + sizeOfLong(packageId): one count byte plus one type byte per field.
	 * If each sizeOfLong returned s, the array would be 3 + 2s bytes long.
	 */
	public static byte[] __packEnableOnePacketTemplates(long orgId,
			long packageId) {
		PackBuffer _pk = new PackBuffer();
		// field count byte, then a type byte before each field
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId);
		// The array is allocated at exactly _total and returned whole, so the sizing sum above and
		// the put calls below must stay in step, field for field. Adding a field to one without
		// the other shifts every later byte.
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		// The field count comes first and must equal the number of type-tagged fields written
		// after it, here 2.
		_pk.putByte((byte) (2));
		// In this file the tag written before each long or int is 2, so orgId and packageId both
		// carry the same tag.
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		return _b;
	}

	/**
	 * Encodes orgId, packageId and a list of EnableGroup structs as three fields. The list is
	 * written as an array tag, an element-type tag, a length, and then each struct's own packed
	 * bytes.
	 */
	public static byte[] __packEnablePacketTemplates(long orgId,
			long packageId, ArrayList<EnableGroup> groups) {
		PackBuffer _pk = new PackBuffer();
		// The fixed part covers the count byte, two tagged longs, the array tag and the
		// element-type tag, which is why "+ 1 + 1" closes the expression. The array body is added
		// below.
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId) + 1 + 1;
		// A null list costs one byte, matching the single 0 byte written for it later. The
		// receiving side therefore gets a length of zero rather than a missing field.
		if (groups == null) {
			_total += 1;
		} else {
			// The length prefix is sized from the actual element count, so sizeOfInt and putInt
			// must see the same value, groups.size().
			_total += PackBuffer.sizeOfInt(groups.size());
			for (int _i0 = 0; _i0 < groups.size(); ++_i0) {
				// Each element reports its own packed size. EnableGroup.size() must agree with
				// what its packData writes, or the preallocated buffer will not match.
				_total += groups.get(_i0).size();
			}
		}
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		// Three fields follow: orgId, packageId and the groups array.
		_pk.putByte((byte) (3));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		// Array tag. The array's element type is written as a separate byte right after it.
		_pk.putByte((byte) (4));
		// element type of the array
		_pk.putByte((byte) (6));
		// Null and empty lists produce different bytes but decode alike on the far side: null
		// writes one 0 byte, while an empty list writes putInt(0).
		if (groups == null) {
			_pk.putByte((byte) (0));
		} else {
			// The length is written before the elements, so a reader can size its loop from it.
			_pk.putInt(groups.size());
			for (int _i0 = 0; _i0 < groups.size(); ++_i0) {
				// Each group appends its own fields to the shared cursor in list order; the order
				// must match how the service reads them back.
				groups.get(_i0).packData(_pk);
			}
		}
		return _b;
	}

	/**
	 * Three-field request: two longs then an int, each preceded by tag 2. For example, with s-byte
	 * longs and an i-byte int, the total is 1 + 3 + 2s + i.
	 */
	public static byte[] __packEnableTemplate(long orgId, long packageId,
			int templateId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId) + 1
				+ PackBuffer.sizeOfInt(templateId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		// The count is 3 because templateId is a third tagged field after the two longs.
		_pk.putByte((byte) (3));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		_pk.putByte((byte) (2));
		_pk.putInt(templateId);
		return _b;
	}

	/**
	 * Two fields: orgId as a tagged long and cardMgr as a tagged string. PackBuffer.sizeOfString
	 * supplies the string's encoded length so that it fits the preallocated buffer.
	 */
	public static byte[] __packGetOrgAllTemplatesByCard(long orgId,
			String cardMgr) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfString(cardMgr);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (2));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		// Strings in this file carry tag 3, as opposed to the 2 used for longs and ints.
		_pk.putByte((byte) (3));
		_pk.putString(cardMgr);
		return _b;
	}

	/**
	 * Single-field request holding only orgId, so the count byte is 1 and the buffer is 2 +
	 * sizeOfLong(orgId) bytes.
	 */
	public static byte[] __packGetOrgAllTemplatesByCardMgr(long orgId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		// Count of one field; the service identifies the operation by the method name passed to
		// invoke, not by anything in this payload.
		_pk.putByte((byte) (1));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		return _b;
	}

	/**
	 * Same one-long layout as the other orgId-only requests; only the method name given to invoke
	 * tells them apart.
	 */
	public static byte[] __packGetOrgIndustryTab(long orgId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (1));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		return _b;
	}

	/**
	 * Two tagged longs, laid out byte for byte like the enableOnePacketTemplates request.
	 */
	public static byte[] __packGetOrgPackageDetail(long orgId, long packageId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (2));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		return _b;
	}

	/**
	 * orgId as a long and industryId as an int; both take tag 2, so only their sizes differ.
	 */
	public static byte[] __packGetOrgPackageDetailByIndustry(long orgId,
			int industryId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfInt(industryId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (2));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		// The int tag is the same 2 that precedes longs, so the field's width comes from the
		// writer side, not the tag.
		_pk.putByte((byte) (2));
		_pk.putInt(industryId);
		return _b;
	}

	/**
	 * One-long request identical in shape to getOrgIndustryTab and getRecommendInfos.
	 */
	public static byte[] __packGetOrgPackages(long orgId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (1));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		return _b;
	}

	/**
	 * Two fields: orgId and an array of longs. The layout is array tag 4, element tag 2, length,
	 * then each long.
	 */
	public static byte[] __packGetOrgTemplatesByCard(long orgId,
			ArrayList<Long> packageList) {
		PackBuffer _pk = new PackBuffer();
		// The fixed part is the count byte, the tagged orgId, the array tag and the element tag.
		// For a null list the whole request is 5 + sizeOfLong(orgId) bytes.
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1 + 1;
		// Null costs one byte, the same as the single 0 byte written below.
		if (packageList == null) {
			_total += 1;
		} else {
			_total += PackBuffer.sizeOfInt(packageList.size());
			for (int _i0 = 0; _i0 < packageList.size(); ++_i0) {
				// Each Long is auto-unboxed for sizing and again for writing. Every element is
				// sized individually, so different values may take different widths.
				_total += PackBuffer.sizeOfLong(packageList.get(_i0));
			}
		}
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (2));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		// Array tag; the element type byte written next declares the elements as the tag-2 kind
		// used for longs.
		_pk.putByte((byte) (4));
		// element type of the array
		_pk.putByte((byte) (2));
		if (packageList == null) {
			// A null list is sent as a lone 0 byte where the length would go.
			_pk.putByte((byte) (0));
		} else {
			_pk.putInt(packageList.size());
			for (int _i0 = 0; _i0 < packageList.size(); ++_i0) {
				// Elements are written in list order, each with no tag of its own, because the
				// element-type byte already covers them all.
				_pk.putLong(packageList.get(_i0));
			}
		}
		return _b;
	}

	/**
	 * Byte for byte the same encoding as __packGetOrgTemplatesByCard; the two requests differ only
	 * in the method name given to invoke.
	 */
	public static byte[] __packGetOrgTemplatesByCardMgr(long orgId,
			ArrayList<Long> packageList) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1 + 1;
		if (packageList == null) {
			_total += 1;
		} else {
			_total += PackBuffer.sizeOfInt(packageList.size());
			for (int _i0 = 0; _i0 < packageList.size(); ++_i0) {
				_total += PackBuffer.sizeOfLong(packageList.get(_i0));
			}
		}
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (2));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (4));
		// element type of the array
		_pk.putByte((byte) (2));
		if (packageList == null) {
			_pk.putByte((byte) (0));
		} else {
			_pk.putInt(packageList.size());
			for (int _i0 = 0; _i0 < packageList.size(); ++_i0) {
				_pk.putLong(packageList.get(_i0));
			}
		}
		return _b;
	}

	/**
	 * One-long request carrying only orgId.
	 */
	public static byte[] __packGetRecommendInfos(long orgId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (1));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		return _b;
	}

	/**
	 * One-long request carrying only orgId, shaped like getRecommendInfos.
	 */
	public static byte[] __packGetRecommendUserInfos(long orgId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (1));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		return _b;
	}

	/**
	 * Same three-field layout as __packEnableTemplate: two longs then an int.
	 */
	public static byte[] __packGetTemplateDetail(long orgId, long packageId,
			int templateId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId) + 1
				+ PackBuffer.sizeOfInt(templateId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (3));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		_pk.putByte((byte) (2));
		_pk.putInt(templateId);
		return _b;
	}

	/**
	 * Six fields: orgId as a long followed by five ints, each preceded by tag 2. Note that
	 * packageId is an int here, while other requests send it as a long.
	 */
	public static byte[] __packGetTemplatesByCondition(long orgId,
			int industryId, int packageId, int cardMgr, int templatePackageId,
			int operType) {
		PackBuffer _pk = new PackBuffer();
		// The sum runs 1 count byte, then a tag plus a value size for each of six fields, giving 7
		// fixed bytes plus the six value sizes.
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfInt(industryId) + 1
				+ PackBuffer.sizeOfInt(packageId) + 1
				+ PackBuffer.sizeOfInt(cardMgr) + 1
				+ PackBuffer.sizeOfInt(templatePackageId)
				+ 1 + PackBuffer.sizeOfInt(operType);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		// The count of 6 must match the six tagged fields written below, in argument order.
		_pk.putByte((byte) (6));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putInt(industryId);
		_pk.putByte((byte) (2));
		_pk.putInt(packageId);
		_pk.putByte((byte) (2));
		_pk.putInt(cardMgr);
		_pk.putByte((byte) (2));
		_pk.putInt(templatePackageId);
		_pk.putByte((byte) (2));
		_pk.putInt(operType);
		return _b;
	}

	/**
	 * Three fields: two longs and the reason string. The string is sized with sizeOfString, so its
	 * encoded length sets the buffer size.
	 */
	public static byte[] __packPassRecommendPackage(long orgId,
			long packageId, String passReason) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId) + 1
				+ PackBuffer.sizeOfString(passReason);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (3));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		// Tag 3 before the string field, the same as for every other string in this file.
		_pk.putByte((byte) (3));
		_pk.putString(passReason);
		return _b;
	}

	/**
	 * Four fields in this order: orgId, packageId, passReason, templateId. The string sits between
	 * the longs and the int, and the receiving side depends on that order.
	 */
	public static byte[] __packPassRecommendTemplate(long orgId,
			long packageId, String passReason, int templateId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId) + 1
				+ PackBuffer.sizeOfString(passReason) + 1
				+ PackBuffer.sizeOfInt(templateId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		// Count of 4, one for each tagged field that follows.
		_pk.putByte((byte) (4));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		_pk.putByte((byte) (3));
		_pk.putString(passReason);
		_pk.putByte((byte) (2));
		_pk.putInt(templateId);
		return _b;
	}

	/**
	 * Same shape as __packPassRecommendPackage, carrying recommendReason as its string.
	 */
	public static byte[] __packRecommendPackage(long orgId, long packageId,
			String recommendReason) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId) + 1
				+ PackBuffer.sizeOfString(recommendReason);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (3));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		_pk.putByte((byte) (3));
		_pk.putString(recommendReason);
		return _b;
	}

	/**
	 * Same four-field shape as __packPassRecommendTemplate: long, long, string, int.
	 */
	public static byte[] __packRecommendTemplate(long orgId, long packageId,
			String recommendReason, int templateId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId) + 1
				+ PackBuffer.sizeOfString(recommendReason)
				+ 1 + PackBuffer.sizeOfInt(templateId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (4));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		_pk.putByte((byte) (3));
		_pk.putString(recommendReason);
		_pk.putByte((byte) (2));
		_pk.putInt(templateId);
		return _b;
	}

	/**
	 * Same three-field shape as the other package-level reason requests.
	 */
	public static byte[] __packRefuseRecommendPackage(long orgId,
			long packageId, String refuseReason) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId) + 1
				+ PackBuffer.sizeOfString(refuseReason);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (3));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		_pk.putByte((byte) (3));
		_pk.putString(refuseReason);
		return _b;
	}

	/**
	 * Same four-field shape as the other template-level reason requests.
	 */
	public static byte[] __packRefuseRecommendTemplate(long orgId,
			long packageId, String refuseReason, int templateId) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId) + 1
				+ PackBuffer.sizeOfString(refuseReason) + 1
				+ PackBuffer.sizeOfInt(templateId);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (4));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		_pk.putByte((byte) (3));
		_pk.putString(refuseReason);
		_pk.putByte((byte) (2));
		_pk.putInt(templateId);
		return _b;
	}

	/**
	 * Three fields: a tagged long, a tagged string and a tagged int, in that order.
	 */
	public static byte[] __packSearchTemplateByName(long orgId, String name,
			int operType) {
		PackBuffer _pk = new PackBuffer();
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfString(name) + 1
				+ PackBuffer.sizeOfInt(operType);
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (3));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (3));
		_pk.putString(name);
		_pk.putByte((byte) (2));
		_pk.putInt(operType);
		return _b;
	}

	/**
	 * Three fields, the last a single TemplateVisible struct packed inline after tag 6.
	 * visibleInfo is dereferenced for both size() and packData, unlike the list requests, which
	 * have a null branch.
	 */
	public static byte[] __packSetOrgTemplateVisible(long orgId,
			long packageId, TemplateVisible visibleInfo) {
		PackBuffer _pk = new PackBuffer();
		// The struct's size comes from visibleInfo.size(), so the struct's own size and packData
		// must agree for the buffer length to be right.
		int _total = 1 + 1
				+ PackBuffer.sizeOfLong(orgId) + 1
				+ PackBuffer.sizeOfLong(packageId) + 1 + visibleInfo.size();
		byte[] _b = new byte[_total];
		_pk.setOutBuffer(_b);
		_pk.putByte((byte) (3));
		_pk.putByte((byte) (2));
		_pk.putLong(orgId);
		_pk.putByte((byte) (2));
		_pk.putLong(packageId);
		// Tag 6 precedes a struct; the struct then writes its own fields with no length prefix
		// here.
		_pk.putByte((byte) (6));
		// The struct writes its fields into the same cursor, filling the rest of the buffer.
		visibleInfo.packData(_pk);
		return _b;
	}

	/**
	 * Decodes a reply that carries only a message. A nonzero transport retcode is returned as is
	 * and the body is not read. Otherwise the body's first int becomes the status, followed by one
	 * tagged string. A failure to read that first int yields -90006, and a failure after it yields
	 * -90006 only when the service reported 0.
	 */
	public static int __unpackEnableOnePacketTemplates(ResponseNode _rsp,
			StringHolder userMessage) {
		// The retcode from the ResponseNode is checked before the body. A nonzero value skips
		// decoding entirely, and userMessage is left untouched.
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			// The reader starts at the beginning of the response body.
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				// The service's own status replaces the transport's 0. From here on a nonzero
				// _code means the service reported failure, even if everything below parses.
				_code = _pk.getInt();
				// A separate inner try lets a failure in the optional payload keep the service's
				// nonzero code rather than overwrite it.
				try {
					// userMessage
					if (_pk.getFieldCount() < 1) {
						// Raised when the reply declares fewer fields than this method reads (one
						// here). The inner catch then turns a 0 status into -90006.
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					// The next field must be tagged as a string; any other tag is treated as a
					// decode failure.
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					// userMessage is written only after both checks pass. On any earlier failure
					// the holder keeps whatever the caller put in it.
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					// If the service already reported an error, that code is kept and the parse
					// failure is ignored. A reply that claims success but cannot be parsed becomes
					// -90006.
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				// Reached only when the leading status int itself cannot be read. Here there is no
				// service code to keep, so -90006 is always used.
				_code = -90006;
			}
		}
		// For example, with retcode 0, a leading int of 0 and a valid string, this returns 0 and
		// sets the message. With a leading int of 7 and a missing string, it returns 7.
		return _code;
	}

	/**
	 * Same single-message decoding as __unpackEnableOnePacketTemplates, applied to the
	 * enablePacketTemplates reply.
	 */
	public static int __unpackEnablePacketTemplates(ResponseNode _rsp,
			StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// userMessage
					if (_pk.getFieldCount() < 1) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Same single-message decoding, for the enableTemplate reply.
	 */
	public static int __unpackEnableTemplate(ResponseNode _rsp,
			StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// userMessage
					if (_pk.getFieldCount() < 1) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Decodes a status int, then an array of OrgTemplateByCard structs, then a message. Decoded
	 * elements are appended to the caller's list, which is not cleared first. If decoding fails
	 * partway, the elements read so far stay in the list.
	 */
	public static int __unpackGetOrgAllTemplatesByCard(ResponseNode _rsp,
			ArrayList<OrgTemplateByCard> datas, StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// datas
					if (_pk.getFieldCount() < 2) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					// The first field must carry the array tag, the same 4 the pack side writes
					// before an array.
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						// The array's element count, read straight after the tag with no
						// element-type byte in between.
						int _len0 = _pk.getInt();
						// Counts below zero or above 10485760 are rejected before any allocation.
						// This bounds the ensureCapacity call that follows, and a corrupt length
						// cannot request a huge or negative capacity.
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						// Pre-grows the caller's list by the declared count; existing elements
						// stay in front.
						datas.ensureCapacity(_len0);
						// A zero count is allowed and appends nothing, then decoding moves
						// straight on to the message field.
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							OrgTemplateByCard _v0 = new OrgTemplateByCard();
							// Each struct reads its own fields from the shared cursor, so a struct
							// that reads too few or too many bytes throws off every later field.
							_v0.unpackData(_pk);
							datas.add(_v0);
						}
					}
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					// The message is read only after the whole array, since fields come in a fixed
					// order.
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Same layout as __unpackGetOrgAllTemplatesByCard, but the elements are OrgTemplateByCardMgr
	 * structs, appended to the caller's list.
	 */
	public static int __unpackGetOrgAllTemplatesByCardMgr(ResponseNode _rsp,
			ArrayList<OrgTemplateByCardMgr> datas, StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// datas
					if (_pk.getFieldCount() < 2) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						// Grows the list by the validated count, which lies between 0 and
						// 10485760.
						datas.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							OrgTemplateByCardMgr _v0 = new OrgTemplateByCardMgr();
							_v0.unpackData(_pk);
							datas.add(_v0);
						}
					}
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Decodes a status, then one tagged int into industryId, then the message. Both holders are
	 * set only as each field is read successfully.
	 */
	public static int __unpackGetOrgIndustryTab(ResponseNode _rsp,
			IntHolder industryId, StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// industryId
					if (_pk.getFieldCount() < 2) {
						// Two fields are expected, the int and the string; a shorter reply fails
						// before industryId is touched.
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					// Tag 2 here marks the int, matching the tag the pack side writes before ints
					// and longs.
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x2))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					// industryId is set before the message is checked, so a bad message field
					// still leaves industryId updated while the status becomes -90006.
					industryId.set(_pk.getInt());
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Decodes a status, a single OrgPackageDetail struct tagged 6, and a message. The struct's
	 * fields are read into the caller's object in place.
	 */
	public static int __unpackGetOrgPackageDetail(ResponseNode _rsp,
			OrgPackageDetail detail, StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// detail
					if (_pk.getFieldCount() < 2) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					// A struct field must carry tag 6, as written by the pack side before
					// TemplateVisible.
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x6))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					// With a null argument the struct is still decoded, into a local object, so
					// the cursor advances to the message that follows it. The caller gets no
					// detail in that case.
					if (detail == null) {
						detail = new OrgPackageDetail();
					}
					// The struct consumes its own bytes from the cursor; the message check below
					// depends on it stopping at exactly the right place.
					detail.unpackData(_pk);
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Same struct-then-message decoding as __unpackGetOrgPackageDetail, for the by-industry reply.
	 */
	public static int __unpackGetOrgPackageDetailByIndustry(ResponseNode _rsp,
			OrgPackageDetail detail, StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// detail
					if (_pk.getFieldCount() < 2) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x6))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					// A null detail is handled as in __unpackGetOrgPackageDetail: decoded locally
					// so that decoding can go on to the message.
					if (detail == null) {
						detail = new OrgPackageDetail();
					}
					detail.unpackData(_pk);
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Decodes a status, then three arrays in a fixed order (active packages, inactive packages,
	 * template tabs), then the message. Each array is checked and appended on its own, so a
	 * failure in a later array leaves the earlier lists already filled.
	 */
	public static int __unpackGetOrgPackages(ResponseNode _rsp,
			ArrayList<OrgPackageBasic> activePackageList,
			ArrayList<OrgPackageBasic> unActivePackageList,
			ArrayList<TemplateTab> templateTabList, StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// activePackageList
					if (_pk.getFieldCount() < 4) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						// Each of the three arrays has its own length and bound check, so one
						// valid length does not vouch for the next.
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						// Appends to the caller's list; calling twice with the same list
						// accumulates both replies.
						activePackageList.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							OrgPackageBasic _v0 = new OrgPackageBasic();
							_v0.unpackData(_pk);
							activePackageList.add(_v0);
						}
					}
					// unActivePackageList
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						// Second array: same 0 to 10485760 bound and the same element type as the
						// first.
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						unActivePackageList.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							OrgPackageBasic _v0 = new OrgPackageBasic();
							_v0.unpackData(_pk);
							unActivePackageList.add(_v0);
						}
					}
					// templateTabList
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						// Third array, holding TemplateTab structs, with its own bounded length.
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						templateTabList.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							TemplateTab _v0 = new TemplateTab();
							_v0.unpackData(_pk);
							templateTabList.add(_v0);
						}
					}
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					// For example, lengths of 2, 0 and 3 append two, zero and three elements to
					// the three lists before this message is read.
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Same decoding as __unpackGetOrgAllTemplatesByCard: a bounded array of OrgTemplateByCard
	 * followed by the message.
	 */
	public static int __unpackGetOrgTemplatesByCard(ResponseNode _rsp,
			ArrayList<OrgTemplateByCard> datas, StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// datas
					if (_pk.getFieldCount() < 2) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						// Bounded like every array length in this file: a value outside 0 to
						// 10485760 fails with a length error.
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						datas.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							OrgTemplateByCard _v0 = new OrgTemplateByCard();
							_v0.unpackData(_pk);
							datas.add(_v0);
						}
					}
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Same decoding as __unpackGetOrgAllTemplatesByCardMgr: a bounded array of
	 * OrgTemplateByCardMgr followed by the message.
	 */
	public static int __unpackGetOrgTemplatesByCardMgr(ResponseNode _rsp,
			ArrayList<OrgTemplateByCardMgr> datas, StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// datas
					if (_pk.getFieldCount() < 2) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						datas.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							OrgTemplateByCardMgr _v0 = new OrgTemplateByCardMgr();
							_v0.unpackData(_pk);
							datas.add(_v0);
						}
					}
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Decodes a status, then two arrays (recommended packages, then recommended templates), then
	 * the message. Elements are appended in wire order, and a failure in the second array leaves
	 * the first list filled.
	 */
	public static int __unpackGetRecommendInfos(
			ResponseNode _rsp,
			ArrayList<RecommendPackage> recommendPackageList,
			ArrayList<RecommendTemplate> recommendTemplateList,
			StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// recommendPackageList
					if (_pk.getFieldCount() < 3) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						recommendPackageList.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							RecommendPackage _v0 = new RecommendPackage();
							_v0.unpackData(_pk);
							recommendPackageList.add(_v0);
						}
					}
					// recommendTemplateList
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						// The second array's length is checked separately against the same bounds.
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						recommendTemplateList.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							RecommendTemplate _v0 = new RecommendTemplate();
							_v0.unpackData(_pk);
							recommendTemplateList.add(_v0);
						}
					}
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Decodes a status, a bounded array of RecommendData appended to datas, and the message.
	 */
	public static int __unpackGetRecommendUserInfos(ResponseNode _rsp,
			ArrayList<RecommendData> datas, StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// datas
					if (_pk.getFieldCount() < 2) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						// Bounded element count. A negative value, which a corrupt reply could
						// produce, is rejected here.
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						datas.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							RecommendData _v0 = new RecommendData();
							_v0.unpackData(_pk);
							datas.add(_v0);
						}
					}
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Decodes a status, a TemplateDetail struct and the message, filling the caller's detail in
	 * place when it is not null.
	 */
	public static int __unpackGetTemplateDetail(ResponseNode _rsp,
			TemplateDetail detail, StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// detail
					if (_pk.getFieldCount() < 2) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x6))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					// As in the package-detail decoders, a null argument is replaced locally so
					// the bytes are still consumed.
					if (detail == null) {
						detail = new TemplateDetail();
					}
					detail.unpackData(_pk);
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Decodes a status, a tagged int count, a bounded array of TemplateBasic, and the message, in
	 * that order. The count is read separately from the array length, and nothing here checks the
	 * two against each other.
	 */
	public static int __unpackGetTemplatesByCondition(ResponseNode _rsp,
			IntHolder templateCount, ArrayList<TemplateBasic> results,
			StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// templateCount
					if (_pk.getFieldCount() < 3) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x2))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					// templateCount is set from its own field, before the results array is read;
					// it may differ from how many elements get appended.
					templateCount.set(_pk.getInt());
					// results
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						// This is the array's own length, bounded to 0 to 10485760, and it decides
						// how many TemplateBasic structs are read.
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						results.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							TemplateBasic _v0 = new TemplateBasic();
							_v0.unpackData(_pk);
							results.add(_v0);
						}
					}
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Single-message decoding, for the passRecommendPackage reply.
	 */
	public static int __unpackPassRecommendPackage(ResponseNode _rsp,
			StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// userMessage
					if (_pk.getFieldCount() < 1) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Single-message decoding, for the passRecommendTemplate reply.
	 */
	public static int __unpackPassRecommendTemplate(ResponseNode _rsp,
			StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// userMessage
					if (_pk.getFieldCount() < 1) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Single-message decoding, for the recommendPackage reply.
	 */
	public static int __unpackRecommendPackage(ResponseNode _rsp,
			StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// userMessage
					if (_pk.getFieldCount() < 1) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Single-message decoding, for the recommendTemplate reply.
	 */
	public static int __unpackRecommendTemplate(ResponseNode _rsp,
			StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// userMessage
					if (_pk.getFieldCount() < 1) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Single-message decoding, for the refuseRecommendPackage reply.
	 */
	public static int __unpackRefuseRecommendPackage(ResponseNode _rsp,
			StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// userMessage
					if (_pk.getFieldCount() < 1) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Single-message decoding, for the refuseRecommendTemplate reply.
	 */
	public static int __unpackRefuseRecommendTemplate(ResponseNode _rsp,
			StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// userMessage
					if (_pk.getFieldCount() < 1) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Decodes a status, a tagged int tabCnt, two bounded arrays (OrgPackageBasic, then
	 * TemplateBasic), and the message. Each output is written as soon as its field is decoded, so
	 * a later failure leaves the earlier outputs set.
	 */
	public static int __unpackSearchTemplateByName(ResponseNode _rsp,
			IntHolder tabCnt, ArrayList<OrgPackageBasic> activePackageList,
			ArrayList<TemplateBasic> templateList, StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// tabCnt
					if (_pk.getFieldCount() < 4) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x2))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					// tabCnt is a separate field and is not taken from either array's length.
					tabCnt.set(_pk.getInt());
					// activePackageList
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						activePackageList.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							OrgPackageBasic _v0 = new OrgPackageBasic();
							_v0.unpackData(_pk);
							activePackageList.add(_v0);
						}
					}
					// templateList
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x4))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					{
						// The template array has its own bound check, independent of the package
						// array before it.
						int _len0 = _pk.getInt();
						if (_len0 > 10485760 || _len0 < 0) {
							throw new PackException(
									3,
									"PACK_LENGTH_ERROR");
						}
						templateList.ensureCapacity(_len0);
						for (int _i0 = 0; _i0 < _len0; ++_i0) {
							TemplateBasic _v0 = new TemplateBasic();
							_v0.unpackData(_pk);
							templateList.add(_v0);
						}
					}
					// userMessage
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Single-message decoding, for the setOrgTemplateVisible reply.
	 */
	public static int __unpackSetOrgTemplateVisible(ResponseNode _rsp,
			StringHolder userMessage) {
		int _code = _rsp.getRetcode();
		if (_code == 0) {
			PackBuffer _pk = new PackBuffer();
			_pk.setInBuffer(_rsp.getRspdata());
			try {
				_code = _pk.getInt();
				try {
					// userMessage
					if (_pk.getFieldCount() < 1) {
						throw new PackException(3,
								"PACK_LENGTH_ERROR");
					}
					if (!PackBuffer.matchType(_pk.getFieldType().baseType,
							(byte) (0x3))) {
						throw new PackException(
								5,
								"PACK_TYPEMATCH_ERROR");
					}
					userMessage.set(_pk.getString());
				} catch (PackException _e) {
					if (_code == 0) {
						_code = -90006;
					}
				}
			} catch (PackException _e) {
				_code = -90006;
			}
		}
		return _code;
	}

	/**
	 * Returns the shared client, building it on first use with double-checked locking. Later calls
	 * take the lock-free path.
	 */
	public static TemplateCentreClient get() {
		// Reads the volatile field once into a local, so the null check and the return see the
		// same value.
		TemplateCentreClient _inst = uniqInstance;
		if (_inst != null) {
			return _inst;
		}
		// Only callers that found no instance reach the lock; once it is set, no caller locks
		// again.
		uniqLock_.lock();
		try {
			// Re-read under the lock: another thread may have built the instance between the first
			// check and acquiring the lock.
			_inst = uniqInstance;
			if (_inst != null) {
				return _inst;
			}
			_inst = new TemplateCentreClient();
			// Published only after construction finishes; the volatile write makes the finished
			// object visible to the lock-free readers.
			uniqInstance = _inst;
			return _inst;
		} finally {
			// Released in finally, so an exception from the constructor does not leave the lock
			// held and block every later get().
			uniqLock_.unlock();
		}
	}

	/**
	 * Convenience overload: sends 10000 as _sec and true as _idempotent to the full overload.
	 * Every convenience method in this file uses these same two values.
	 */
	public int enableOnePacketTemplates(long orgId, long packageId,
			StringHolder userMessage) {
		return enableOnePacketTemplates(orgId, packageId, userMessage, 10000,
				true);
	}

	/**
	 * Defaults to 10000 and true. groups may be null, which is sent as an empty array.
	 */
	public int enablePacketTemplates(long orgId, long packageId,
			ArrayList<EnableGroup> groups, StringHolder userMessage) {
		return enablePacketTemplates(orgId, packageId, groups, userMessage,
				10000, true);
	}

	public int enableTemplate(long orgId, long packageId, int templateId,
			StringHolder userMessage) {
		return enableTemplate(orgId, packageId, templateId, userMessage, 10000,
				true);
	}

	/**
	 * Defaults to 10000 and true; datas receives appended elements.
	 */
	public int getOrgAllTemplatesByCard(long orgId, String cardMgr,
			ArrayList<OrgTemplateByCard> datas, StringHolder userMessage) {
		return getOrgAllTemplatesByCard(orgId, cardMgr, datas, userMessage,
				10000, true);
	}

	public int getOrgAllTemplatesByCardMgr(long orgId,
			ArrayList<OrgTemplateByCardMgr> datas, StringHolder userMessage) {
		return getOrgAllTemplatesByCardMgr(orgId, datas, userMessage, 10000,
				true);
	}

	public int getOrgIndustryTab(long orgId, IntHolder industryId,
			StringHolder userMessage) {
		return getOrgIndustryTab(orgId, industryId, userMessage, 10000, true);
	}

	/**
	 * Defaults to 10000 and true. A null detail is accepted, but its contents are not returned.
	 */
	public int getOrgPackageDetail(long orgId, long packageId,
			OrgPackageDetail detail, StringHolder userMessage) {
		return getOrgPackageDetail(orgId, packageId, detail, userMessage,
				10000, true);
	}

	public int getOrgPackageDetailByIndustry(long orgId, int industryId,
			OrgPackageDetail detail, StringHolder userMessage) {
		return getOrgPackageDetailByIndustry(orgId, industryId, detail,
				userMessage, 10000, true);
	}

	/**
	 * Defaults to 10000 and true; each of the three lists is appended to, not replaced.
	 */
	public int getOrgPackages(long orgId,
			ArrayList<OrgPackageBasic> activePackageList,
			ArrayList<OrgPackageBasic> unActivePackageList,
			ArrayList<TemplateTab> templateTabList, StringHolder userMessage) {
		return getOrgPackages(orgId, activePackageList, unActivePackageList,
				templateTabList, userMessage, 10000, true);
	}

	/**
	 * Defaults to 10000 and true; a null packageList is sent as an empty array.
	 */
	public int getOrgTemplatesByCard(long orgId,
			ArrayList<Long> packageList, ArrayList<OrgTemplateByCard> datas,
			StringHolder userMessage) {
		return getOrgTemplatesByCard(orgId, packageList, datas, userMessage,
				10000, true);
	}

	public int getOrgTemplatesByCardMgr(long orgId,
			ArrayList<Long> packageList,
			ArrayList<OrgTemplateByCardMgr> datas, StringHolder userMessage) {
		return getOrgTemplatesByCardMgr(orgId, packageList, datas, userMessage,
				10000, true);
	}

	public int getRecommendInfos(long orgId,
			ArrayList<RecommendPackage> recommendPackageList,
			ArrayList<RecommendTemplate> recommendTemplateList,
			StringHolder userMessage) {
		return getRecommendInfos(orgId, recommendPackageList,
				recommendTemplateList, userMessage, 10000, true);
	}

	public int getRecommendUserInfos(long orgId,
			ArrayList<RecommendData> datas, StringHolder userMessage) {
		return getRecommendUserInfos(orgId, datas, userMessage, 10000, true);
	}

	public int getTemplateDetail(long orgId, long packageId, int templateId,
			TemplateDetail detail, StringHolder userMessage) {
		return getTemplateDetail(orgId, packageId, templateId, detail,
				userMessage, 10000, true);
	}

	/**
	 * Defaults to 10000 and true. All six filter values are sent as given, with no checks here.
	 */
	public int getTemplatesByCondition(long orgId, int industryId,
			int packageId, int cardMgr, int templatePackageId, int operType,
			IntHolder templateCount, ArrayList<TemplateBasic> results,
			StringHolder userMessage) {
		return getTemplatesByCondition(orgId, industryId, packageId, cardMgr,
				templatePackageId, operType, templateCount, results,
				userMessage, 10000, true);
	}

	public int passRecommendPackage(long orgId, long packageId,
			String passReason, StringHolder userMessage) {
		return passRecommendPackage(orgId, packageId, passReason, userMessage,
				10000, true);
	}

	public int passRecommendTemplate(long orgId, long packageId,
			String passReason, int templateId, StringHolder userMessage) {
		return passRecommendTemplate(orgId, packageId, passReason, templateId,
				userMessage, 10000, true);
	}

	public int recommendPackage(long orgId, long packageId,
			String recommendReason, StringHolder userMessage) {
		return recommendPackage(orgId, packageId, recommendReason,
				userMessage, 10000, true);
	}

	public int recommendTemplate(long orgId, long packageId,
			String recommendReason, int templateId, StringHolder userMessage) {
		return recommendTemplate(orgId, packageId, recommendReason,
				templateId, userMessage, 10000, true);
	}

	public int refuseRecommendPackage(long orgId, long packageId,
			String refuseReason, StringHolder userMessage) {
		return refuseRecommendPackage(orgId, packageId, refuseReason,
				userMessage, 10000, true);
	}

	public int refuseRecommendTemplate(long orgId, long packageId,
			String refuseReason, int templateId, StringHolder userMessage) {
		return refuseRecommendTemplate(orgId, packageId, refuseReason,
				templateId, userMessage, 10000, true);
	}

	/**
	 * Defaults to 10000 and true; fills tabCnt and appends to both lists.
	 */
	public int searchTemplateByName(long orgId, String name, int operType,
			IntHolder tabCnt, ArrayList<OrgPackageBasic> activePackageList,
			ArrayList<TemplateBasic> templateList, StringHolder userMessage) {
		return searchTemplateByName(orgId, name, operType, tabCnt,
				activePackageList, templateList, userMessage, 10000, true);
	}

	/**
	 * Defaults to 10000 and true. visibleInfo must be non-null, because packing calls its size().
	 */
	public int setOrgTemplateVisible(long orgId, long packageId,
			TemplateVisible visibleInfo, StringHolder userMessage) {
		return setOrgTemplateVisible(orgId, packageId, visibleInfo,
				userMessage, 10000, true);
	}

	/**
	 * Full form: packs the arguments, calls invoke with the service name "TemplateCentre" and this
	 * method's name, then decodes the reply. The name string must match the remote method, since
	 * the payload does not identify the operation.
	 */
	public int enableOnePacketTemplates(long orgId, long packageId,
			StringHolder userMessage, int _sec, boolean _idempotent) {
		byte[] _c = __packEnableOnePacketTemplates(orgId, packageId);
		ResponseNode _rsp = invoke("TemplateCentre", "enableOnePacketTemplates",
				_c, _sec, _idempotent);
		return __unpackEnableOnePacketTemplates(_rsp, userMessage);
	}

	/**
	 * Same pack, invoke, unpack sequence; the groups list is read only while packing, before
	 * invoke is called.
	 */
	public int enablePacketTemplates(long orgId, long packageId,
			ArrayList<EnableGroup> groups, StringHolder userMessage, int _sec,
			boolean _idempotent) {
		byte[] _c = __packEnablePacketTemplates(orgId, packageId, groups);
		ResponseNode _rsp = invoke("TemplateCentre", "enablePacketTemplates",
				_c, _sec, _idempotent);
		return __unpackEnablePacketTemplates(_rsp, userMessage);
	}

	/**
	 * Full form for enableTemplate. _sec and _idempotent go to invoke unchanged.
	 */
	public int enableTemplate(long orgId, long packageId, int templateId,
			StringHolder userMessage, int _sec, boolean _idempotent) {
		byte[] _c = __packEnableTemplate(orgId, packageId, templateId);
		ResponseNode _rsp = invoke("TemplateCentre", "enableTemplate", _c, _sec,
				_idempotent);
		return __unpackEnableTemplate(_rsp, userMessage);
	}

	/**
	 * Full form; the reply's elements are appended to datas by the unpack step.
	 */
	public int getOrgAllTemplatesByCard(long orgId, String cardMgr,
			ArrayList<OrgTemplateByCard> datas, StringHolder userMessage,
			int _sec, boolean _idempotent) {
		byte[] _c = __packGetOrgAllTemplatesByCard(orgId, cardMgr);
		ResponseNode _rsp = invoke("TemplateCentre", "getOrgAllTemplatesByCard",
				_c, _sec, _idempotent);
		return __unpackGetOrgAllTemplatesByCard(_rsp, datas, userMessage);
	}

	/**
	 * Full form; the request carries only orgId.
	 */
	public int getOrgAllTemplatesByCardMgr(long orgId,
			ArrayList<OrgTemplateByCardMgr> datas, StringHolder userMessage,
			int _sec, boolean _idempotent) {
		byte[] _c = __packGetOrgAllTemplatesByCardMgr(orgId);
		ResponseNode _rsp = invoke("TemplateCentre", "getOrgAllTemplatesByCardMgr",
				_c, _sec, _idempotent);
		return __unpackGetOrgAllTemplatesByCardMgr(_rsp, datas, userMessage);
	}

	/**
	 * Full form; industryId is set only if the reply decodes past the status int.
	 */
	public int getOrgIndustryTab(long orgId, IntHolder industryId,
			StringHolder userMessage, int _sec, boolean _idempotent) {
		byte[] _c = __packGetOrgIndustryTab(orgId);
		ResponseNode _rsp = invoke("TemplateCentre", "getOrgIndustryTab", _c,
				_sec, _idempotent);
		return __unpackGetOrgIndustryTab(_rsp, industryId, userMessage);
	}

	/**
	 * Full form; detail is filled in place by the unpack step.
	 */
	public int getOrgPackageDetail(long orgId, long packageId,
			OrgPackageDetail detail, StringHolder userMessage, int _sec,
			boolean _idempotent) {
		byte[] _c = __packGetOrgPackageDetail(orgId, packageId);
		ResponseNode _rsp = invoke("TemplateCentre", "getOrgPackageDetail", _c,
				_sec, _idempotent);
		return __unpackGetOrgPackageDetail(_rsp, detail, userMessage);
	}

	/**
	 * Full form; the invoke method name differs from getOrgPackageDetail although the decoder has
	 * the same shape.
	 */
	public int getOrgPackageDetailByIndustry(long orgId, int industryId,
			OrgPackageDetail detail, StringHolder userMessage, int _sec,
			boolean _idempotent) {
		byte[] _c = __packGetOrgPackageDetailByIndustry(orgId, industryId);
		ResponseNode _rsp = invoke("TemplateCentre",
				"getOrgPackageDetailByIndustry", _c, _sec, _idempotent);
		return __unpackGetOrgPackageDetailByIndustry(_rsp, detail, userMessage);
	}

	/**
	 * Full form. All three output lists are filled by a single reply, in order.
	 */
	public int getOrgPackages(long orgId,
			ArrayList<OrgPackageBasic> activePackageList,
			ArrayList<OrgPackageBasic> unActivePackageList,
			ArrayList<TemplateTab> templateTabList, StringHolder userMessage,
			int _sec, boolean _idempotent) {
		byte[] _c = __packGetOrgPackages(orgId);
		ResponseNode _rsp = invoke("TemplateCentre", "getOrgPackages", _c, _sec,
				_idempotent);
		return __unpackGetOrgPackages(_rsp, activePackageList,
				unActivePackageList, templateTabList, userMessage);
	}

	/**
	 * Full form; packageList is encoded as a long array before invoke.
	 */
	public int getOrgTemplatesByCard(long orgId,
			ArrayList<Long> packageList, ArrayList<OrgTemplateByCard> datas,
			StringHolder userMessage, int _sec, boolean _idempotent) {
		byte[] _c = __packGetOrgTemplatesByCard(orgId, packageList);
		ResponseNode _rsp = invoke("TemplateCentre", "getOrgTemplatesByCard", _c,
				_sec, _idempotent);
		return __unpackGetOrgTemplatesByCard(_rsp, datas, userMessage);
	}

	/**
	 * Full form; same request encoding as getOrgTemplatesByCard under a different method name.
	 */
	public int getOrgTemplatesByCardMgr(long orgId,
			ArrayList<Long> packageList,
			ArrayList<OrgTemplateByCardMgr> datas, StringHolder userMessage,
			int _sec, boolean _idempotent) {
		byte[] _c = __packGetOrgTemplatesByCardMgr(orgId, packageList);
		ResponseNode _rsp = invoke("TemplateCentre", "getOrgTemplatesByCardMgr",
				_c, _sec, _idempotent);
		return __unpackGetOrgTemplatesByCardMgr(_rsp, datas, userMessage);
	}

	/**
	 * Full form; both recommendation lists come from one reply.
	 */
	public int getRecommendInfos(long orgId,
			ArrayList<RecommendPackage> recommendPackageList,
			ArrayList<RecommendTemplate> recommendTemplateList,
			StringHolder userMessage, int _sec, boolean _idempotent) {
		byte[] _c = __packGetRecommendInfos(orgId);
		ResponseNode _rsp = invoke("TemplateCentre", "getRecommendInfos", _c,
				_sec, _idempotent);
		return __unpackGetRecommendInfos(_rsp, recommendPackageList,
				recommendTemplateList, userMessage);
	}

	/**
	 * Full form; results are appended to datas.
	 */
	public int getRecommendUserInfos(long orgId,
			ArrayList<RecommendData> datas, StringHolder userMessage, int _sec,
			boolean _idempotent) {
		byte[] _c = __packGetRecommendUserInfos(orgId);
		ResponseNode _rsp = invoke("TemplateCentre", "getRecommendUserInfos", _c,
				_sec, _idempotent);
		return __unpackGetRecommendUserInfos(_rsp, datas, userMessage);
	}

	/**
	 * Full form; a three-field request and a struct reply.
	 */
	public int getTemplateDetail(long orgId, long packageId, int templateId,
			TemplateDetail detail, StringHolder userMessage, int _sec,
			boolean _idempotent) {
		byte[] _c = __packGetTemplateDetail(orgId, packageId, templateId);
		ResponseNode _rsp = invoke("TemplateCentre", "getTemplateDetail", _c,
				_sec, _idempotent);
		return __unpackGetTemplateDetail(_rsp, detail, userMessage);
	}

	/**
	 * Full form; the six filter values are encoded in argument order, and the decoded count and
	 * results come back together.
	 */
	public int getTemplatesByCondition(long orgId, int industryId,
			int packageId, int cardMgr, int templatePackageId, int operType,
			IntHolder templateCount, ArrayList<TemplateBasic> results,
			StringHolder userMessage, int _sec, boolean _idempotent) {
		byte[] _c = __packGetTemplatesByCondition(orgId, industryId, packageId,
				cardMgr, templatePackageId, operType);
		ResponseNode _rsp = invoke("TemplateCentre", "getTemplatesByCondition",
				_c, _sec, _idempotent);
		return __unpackGetTemplatesByCondition(_rsp, templateCount, results,
				userMessage);
	}

	/**
	 * Full form; the reason string is packed between the two longs and the end of the request.
	 */
	public int passRecommendPackage(long orgId, long packageId,
			String passReason, StringHolder userMessage, int _sec,
			boolean _idempotent) {
		byte[] _c = __packPassRecommendPackage(orgId, packageId, passReason);
		ResponseNode _rsp = invoke("TemplateCentre", "passRecommendPackage", _c,
				_sec, _idempotent);
		return __unpackPassRecommendPackage(_rsp, userMessage);
	}

	/**
	 * Full form; the argument order here matches the wire order: orgId, packageId, passReason,
	 * templateId.
	 */
	public int passRecommendTemplate(long orgId, long packageId,
			String passReason, int templateId, StringHolder userMessage,
			int _sec, boolean _idempotent) {
		byte[] _c = __packPassRecommendTemplate(orgId, packageId, passReason,
				templateId);
		ResponseNode _rsp = invoke("TemplateCentre", "passRecommendTemplate", _c,
				_sec, _idempotent);
		return __unpackPassRecommendTemplate(_rsp, userMessage);
	}

	/**
	 * Full form; the reply carries only a status and a message.
	 */
	public int recommendPackage(long orgId, long packageId,
			String recommendReason, StringHolder userMessage, int _sec,
			boolean _idempotent) {
		byte[] _c = __packRecommendPackage(orgId, packageId, recommendReason);
		ResponseNode _rsp = invoke("TemplateCentre", "recommendPackage", _c,
				_sec, _idempotent);
		return __unpackRecommendPackage(_rsp, userMessage);
	}

	/**
	 * Full form; wire order is orgId, packageId, recommendReason, templateId.
	 */
	public int recommendTemplate(long orgId, long packageId,
			String recommendReason, int templateId, StringHolder userMessage,
			int _sec, boolean _idempotent) {
		byte[] _c = __packRecommendTemplate(orgId, packageId, recommendReason,
				templateId);
		ResponseNode _rsp = invoke("TemplateCentre", "recommendTemplate", _c,
				_sec, _idempotent);
		return __unpackRecommendTemplate(_rsp, userMessage);
	}

	/**
	 * Full form; the reply carries only a status and a message.
	 */
	public int refuseRecommendPackage(long orgId, long packageId,
			String refuseReason, StringHolder userMessage, int _sec,
			boolean _idempotent) {
		byte[] _c = __packRefuseRecommendPackage(orgId, packageId, refuseReason);
		ResponseNode _rsp = invoke("TemplateCentre", "refuseRecommendPackage",
				_c, _sec, _idempotent);
		return __unpackRefuseRecommendPackage(_rsp, userMessage);
	}

	/**
	 * Full form; wire order is orgId, packageId, refuseReason, templateId.
	 */
	public int refuseRecommendTemplate(long orgId, long packageId,
			String refuseReason, int templateId, StringHolder userMessage,
			int _sec, boolean _idempotent) {
		byte[] _c = __packRefuseRecommendTemplate(orgId, packageId,
				refuseReason, templateId);
		ResponseNode _rsp = invoke("TemplateCentre", "refuseRecommendTemplate", _c,
				_sec, _idempotent);
		return __unpackRefuseRecommendTemplate(_rsp, userMessage);
	}

	/**
	 * Full form; the name is packed as a tagged string, and the reply fills tabCnt and both lists.
	 */
	public int searchTemplateByName(long orgId, String name, int operType,
			IntHolder tabCnt, ArrayList<OrgPackageBasic> activePackageList,
			ArrayList<TemplateBasic> templateList, StringHolder userMessage,
			int _sec, boolean _idempotent) {
		byte[] _c = __packSearchTemplateByName(orgId, name, operType);
		ResponseNode _rsp = invoke("TemplateCentre", "searchTemplateByName", _c,
				_sec, _idempotent);
		return __unpackSearchTemplateByName(_rsp, tabCnt, activePackageList,
				templateList, userMessage);
	}

	/**
	 * Full form; visibleInfo is packed inline as a tagged struct.
	 */
	public int setOrgTemplateVisible(long orgId, long packageId,
			TemplateVisible visibleInfo, StringHolder userMessage, int _sec,
			boolean _idempotent) {
		byte[] _c = __packSetOrgTemplateVisible(orgId, packageId, visibleInfo);
		ResponseNode _rsp = invoke("TemplateCentre", "setOrgTemplateVisible", _c,
				_sec, _idempotent);
		return __unpackSetOrgTemplateVisible(_rsp, userMessage);
	}

}
