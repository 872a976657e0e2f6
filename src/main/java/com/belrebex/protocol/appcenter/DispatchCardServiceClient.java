/*
 * Client for a remote DispatchCardService. Each public method packs its arguments into a byte
 * array and passes it, with the service and method name, to the inherited invoke. It then decodes
 * the returned ResponseNode into an int status and fills any output objects the caller passed in.
 * The static __pack methods write a field-count byte, then a tag byte before each argument, and
 * size the array up front to fit exactly. The static __unpack methods return a nonzero retcode at
 * once, otherwise read the service's int status and any declared output fields. When decoding
 * fails, they return that status if it is nonzero and -90006 otherwise. One shared instance is
 * reached through get(), which creates it lazily under a lock.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.HideCardATO;
import com.belrebex.protocol.homepage.OrgCardRequest;
import com.belrebex.protocol.homepage.OrgCardsATO;
import com.belrebex.protocol.homepage.Result;
import com.belrebex.protocol.homepage.ShortCutVo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class DispatchCardServiceClient extends AaceInvoker {
	/**
	 * Convenience overload that passes a timeout of 10000 and retry enabled; every short overload
	 * in this class uses that same pair.
	 */
	public int dispatchCardReduction(long uid, String targetOid) {
		return dispatchCardReduction(uid, targetOid, 10000, true);
	}

	/**
	 * Packs, invokes and decodes in that order. The result is the ResponseNode retcode when it is
	 * nonzero, otherwise the body's int status, or -90006 when that int cannot be read.
	 */
	public int dispatchCardReduction(long uid, String targetOid, int timeout, boolean retry) {
		byte[] input = __packDispatchCardReduction(uid, targetOid);
		ResponseNode output = invoke("DispatchCardService", "dispatchCardReduction", input, timeout, retry);
		return __unpackDispatchCardReduction(output);
	}

	/**
	 * Writes [2][2][uid][3][targetOid]: the first byte counts the two fields, and a tag byte comes
	 * before each field. The +3 in the array size covers those three single bytes, so bs is full
	 * exactly when packString finishes. Adding a field means changing both the count byte and this
	 * constant.
	 */
	public static byte[] __packDispatchCardReduction(long uid, String targetOid) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[PackBuffer.longSize(uid)+PackBuffer.stringSize(targetOid)+3];
		output.setOutput(bs);
		// Field count; it must equal the number of tagged fields written below.
		output.packByte((byte)2);
		output.packByte((byte)2);
		output.packLong(uid);
		// Tag 3 comes before every packString in this class, as tag 2 comes before every packLong.
		output.packByte((byte)3);
		output.packString(targetOid);
		return bs;
	}

	/**
	 * The body is parsed only when the node's retcode is 0; any other retcode is returned
	 * unchanged before the data is touched.
	 */
	public static int __unpackDispatchCardReduction(ResponseNode rspNode) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		try {
			// The leading int of the body is returned as is. Nothing after it is read, so any
			// later bytes are ignored.
			return input.unpackInt();
		} catch (PackException e) {
		}
		// unpack error code
		return -90006;
	}

	public int dispatchCheckOrg(long uid, String targetOid, Result result) {
		return dispatchCheckOrg(uid, targetOid, result, 10000, true);
	}

	/**
	 * Besides the status, this call decodes a Result from the response into the caller's object.
	 */
	public int dispatchCheckOrg(long uid, String targetOid, Result result, int timeout, boolean retry) {
		byte[] input = __packDispatchCheckOrg(uid, targetOid);
		ResponseNode output = invoke("DispatchCardService", "dispatchCheckOrg", input, timeout, retry);
		return __unpackDispatchCheckOrg(output, result);
	}

	/**
	 * Same two-field layout and sizing as __packDispatchCardReduction, with oid in place of
	 * targetOid.
	 */
	public static byte[] __packDispatchCheckOrg(long uid, String oid) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[PackBuffer.longSize(uid)+PackBuffer.stringSize(oid)+3];
		output.setOutput(bs);
		output.packByte((byte)2);
		output.packByte((byte)2);
		output.packLong(uid);
		output.packByte((byte)3);
		output.packString(oid);
		return bs;
	}

	public static int __unpackDispatchCheckOrg(ResponseNode rspNode, Result result) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		// The status is kept here so it can still be returned if the fields after it fail to
		// decode.
		int ret;
		try {
			ret = input.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		// The loop body runs at most once: the return leaves on success and the break leaves on
		// any PackException. It serves only as a block that can be exited early.
		while (true) {
			try {
				// The response's field-count byte must be at least 1. A larger count is accepted,
				// and fields past the first are not read.
				if (input.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// The next tag must match 6, the same tag this class writes before packed objects
				// such as CardATO and HideCardATO.
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// A null Result is replaced by a local instance. The body is still consumed, but
				// the decoded values do not reach the caller.
				if (result == null) {
					result = new Result();
				}
				result.unpackData(input);
			} catch (PackException e) {
				break;
			}
			return ret;
		}
		// Reached only after a decode failure. A nonzero status is still reported; a zero status
		// becomes -90006 because the promised output could not be read. For example, status 0 with
		// a truncated Result gives -90006, while status 7 with the same body gives 7.
		if (ret != 0) {
			return ret;
		}
		return -90006;
	}

	public int dispatchDeleteHideCardListByOrg(long uid, Result result) {
		return dispatchDeleteHideCardListByOrg(uid, result, 10000, true);
	}

	/**
	 * Sends the uid argument as the single request field and decodes one Result back.
	 */
	public int dispatchDeleteHideCardListByOrg(long uid, Result result, int timeout, boolean retry) {
		byte[] input = __packDispatchDeleteHideCardListByOrg(uid);
		ResponseNode output = invoke("DispatchCardService", "dispatchDeleteHideCardListByOrg", input, timeout, retry);
		return __unpackDispatchDeleteHideCardListByOrg(output, result);
	}

	/**
	 * One-field request: count byte 1, tag 2, then the long; the +2 covers those two single bytes.
	 */
	public static byte[] __packDispatchDeleteHideCardListByOrg(long orgId) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[PackBuffer.longSize(orgId)+2];
		output.setOutput(bs);
		output.packByte((byte)1);
		output.packByte((byte)2);
		output.packLong(orgId);
		return bs;
	}

	/**
	 * Decodes like __unpackDispatchCheckOrg: the status int, then one Result field that must carry
	 * tag 6.
	 */
	public static int __unpackDispatchDeleteHideCardListByOrg(ResponseNode rspNode, Result result) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		int ret;
		try {
			ret = input.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		while (true) {
			try {
				if (input.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (result == null) {
					result = new Result();
				}
				result.unpackData(input);
			} catch (PackException e) {
				break;
			}
			return ret;
		}
		if (ret != 0) {
			return ret;
		}
		return -90006;
	}

	public int dispatchDeleteOrgCard(long uid, String targetOid) {
		return dispatchDeleteOrgCard(uid, targetOid, 10000, true);
	}

	/**
	 * Returns the status only; no output objects are filled.
	 */
	public int dispatchDeleteOrgCard(long uid, String targetOid, int timeout, boolean retry) {
		byte[] input = __packDispatchDeleteOrgCard(uid, targetOid);
		ResponseNode output = invoke("DispatchCardService", "dispatchDeleteOrgCard", input, timeout, retry);
		return __unpackDispatchDeleteOrgCard(output);
	}

	/**
	 * Same two-field layout and sizing as __packDispatchCardReduction.
	 */
	public static byte[] __packDispatchDeleteOrgCard(long uid, String targetOid) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[PackBuffer.longSize(uid)+PackBuffer.stringSize(targetOid)+3];
		output.setOutput(bs);
		output.packByte((byte)2);
		output.packByte((byte)2);
		output.packLong(uid);
		output.packByte((byte)3);
		output.packString(targetOid);
		return bs;
	}

	/**
	 * The status int is the whole result; -90006 is returned only if even that cannot be read.
	 */
	public static int __unpackDispatchDeleteOrgCard(ResponseNode rspNode) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		try {
			return input.unpackInt();
		} catch (PackException e) {
		}
		return -90006;
	}

	public int dispatchEditDefaultCard(String oid, CardATO card) {
		return dispatchEditDefaultCard(oid, card, 10000, true);
	}

	/**
	 * The card is serialized into the request; nothing is decoded back into it.
	 */
	public int dispatchEditDefaultCard(String oid, CardATO card, int timeout, boolean retry) {
		byte[] input = __packDispatchEditDefaultCard(oid, card);
		ResponseNode output = invoke("DispatchCardService", "dispatchEditDefaultCard", input, timeout, retry);
		return __unpackDispatchEditDefaultCard(output);
	}

	/**
	 * Writes count 2, then tag 3 with oid, then tag 6 with the card's own packed form. card.size()
	 * must equal the number of bytes card.packData writes, because bs is fixed-size. A null card
	 * throws NullPointerException at card.size(), before anything is sent.
	 */
	public static byte[] __packDispatchEditDefaultCard(String oid, CardATO card) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[PackBuffer.stringSize(oid)+card.size()+3];
		output.setOutput(bs);
		output.packByte((byte)2);
		output.packByte((byte)3);
		output.packString(oid);
		output.packByte((byte)6);
		card.packData(output);
		return bs;
	}

	/**
	 * Decodes only the leading status int, like the other calls without output parameters.
	 */
	public static int __unpackDispatchEditDefaultCard(ResponseNode rspNode) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		try {
			return input.unpackInt();
		} catch (PackException e) {
		}
		return -90006;
	}

	public int dispatchEditOrgCard(long uid, String targetOid, CardATO card) {
		return dispatchEditOrgCard(uid, targetOid, card, 10000, true);
	}

	/**
	 * Three request fields and no output fields; the result is the status alone.
	 */
	public int dispatchEditOrgCard(long uid, String targetOid, CardATO card, int timeout, boolean retry) {
		byte[] input = __packDispatchEditOrgCard(uid, targetOid, card);
		ResponseNode output = invoke("DispatchCardService", "dispatchEditOrgCard", input, timeout, retry);
		return __unpackDispatchEditOrgCard(output);
	}

	/**
	 * Three fields, so count byte 3, and +4 covers the count plus three tags. The size terms are
	 * listed in a different order from the wire order uid, targetOid, card; only their sum matters
	 * for the array length.
	 */
	public static byte[] __packDispatchEditOrgCard(long uid, String targetOid, CardATO card) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[PackBuffer.longSize(uid)+card.size()+PackBuffer.stringSize(targetOid)+4];
		output.setOutput(bs);
		output.packByte((byte)3);
		output.packByte((byte)2);
		output.packLong(uid);
		output.packByte((byte)3);
		output.packString(targetOid);
		output.packByte((byte)6);
		card.packData(output);
		return bs;
	}

	/**
	 * Status-only decoding, the same as __unpackDispatchDeleteOrgCard.
	 */
	public static int __unpackDispatchEditOrgCard(ResponseNode rspNode) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		try {
			return input.unpackInt();
		} catch (PackException e) {
		}
		return -90006;
	}

	public int dispatchGetAllCards(long uid, ArrayList<CardATO> cardList) {
		return dispatchGetAllCards(uid, cardList, 10000, true);
	}

	/**
	 * cardList is an output parameter: decoded cards are appended to it, not returned.
	 */
	public int dispatchGetAllCards(long uid, ArrayList<CardATO> cardList, int timeout, boolean retry) {
		byte[] input = __packDispatchGetAllCards(uid);
		ResponseNode output = invoke("DispatchCardService", "dispatchGetAllCards", input, timeout, retry);
		return __unpackDispatchGetAllCards(output, cardList);
	}

	/**
	 * One-field request: count byte 1, tag 2, then uid.
	 */
	public static byte[] __packDispatchGetAllCards(long uid) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[PackBuffer.longSize(uid)+2];
		output.setOutput(bs);
		output.packByte((byte)1);
		output.packByte((byte)2);
		output.packLong(uid);
		return bs;
	}

	/**
	 * Decodes the status, then one list field: tag 4, an int element count, and that many CardATO
	 * records read in order.
	 */
	public static int __unpackDispatchGetAllCards(ResponseNode rspNode, ArrayList<CardATO> cardList) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		int ret;
		try {
			ret = input.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		while (true) {
			int len;
			try {
				if (input.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The count is read as a plain int before any element.
				len = input.unpackInt();
				// Counts outside 0..10485760 (10 × 1024 × 1024) are rejected before
				// ensureCapacity, so a corrupt length cannot force a huge allocation. A count of 0
				// appends nothing and still returns the status.
				if (len > 10485760 || len < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// cardList is appended to, not cleared, so earlier contents stay in front. A null
				// list throws NullPointerException here, which the PackException catch does not
				// stop. If decoding fails partway, the cards already added remain in the list.
				cardList.ensureCapacity(len);
				for (int i = 0; i < len; i++) {
					CardATO ato = new CardATO();
					ato.unpackData(input);
					cardList.add(ato);
				}
			} catch (PackException e) {
				break;
			}
			return ret;
		}
		if (ret != 0) {
			return ret;
		}
		return -90006;
	}

	public int dispatchGetAllShortcuts(long uid, String oid, ArrayList<ShortCutVo> scuts) {
		return dispatchGetAllShortcuts(uid, oid, scuts, 10000, true);
	}

	/**
	 * Request carries uid and oid; shortcuts come back appended to scuts.
	 */
	public int dispatchGetAllShortcuts(long uid, String oid, ArrayList<ShortCutVo> scuts, int timeout, boolean retry) {
		byte[] input = __packDispatchGetAllShortcuts(uid, oid);
		ResponseNode output = invoke("DispatchCardService", "dispatchGetAllShortcuts", input, timeout, retry);
		return __unpackDispatchGetAllShortcuts(output, scuts);
	}

	/**
	 * Same two-field layout and sizing as __packDispatchCardReduction.
	 */
	public static byte[] __packDispatchGetAllShortcuts(long uid, String oid) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[PackBuffer.longSize(uid)+PackBuffer.stringSize(oid)+3];
		output.setOutput(bs);
		output.packByte((byte)2);
		output.packByte((byte)2);
		output.packLong(uid);
		output.packByte((byte)3);
		output.packString(oid);
		return bs;
	}

	/**
	 * Same list decoding as __unpackDispatchGetAllCards, building ShortCutVo elements into scuts.
	 */
	public static int __unpackDispatchGetAllShortcuts(ResponseNode rspNode, ArrayList<ShortCutVo> scuts) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		int ret;
		try {
			ret = input.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		while (true) {
			int len;
			try {
				if (input.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				len = input.unpackInt();
				if (len > 10485760 || len < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// Appends after any existing elements; a mid-list decode error leaves the
				// already-read shortcuts in scuts.
				scuts.ensureCapacity(len);
				for (int i = 0; i < len; i++) {
					ShortCutVo ato = new ShortCutVo();
					ato.unpackData(input);
					scuts.add(ato);
				}
			} catch (PackException e) {
				break;
			}
			return ret;
		}
		if (ret != 0) {
			return ret;
		}
		return -90006;
	}

	public int dispatchGetCommonUtilByOrg(long orgId, CardATO utilCard) {
		return dispatchGetCommonUtilByOrg(orgId, utilCard, 10000, true);
	}

	/**
	 * utilCard is filled in place from the response rather than returned.
	 */
	public int dispatchGetCommonUtilByOrg(long orgId, CardATO utilCard, int timeout, boolean retry) {
		byte[] input = __packDispatchGetCommonUtilByOrg(orgId);
		ResponseNode output = invoke("DispatchCardService", "dispatchGetCommonUtilByOrg", input, timeout, retry);
		return __unpackDispatchGetCommonUtilByOrg(output, utilCard);
	}

	/**
	 * One-field request: count byte 1, tag 2, then orgId.
	 */
	public static byte[] __packDispatchGetCommonUtilByOrg(long orgId) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[PackBuffer.longSize(orgId)+2];
		output.setOutput(bs);
		output.packByte((byte)1);
		output.packByte((byte)2);
		output.packLong(orgId);
		return bs;
	}

	/**
	 * Decodes the status, then one CardATO field with tag 6.
	 */
	public static int __unpackDispatchGetCommonUtilByOrg(ResponseNode rspNode, CardATO utilCard) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		int ret;
		try {
			ret = input.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		while (true) {
			try {
				if (input.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// A null utilCard is replaced by a local CardATO, so the caller gets only the
				// status, and the decoded card is dropped.
				if (utilCard == null) {
					utilCard = new CardATO();
				}
				utilCard.unpackData(input);
			} catch (PackException e) {
				break;
			}
			return ret;
		}
		if (ret != 0) {
			return ret;
		}
		return -90006;
	}

	public int dispatchGetHideCardList(ArrayList<HideCardATO> aos, Result result) {
		return dispatchGetHideCardList(aos, result, 10000, true);
	}

	/**
	 * No request arguments; both a list and a Result are decoded from the response.
	 */
	public int dispatchGetHideCardList(ArrayList<HideCardATO> aos, Result result, int timeout, boolean retry) {
		byte[] input = __packDispatchGetHideCardList();
		ResponseNode output = invoke("DispatchCardService", "dispatchGetHideCardList", input, timeout, retry);
		return __unpackDispatchGetHideCardList(output, aos, result);
	}

	/**
	 * A request with no fields is the single count byte 0.
	 */
	public static byte[] __packDispatchGetHideCardList() {
		return new byte[]{0};
	}

	/**
	 * Expects two output fields: a HideCardATO list with tag 4, then a Result with tag 6. The
	 * Result's tag follows the last list element directly, with no further count byte.
	 */
	public static int __unpackDispatchGetHideCardList(ResponseNode rspNode, ArrayList<HideCardATO> aos, Result result) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		int ret;
		try {
			ret = input.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		while (true) {
			int len;
			try {
				// A response declaring fewer than two fields counts as a length error and takes
				// the status-or-(-90006) path, even if the list alone is present.
				if (input.unpackByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				len = input.unpackInt();
				if (len > 10485760 || len < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				aos.ensureCapacity(len);
				for (int i = 0; i < len; i++) {
					HideCardATO ato = new HideCardATO();
					ato.unpackData(input);
					aos.add(ato);
				}
				// If the Result's tag or data fails to decode, the HideCardATO items already
				// appended to aos stay there.
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (result == null) {
					result = new Result();
				}
				result.unpackData(input);
			} catch (PackException e) {
				break;
			}
			return ret;
		}
		if (ret != 0) {
			return ret;
		}
		return -90006;
	}

	public int dispatchGetOrgCards(OrgCardRequest orgRequest, ArrayList<OrgCardsATO> orgCards, IntHolder ret) {
		return dispatchGetOrgCards(orgRequest, orgCards, ret, 10000, true);
	}

	/**
	 * orgCards receives the decoded list and ret receives a second int. The return value is the
	 * body's leading status.
	 */
	public int dispatchGetOrgCards(OrgCardRequest orgRequest, ArrayList<OrgCardsATO> orgCards, IntHolder ret, int timeout, boolean retry) {
		byte[] input = __packDispatchGetOrgCards(orgRequest);
		ResponseNode output = invoke("DispatchCardService", "dispatchGetOrgCards", input, timeout, retry);
		return __unpackDispatchGetOrgCards(output, orgCards, ret);
	}

	/**
	 * Writes count 1, tag 6, then the request's packed form. orgRequest.size() must match what
	 * packData writes.
	 */
	public static byte[] __packDispatchGetOrgCards(OrgCardRequest orgRequest) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[orgRequest.size()+2];
		output.setOutput(bs);
		output.packByte((byte)1);
		output.packByte((byte)6);
		orgRequest.packData(output);
		return bs;
	}

	public static int __unpackDispatchGetOrgCards(ResponseNode rspNode, ArrayList<OrgCardsATO> orgCards, IntHolder ret) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		// The status is held in ret2 because ret already names the IntHolder parameter.
		int ret2;
		try {
			ret2 = input.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		while (true) {
			int len;
			try {
				// Two output fields are required here, as in __unpackDispatchGetHideCardList.
				if (input.unpackByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				len = input.unpackInt();
				if (len > 10485760 || len < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				orgCards.ensureCapacity(len);
				for (int i = 0; i < len; i++) {
					OrgCardsATO ato = new OrgCardsATO();
					ato.unpackData(input);
					orgCards.add(ato);
				}
				// The second field must be an int with tag 2, stored into the caller's holder. A
				// null holder throws NullPointerException, which escapes because only
				// PackException is caught.
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				ret.setValue(input.unpackInt());
			} catch (PackException e) {
				break;
			}
			return ret2;
		}
		if (ret2 != 0) {
			return ret2;
		}
		return -90006;
	}

	public int dispatchGetShowCardListByOrg(long orgId, ArrayList<CardATO> aos, Result result) {
		return dispatchGetShowCardListByOrg(orgId, aos, result, 10000, true);
	}

	/**
	 * Sends orgId and decodes a CardATO list plus a Result.
	 */
	public int dispatchGetShowCardListByOrg(long orgId, ArrayList<CardATO> aos, Result result, int timeout, boolean retry) {
		byte[] input = __packDispatchGetShowCardListByOrg(orgId);
		ResponseNode output = invoke("DispatchCardService", "dispatchGetShowCardListByOrg", input, timeout, retry);
		return __unpackDispatchGetShowCardListByOrg(output, aos, result);
	}

	/**
	 * One-field request: count byte 1, tag 2, then orgId.
	 */
	public static byte[] __packDispatchGetShowCardListByOrg(long orgId) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[PackBuffer.longSize(orgId)+2];
		output.setOutput(bs);
		output.packByte((byte)1);
		output.packByte((byte)2);
		output.packLong(orgId);
		return bs;
	}

	/**
	 * Same two-field decoding as __unpackDispatchGetHideCardList, with CardATO elements appended
	 * to aos and then a Result.
	 */
	public static int __unpackDispatchGetShowCardListByOrg(ResponseNode rspNode, ArrayList<CardATO> aos, Result result) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		int ret;
		try {
			ret = input.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		while (true) {
			int len;
			try {
				if (input.unpackByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				len = input.unpackInt();
				if (len > 10485760 || len < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				aos.ensureCapacity(len);
				for (int i = 0; i < len; i++) {
					CardATO ato = new CardATO();
					ato.unpackData(input);
					aos.add(ato);
				}
				// Cards read before a failure here stay in aos, and the method returns the status
				// or -90006.
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (result == null) {
					result = new Result();
				}
				result.unpackData(input);
			} catch (PackException e) {
				break;
			}
			return ret;
		}
		if (ret != 0) {
			return ret;
		}
		return -90006;
	}

	public int dispatchIsOpenBannerByOrg(long orgId, BooleanHolder open) {
		return dispatchIsOpenBannerByOrg(orgId, open, 10000, true);
	}

	/**
	 * The flag comes back through the BooleanHolder; the return value is the status.
	 */
	public int dispatchIsOpenBannerByOrg(long orgId, BooleanHolder open, int timeout, boolean retry) {
		byte[] input = __packDispatchIsOpenBannerByOrg(orgId);
		ResponseNode output = invoke("DispatchCardService", "dispatchIsOpenBannerByOrg", input, timeout, retry);
		return __unpackDispatchIsOpenBannerByOrg(output, open);
	}

	/**
	 * One-field request: count byte 1, tag 2, then orgId.
	 */
	public static byte[] __packDispatchIsOpenBannerByOrg(long orgId) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[PackBuffer.longSize(orgId)+2];
		output.setOutput(bs);
		output.packByte((byte)1);
		output.packByte((byte)2);
		output.packLong(orgId);
		return bs;
	}

	/**
	 * Decodes the status, then one boolean field that must carry tag 1.
	 */
	public static int __unpackDispatchIsOpenBannerByOrg(ResponseNode rspNode, BooleanHolder open) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		int ret;
		try {
			ret = input.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		while (true) {
			try {
				if (input.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// open is set only after unpackBoolean succeeds, so on any decode failure it keeps
				// its earlier value.
				open.setValue(input.unpackBoolean());
			} catch (PackException e) {
				break;
			}
			return ret;
		}
		if (ret != 0) {
			return ret;
		}
		return -90006;
	}

	public int dispatchSaveHideCardList(HideCardATO card, Result result) {
		return dispatchSaveHideCardList(card, result, 10000, true);
	}

	/**
	 * Sends one HideCardATO and decodes a single Result back.
	 */
	public int dispatchSaveHideCardList(HideCardATO card, Result result, int timeout, boolean retry) {
		byte[] input = __packDispatchSaveHideCardList(card);
		ResponseNode output = invoke("DispatchCardService", "dispatchSaveHideCardList", input, timeout, retry);
		return __unpackDispatchSaveHideCardList(output, result);
	}

	/**
	 * Writes count 1, tag 6, then the card's packed form; card.size() must match what packData
	 * writes.
	 */
	public static byte[] __packDispatchSaveHideCardList(HideCardATO card) {
		PackBuffer output = new PackBuffer();
		byte[] bs = new byte[card.size()+2];
		output.setOutput(bs);
		output.packByte((byte)1);
		output.packByte((byte)6);
		card.packData(output);
		return bs;
	}

	/**
	 * Same single-Result decoding as __unpackDispatchCheckOrg.
	 */
	public static int __unpackDispatchSaveHideCardList(ResponseNode rspNode, Result result) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		int ret;
		try {
			ret = input.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		while (true) {
			try {
				if (input.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(input.unpackFieldType().baseType, (byte)6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (result == null) {
					result = new Result();
				}
				result.unpackData(input);
			} catch (PackException e) {
				break;
			}
			return ret;
		}
		if (ret != 0) {
			return ret;
		}
		return -90006;
	}

	public int dispatchSaveOrgCards(long uid, String oid, ArrayList<Long> ids) {
		return dispatchSaveOrgCards(uid, oid, ids, 10000, true);
	}

	/**
	 * Sends uid, oid and a list of longs; the result is the status only.
	 */
	public int dispatchSaveOrgCards(long uid, String oid, ArrayList<Long> ids, int timeout, boolean retry) {
		byte[] input = __packDispatchSaveOrgCards(uid, oid, ids);
		ResponseNode output = invoke("DispatchCardService", "dispatchSaveOrgCards", input, timeout, retry);
		return __unpackDispatchSaveOrgCards(output);
	}

	public static byte[] __packDispatchSaveOrgCards(long uid, String oid, ArrayList<Long> ids) {
		int dataLen = 0;
		PackBuffer output = new PackBuffer();
		int i = 0;
		// Base size is longSize(uid) plus stringSize(oid) plus 5 single bytes: the count, three
		// field tags and the element tag written after the list tag.
		dataLen = (dataLen+(PackBuffer.longSize(uid)))+PackBuffer.stringSize(oid)+5;
		// A null list is sent as the single byte 0, hence one more byte. A non-null list costs
		// intSize of its length plus each element's longSize, so [5, 9] adds intSize(2) +
		// longSize(5) + longSize(9).
		if (ids == null) {
			dataLen++;
		} else {
			dataLen += PackBuffer.intSize(ids.size());
			for (i = 0; i < ids.size(); i++) {
				// Each element is auto-unboxed, so a null element throws NullPointerException
				// here, before any byte is written.
				dataLen += PackBuffer.longSize(ids.get(i));
			}
		}
		int packLen = dataLen;
		byte[] bs = new byte[packLen];
		output.setOutput(bs);
		output.packByte((byte)3);
		output.packByte((byte)2);
		output.packLong(uid);
		output.packByte((byte)3);
		output.packString(oid);
		// List field: tag 4, then tag 2 giving the element type, matching the longs sized above.
		output.packByte((byte)4);
		output.packByte((byte)2);
		// This branch must mirror the size branch above exactly, or the bytes written will no
		// longer fill bs.
		if (ids == null) {
			output.packByte((byte)0);
		} else {
			output.packInt(ids.size());
			for (i = 0; i < ids.size(); i++) {
				output.packLong(ids.get(i));
			}
		}
		return bs;
	}

	/**
	 * Status-only decoding, like the other calls without output parameters.
	 */
	public static int __unpackDispatchSaveOrgCards(ResponseNode rspNode) {
		if (rspNode.getRetcode() != 0) {
			return rspNode.getRetcode();
		}
		PackBuffer input = new PackBuffer();
		input.setInput(rspNode.getRspdata());
		try {
			return input.unpackInt();
		} catch (PackException e) {
		}
		return -90006;
	}

	/**
	 * Lazily creates the one shared client with double-checked locking. The unlocked read returns
	 * an existing instance without locking. The second check, under uniqLock_, stops two threads
	 * that both saw null from each creating a client.
	 */
	public static DispatchCardServiceClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		// Another thread may have created the instance while this one waited for the lock; the
		// lock is released before returning it.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new DispatchCardServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Taken only in get() while uniqInstance is still null.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile makes the instance written under the lock visible to threads that read it on the
	 * unlocked fast path in get().
	 */
	private static volatile DispatchCardServiceClient uniqInstance = null;
}
