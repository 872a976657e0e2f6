/*
 * Builds binary request bodies for a remote service called "SignatureInternalSrv", sends them
 * through the inherited invoke call, and decodes each reply into caller-supplied holder objects.
 * Each remote operation has three parts that work in a fixed order. A static __pack method turns
 * the arguments into an exactly sized byte array, a business method passes those bytes to invoke
 * together with the service and operation names, and a static __unpack method reads the returned
 * ResponseNode into the holders. Every business method returns an int code, where 0 means success.
 * A single shared instance is created lazily through get().
 */
package com.belrebex.protocol.signaturesrv;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke from AaceInvoker. Callers reach the instance through get() rather than a
 * constructor.
 */
public class SignatureInternalSrvClient extends AaceInvoker {
	/**
	 * Shared by all threads, but taken only inside get(), so that two first callers cannot both
	 * construct an instance.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile, so a thread that reads a non-null value outside the lock in get() sees a fully
	 * constructed object.
	 */
	private static volatile SignatureInternalSrvClient uniqInstance = null;

	// pack interface methods
	// each request starts with its field count, then a type tag before every field (1 bool, 2 number, 3 string)
	public static byte[] __packAddCertPass(long userId, String mobile, int addCertPassResult) {
		PackBuffer tmpout1_ = new PackBuffer();
		// The array is sized exactly: the encoded sizes of the three values, plus 4 header bytes
		// made up of one count byte and three type tags. Adding or removing a field means changing
		// this constant, the count byte and the put calls together, or the puts will not fill the
		// array exactly.
		int tmpsize1_ = PackBuffer.getLongSize(userId) + 4 + PackBuffer.getStringSize(mobile) + PackBuffer.getIntSize(addCertPassResult);
		byte tmparray1_[] = new byte[tmpsize1_];
		tmpout1_.setOutBuffer(tmparray1_);
		// Field count, which must equal the number of tagged fields written below (here 3).
		tmpout1_.putByte((byte) 3);
		tmpout1_.putByte((byte) 2);
		tmpout1_.putLong(userId);
		tmpout1_.putByte((byte) 3);
		tmpout1_.putString(mobile);
		tmpout1_.putByte((byte) 2);
		tmpout1_.putInt(addCertPassResult);
		return tmparray1_;
	}
	public static byte[] __packCheckCert(long userId, String mobile) {
		PackBuffer tmpout2_ = new PackBuffer();
		// Here the constant is 3 bytes: one count byte plus two tag bytes, for a long (tag 2) and
		// a string (tag 3).
		int tmpsize2_ = PackBuffer.getLongSize(userId) + 3 + PackBuffer.getStringSize(mobile);
		byte tmparray2_[] = new byte[tmpsize2_];
		tmpout2_.setOutBuffer(tmparray2_);
		tmpout2_.putByte((byte) 2);
		tmpout2_.putByte((byte) 2);
		tmpout2_.putLong(userId);
		tmpout2_.putByte((byte) 3);
		tmpout2_.putString(mobile);
		return tmparray2_;
	}
	public static byte[] __packGetCheckCode(String picKey, String picCode) {
		PackBuffer tmpout3_ = new PackBuffer();
		// Both fields are strings, so both tags are 3. The resulting bytes are identical to those
		// from __packVerifyCheckCode for the same arguments; only the operation name passed to
		// invoke tells the two apart.
		int tmpsize3_ = PackBuffer.getStringSize(picKey) + 3 + PackBuffer.getStringSize(picCode);
		byte tmparray3_[] = new byte[tmpsize3_];
		tmpout3_.setOutBuffer(tmparray3_);
		tmpout3_.putByte((byte) 2);
		tmpout3_.putByte((byte) 3);
		tmpout3_.putString(picKey);
		tmpout3_.putByte((byte) 3);
		tmpout3_.putString(picCode);
		return tmparray3_;
	}
	public static byte[] __packGetSealData(long orgId, long userId) {
		PackBuffer tmpout4_ = new PackBuffer();
		// Two longs: count byte 2, then tag 2 before each long, giving 3 header bytes.
		int tmpsize4_ = PackBuffer.getLongSize(orgId) + 3 + PackBuffer.getLongSize(userId);
		byte tmparray4_[] = new byte[tmpsize4_];
		tmpout4_.setOutBuffer(tmparray4_);
		tmpout4_.putByte((byte) 2);
		tmpout4_.putByte((byte) 2);
		tmpout4_.putLong(orgId);
		tmpout4_.putByte((byte) 2);
		tmpout4_.putLong(userId);
		return tmparray4_;
	}
	public static byte[] __packModMobileCertCount(long userId, String mobile, int addNum, int type) {
		PackBuffer tmpout5_ = new PackBuffer();
		// Four fields, so the constant is 5 (one count byte plus four tags). The ints use the same
		// number tag 2 as the long.
		int tmpsize5_ = PackBuffer.getLongSize(userId) + 5 + PackBuffer.getStringSize(mobile) + PackBuffer.getIntSize(addNum) + PackBuffer.getIntSize(type);
		byte tmparray5_[] = new byte[tmpsize5_];
		tmpout5_.setOutBuffer(tmparray5_);
		tmpout5_.putByte((byte) 4);
		tmpout5_.putByte((byte) 2);
		tmpout5_.putLong(userId);
		tmpout5_.putByte((byte) 3);
		tmpout5_.putString(mobile);
		tmpout5_.putByte((byte) 2);
		tmpout5_.putInt(addNum);
		tmpout5_.putByte((byte) 2);
		tmpout5_.putInt(type);
		return tmparray5_;
	}
	public static byte[] __packModOrgSignCount(long orgId, int addNum, int useType, int countType) {
		PackBuffer tmpout6_ = new PackBuffer();
		// Also 5 header bytes for four fields. All four values carry tag 2 even though the first
		// is a long and the rest are ints.
		int tmpsize6_ = PackBuffer.getLongSize(orgId) + 5 + PackBuffer.getIntSize(addNum) + PackBuffer.getIntSize(useType) + PackBuffer.getIntSize(countType);
		byte tmparray6_[] = new byte[tmpsize6_];
		tmpout6_.setOutBuffer(tmparray6_);
		tmpout6_.putByte((byte) 4);
		tmpout6_.putByte((byte) 2);
		tmpout6_.putLong(orgId);
		tmpout6_.putByte((byte) 2);
		tmpout6_.putInt(addNum);
		tmpout6_.putByte((byte) 2);
		tmpout6_.putInt(useType);
		tmpout6_.putByte((byte) 2);
		tmpout6_.putInt(countType);
		return tmparray6_;
	}
	public static byte[] __packVerifyCheckCode(String picKey, String picCode) {
		PackBuffer tmpout7_ = new PackBuffer();
		// Same layout as __packGetCheckCode: a count of 2 and two string fields.
		int tmpsize7_ = PackBuffer.getStringSize(picKey) + 3 + PackBuffer.getStringSize(picCode);
		byte tmparray7_[] = new byte[tmpsize7_];
		tmpout7_.setOutBuffer(tmparray7_);
		tmpout7_.putByte((byte) 2);
		tmpout7_.putByte((byte) 3);
		tmpout7_.putString(picKey);
		tmpout7_.putByte((byte) 3);
		tmpout7_.putString(picCode);
		return tmparray7_;
	}
	public static byte[] __packVerifyNormalCheckCode(long userId, String mobile, String msgCode) {
		PackBuffer tmpout8_ = new PackBuffer();
		// Constant 4 covers one count byte plus three tags, for one long and two strings.
		int tmpsize8_ = PackBuffer.getLongSize(userId) + 4 + PackBuffer.getStringSize(mobile) + PackBuffer.getStringSize(msgCode);
		byte tmparray8_[] = new byte[tmpsize8_];
		tmpout8_.setOutBuffer(tmparray8_);
		tmpout8_.putByte((byte) 3);
		tmpout8_.putByte((byte) 2);
		tmpout8_.putLong(userId);
		tmpout8_.putByte((byte) 3);
		tmpout8_.putString(mobile);
		tmpout8_.putByte((byte) 3);
		tmpout8_.putString(msgCode);
		return tmparray8_;
	}
	
	// unpack interface methods
	public static int __unpackAddCertPass(ResponseNode node_, StringHolder md5) {
		// A nonzero code already on the node is returned unchanged and the body is never read, so
		// the holders keep whatever values they held before the call.
		if (node_.getRetcode() != 0) return node_.getRetcode();
		PackBuffer tmpin1_ = new PackBuffer();
		tmpin1_.setInBuffer(node_.getRspdata());
	
		int internalRetCode__ = 0;
		try {
			// The body starts with the service's own result code, which comes before the field
			// count and is read even when it is nonzero.
			internalRetCode__ = tmpin1_.getInt();
		} catch (PackException npe) {
			// If the body is too short to hold even that code, -90006 is returned at once and no
			// holder is touched.
			internalRetCode__ = -90006;
			return internalRetCode__;
		}
	
		try {
			// The declared field count must be at least the number this method reads. A larger
			// count passes, and the extra fields are left unread.
			if (tmpin1_.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
		
			// Checks the tag of the next field against 3 (string) before reading its value, so a
			// mismatched tag becomes a PackException instead of a misread.
			if (!PackBuffer.matchType(tmpin1_.getField().baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			md5.setValue(tmpin1_.getString());
		
		} catch (PackException npe) {
			// A nonzero server code takes precedence over a decoding failure; only a success code
			// of 0 is replaced by -90006. Holders filled before the failure keep their new values.
			if (internalRetCode__ == 0) {
				internalRetCode__ = -90006;
			}
		}
		return internalRetCode__;
	}
	public static int __unpackCheckCert(ResponseNode node_, BooleanHolder isExitCert, StringHolder certSerialId) {
		// Same transport-code shortcut as __unpackAddCertPass, but this reply carries two fields.
		if (node_.getRetcode() != 0) return node_.getRetcode();
		PackBuffer tmpin1_ = new PackBuffer();
		tmpin1_.setInBuffer(node_.getRspdata());
	
		int internalRetCode__ = 0;
		try {
			internalRetCode__ = tmpin1_.getInt();
		} catch (PackException npe) {
			internalRetCode__ = -90006;
			return internalRetCode__;
		}
	
		try {
			// Requires at least 2 fields, read in order: a bool (tag 1), then a string.
			if (tmpin1_.getByte() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		
			if (!PackBuffer.matchType(tmpin1_.getField().baseType, (byte) 1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// isExitCert is set before the string is checked, so if the second field fails,
			// isExitCert is still updated while certSerialId is not.
			isExitCert.setValue(tmpin1_.getBoolean());
		
			if (!PackBuffer.matchType(tmpin1_.getField().baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			certSerialId.setValue(tmpin1_.getString());
		
		} catch (PackException npe) {
			if (internalRetCode__ == 0) {
				internalRetCode__ = -90006;
			}
		}
		return internalRetCode__;
	}
	public static int __unpackGetCheckCode(ResponseNode node_, StringHolder url) {
		// Same sequence as __unpackAddCertPass, with the single string written to url.
		if (node_.getRetcode() != 0) return node_.getRetcode();
		PackBuffer tmpin1_ = new PackBuffer();
		tmpin1_.setInBuffer(node_.getRspdata());
	
		int internalRetCode__ = 0;
		try {
			internalRetCode__ = tmpin1_.getInt();
		} catch (PackException npe) {
			internalRetCode__ = -90006;
			return internalRetCode__;
		}
	
		try {
			if (tmpin1_.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
		
			if (!PackBuffer.matchType(tmpin1_.getField().baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			url.setValue(tmpin1_.getString());
		
		} catch (PackException npe) {
			if (internalRetCode__ == 0) {
				internalRetCode__ = -90006;
			}
		}
		return internalRetCode__;
	}
	public static int __unpackGetSealData(ResponseNode node_, StringHolder sealData, StringHolder cstData) {
		// Two string fields, read in order into sealData and then cstData.
		if (node_.getRetcode() != 0) return node_.getRetcode();
		PackBuffer tmpin1_ = new PackBuffer();
		tmpin1_.setInBuffer(node_.getRspdata());
	
		int internalRetCode__ = 0;
		try {
			internalRetCode__ = tmpin1_.getInt();
		} catch (PackException npe) {
			internalRetCode__ = -90006;
			return internalRetCode__;
		}
	
		try {
			// A declared count of 1 fails here before either holder is written.
			if (tmpin1_.getByte() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		
			if (!PackBuffer.matchType(tmpin1_.getField().baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			sealData.setValue(tmpin1_.getString());
		
			if (!PackBuffer.matchType(tmpin1_.getField().baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// Reached only if sealData was already set. A failure on this second string leaves
			// sealData filled and cstData unchanged.
			cstData.setValue(tmpin1_.getString());
		
		} catch (PackException npe) {
			if (internalRetCode__ == 0) {
				internalRetCode__ = -90006;
			}
		}
		return internalRetCode__;
	}
	public static int __unpackModMobileCertCount(ResponseNode node_, StringHolder result) {
		// Same single-string reply as __unpackAddCertPass, written to result.
		if (node_.getRetcode() != 0) return node_.getRetcode();
		PackBuffer tmpin1_ = new PackBuffer();
		tmpin1_.setInBuffer(node_.getRspdata());
	
		int internalRetCode__ = 0;
		try {
			internalRetCode__ = tmpin1_.getInt();
		} catch (PackException npe) {
			internalRetCode__ = -90006;
			return internalRetCode__;
		}
	
		try {
			if (tmpin1_.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
		
			if (!PackBuffer.matchType(tmpin1_.getField().baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			result.setValue(tmpin1_.getString());
		
		} catch (PackException npe) {
			if (internalRetCode__ == 0) {
				internalRetCode__ = -90006;
			}
		}
		return internalRetCode__;
	}
	public static int __unpackModOrgSignCount(ResponseNode node_, StringHolder result) {
		// Same single-string sequence, written to result.
		if (node_.getRetcode() != 0) return node_.getRetcode();
		PackBuffer tmpin1_ = new PackBuffer();
		tmpin1_.setInBuffer(node_.getRspdata());
	
		int internalRetCode__ = 0;
		try {
			internalRetCode__ = tmpin1_.getInt();
		} catch (PackException npe) {
			internalRetCode__ = -90006;
			return internalRetCode__;
		}
	
		try {
			if (tmpin1_.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
		
			if (!PackBuffer.matchType(tmpin1_.getField().baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			result.setValue(tmpin1_.getString());
		
		} catch (PackException npe) {
			if (internalRetCode__ == 0) {
				internalRetCode__ = -90006;
			}
		}
		return internalRetCode__;
	}
	public static int __unpackVerifyCheckCode(ResponseNode node_, StringHolder result) {
		// Same single-string sequence as the other result-returning operations.
		if (node_.getRetcode() != 0) return node_.getRetcode();
		PackBuffer tmpin1_ = new PackBuffer();
		tmpin1_.setInBuffer(node_.getRspdata());
	
		int internalRetCode__ = 0;
		try {
			internalRetCode__ = tmpin1_.getInt();
		} catch (PackException npe) {
			internalRetCode__ = -90006;
			return internalRetCode__;
		}
	
		try {
			if (tmpin1_.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
		
			if (!PackBuffer.matchType(tmpin1_.getField().baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			result.setValue(tmpin1_.getString());
		
		} catch (PackException npe) {
			if (internalRetCode__ == 0) {
				internalRetCode__ = -90006;
			}
		}
		return internalRetCode__;
	}
	public static int __unpackVerifyNormalCheckCode(ResponseNode node_, StringHolder result) {
		// Same single-string sequence, last of the decoders.
		if (node_.getRetcode() != 0) return node_.getRetcode();
		PackBuffer tmpin1_ = new PackBuffer();
		tmpin1_.setInBuffer(node_.getRspdata());
	
		int internalRetCode__ = 0;
		try {
			internalRetCode__ = tmpin1_.getInt();
		} catch (PackException npe) {
			internalRetCode__ = -90006;
			return internalRetCode__;
		}
	
		try {
			if (tmpin1_.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
		
			if (!PackBuffer.matchType(tmpin1_.getField().baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			result.setValue(tmpin1_.getString());
		
		} catch (PackException npe) {
			if (internalRetCode__ == 0) {
				internalRetCode__ = -90006;
			}
		}
		return internalRetCode__;
	}
	
	

	// business interface methods
public int addCertPass(long userId, String mobile, int addCertPassResult, StringHolder params) {
	// The short-form overloads pass a timeout of 6000 and needResponse true to the full forms.
	return this.addCertPass(userId, mobile, addCertPassResult, params, 6000, true);
}
public int checkCert(long userId, String mobile, BooleanHolder isExitCert, StringHolder certSerialId) {
	return this.checkCert(userId, mobile, isExitCert, certSerialId, 6000, true);
}
public int getCheckCode(String picKey, String picCode, StringHolder url) {
	return this.getCheckCode(picKey, picCode, url, 6000, true);
}
public int getSealData(long orgId, long userId, StringHolder sealData, StringHolder cstData) {
	return this.getSealData(orgId, userId, sealData, cstData, 6000, true);
}
public int modMobileCertCount(long userId, String mobile, int addNum, int type, StringHolder result) {
	return this.modMobileCertCount(userId, mobile, addNum, type, result, 6000, true);
}
public int modOrgSignCount(long orgId, int addNum, int useType, int countType, StringHolder result) {
	// This is the one short form whose default timeout is 10000 instead of 6000.
	return this.modOrgSignCount(orgId, addNum, useType, countType, result, 10000, true);
}
public int verifyCheckCode(String picKey, String picCode, StringHolder result) {
	return this.verifyCheckCode(picKey, picCode, result, 6000, true);
}
public int verifyNormalCheckCode(long userId, String mobile, String msgCode, StringHolder result) {
	return this.verifyNormalCheckCode(userId, mobile, msgCode, result, 6000, true);
}

/**
 * Always runs pack, then invoke, then unpack. The returned int is the node's own code, the
 * service's code read from the body, or -90006 when decoding fails.
 */
public int addCertPass(long userId, String mobile, int addCertPassResult, StringHolder params, int timeout, boolean needResponse) {
	byte [] __reqbody = __packAddCertPass(userId, mobile, addCertPassResult);
	// The first two arguments are the service name, the same for every operation here, and this
	// operation's name. The body bytes carry no operation identity of their own.
	ResponseNode __node = invoke("SignatureInternalSrv", "addCertPass", __reqbody, timeout, needResponse);
	return __unpackAddCertPass(__node, params);
}
public int checkCert(long userId, String mobile, BooleanHolder isExitCert, StringHolder certSerialId, int timeout, boolean needResponse) {
	byte [] __reqbody = __packCheckCert(userId, mobile);
	// The bool and string results arrive through the two holders; the return value only reports
	// status.
	ResponseNode __node = invoke("SignatureInternalSrv", "checkCert", __reqbody, timeout, needResponse);
	return __unpackCheckCert(__node, isExitCert, certSerialId);
}
public int getCheckCode(String picKey, String picCode, StringHolder url, int timeout, boolean needResponse) {
	byte [] __reqbody = __packGetCheckCode(picKey, picCode);
	ResponseNode __node = invoke("SignatureInternalSrv", "getCheckCode", __reqbody, timeout, needResponse);
	return __unpackGetCheckCode(__node, url);
}
public int getSealData(long orgId, long userId, StringHolder sealData, StringHolder cstData, int timeout, boolean needResponse) {
	byte [] __reqbody = __packGetSealData(orgId, userId);
	ResponseNode __node = invoke("SignatureInternalSrv", "getSealData", __reqbody, timeout, needResponse);
	return __unpackGetSealData(__node, sealData, cstData);
}
public int modMobileCertCount(long userId, String mobile, int addNum, int type, StringHolder result, int timeout, boolean needResponse) {
	byte [] __reqbody = __packModMobileCertCount(userId, mobile, addNum, type);
	// The operation-name string must stay paired with the matching pack and unpack methods, since
	// the byte layouts differ between operations.
	ResponseNode __node = invoke("SignatureInternalSrv", "modMobileCertCount", __reqbody, timeout, needResponse);
	return __unpackModMobileCertCount(__node, result);
}
public int modOrgSignCount(long orgId, int addNum, int useType, int countType, StringHolder result, int timeout, boolean needResponse) {
	byte [] __reqbody = __packModOrgSignCount(orgId, addNum, useType, countType);
	// Uses the caller's timeout; the 10000 default applies only through the short form.
	ResponseNode __node = invoke("SignatureInternalSrv", "modOrgSignCount", __reqbody, timeout, needResponse);
	return __unpackModOrgSignCount(__node, result);
}
public int verifyCheckCode(String picKey, String picCode, StringHolder result, int timeout, boolean needResponse) {
	byte [] __reqbody = __packVerifyCheckCode(picKey, picCode);
	// Sends the same body bytes as getCheckCode, told apart only by the operation name.
	ResponseNode __node = invoke("SignatureInternalSrv", "verifyCheckCode", __reqbody, timeout, needResponse);
	return __unpackVerifyCheckCode(__node, result);
}
public int verifyNormalCheckCode(long userId, String mobile, String msgCode, StringHolder result, int timeout, boolean needResponse) {
	byte [] __reqbody = __packVerifyNormalCheckCode(userId, mobile, msgCode);
	ResponseNode __node = invoke("SignatureInternalSrv", "verifyNormalCheckCode", __reqbody, timeout, needResponse);
	return __unpackVerifyNormalCheckCode(__node, result);
}
	/**
	 * Lazy double-checked initialisation: the unlocked read handles the common case, and the lock
	 * is taken only while the instance is still null.
	 */
	public static SignatureInternalSrvClient get() {
		if (uniqInstance != null) return uniqInstance;
		uniqLock_.lock();
		// Re-checks under the lock so that a caller which waited while another thread built the
		// instance returns that one instead of creating a second. The lock is released on both
		// branches before returning.
		if (uniqInstance != null) { uniqLock_.unlock(); return uniqInstance; }
		uniqInstance = new SignatureInternalSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
}
