/*
 * Client stubs for the remote service "ESBService". Each operation turns its arguments into a byte
 * array with a static __pack method, sends it through the inherited invoke or asyncCall, and
 * decodes the reply with the matching static __unpack method. Synchronous calls return an int code
 * and fill an object the caller passes in. Asynchronous calls return the boolean from asyncCall
 * and leave decoding to a callback class, which reuses the same public static __unpack method. One
 * shared instance comes from get(), and each operation has a short overload that fixes the timeout
 * at 10000 with retransmit on.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class ESBServiceClient extends AaceInvoker {
	
	/**
	 * Guards only the creation step in get(); reads of the instance on the fast path never take
	 * it.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	
	/**
	 * volatile so that a thread that skips the lock in get() still sees a fully built instance
	 * once the field is non-null.
	 */
	private static volatile ESBServiceClient uniqInstance = null;
	
	/**
	 * Double-checked lazy creation: the unlocked check serves every call after the first, and the
	 * check under the lock stops two threads that both saw null from each building an instance.
	 */
	public static ESBServiceClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		
		uniqLock_.lock();
		
		// Another thread may have created the instance between the unlocked check and acquiring
		// the lock, so it is checked again here.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		else {
			uniqInstance = new ESBServiceClient();
			uniqLock_.unlock();
			
			return uniqInstance;
		}
	}

	/**
	 * Each short overload below delegates to its full form with timeout 10000 and retransmit true,
	 * so changing a default means editing every overload.
	 */
	public int ESB_CS_AMS_ASSET_GRANT_001(String phoneNumber, long flow, BooleanHolder result) {
		return ESB_CS_AMS_ASSET_GRANT_001(phoneNumber, flow, result, 10000, true);
	}
	public boolean async_ESB_CS_AMS_ASSET_GRANT_001(String phoneNumber, long flow, ESBCSAMSASSETGRANT001Callback callback) {
		return async_ESB_CS_AMS_ASSET_GRANT_001(phoneNumber, flow, callback, 10000, true);
	}
	public boolean async_checkPrepay(ArrayList<String> phoneNumber, int sub, CheckPrepayCallback callback) { 
		return async_checkPrepay(phoneNumber, sub, callback, 10000, true);
	}
	public boolean async_checkPrepayByOfferId(ArrayList<String> phoneNumber, String offerId, CheckPrepayByOfferIdCallback callback) { 
		return async_checkPrepayByOfferId(phoneNumber, offerId, callback, 10000, true);
	}
	public boolean async_exchangeGift(ESBRequest esbRequest, ExchangeGiftCallback callback) { 
		return async_exchangeGift(esbRequest, callback, 10000, true);
	}
	public boolean async_flowGift(ESBRequest esbRequest, FlowGiftCallback callback) { 
		return async_flowGift(esbRequest, callback, 10000, true);
	}
	public boolean async_getCurMonRemainFlowKB(ZjMobileRequest rqst, GetCurMonRemainFlowKBCallback callback) { 
		return async_getCurMonRemainFlowKB(rqst, callback, 10000, true);
	}
	public boolean async_getRemainMoney(ZjMobileRequest rqst, GetRemainMoneyCallback callback) { 
		return async_getRemainMoney(rqst, callback, 10000, true);
	}
	public int checkPrepay(ArrayList<String> phoneNumber, int sub, TreeMap<String,Boolean> success) { 
		return checkPrepay(phoneNumber, sub, success, 10000, true);
	}
	public int checkPrepayByOfferId(ArrayList<String> phoneNumber, String offerId, TreeMap<String, Boolean> success) { 
		return checkPrepayByOfferId(phoneNumber, offerId, success, 10000, true);
	}
	public int exchangeGift(ESBRequest esbRequest, ESBResponse esbResponse) { 
		return exchangeGift(esbRequest, esbResponse, 10000, true);
	}
	public int flowGift(ESBRequest esbRequest, ESBResponse esbResponse) { 
		return flowGift(esbRequest, esbResponse, 10000, true);
	}
	public int getCurMonRemainFlowKB(ZjMobileRequest rqst, ZjMobileResponse rsp) { 
		return getCurMonRemainFlowKB(rqst, rsp, 10000, true);
	}
	public int getRemainMoney(ZjMobileRequest rqst, ZjMobileResponse rsp) {
		return getRemainMoney(rqst, rsp, 10000, true);
	}

	/**
	 * Synchronous form: pack, invoke and unpack run in that order on the calling thread, and the
	 * int returned is whatever the unpacker decides (see __unpackCheckPrepay for the rules).
	 */
	public int ESB_CS_AMS_ASSET_GRANT_001(String phoneNumber, long flow, BooleanHolder result, int timeout, boolean retransmit) {
		return __unpackESBCSAMSASSETGRANT001(this.invoke("ESBService", "ESB_CS_AMS_ASSET_GRANT_001", __packESBCSAMSASSETGRANT001(phoneNumber, flow), timeout, retransmit), result);
	}
	/**
	 * Asynchronous form: only packing happens here; the callback later decodes the reply with the
	 * same static unpacker the synchronous form uses.
	 */
	public boolean async_ESB_CS_AMS_ASSET_GRANT_001(String phoneNumber, long flow, ESBCSAMSASSETGRANT001Callback callback, int timeout, boolean retransmit) {
		return this.asyncCall("ESBService", "ESB_CS_AMS_ASSET_GRANT_001", __packESBCSAMSASSETGRANT001(phoneNumber, flow), callback, timeout, retransmit);
	}
	public boolean async_checkPrepay(ArrayList<String> phoneNumber, int sub, CheckPrepayCallback callback, int timeout, boolean retransmit) { 
		return this.asyncCall("ESBService", "checkPrepay", __packCheckPrepay(phoneNumber, sub), callback, timeout, retransmit);
	}
	public boolean async_checkPrepayByOfferId(ArrayList<String> phoneNumber, String offerId, CheckPrepayByOfferIdCallback callback, int timeout, boolean retransmit) { 
		return this.asyncCall("ESBService", "checkPrepayByOfferId", __packCheckPrepayByOfferId(phoneNumber, offerId), callback, timeout, retransmit);
	}
	public boolean async_exchangeGift(ESBRequest esbRequest, ExchangeGiftCallback callback, int timeout, boolean retransmit) { 
		return this.asyncCall("ESBService", "exchangeGift", __packExchangeGift(esbRequest), callback, timeout, retransmit);
	}
	public boolean async_flowGift(ESBRequest esbRequest, FlowGiftCallback callback, int timeout, boolean retransmit) { 
		return this.asyncCall("ESBService", "flowGift", __packFlowGift(esbRequest), callback, timeout, retransmit);
	}
	public boolean async_getCurMonRemainFlowKB(ZjMobileRequest rqst, GetCurMonRemainFlowKBCallback callback, int timeout, boolean retransmit) { 
		return this.asyncCall("ESBService", "getCurMonRemainFlowKB", __packGetCurMonRemainFlowKB(rqst), callback, timeout, retransmit);
	}
	public boolean async_getRemainMoney(ZjMobileRequest rqst, GetRemainMoneyCallback callback, int timeout, boolean retransmit) { 
		return this.asyncCall("ESBService", "getRemainMoney", __packGetRemainMoney(rqst), callback, timeout, retransmit);
	}
	public int checkPrepay(ArrayList<String> phoneNumber, int sub, TreeMap<String,Boolean> success, int timeout, boolean retransmit) { 
		return __unpackCheckPrepay(this.invoke("ESBService", "checkPrepay", __packCheckPrepay(phoneNumber, sub), timeout, retransmit), success);
	}
	public int checkPrepayByOfferId(ArrayList<String> phoneNumber, String offerId, TreeMap<String, Boolean> success, int timeout, boolean retransmit) { 
		return __unpackCheckPrepayByOfferId(this.invoke("ESBService", "checkPrepayByOfferId", __packCheckPrepayByOfferId(phoneNumber, offerId), timeout, retransmit), success);
	}
	public int exchangeGift(ESBRequest esbRequest, ESBResponse esbResponse, int timeout, boolean retransmit) { 
		return __unpackExchangeGift(this.invoke("ESBService", "exchangeGift", __packExchangeGift(esbRequest), timeout, retransmit), esbResponse);
	}
	public int flowGift(ESBRequest esbRequest, ESBResponse esbResponse, int timeout, boolean retransmit) { 
		return __unpackFlowGift(this.invoke("ESBService", "flowGift", __packFlowGift(esbRequest), timeout, retransmit), esbResponse);
	}
	public int getCurMonRemainFlowKB(ZjMobileRequest rqst, ZjMobileResponse rsp, int timeout, boolean retransmit) { 
		return __unpackGetCurMonRemainFlowKB(this.invoke("ESBService", "getCurMonRemainFlowKB", __packGetCurMonRemainFlowKB(rqst), timeout, retransmit), rsp);
	}
	public int getRemainMoney(ZjMobileRequest rqst, ZjMobileResponse rsp, int timeout, boolean retransmit) {
		return __unpackGetRemainMoney(this.invoke("ESBService", "getRemainMoney", __packGetRemainMoney(rqst), timeout, retransmit), rsp);
	}

	/**
	 * Sizes the buffer exactly before writing. For example, with a null list the size is 1 + 1 +
	 * intSize(sub) + 3, and the writes are 0x02, 0x04, 0x03, 0x00, 0x02 and then the int, which is
	 * the same total.
	 */
	public static byte[] __packCheckPrepay(ArrayList<String> phoneNumber, int sub) {
		PackBuffer buf = new PackBuffer();
		int len = 0;
		// field count byte, then type tag and value of the int field
		len += 1 + 1 + PackBuffer.intSize(sub);

		// array type tag, element type tag, then a null marker or the elements
		if (phoneNumber == null) { 
			len += 2 + 1;
		}
		else {
			len += 2 + PackBuffer.intSize(phoneNumber.size());
			for (int __i=0; __i < phoneNumber.size(); ++__i) {
				len += PackBuffer.stringSize(phoneNumber.get(__i));
			}
		}
		// The array is sized from len alone, so any write added below needs a matching size term,
		// or the buffer will not fit the data.
		byte[] data = new byte[len];
		buf.setOutBuffer(data);
		// The list field is written before the int field, though len counted them in the other
		// order; the sum does not depend on that order, but the byte order must match what the
		// service reads.
		buf.packByte((byte) 0x02);
		buf.packByte((byte) 0x04);
		buf.packByte((byte) 0x03);
		// A null list is sent as a single 0x00 marker where a list would put its int element
		// count, so an empty list is sent as a count of zero, not as a null.
		if (phoneNumber == null) { 
			buf.packByte((byte) 0x00);
		}
		else {
			buf.packInt(phoneNumber.size());
			for (int __i_phoneNumber=0; __i_phoneNumber < phoneNumber.size(); ++__i_phoneNumber) {
				buf.packString(phoneNumber.get(__i_phoneNumber));
			}
		}
		buf.packByte((byte) 0x02);
		buf.packInt(sub);
		return data; 
		}

	/**
	 * Same layout as __packCheckPrepay, except the second field is the string offerId with its own
	 * tag and string size.
	 */
	public static byte[] __packCheckPrepayByOfferId(ArrayList<String> phoneNumber, String offerId) {
		PackBuffer buf = new PackBuffer();
		int len = 0;
		// field count byte, then type tag and value of the string field
		len += 1 + 1 + PackBuffer.stringSize(offerId);

		// array type tag, element type tag, then a null marker or the elements
		if (phoneNumber == null) { 
			len += 2 + 1;
		}
		else {
			len += 2 + PackBuffer.intSize(phoneNumber.size());
			for (int __i=0; __i < phoneNumber.size(); ++__i) {
				len += PackBuffer.stringSize(phoneNumber.get(__i));
			}
		}
		byte[] data = new byte[len];
		buf.setOutBuffer(data);
		buf.packByte((byte) 0x02);
		buf.packByte((byte) 0x04);
		buf.packByte((byte) 0x03);
		if (phoneNumber == null) { 
			buf.packByte((byte) 0x00);
		}
		else {
			buf.packInt(phoneNumber.size());
			for (int __i_phoneNumber=0; __i_phoneNumber < phoneNumber.size(); ++__i_phoneNumber) {
				buf.packString(phoneNumber.get(__i_phoneNumber));
			}
		}
		buf.packByte((byte) 0x03);
		buf.packString(offerId);
		return data; 
		}

	/**
	 * Two scalar fields and no list: a count byte, then the tag and value of the string, then the
	 * tag and value of the long, in that order.
	 */
	public static byte[] __packESBCSAMSASSETGRANT001(String phoneNumber, long flow) {
		PackBuffer buf = new PackBuffer();
		int len = 0;
		// field count byte, then type tag and value of each field
		len += 1 + 1 + PackBuffer.stringSize(phoneNumber);
		len += 1 + PackBuffer.longSize(flow);

		byte[] data = new byte[len];
		buf.setOutBuffer(data);
		buf.packByte((byte) 0x02);
		buf.packByte((byte) 0x03);
		buf.packString(phoneNumber);
		buf.packByte((byte) 0x02);
		buf.packLong(flow);
		return data; 
		}

	/**
	 * A header of two bytes (count and tag) followed by the request's own encoding;
	 * esbRequest.size() must equal what packData writes, since the array is sized from it, and a
	 * null request throws before anything is sent.
	 */
	public static byte[] __packExchangeGift(ESBRequest esbRequest) {
		PackBuffer buf = new PackBuffer();
		int len = 0;
		len += 2;
		len += esbRequest.size();
		byte[] data = new byte[len];
		buf.setOutBuffer(data);
		buf.packByte((byte) 0x01);
		buf.packByte((byte) 0x06);
		esbRequest.packData(buf);
		return data; 
		}

	/**
	 * Identical in layout to __packExchangeGift; only the operation name passed to invoke or
	 * asyncCall differs.
	 */
	public static byte[] __packFlowGift(ESBRequest esbRequest) {
		PackBuffer buf = new PackBuffer();
		int len = 0;
		len += 2;
		len += esbRequest.size();
		byte[] data = new byte[len];
		buf.setOutBuffer(data);
		buf.packByte((byte) 0x01);
		buf.packByte((byte) 0x06);
		esbRequest.packData(buf);
		return data; 
		}

	/**
	 * Same two-byte header plus nested request encoding as the ESBRequest packers, applied to a
	 * ZjMobileRequest.
	 */
	public static byte[] __packGetCurMonRemainFlowKB(ZjMobileRequest rqst) {
		PackBuffer buf = new PackBuffer();
		int len = 0;
		len += 2;
		len += rqst.size();
		byte[] data = new byte[len];
		buf.setOutBuffer(data);
		buf.packByte((byte) 0x01);
		buf.packByte((byte) 0x06);
		rqst.packData(buf);
		return data; 
		}

	/**
	 * Same layout as __packGetCurMonRemainFlowKB; the two operations differ only in their
	 * operation names.
	 */
	public static byte[] __packGetRemainMoney(ZjMobileRequest rqst) {
		PackBuffer buf = new PackBuffer();
		int len = 0;
		len += 2;
		len += rqst.size();
		byte[] data = new byte[len];
		buf.setOutBuffer(data);
		buf.packByte((byte) 0x01);
		buf.packByte((byte) 0x06);
		rqst.packData(buf);
		return data; 
		}

	/**
	 * Decoding order: the transport code, then the int at the start of the body, then a field
	 * count of at least 1, a type check, an entry count, and the key and flag pairs that go into
	 * the caller's map.
	 */
	public static int __unpackCheckPrepay(ResponseNode node, TreeMap<String,Boolean> success) {
		int ret = node.getRetcode();
		// A nonzero code from the call itself is returned as is, and the body is never read.
		if (ret != 0) { return ret; }

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(node.getRspdata());
	
		try {
			// From here on the result is the code carried inside the reply body, not the transport
			// code.
			ret = buf.unpackInt();

			if (buf.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(buf.unpackFieldType().baseType,(byte)(0x05)) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int __length_success = buf.unpackInt();
			// Rejects a negative count or one above 10485760 before the loop runs, so a corrupt
			// count cannot drive an almost endless series of reads.
			if (__length_success > (10 * 1024 * 1024) || __length_success < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			
			for (int __i=0; __i < __length_success; ++__i) {
				// Entries are added to whatever the map already holds; a repeated key keeps the
				// last flag read, because put replaces it.
				success.put(buf.unpackString(), new Boolean(buf.unpackBool()));
			}
		} catch (PackException ex) {
			// A decode failure changes the result only when the body code read so far is 0, so a
			// nonzero body code wins over -90006; entries put before the failure stay in the map.
			if (ret == 0) {
				ret = -90006;
			}
		}

		return ret; 
	}

	/**
	 * Decodes exactly as __unpackCheckPrepay does, filling the caller's map with the key and flag
	 * pairs read from the reply.
	 */
	public static int __unpackCheckPrepayByOfferId(ResponseNode node, TreeMap<String,Boolean> success) {
		int ret = node.getRetcode();
		if (ret != 0) { return ret; }

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(node.getRspdata());
	
		try {
			ret = buf.unpackInt();

			if (buf.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(buf.unpackFieldType().baseType,(byte)(0x05)) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int __length_success = buf.unpackInt();
			if (__length_success > (10 * 1024 * 1024) || __length_success < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
			
			for (int __i=0; __i < __length_success; ++__i) {
				success.put(buf.unpackString(), new Boolean(buf.unpackBool()));
			}
		} catch (PackException ex) {
			if (ret == 0) {
				ret = -90006;
			}
		}

		return ret; 
	}

	/**
	 * Same header checks as the map unpackers, but the single field is a boolean stored into the
	 * holder; if decoding fails, the holder keeps its earlier value.
	 */
	public static int __unpackESBCSAMSASSETGRANT001(ResponseNode node, BooleanHolder result) {
		int ret = node.getRetcode();
		if (ret != 0) { return ret; }

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(node.getRspdata());
	
		try {
			ret = buf.unpackInt();

			if (buf.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(buf.unpackFieldType().baseType,(byte)(0x01)) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			result.setValue(buf.unpackBool());
		} catch (PackException ex) {
			if (ret == 0) {
				ret = -90006;
			}
		}

		return ret; 
	}

	/**
	 * After the header checks the body is decoded into the caller's ESBResponse by its own
	 * unpackData, so the caller must pass the object to be filled.
	 */
	public static int __unpackExchangeGift(ResponseNode node, ESBResponse esbResponse) {
		int ret = node.getRetcode();
		if (ret != 0) { return ret; }

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(node.getRspdata());
	
		try {
			ret = buf.unpackInt();

			if (buf.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(buf.unpackFieldType().baseType,(byte)(0x06)) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (esbResponse == null) { esbResponse = new ESBResponse(); }
			esbResponse.unpackData(buf);
		} catch (PackException ex) {
			if (ret == 0) {
				ret = -90006;
			}
		}

		return ret; 
	}

	/**
	 * Same decoding as __unpackExchangeGift; only the operation it serves differs.
	 */
	public static int __unpackFlowGift(ResponseNode node, ESBResponse esbResponse) {
		int ret = node.getRetcode();
		if (ret != 0) { return ret; }

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(node.getRspdata());
	
		try {
			ret = buf.unpackInt();

			if (buf.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(buf.unpackFieldType().baseType,(byte)(0x06)) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (esbResponse == null) { esbResponse = new ESBResponse(); }
			esbResponse.unpackData(buf);
		} catch (PackException ex) {
			if (ret == 0) {
				ret = -90006;
			}
		}

		return ret; 
	}

	/**
	 * Same header checks, then the body is decoded into the caller's ZjMobileResponse through its
	 * unpackData.
	 */
	public static int __unpackGetCurMonRemainFlowKB(ResponseNode node, ZjMobileResponse rsp) {
		int ret = node.getRetcode();
		if (ret != 0) { return ret; }

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(node.getRspdata());
	
		try {
			ret = buf.unpackInt();

			if (buf.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(buf.unpackFieldType().baseType,(byte)(0x06)) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (rsp == null) { rsp = new ZjMobileResponse(); }
			rsp.unpackData(buf);
		} catch (PackException ex) {
			if (ret == 0) {
				ret = -90006;
			}
		}

		return ret; 
	}

	/**
	 * Same decoding as __unpackGetCurMonRemainFlowKB, used by both the synchronous getRemainMoney
	 * and GetRemainMoneyCallback.
	 */
	public static int __unpackGetRemainMoney(ResponseNode node, ZjMobileResponse rsp) {
		int ret = node.getRetcode();
		if (ret != 0) { return ret; }

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(node.getRspdata());
	
		try {
			ret = buf.unpackInt();

			if (buf.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(buf.unpackFieldType().baseType,(byte)(0x06)) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if (rsp == null) { rsp = new ZjMobileResponse(); }
			rsp.unpackData(buf);
		} catch (PackException ex) {
			if (ret == 0) {
				ret = -90006;
			}
		}

		return ret; 
	}

}
