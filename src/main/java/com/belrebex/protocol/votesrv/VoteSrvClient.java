/*
 * Client stubs for a remote service addressed as "VoteSrv". Each operation has a static __pack
 * method that serializes its arguments into an exactly sized byte array, and a static __unpack
 * method that turns a ResponseNode back into a status code plus filled holders or lists.
 * Synchronous instance methods send the packed bytes through the inherited invoke and pass the
 * returned ResponseNode straight to the matching __unpack. Asynchronous ones hand the same bytes
 * and a callback to the inherited asyncCall and do no unpacking here. The short overloads only add
 * a timeout of 10000 and a sign flag of true, and get() lazily creates one shared client.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.holder.DoubleHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds no per-call state: every pack and unpack helper works only on locals and its arguments, so
 * the only shared data is the singleton pair below.
 */
public class VoteSrvClient extends AaceInvoker {
	/**
	 * Guards only the creation step in get(); reads of an already created instance never take it.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread which sees a non-null value in get()'s unlocked first check also
	 * sees the fully constructed client.
	 */
	private static volatile VoteSrvClient uniqInstance = null;

	/**
	 * Request layout used by every packer: one byte giving the number of fields, then for each
	 * field a type tag byte followed by its value. The array is sized to exactly what is written,
	 * so the count byte, the size constant and the tag writes must change together when a field is
	 * added or removed.
	 */
	public static byte[] __packAddNewVote(long uid, long teamId, int volist, VoteBasicInfo bi) {
		PackBuffer packBuffer = new PackBuffer();
		// The constant 5 is one count byte plus one tag byte for each of the four fields. For
		// example, if sizeOfLong gives 8 for both ids, sizeOfInt gives 4 and bi.size() gives 20,
		// the array is 5 + 8 + 8 + 4 + 20 = 45 bytes long.
		byte[] _ret_data_ = new byte[5 + PackBuffer.sizeOfLong(uid) + PackBuffer.sizeOfLong(teamId) + PackBuffer.sizeOfInt(volist) + bi.size()];

		packBuffer.setOutBuffer(_ret_data_);
		// Field count 4, matching the four tag and value pairs that follow in the order uid,
		// teamId, volist, bi.
		packBuffer.packByte((byte)4);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(teamId);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(volist);
		// This tag comes before the nested VoteBasicInfo, and bi.size() must report exactly the
		// bytes bi.packData writes. A null bi throws NullPointerException at bi.size(), before
		// anything is packed.
		packBuffer.packByte((byte)6);
		bi.packData(packBuffer);

		return _ret_data_;
	}

	/**
	 * Same layout as __packAddNewVote without teamId, so there are three fields. The constant 4 is
	 * one count byte plus three tag bytes.
	 */
	public static byte[] __packCreateNewVote(long uid, int volist, VoteBasicInfo bi) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[4 + PackBuffer.sizeOfLong(uid) + PackBuffer.sizeOfInt(volist) + bi.size()];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)3);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(volist);
		packBuffer.packByte((byte)6);
		bi.packData(packBuffer);

		return _ret_data_;
	}

	/**
	 * Two fields, the org id and the nested info, so 3 is one count byte plus two tags.
	 */
	public static byte[] __packCreateOrgVote(long orgId, VoteBasicInfo bi) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[3 + PackBuffer.sizeOfLong(orgId) + bi.size()];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)2);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(orgId);
		packBuffer.packByte((byte)6);
		bi.packData(packBuffer);

		return _ret_data_;
	}

	/**
	 * Layout for the many single-long requests: a count byte of 1, the tag byte and the long,
	 * hence the constant 2. Several packers below produce identical bytes for the same id. The
	 * service tells these requests apart only by the method name passed to invoke or asyncCall.
	 */
	public static byte[] __packDeleteVoteByAtt(long uid) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[2 + PackBuffer.sizeOfLong(uid)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)1);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);

		return _ret_data_;
	}

	/**
	 * Byte for byte the same as __packDeleteVoteByAtt for an equal uid; only deleteVoteByCreator's
	 * method name routes it differently.
	 */
	public static byte[] __packDeleteVoteByCreator(long uid) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[2 + PackBuffer.sizeOfLong(uid)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)1);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);

		return _ret_data_;
	}

	/**
	 * Same single-long layout; the uid is the only argument sent.
	 */
	public static byte[] __packExportVoteInfo(long uid) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[2 + PackBuffer.sizeOfLong(uid)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)1);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);

		return _ret_data_;
	}

	/**
	 * Same single-long layout as the delete and export requests.
	 */
	public static byte[] __packGetAllOptResults(long uid) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[2 + PackBuffer.sizeOfLong(uid)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)1);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);

		return _ret_data_;
	}

	/**
	 * Two fields in the order uid then index. The constant 3 is the count byte plus two tag bytes;
	 * index is sent as an int, not a long.
	 */
	public static byte[] __packGetSingleOptResult(long uid, int index) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[3 + PackBuffer.sizeOfLong(uid) + PackBuffer.sizeOfInt(index)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)2);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(index);

		return _ret_data_;
	}

	/**
	 * Single-long request again; see __packDeleteVoteByAtt for the byte layout.
	 */
	public static byte[] __packGetTheAttendersByAtt(long uid) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[2 + PackBuffer.sizeOfLong(uid)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)1);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);

		return _ret_data_;
	}

	/**
	 * Identical bytes to __packGetTheAttendersByAtt for the same uid.
	 */
	public static byte[] __packGetTheAttendersByCreator(long uid) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[2 + PackBuffer.sizeOfLong(uid)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)1);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);

		return _ret_data_;
	}

	/**
	 * Two int fields with no id, beginPos first and then toQuery; 3 is one count byte plus two
	 * tags.
	 */
	public static byte[] __packGetVoteIds(int beginPos, int toQuery) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[3 + PackBuffer.sizeOfInt(beginPos) + PackBuffer.sizeOfInt(toQuery)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)2);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(beginPos);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(toQuery);

		return _ret_data_;
	}

	public static byte[] __packGetVoteInfo(long uid) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[2 + PackBuffer.sizeOfLong(uid)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)1);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);

		return _ret_data_;
	}

	/**
	 * Only the exact value -1 drops teamId. Any other value, negative ones included, is sent as a
	 * third field.
	 */
	public static byte[] __packGetVoteList(int beginPos, int toQuery, long teamId) {
		PackBuffer packBuffer = new PackBuffer();
		// field count; teamId is left out when it is -1
		byte flag;
		if (teamId == -1) {
			flag = (byte)2;
		}
		else {
			flag = (byte)3;
		}
		// Trace: with teamId -1 the flag is 2 and the size is sizeOfInt(beginPos) + 3 +
		// sizeOfInt(toQuery). With teamId 7 the flag is 3 and the size grows by 1 + sizeOfLong(7)
		// for the extra tag and value.
		byte[] _ret_data_ = new byte[PackBuffer.sizeOfInt(beginPos) + 3 + PackBuffer.sizeOfInt(toQuery) + (flag != 2 ? 1 + PackBuffer.sizeOfLong(teamId) : 0)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte(flag);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(beginPos);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(toQuery);
		// This guard must mirror the size term above, so the tag and long are written exactly when
		// room was reserved for them.
		if (flag != 2) {
			packBuffer.packByte((byte)2);
			packBuffer.packLong(teamId);
		}

		return _ret_data_;
	}

	/**
	 * Same bytes as __packGetVoteList for equal arguments. Only the method name
	 * getVoteListInHistory differs at the call site.
	 */
	public static byte[] __packGetVoteListInHistory(int beginPos, int toQuery, long teamId) {
		PackBuffer packBuffer = new PackBuffer();
		// field count; teamId is left out when it is -1
		byte flag;
		if (teamId == -1) {
			flag = (byte)2;
		}
		else {
			flag = (byte)3;
		}
		byte[] _ret_data_ = new byte[PackBuffer.sizeOfInt(beginPos) + 3 + PackBuffer.sizeOfInt(toQuery) + (flag != 2 ? 1 + PackBuffer.sizeOfLong(teamId) : 0)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte(flag);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(beginPos);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(toQuery);
		if (flag != 2) {
			packBuffer.packByte((byte)2);
			packBuffer.packLong(teamId);
		}

		return _ret_data_;
	}

	/**
	 * The only field is optional, so the request can hold zero fields.
	 */
	public static byte[] __packGetVoteListInProgress(long teamId) {
		PackBuffer packBuffer = new PackBuffer();
		// field count; teamId is left out when it is -1
		byte flag;
		if (teamId == -1) {
			flag = (byte)0;
		}
		else {
			flag = (byte)1;
		}
		// Trace: teamId -1 gives a one-byte array holding just the count 0. Any other teamId gives
		// 1 + 1 + sizeOfLong(teamId) bytes: count, tag and value.
		byte[] _ret_data_ = new byte[(flag != 0 ? 1 + PackBuffer.sizeOfLong(teamId) : 0) + 1];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte(flag);
		if (flag != 0) {
			packBuffer.packByte((byte)2);
			packBuffer.packLong(teamId);
		}

		return _ret_data_;
	}

	/**
	 * Single-long request with the same layout as __packGetVoteInfo.
	 */
	public static byte[] __packGetVoteOutline(long uid) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[2 + PackBuffer.sizeOfLong(uid)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)1);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);

		return _ret_data_;
	}

	/**
	 * The size is summed in a first pass so the array can be allocated exactly before packing. The
	 * constant 4 covers the count byte, the tag for vid, the list tag and the element tag written
	 * after it.
	 */
	public static byte[] __packMakeASelection(long vid, ArrayList<Integer> opts) {
		PackBuffer packBuffer = new PackBuffer();
		int _size_ = 4 + PackBuffer.sizeOfLong(vid);
		// A null list reserves one byte, which is later filled with a single 0 in place of a
		// length. An empty list instead takes the else branch and is written through packInt(0).
		if (opts == null) {
			_size_ += 1;
		}
		else {
			_size_ += PackBuffer.sizeOfInt(opts.size());
			// sizeOfInt is asked per value, so each element is measured rather than assuming a
			// fixed width. A null element fails auto-unboxing here with NullPointerException.
			for (int _i_opts = 0; _i_opts < opts.size(); _i_opts++) {
				_size_ += PackBuffer.sizeOfInt(opts.get(_i_opts));
			}
		}
		byte[] _ret_data_ = new byte[_size_];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)2);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(vid);
		// The list tag is followed by the element tag, then the element count and the values in
		// list order.
		packBuffer.packByte((byte)4);
		packBuffer.packByte((byte)2);
		if (opts == null) {
			packBuffer.packByte((byte)0);
		}
		else {
			// The length is read once and reused, so the count written and the loop bound agree
			// with the sizing pass above.
			int _len_opts = opts.size();
			packBuffer.packInt(_len_opts);
			for (int _i_opts = 0; _i_opts < _len_opts; _i_opts++) {
				packBuffer.packInt(opts.get(_i_opts));
			}
		}

		return _ret_data_;
	}

	/**
	 * Two long fields in the order uid then deadline; 3 is the count byte plus two tags.
	 */
	public static byte[] __packModVoteDeadline(long uid, long deadline) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[3 + PackBuffer.sizeOfLong(uid) + PackBuffer.sizeOfLong(deadline)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)2);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(deadline);

		return _ret_data_;
	}

	/**
	 * The string field uses tag 3, the same tag __unpackExportVoteInfo checks before reading its
	 * string fields.
	 */
	public static byte[] __packRemoveUidFromCache(String name) {
		PackBuffer packBuffer = new PackBuffer();
		// sizeOfString(name) must equal what packString writes, or the exact-size array overflows
		// or keeps trailing zero bytes.
		byte[] _ret_data_ = new byte[2 + PackBuffer.sizeOfString(name)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)1);
		packBuffer.packByte((byte)3);
		packBuffer.packString(name);

		return _ret_data_;
	}

	/**
	 * Single-long request; same layout as the other id-only packers.
	 */
	public static byte[] __packRemoveVoteFromCache(long uid) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] _ret_data_ = new byte[2 + PackBuffer.sizeOfLong(uid)];

		packBuffer.setOutBuffer(_ret_data_);
		packBuffer.packByte((byte)1);
		packBuffer.packByte((byte)2);
		packBuffer.packLong(uid);

		return _ret_data_;
	}

	/**
	 * Response parsing shared by every unpacker. A non-zero transport retcode is returned at once
	 * and the data is not read. Otherwise a leading int is read as the service's own status,
	 * followed by a field-count byte and tagged fields in a fixed order. Fields beyond the
	 * expected count are never read.
	 */
	public static int __unpackAddNewVote(ResponseNode rspn, LongHolder uid) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			// If even this leading int cannot be read, the outer catch replaces everything with
			// -90006.
			_ret_ = packBuffer.unpackInt();
			try {
				// Fewer fields than expected is treated as a length error, raised as a
				// PackException and caught below.
				if (packBuffer.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// voteId is set only after the count and tag checks pass, so on any earlier
				// failure the caller's holder keeps its previous value.
				uid.setValue(packBuffer.unpackLong());
			}
			catch (PackException e) {
				// Payload errors override the status only when the service reported 0. For
				// example, status 5 with no fields returns 5, but status 0 with no fields returns
				// -90006.
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * The two longs are read in order createTime then uid. If the second read fails, createTime
	 * has already been set on the caller's holder while the result is -90006.
	 */
	public static int __unpackCreateNewVote(ResponseNode rspn, LongHolder createTime, LongHolder uid) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				createTime.setValue(packBuffer.unpackLong());
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				uid.setValue(packBuffer.unpackLong());
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Parsed exactly like __unpackCreateNewVote; both responses carry the same two long fields.
	 */
	public static int __unpackCreateOrgVote(ResponseNode rspn, LongHolder createTime, LongHolder uid) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				createTime.setValue(packBuffer.unpackLong());
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				uid.setValue(packBuffer.unpackLong());
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Status-only response: anything after the leading int, including a field count, is ignored.
	 */
	public static int __unpackDeleteVoteByAtt(ResponseNode rspn) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Status-only, identical logic to __unpackDeleteVoteByAtt.
	 */
	public static int __unpackDeleteVoteByCreator(ResponseNode rspn) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Expects at least three fields: two strings tagged 3 and then a double tagged 7. The holders
	 * are filled one by one, so a failure partway leaves the earlier ones set.
	 */
	public static int __unpackExportVoteInfo(ResponseNode rspn, StringHolder mediaId, StringHolder url, DoubleHolder size) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 3) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				mediaId.setValue(packBuffer.unpackString());
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				url.setValue(packBuffer.unpackString());
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)7)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				size.setValue(packBuffer.unpackDouble());
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * A list field has tag 4 followed by an int length and the elements. Results are appended to
	 * the caller's list without clearing it, so entries it already held stay in front of the new
	 * ones.
	 */
	public static int __unpackGetAllOptResults(ResponseNode rspn, ArrayList<VoteOption> opts) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int _len_opts_ = packBuffer.unpackInt();
				// Lengths outside 0 to 10485760 (10 * 1024 * 1024) are rejected before
				// ensureCapacity, so a corrupt length never reserves space.
				if (_len_opts_ > 10 * 1024 * 1024 || _len_opts_ < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				opts.ensureCapacity(_len_opts_);
				for (int _i_opts_ = 0; _i_opts_ < _len_opts_; _i_opts_++) {
					// Each element parses itself from the shared buffer, so its unpackData must
					// consume exactly its own bytes for the next element to start in the right
					// place.
					VoteOption _v_opts_ = new VoteOption();
					_v_opts_.unpackData(packBuffer);
					opts.add(_v_opts_);
				}
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Same list parsing as __unpackGetAllOptResults, with VoteUser elements appended to voters.
	 */
	public static int __unpackGetSingleOptResult(ResponseNode rspn, ArrayList<VoteUser> voters) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int _len_voters_ = packBuffer.unpackInt();
				if (_len_voters_ > 10 * 1024 * 1024 || _len_voters_ < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				voters.ensureCapacity(_len_voters_);
				for (int _i_voters_ = 0; _i_voters_ < _len_voters_; _i_voters_++) {
					VoteUser _v_voters_ = new VoteUser();
					_v_voters_.unpackData(packBuffer);
					voters.add(_v_voters_);
				}
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Identical in shape to __unpackGetSingleOptResult; only the service method behind it differs.
	 */
	public static int __unpackGetTheAttendersByAtt(ResponseNode rspn, ArrayList<VoteUser> voters) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int _len_voters_ = packBuffer.unpackInt();
				if (_len_voters_ > 10 * 1024 * 1024 || _len_voters_ < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				voters.ensureCapacity(_len_voters_);
				for (int _i_voters_ = 0; _i_voters_ < _len_voters_; _i_voters_++) {
					VoteUser _v_voters_ = new VoteUser();
					_v_voters_.unpackData(packBuffer);
					voters.add(_v_voters_);
				}
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Two list fields, unfinished voters first and then finished. Each needs its own tag and
	 * length check.
	 */
	public static int __unpackGetTheAttendersByCreator(ResponseNode rspn, ArrayList<VoteUser> unfinishedVoters, ArrayList<VoteUser> finishedVoters) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int _len_unfinishedVoters_ = packBuffer.unpackInt();
				if (_len_unfinishedVoters_ > 10 * 1024 * 1024 || _len_unfinishedVoters_ < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				unfinishedVoters.ensureCapacity(_len_unfinishedVoters_);
				for (int _i_unfinishedVoters_ = 0; _i_unfinishedVoters_ < _len_unfinishedVoters_; _i_unfinishedVoters_++) {
					VoteUser _v_unfinishedVoters_ = new VoteUser();
					_v_unfinishedVoters_.unpackData(packBuffer);
					unfinishedVoters.add(_v_unfinishedVoters_);
				}
				// If this second list fails, unfinishedVoters keeps everything already appended
				// while the result becomes -90006, provided the service status was 0.
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int _len_finishedVoters_ = packBuffer.unpackInt();
				if (_len_finishedVoters_ > 10 * 1024 * 1024 || _len_finishedVoters_ < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				finishedVoters.ensureCapacity(_len_finishedVoters_);
				for (int _i_finishedVoters_ = 0; _i_finishedVoters_ < _len_finishedVoters_; _i_finishedVoters_++) {
					VoteUser _v_finishedVoters_ = new VoteUser();
					_v_finishedVoters_.unpackData(packBuffer);
					finishedVoters.add(_v_finishedVoters_);
				}
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * The element values are longs read back to back after the length, with no per-element object
	 * parsing.
	 */
	public static int __unpackGetVoteIds(ResponseNode rspn, ArrayList<Long> voteId) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int _len_voteId_ = packBuffer.unpackInt();
				if (_len_voteId_ > 10 * 1024 * 1024 || _len_voteId_ < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				voteId.ensureCapacity(_len_voteId_);
				for (int _i_voteId_ = 0; _i_voteId_ < _len_voteId_; _i_voteId_++) {
					// Boxes each parsed long so it can be stored in the ArrayList.
					Long _v_voteId_ = new Long(packBuffer.unpackLong());
					voteId.add(_v_voteId_);
				}
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * A single nested-object field, tag 6, parsed into the caller's VoteDetail.
	 */
	public static int __unpackGetVoteInfo(ResponseNode rspn, VoteDetail vd) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// With a null vd, the field is still read and checked into a fresh VoteDetail that
				// is then not returned. The status code is the only result the caller gets.
				VoteDetail _v_vd_ = vd == null ? new VoteDetail() : vd;
				_v_vd_.unpackData(packBuffer);
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Appends VoteOutline entries to vos; the list is not cleared first.
	 */
	public static int __unpackGetVoteList(ResponseNode rspn, ArrayList<VoteOutline> vos) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int _len_vos_ = packBuffer.unpackInt();
				if (_len_vos_ > 10 * 1024 * 1024 || _len_vos_ < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				vos.ensureCapacity(_len_vos_);
				for (int _i_vos_ = 0; _i_vos_ < _len_vos_; _i_vos_++) {
					VoteOutline _v_vos_ = new VoteOutline();
					_v_vos_.unpackData(packBuffer);
					vos.add(_v_vos_);
				}
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Same parsing as __unpackGetVoteList; the history variant differs only in the method that
	 * produced the response.
	 */
	public static int __unpackGetVoteListInHistory(ResponseNode rspn, ArrayList<VoteOutline> vos) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int _len_vos_ = packBuffer.unpackInt();
				if (_len_vos_ > 10 * 1024 * 1024 || _len_vos_ < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				vos.ensureCapacity(_len_vos_);
				for (int _i_vos_ = 0; _i_vos_ < _len_vos_; _i_vos_++) {
					VoteOutline _v_vos_ = new VoteOutline();
					_v_vos_.unpackData(packBuffer);
					vos.add(_v_vos_);
				}
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Same VoteOutline list parsing; the request side may have sent no teamId at all.
	 */
	public static int __unpackGetVoteListInProgress(ResponseNode rspn, ArrayList<VoteOutline> vos) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int _len_vos_ = packBuffer.unpackInt();
				if (_len_vos_ > 10 * 1024 * 1024 || _len_vos_ < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				vos.ensureCapacity(_len_vos_);
				for (int _i_vos_ = 0; _i_vos_ < _len_vos_; _i_vos_++) {
					VoteOutline _v_vos_ = new VoteOutline();
					_v_vos_.unpackData(packBuffer);
					vos.add(_v_vos_);
				}
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Returns a list even though the request carries one uid, so the caller's vos may receive any
	 * number of outlines, including none.
	 */
	public static int __unpackGetVoteOutline(ResponseNode rspn, ArrayList<VoteOutline> vos) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
			try {
				if (packBuffer.unpackByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int _len_vos_ = packBuffer.unpackInt();
				if (_len_vos_ > 10 * 1024 * 1024 || _len_vos_ < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				vos.ensureCapacity(_len_vos_);
				for (int _i_vos_ = 0; _i_vos_ < _len_vos_; _i_vos_++) {
					VoteOutline _v_vos_ = new VoteOutline();
					_v_vos_.unpackData(packBuffer);
					vos.add(_v_vos_);
				}
			}
			catch (PackException e) {
				if (_ret_ == 0)
					_ret_ = -90006;
			}
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Status-only response, like the delete unpackers.
	 */
	public static int __unpackMakeASelection(ResponseNode rspn) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Status-only; the deadline change itself is not echoed back.
	 */
	public static int __unpackModVoteDeadline(ResponseNode rspn) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Status-only response to the string-keyed cache request.
	 */
	public static int __unpackRemoveUidFromCache(ResponseNode rspn) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Status-only; same logic as __unpackRemoveUidFromCache.
	 */
	public static int __unpackRemoveVoteFromCache(ResponseNode rspn) {
		int _ret_ = rspn.getRetcode();
		if (_ret_ != 0)
			return _ret_;

		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(rspn.getRspdata());

		try {
			_ret_ = packBuffer.unpackInt();
		}
		catch (PackException e) {
			_ret_ = -90006;
		}

		return _ret_;
	}

	/**
	 * Lazily creates the shared client with double-checked locking: the unlocked read serves the
	 * common case once the instance exists.
	 */
	public static VoteSrvClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		// Checked again under the lock, so two threads that both saw null create only one client
		// and both return it.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		// Stored in the volatile field before unlocking, so later unlocked reads see the finished
		// object.
		uniqInstance = new VoteSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Every overload of this short form supplies timeout 10000 and sign true and delegates to the
	 * full-argument version.
	 */
	public int addNewVote(long uid, long teamId, int volist, VoteBasicInfo bi, LongHolder voteId) {
		return addNewVote(uid, teamId, volist, bi, voteId, 10000, true);
	}

	/**
	 * The asynchronous short forms follow the same defaulting. Their boolean result comes straight
	 * from asyncCall.
	 */
	public boolean async_addNewVote(long uid, long teamId, int volist, VoteBasicInfo bi, AddNewVoteCallback runnable) {
		return async_addNewVote(uid, teamId, volist, bi, runnable, 10000, true);
	}

	/**
	 * The nested info parameter is named vd here but is packed exactly like bi in addNewVote's
	 * request.
	 */
	public boolean async_createNewVote(long uid, int volist, VoteBasicInfo vd, CreateNewVoteCallback runnable) {
		return async_createNewVote(uid, volist, vd, runnable, 10000, true);
	}

	public boolean async_createOrgVote(long orgId, VoteBasicInfo bi, CreateOrgVoteCallback runnable) {
		return async_createOrgVote(orgId, bi, runnable, 10000, true);
	}

	/**
	 * attId fills the single long field of the request; the packer calls it uid.
	 */
	public boolean async_deleteVoteByAtt(long attId, DeleteVoteByAttCallback runnable) {
		return async_deleteVoteByAtt(attId, runnable, 10000, true);
	}

	public boolean async_deleteVoteByCreator(long uid, DeleteVoteByCreatorCallback runnable) {
		return async_deleteVoteByCreator(uid, runnable, 10000, true);
	}

	public boolean async_exportVoteInfo(long uid, ExportVoteInfoCallback runnable) {
		return async_exportVoteInfo(uid, runnable, 10000, true);
	}

	public boolean async_getAllOptResults(long uid, GetAllOptResultsCallback runnable) {
		return async_getAllOptResults(uid, runnable, 10000, true);
	}

	public boolean async_getSingleOptResult(long uid, int index, GetSingleOptResultCallback runnable) {
		return async_getSingleOptResult(uid, index, runnable, 10000, true);
	}

	public boolean async_getTheAttendersByAtt(long uid, GetTheAttendersByAttCallback runnable) {
		return async_getTheAttendersByAtt(uid, runnable, 10000, true);
	}

	public boolean async_getTheAttendersByCreator(long uid, GetTheAttendersByCreatorCallback runnable) {
		return async_getTheAttendersByCreator(uid, runnable, 10000, true);
	}

	/**
	 * No ids here: only the two int positions are sent.
	 */
	public boolean async_getVoteIds(int beginPos, int toQuery, GetVoteIdsCallback runnable) {
		return async_getVoteIds(beginPos, toQuery, runnable, 10000, true);
	}

	public boolean async_getVoteInfo(long uid, GetVoteInfoCallback runnable) {
		return async_getVoteInfo(uid, runnable, 10000, true);
	}

	/**
	 * Passing teamId -1 sends the request without a team field.
	 */
	public boolean async_getVoteList(int beginPos, int toQuery, long teamId, GetVoteListCallback runnable) {
		return async_getVoteList(beginPos, toQuery, teamId, runnable, 10000, true);
	}

	public boolean async_getVoteListInHistory(int beginPos, int toQuery, long teamId, GetVoteListInHistoryCallback runnable) {
		return async_getVoteListInHistory(beginPos, toQuery, teamId, runnable, 10000, true);
	}

	/**
	 * teamId -1 produces a request with zero fields.
	 */
	public boolean async_getVoteListInProgress(long teamId, GetVoteListInProgressCallback runnable) {
		return async_getVoteListInProgress(teamId, runnable, 10000, true);
	}

	public boolean async_getVoteOutline(long uid, GetVoteOutlineCallback runnable) {
		return async_getVoteOutline(uid, runnable, 10000, true);
	}

	/**
	 * A null opts is allowed and packs as a single 0 byte instead of a list length.
	 */
	public boolean async_makeASelection(long vid, ArrayList<Integer> opts, MakeASelectionCallback runnable) {
		return async_makeASelection(vid, opts, runnable, 10000, true);
	}

	public boolean async_modVoteDeadline(long uid, long deadline, ModVoteDeadlineCallback runnable) {
		return async_modVoteDeadline(uid, deadline, runnable, 10000, true);
	}

	/**
	 * The cache key here is a string, unlike the long key of removeVoteFromCache.
	 */
	public boolean async_removeUidFromCache(String name, RemoveUidFromCacheCallback runnable) {
		return async_removeUidFromCache(name, runnable, 10000, true);
	}

	public boolean async_removeVoteFromCache(long uid, RemoveVoteFromCacheCallback runnable) {
		return async_removeVoteFromCache(uid, runnable, 10000, true);
	}

	/**
	 * createTime and voteId are output holders filled from the response's two long fields.
	 */
	public int createNewVote(long uid, int volist, VoteBasicInfo vd, LongHolder createTime, LongHolder voteId) {
		return createNewVote(uid, volist, vd, createTime, voteId, 10000, true);
	}

	public int createOrgVote(long orgId, VoteBasicInfo bi, LongHolder createTime, LongHolder voteId) {
		return createOrgVote(orgId, bi, createTime, voteId, 10000, true);
	}

	public int deleteVoteByAtt(long attId) {
		return deleteVoteByAtt(attId, 10000, true);
	}

	public int deleteVoteByCreator(long uid) {
		return deleteVoteByCreator(uid, 10000, true);
	}

	/**
	 * The three holders receive a string, a string and a double, in that order, from the response.
	 */
	public int exportVoteInfo(long uid, StringHolder mediaId, StringHolder url, DoubleHolder size) {
		return exportVoteInfo(uid, mediaId, url, size, 10000, true);
	}

	public int getAllOptResults(long uid, ArrayList<VoteOption> opts) {
		return getAllOptResults(uid, opts, 10000, true);
	}

	public int getSingleOptResult(long uid, int index, ArrayList<VoteUser> voters) {
		return getSingleOptResult(uid, index, voters, 10000, true);
	}

	public int getTheAttendersByAtt(long uid, ArrayList<VoteUser> voters) {
		return getTheAttendersByAtt(uid, voters, 10000, true);
	}

	/**
	 * Two separate output lists are filled from one response, in the order unfinished then
	 * finished.
	 */
	public int getTheAttendersByCreator(long uid, ArrayList<VoteUser> unfinishedVoters, ArrayList<VoteUser> finishedVoters) {
		return getTheAttendersByCreator(uid, unfinishedVoters, finishedVoters, 10000, true);
	}

	public int getVoteIds(int beginPos, int toQuery, ArrayList<Long> voteId) {
		return getVoteIds(beginPos, toQuery, voteId, 10000, true);
	}

	/**
	 * vd is filled in place; see __unpackGetVoteInfo for what a null vd means.
	 */
	public int getVoteInfo(long uid, VoteDetail vd) {
		return getVoteInfo(uid, vd, 10000, true);
	}

	public int getVoteList(int beginPos, int toQuery, long teamId, ArrayList<VoteOutline> vos) {
		return getVoteList(beginPos, toQuery, teamId, vos, 10000, true);
	}

	public int getVoteListInHistory(int beginPos, int toQuery, long teamId, ArrayList<VoteOutline> vos) {
		return getVoteListInHistory(beginPos, toQuery, teamId, vos, 10000, true);
	}

	public int getVoteListInProgress(long teamId, ArrayList<VoteOutline> vos) {
		return getVoteListInProgress(teamId, vos, 10000, true);
	}

	public int getVoteOutline(long uid, ArrayList<VoteOutline> vos) {
		return getVoteOutline(uid, vos, 10000, true);
	}

	public int makeASelection(long vid, ArrayList<Integer> opts) {
		return makeASelection(vid, opts, 10000, true);
	}

	public int modVoteDeadline(long uid, long deadline) {
		return modVoteDeadline(uid, deadline, 10000, true);
	}

	public int removeUidFromCache(String name) {
		return removeUidFromCache(name, 10000, true);
	}

	public int removeVoteFromCache(long uid) {
		return removeVoteFromCache(uid, 10000, true);
	}

	/**
	 * Packing happens before invoke, so argument errors such as a null bi throw before any request
	 * is sent. The ResponseNode from invoke is passed unchanged to the unpacker, whose int becomes
	 * the result.
	 */
	public int addNewVote(long uid, long teamId, int volist, VoteBasicInfo bi, LongHolder voteId, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "addNewVote", __packAddNewVote(uid, teamId, volist, bi), timeout, sign);
		return __unpackAddNewVote(rspn, voteId);
	}

	/**
	 * Only packs and dispatches. The response goes to the callback through asyncCall and is not
	 * parsed by any method in this class.
	 */
	public boolean async_addNewVote(long uid, long teamId, int volist, VoteBasicInfo bi, AddNewVoteCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "addNewVote", __packAddNewVote(uid, teamId, volist, bi), runnable, timeout, sign);
	}

	/**
	 * The method name string must match the service's name for this operation, since identical
	 * bytes are shared between several requests.
	 */
	public boolean async_createNewVote(long uid, int volist, VoteBasicInfo vd, CreateNewVoteCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "createNewVote", __packCreateNewVote(uid, volist, vd), runnable, timeout, sign);
	}

	public boolean async_createOrgVote(long orgId, VoteBasicInfo bi, CreateOrgVoteCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "createOrgVote", __packCreateOrgVote(orgId, bi), runnable, timeout, sign);
	}

	/**
	 * The method name here is what separates this request from deleteVoteByCreator's identical
	 * payload.
	 */
	public boolean async_deleteVoteByAtt(long attId, DeleteVoteByAttCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "deleteVoteByAtt", __packDeleteVoteByAtt(attId), runnable, timeout, sign);
	}

	public boolean async_deleteVoteByCreator(long uid, DeleteVoteByCreatorCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "deleteVoteByCreator", __packDeleteVoteByCreator(uid), runnable, timeout, sign);
	}

	public boolean async_exportVoteInfo(long uid, ExportVoteInfoCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "exportVoteInfo", __packExportVoteInfo(uid), runnable, timeout, sign);
	}

	public boolean async_getAllOptResults(long uid, GetAllOptResultsCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "getAllOptResults", __packGetAllOptResults(uid), runnable, timeout, sign);
	}

	/**
	 * uid and index go into the request in that order, matching __packGetSingleOptResult.
	 */
	public boolean async_getSingleOptResult(long uid, int index, GetSingleOptResultCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "getSingleOptResult", __packGetSingleOptResult(uid, index), runnable, timeout, sign);
	}

	public boolean async_getTheAttendersByAtt(long uid, GetTheAttendersByAttCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "getTheAttendersByAtt", __packGetTheAttendersByAtt(uid), runnable, timeout, sign);
	}

	public boolean async_getTheAttendersByCreator(long uid, GetTheAttendersByCreatorCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "getTheAttendersByCreator", __packGetTheAttendersByCreator(uid), runnable, timeout, sign);
	}

	public boolean async_getVoteIds(int beginPos, int toQuery, GetVoteIdsCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "getVoteIds", __packGetVoteIds(beginPos, toQuery), runnable, timeout, sign);
	}

	public boolean async_getVoteInfo(long uid, GetVoteInfoCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "getVoteInfo", __packGetVoteInfo(uid), runnable, timeout, sign);
	}

	/**
	 * teamId -1 is handled in the packer, not here; the same rule holds for the history variant
	 * below.
	 */
	public boolean async_getVoteList(int beginPos, int toQuery, long teamId, GetVoteListCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "getVoteList", __packGetVoteList(beginPos, toQuery, teamId), runnable, timeout, sign);
	}

	public boolean async_getVoteListInHistory(int beginPos, int toQuery, long teamId, GetVoteListInHistoryCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "getVoteListInHistory", __packGetVoteListInHistory(beginPos, toQuery, teamId), runnable, timeout, sign);
	}

	/**
	 * The request for teamId -1 is a single zero byte.
	 */
	public boolean async_getVoteListInProgress(long teamId, GetVoteListInProgressCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "getVoteListInProgress", __packGetVoteListInProgress(teamId), runnable, timeout, sign);
	}

	public boolean async_getVoteOutline(long uid, GetVoteOutlineCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "getVoteOutline", __packGetVoteOutline(uid), runnable, timeout, sign);
	}

	/**
	 * opts is measured and packed before dispatch, so a null element fails here rather than in the
	 * callback.
	 */
	public boolean async_makeASelection(long vid, ArrayList<Integer> opts, MakeASelectionCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "makeASelection", __packMakeASelection(vid, opts), runnable, timeout, sign);
	}

	public boolean async_modVoteDeadline(long uid, long deadline, ModVoteDeadlineCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "modVoteDeadline", __packModVoteDeadline(uid, deadline), runnable, timeout, sign);
	}

	public boolean async_removeUidFromCache(String name, RemoveUidFromCacheCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "removeUidFromCache", __packRemoveUidFromCache(name), runnable, timeout, sign);
	}

	public boolean async_removeVoteFromCache(long uid, RemoveVoteFromCacheCallback runnable, int timeout, boolean sign) {
		return asyncCall("VoteSrv", "removeVoteFromCache", __packRemoveVoteFromCache(uid), runnable, timeout, sign);
	}

	/**
	 * The result is the transport retcode, the service status, or -90006 when the response data
	 * cannot be parsed.
	 */
	public int createNewVote(long uid, int volist, VoteBasicInfo vd, LongHolder createTime, LongHolder voteId, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "createNewVote", __packCreateNewVote(uid, volist, vd), timeout, sign);
		return __unpackCreateNewVote(rspn, createTime, voteId);
	}

	public int createOrgVote(long orgId, VoteBasicInfo bi, LongHolder createTime, LongHolder voteId, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "createOrgVote", __packCreateOrgVote(orgId, bi), timeout, sign);
		return __unpackCreateOrgVote(rspn, createTime, voteId);
	}

	/**
	 * The returned status is the only result; no output parameters are touched.
	 */
	public int deleteVoteByAtt(long attId, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "deleteVoteByAtt", __packDeleteVoteByAtt(attId), timeout, sign);
		return __unpackDeleteVoteByAtt(rspn);
	}

	public int deleteVoteByCreator(long uid, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "deleteVoteByCreator", __packDeleteVoteByCreator(uid), timeout, sign);
		return __unpackDeleteVoteByCreator(rspn);
	}

	/**
	 * The holders may be partly filled when the result is -90006; see __unpackExportVoteInfo.
	 */
	public int exportVoteInfo(long uid, StringHolder mediaId, StringHolder url, DoubleHolder size, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "exportVoteInfo", __packExportVoteInfo(uid), timeout, sign);
		return __unpackExportVoteInfo(rspn, mediaId, url, size);
	}

	/**
	 * opts is appended to, not replaced, so pass an empty list to get only this call's results.
	 */
	public int getAllOptResults(long uid, ArrayList<VoteOption> opts, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "getAllOptResults", __packGetAllOptResults(uid), timeout, sign);
		return __unpackGetAllOptResults(rspn, opts);
	}

	/**
	 * voters is appended to, not replaced; existing entries stay in front.
	 */
	public int getSingleOptResult(long uid, int index, ArrayList<VoteUser> voters, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "getSingleOptResult", __packGetSingleOptResult(uid, index), timeout, sign);
		return __unpackGetSingleOptResult(rspn, voters);
	}

	public int getTheAttendersByAtt(long uid, ArrayList<VoteUser> voters, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "getTheAttendersByAtt", __packGetTheAttendersByAtt(uid), timeout, sign);
		return __unpackGetTheAttendersByAtt(rspn, voters);
	}

	/**
	 * Both lists are appended to in place, and the first may be filled even when the second fails
	 * to parse.
	 */
	public int getTheAttendersByCreator(long uid, ArrayList<VoteUser> unfinishedVoters, ArrayList<VoteUser> finishedVoters, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "getTheAttendersByCreator", __packGetTheAttendersByCreator(uid), timeout, sign);
		return __unpackGetTheAttendersByCreator(rspn, unfinishedVoters, finishedVoters);
	}

	/**
	 * voteId receives boxed longs appended after any entries already present.
	 */
	public int getVoteIds(int beginPos, int toQuery, ArrayList<Long> voteId, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "getVoteIds", __packGetVoteIds(beginPos, toQuery), timeout, sign);
		return __unpackGetVoteIds(rspn, voteId);
	}

	/**
	 * vd may be null, in which case only the returned status carries information.
	 */
	public int getVoteInfo(long uid, VoteDetail vd, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "getVoteInfo", __packGetVoteInfo(uid), timeout, sign);
		return __unpackGetVoteInfo(rspn, vd);
	}

	/**
	 * Sends a two-field or three-field request depending on whether teamId is -1.
	 */
	public int getVoteList(int beginPos, int toQuery, long teamId, ArrayList<VoteOutline> vos, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "getVoteList", __packGetVoteList(beginPos, toQuery, teamId), timeout, sign);
		return __unpackGetVoteList(rspn, vos);
	}

	public int getVoteListInHistory(int beginPos, int toQuery, long teamId, ArrayList<VoteOutline> vos, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "getVoteListInHistory", __packGetVoteListInHistory(beginPos, toQuery, teamId), timeout, sign);
		return __unpackGetVoteListInHistory(rspn, vos);
	}

	/**
	 * Results land in vos exactly as in getVoteList.
	 */
	public int getVoteListInProgress(long teamId, ArrayList<VoteOutline> vos, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "getVoteListInProgress", __packGetVoteListInProgress(teamId), timeout, sign);
		return __unpackGetVoteListInProgress(rspn, vos);
	}

	public int getVoteOutline(long uid, ArrayList<VoteOutline> vos, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "getVoteOutline", __packGetVoteOutline(uid), timeout, sign);
		return __unpackGetVoteOutline(rspn, vos);
	}

	/**
	 * The return value is only a status code; the service sends back no data for the selection.
	 */
	public int makeASelection(long vid, ArrayList<Integer> opts, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "makeASelection", __packMakeASelection(vid, opts), timeout, sign);
		return __unpackMakeASelection(rspn);
	}

	public int modVoteDeadline(long uid, long deadline, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "modVoteDeadline", __packModVoteDeadline(uid, deadline), timeout, sign);
		return __unpackModVoteDeadline(rspn);
	}

	/**
	 * Sends one tagged string field and returns only the status.
	 */
	public int removeUidFromCache(String name, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "removeUidFromCache", __packRemoveUidFromCache(name), timeout, sign);
		return __unpackRemoveUidFromCache(rspn);
	}

	/**
	 * Last of the synchronous wrappers: packs the single uid, invokes, and returns the parsed
	 * status.
	 */
	public int removeVoteFromCache(long uid, int timeout, boolean sign) {
		ResponseNode rspn = invoke("VoteSrv", "removeVoteFromCache", __packRemoveVoteFromCache(uid), timeout, sign);
		return __unpackRemoveVoteFromCache(rspn);
	}
}
