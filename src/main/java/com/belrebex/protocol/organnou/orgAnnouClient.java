/*
 * Client proxy for the orgAnnou service, covering ten remote methods. For each method, a static
 * __pack method writes the arguments into a byte array of exactly computed size, and a static
 * __unpack method reads a ResponseNode back into caller-supplied holders. Each synchronous wrapper
 * sends the packed bytes through the inherited invoke, passes the response straight to the
 * matching unpacker and returns its int code. Each async_ wrapper hands the same bytes and a
 * callback to asyncCall and returns its boolean. Every wrapper has a default form using 10000 and
 * twoway true, and a form that takes both explicitly; get() lazily builds one shared instance.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/*
该类为服务orgAnnou的客户端代理类
*/
public class orgAnnouClient extends AaceInvoker {
	/**
	 * Taken only when get() finds no instance on its unlocked fast path, so that at most one
	 * thread constructs the shared client.
	 */
	static private ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread on the unlocked fast path of get() sees a fully constructed object
	 * published by another thread.
	 */
	static private volatile orgAnnouClient uniqInstance = null;

	/**
	 * Double-checked creation: an unlocked read returns an existing instance at once, and
	 * otherwise the method takes the lock and checks again before constructing. Every locked path
	 * releases the lock before it returns.
	 */
	static public orgAnnouClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		} else {
			uniqLock_.lock();
			// A second check is needed because another thread may have created the instance
			// between the unlocked read and acquiring the lock; without it a second client would
			// replace the first.
			if (uniqInstance != null) {
				uniqLock_.unlock();
				return uniqInstance;
			}
			uniqInstance = new orgAnnouClient();
			uniqLock_.unlock();
			return uniqInstance;
		}
	}

	/**
	 * The array is sized as data.size() plus 2 for the two bytes written here and is returned as
	 * is, so size() must count exactly the bytes that packData writes.
	 */
	static public byte[] __packSaveAnnou(SendAnnouData data) {
		PackBuffer out = new PackBuffer();
		byte[] recvbuf = new byte[data.size() + 2];
		out.setOutputBuffer(recvbuf);
		// The leading byte equals the number of tagged values that follow (one here), the same
		// quantity each unpacker compares against before reading.
		out.writeByte((byte) 1);
		out.writeByte((byte) 6);
		data.packData(out);
		return recvbuf;
	}

	/**
	 * A nonzero transport retcode is returned unchanged and annouId is left untouched. Otherwise
	 * the payload is read in order: the int result, then a leading byte that must be at least 1,
	 * then a tag checked against 3, then the string stored in annouId.
	 */
	static public int __unpackSaveAnnou(ResponseNode response,
			StringHolder annouId) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer out = new PackBuffer();
		out.setInputData(response.getRspdata());
		// Stays -90006 if reading the result int itself fails, so a truncated payload never
		// reports 0.
		int result = -90006;
		try {
			result = out.readInt();
			try {
				if (out.readByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				annouId.set(out.readString());
			} catch (PackException ex) {
				if (0 == result) {
					result = -90006;
				}
			}
			return result;
		} catch (PackException ex) {
			return result;
		}
	}

	/**
	 * Size is the three values plus 4: one leading byte and one tag byte before each of the three
	 * values. This matches the four writeByte calls below.
	 */
	static public byte[] __packDelAnnou(String orgId, int annouId, int annouType) {
		PackBuffer out = new PackBuffer();
		byte[] recvbuf = new byte[
				PackBuffer.sizeOfString(orgId)
				+ 4
				+ PackBuffer.sizeOfInt(annouId)
				+ PackBuffer.sizeOfInt(annouType)
		];
		out.setOutputBuffer(recvbuf);
		// The leading byte 3 counts orgId, annouId and annouType. That order must match what the
		// service reads, since values carry tags but no names.
		out.writeByte((byte) 3);
		out.writeByte((byte) 3);
		out.writeString(orgId);
		out.writeByte((byte) 2);
		out.writeInt(annouId);
		out.writeByte((byte) 2);
		out.writeInt(annouType);
		return recvbuf;
	}

	/**
	 * Same steps as the saveAnnou unpacker: the transport retcode comes first, then the result,
	 * then one string tagged 3, stored into errMsg.
	 */
	static public int __unpackDelAnnou(ResponseNode response,
			StringHolder errMsg) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer out = new PackBuffer();
		out.setInputData(response.getRspdata());
		int result = -90006;
		try {
			result = out.readInt();
			try {
				if (out.readByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				errMsg.set(out.readString());
			} catch (PackException ex) {
				// Maps a decode failure under a 0 result to -90006; a nonzero server code is
				// returned unchanged.
				if (0 == result) {
					result = -90006;
				}
			}
			return result;
		} catch (PackException ex) {
			return result;
		}
	}

	/**
	 * Plus 3 covers one leading byte and the tags before orgId and annouId. Example: with an empty
	 * orgId the array holds sizeOfString("") + 3 + sizeOfInt(annouId) bytes.
	 */
	static public byte[] __packRemindAnnou(String orgId, int annouId) {
		PackBuffer out = new PackBuffer();
		byte[] recvbuf = new byte[
				PackBuffer.sizeOfString(orgId)
				+ 3
				+ PackBuffer.sizeOfInt(annouId)
		];
		out.setOutputBuffer(recvbuf);
		out.writeByte((byte) 2);
		out.writeByte((byte) 3);
		out.writeString(orgId);
		out.writeByte((byte) 2);
		out.writeInt(annouId);
		return recvbuf;
	}

	/**
	 * Identical layout to the delAnnou reply: result, then an errMsg string tagged 3.
	 */
	static public int __unpackRemindAnnou(ResponseNode response,
			StringHolder errMsg) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer out = new PackBuffer();
		out.setInputData(response.getRspdata());
		int result = -90006;
		try {
			result = out.readInt();
			try {
				if (out.readByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				errMsg.set(out.readString());
			} catch (PackException ex) {
				if (0 == result) {
					result = -90006;
				}
			}
			return result;
		} catch (PackException ex) {
			return result;
		}
	}

	/**
	 * Plus 5 covers the leading byte 4 and one tag byte before each of the four values, written in
	 * the order orgId, annouId, sign, ext.
	 */
	static public byte[] __packGetAnnouById(String orgId, int annouId, String sign, String ext) {
		PackBuffer out = new PackBuffer();
		byte[] recvbuf = new byte[
				PackBuffer.sizeOfString(orgId)
				+ 5
				+ PackBuffer.sizeOfInt(annouId)
				+ PackBuffer.sizeOfString(sign)
				+ PackBuffer.sizeOfString(ext)
		];
		out.setOutputBuffer(recvbuf);
		out.writeByte((byte) 4);
		out.writeByte((byte) 3);
		out.writeString(orgId);
		out.writeByte((byte) 2);
		out.writeInt(annouId);
		out.writeByte((byte) 3);
		out.writeString(sign);
		out.writeByte((byte) 3);
		out.writeString(ext);
		return recvbuf;
	}

	/**
	 * Requires a leading byte of at least 2 because two values follow. First comes an object
	 * tagged 6, decoded by OrgAnnouDetail.unpackData, then an errMsg string; errMsg can only be
	 * read after the object's bytes are consumed.
	 */
	static public int __unpackGetAnnouById(ResponseNode response,
			OrgAnnouDetail data, StringHolder errMsg) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer out = new PackBuffer();
		out.setInputData(response.getRspdata());
		int result = -90006;
		try {
			result = out.readInt();
			try {
				if (out.readByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// A null argument gets a fresh local object so the object's bytes are still
				// consumed and errMsg stays aligned. The caller cannot see that object.
				if (data == null) {
					data = new OrgAnnouDetail();
				}
				data.unpackData(out);
				// If the detail decoded but this tag check fails, data is already filled while
				// errMsg is left unset.
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				errMsg.set(out.readString());
			} catch (PackException ex) {
				if (0 == result) {
					result = -90006;
				}
			}
			return result;
		} catch (PackException ex) {
			return result;
		}
	}

	/**
	 * Plus 3 covers the leading byte and the tags before the two longs.
	 */
	static public byte[] __packGetAnnouList(long lastUpdTime, long lastAnnouId) {
		PackBuffer out = new PackBuffer();
		byte[] recvbuf = new byte[
				PackBuffer.sizeOfLong(lastUpdTime)
				+ 3
				+ PackBuffer.sizeOfLong(lastAnnouId)
		];
		out.setOutputBuffer(recvbuf);
		out.writeByte((byte) 2);
		out.writeByte((byte) 2);
		out.writeLong(lastUpdTime);
		out.writeByte((byte) 2);
		out.writeLong(lastAnnouId);
		return recvbuf;
	}

	/**
	 * The reply is the result, a leading byte of at least 2, a list tagged 4 made of an int
	 * element count followed by that many OrgAnnouData records, and then a long tagged 2 stored in
	 * serverTime.
	 */
	static public int __unpackGetAnnouList(ResponseNode response,
			ArrayList<OrgAnnouData> datas, LongHolder serverTime) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer out = new PackBuffer();
		out.setInputData(response.getRspdata());
		int result = -90006;
		try {
			result = out.readInt();
			try {
				if (out.readByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int datasLen = out.readInt();
				// Counts above 10 * 1024 * 1024 = 10485760 or below 0 are rejected before
				// ensureCapacity, so a corrupt length cannot request a huge backing array.
				if (datasLen > 10 * 1024 * 1024 || datasLen < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// Elements are appended to what datas already holds, and the list is never
				// cleared. If a record fails to decode, the records added before it remain.
				datas.ensureCapacity(datasLen);
				for (int i = 0; i < datasLen; i++) {
					OrgAnnouData va = new OrgAnnouData();
					va.unpackData(out);
					datas.add(va);
				}
				// serverTime is set only after every list element has decoded.
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				serverTime.set(out.readLong());
			} catch (PackException ex) {
				if (0 == result) {
					result = -90006;
				}
			}
			return result;
		} catch (PackException ex) {
			return result;
		}
	}

	/**
	 * Plus 2 is the leading byte 1 and the single tag before lastUpdTime.
	 */
	static public byte[] __packGetAnnouNewest(long lastUpdTime) {
		PackBuffer out = new PackBuffer();
		byte[] recvbuf = new byte[
				PackBuffer.sizeOfLong(lastUpdTime)
				+ 2
		];
		out.setOutputBuffer(recvbuf);
		out.writeByte((byte) 1);
		out.writeByte((byte) 2);
		out.writeLong(lastUpdTime);
		return recvbuf;
	}

	/**
	 * Follows the getAnnouList reply shape, except that the list holds AnnouNewest records and the
	 * trailing value is an errMsg string tagged 3 instead of a long.
	 */
	static public int __unpackGetAnnouNewest(ResponseNode response,
			ArrayList<AnnouNewest> news, StringHolder errMsg) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer out = new PackBuffer();
		out.setInputData(response.getRspdata());
		int result = -90006;
		try {
			result = out.readInt();
			try {
				if (out.readByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int newsLen = out.readInt();
				// Applies the same 10485760-element ceiling and rejects negative counts before
				// reserving capacity.
				if (newsLen > 10 * 1024 * 1024 || newsLen < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// New items are appended to existing contents of news, and a failure midway leaves
				// the earlier items in place.
				news.ensureCapacity(newsLen);
				for (int i = 0; i < newsLen; i++) {
					AnnouNewest va = new AnnouNewest();
					va.unpackData(out);
					news.add(va);
				}
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				errMsg.set(out.readString());
			} catch (PackException ex) {
				if (0 == result) {
					result = -90006;
				}
			}
			return result;
		} catch (PackException ex) {
			return result;
		}
	}

	/**
	 * Plus 3 covers the leading byte and the tags before orgId and clientId.
	 */
	static public byte[] __packGetAnnouClient(String orgId, long clientId) {
		PackBuffer out = new PackBuffer();
		byte[] recvbuf = new byte[
				PackBuffer.sizeOfString(orgId)
				+ 3
				+ PackBuffer.sizeOfLong(clientId)
		];
		out.setOutputBuffer(recvbuf);
		out.writeByte((byte) 2);
		out.writeByte((byte) 3);
		out.writeString(orgId);
		out.writeByte((byte) 2);
		out.writeLong(clientId);
		return recvbuf;
	}

	/**
	 * Only one value follows the result, so a leading byte of 1 is enough, and there is no errMsg
	 * to fill.
	 */
	static public int __unpackGetAnnouClient(ResponseNode response,
			AnnouClientDetail data) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer out = new PackBuffer();
		out.setInputData(response.getRspdata());
		int result = -90006;
		try {
			result = out.readInt();
			try {
				if (out.readByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// As in getAnnouById, a null argument is replaced by a local object that the
				// caller never receives.
				if (data == null) {
					data = new AnnouClientDetail();
				}
				data.unpackData(out);
			} catch (PackException ex) {
				if (0 == result) {
					result = -90006;
				}
			}
			return result;
		} catch (PackException ex) {
			return result;
		}
	}

	/**
	 * Same byte layout as the remindAnnou request: leading byte 2, then orgId and annouId, each
	 * with its tag.
	 */
	static public byte[] __packGetReadList(String orgId, int annouId) {
		PackBuffer out = new PackBuffer();
		byte[] recvbuf = new byte[
				PackBuffer.sizeOfString(orgId)
				+ 3
				+ PackBuffer.sizeOfInt(annouId)
		];
		out.setOutputBuffer(recvbuf);
		out.writeByte((byte) 2);
		out.writeByte((byte) 3);
		out.writeString(orgId);
		out.writeByte((byte) 2);
		out.writeInt(annouId);
		return recvbuf;
	}

	/**
	 * Reads an object tagged 6 through ReadUserList.unpackData, then an errMsg string; the leading
	 * byte must be at least 2.
	 */
	static public int __unpackGetReadList(ResponseNode response,
			ReadUserList users, StringHolder errMsg) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer out = new PackBuffer();
		out.setInputData(response.getRspdata());
		int result = -90006;
		try {
			result = out.readInt();
			try {
				if (out.readByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// Creates a local object so the object's bytes are consumed before errMsg is read;
				// the decoded users are not returned through a null argument.
				if (users == null) {
					users = new ReadUserList();
				}
				users.unpackData(out);
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				errMsg.set(out.readString());
			} catch (PackException ex) {
				if (0 == result) {
					result = -90006;
				}
			}
			return result;
		} catch (PackException ex) {
			return result;
		}
	}

	/**
	 * Plus 3 covers the leading byte and the tags before the long uid and the int annouType.
	 */
	static public byte[] __packDelAnnouByUid(long uid, int annouType) {
		PackBuffer out = new PackBuffer();
		byte[] recvbuf = new byte[
				PackBuffer.sizeOfLong(uid)
				+ 3
				+ PackBuffer.sizeOfInt(annouType)
		];
		out.setOutputBuffer(recvbuf);
		out.writeByte((byte) 2);
		out.writeByte((byte) 2);
		out.writeLong(uid);
		out.writeByte((byte) 2);
		out.writeInt(annouType);
		return recvbuf;
	}

	/**
	 * Same layout as the delAnnou reply: result, then one errMsg string tagged 3.
	 */
	static public int __unpackDelAnnouByUid(ResponseNode response,
			StringHolder errMsg) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer out = new PackBuffer();
		out.setInputData(response.getRspdata());
		int result = -90006;
		try {
			result = out.readInt();
			try {
				if (out.readByte() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				errMsg.set(out.readString());
			} catch (PackException ex) {
				if (0 == result) {
					result = -90006;
				}
			}
			return result;
		} catch (PackException ex) {
			return result;
		}
	}

	/**
	 * Plus 5 covers the leading byte 4 and the tags before orgId, annouId, fileId and savePath.
	 */
	static public byte[] __packDownloadAnnex(String orgId, int annouId, long fileId, String savePath) {
		PackBuffer out = new PackBuffer();
		byte[] recvbuf = new byte[
				PackBuffer.sizeOfString(orgId)
				+ 5
				+ PackBuffer.sizeOfInt(annouId)
				+ PackBuffer.sizeOfLong(fileId)
				+ PackBuffer.sizeOfString(savePath)
		];
		out.setOutputBuffer(recvbuf);
		out.writeByte((byte) 4);
		out.writeByte((byte) 3);
		out.writeString(orgId);
		out.writeByte((byte) 2);
		out.writeInt(annouId);
		out.writeByte((byte) 2);
		out.writeLong(fileId);
		out.writeByte((byte) 3);
		out.writeString(savePath);
		return recvbuf;
	}

	/**
	 * Two strings follow the result, so the leading byte must be at least 2. If the second tag
	 * check fails, downloadUrl is already set while errMsg is not.
	 */
	static public int __unpackDownloadAnnex(ResponseNode response,
			StringHolder downloadUrl, StringHolder errMsg) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer out = new PackBuffer();
		out.setInputData(response.getRspdata());
		int result = -90006;
		try {
			result = out.readInt();
			try {
				if (out.readByte() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				downloadUrl.set(out.readString());
				if (!PackBuffer.typeMatches(out.readFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				errMsg.set(out.readString());
			} catch (PackException ex) {
				if (0 == result) {
					result = -90006;
				}
			}
			return result;
		} catch (PackException ex) {
			return result;
		}
	}

	/**
	 * The returned int comes from the unpacker: the transport retcode if nonzero, otherwise the
	 * server result, or -90006 when the payload cannot be decoded under a 0 result.
	 */
	public int saveAnnou(SendAnnouData data, StringHolder annouId) {
		return __unpackSaveAnnou(invoke(
				"orgAnnou", "saveAnnou",
				__packSaveAnnou(data), 10000, true), annouId);
	}

	/**
	 * Same as the default form, but timeout and twoway are passed to invoke unchanged.
	 */
	public int saveAnnou(SendAnnouData data, StringHolder annouId,
			int timeout, boolean twoway) {
		return __unpackSaveAnnou(invoke(
				"orgAnnou", "saveAnnou",
				__packSaveAnnou(data), timeout, twoway), annouId);
	}

	/**
	 * Only the request is packed here; the reply is not unpacked in this class. The boolean is
	 * whatever asyncCall returns.
	 */
	public boolean async_saveAnnou(SendAnnouData data, SaveAnnouCallback callback) {
		return asyncCall(
				"orgAnnou", "saveAnnou",
				__packSaveAnnou(data),
				callback, 10000, true);
	}

	/**
	 * Lets the caller choose timeout and twoway for the asynchronous request.
	 */
	public boolean async_saveAnnou(SendAnnouData data, SaveAnnouCallback callback,
			int timeout, boolean twoway) {
		return asyncCall(
				"orgAnnou", "saveAnnou",
				__packSaveAnnou(data),
				callback, timeout, twoway);
	}

	/**
	 * errMsg is filled only when the reply decodes; on a nonzero transport retcode it keeps its
	 * prior value.
	 */
	public int delAnnou(String orgId, int annouId, int annouType, StringHolder errMsg) {
		return __unpackDelAnnou(invoke(
				"orgAnnou", "delAnnou",
				__packDelAnnou(orgId, annouId, annouType), 10000, true), errMsg);
	}

	public int delAnnou(String orgId, int annouId, int annouType, StringHolder errMsg,
			int timeout, boolean twoway) {
		return __unpackDelAnnou(invoke(
				"orgAnnou", "delAnnou",
				__packDelAnnou(orgId, annouId, annouType), timeout, twoway), errMsg);
	}

	/**
	 * Packs the same three values as the synchronous form and leaves the reply to
	 * DelAnnouCallback.
	 */
	public boolean async_delAnnou(String orgId, int annouId, int annouType, DelAnnouCallback callback) {
		return asyncCall(
				"orgAnnou", "delAnnou",
				__packDelAnnou(orgId, annouId, annouType),
				callback, 10000, true);
	}

	public boolean async_delAnnou(String orgId, int annouId, int annouType, DelAnnouCallback callback,
			int timeout, boolean twoway) {
		return asyncCall(
				"orgAnnou", "delAnnou",
				__packDelAnnou(orgId, annouId, annouType),
				callback, timeout, twoway);
	}

	/**
	 * The reply carries only a result code and errMsg.
	 */
	public int remindAnnou(String orgId, int annouId, StringHolder errMsg) {
		return __unpackRemindAnnou(invoke(
				"orgAnnou", "remindAnnou",
				__packRemindAnnou(orgId, annouId), 10000, true), errMsg);
	}

	public int remindAnnou(String orgId, int annouId, StringHolder errMsg,
			int timeout, boolean twoway) {
		return __unpackRemindAnnou(invoke(
				"orgAnnou", "remindAnnou",
				__packRemindAnnou(orgId, annouId), timeout, twoway), errMsg);
	}

	/**
	 * Hands the packed orgId and annouId to asyncCall together with the callback.
	 */
	public boolean async_remindAnnou(String orgId, int annouId, RemindAnnouCallback callback) {
		return asyncCall(
				"orgAnnou", "remindAnnou",
				__packRemindAnnou(orgId, annouId),
				callback, 10000, true);
	}

	public boolean async_remindAnnou(String orgId, int annouId, RemindAnnouCallback callback,
			int timeout, boolean twoway) {
		return asyncCall(
				"orgAnnou", "remindAnnou",
				__packRemindAnnou(orgId, annouId),
				callback, timeout, twoway);
	}

	/**
	 * data receives the decoded detail only when it is non-null; errMsg is read after the detail.
	 */
	public int getAnnouById(String orgId, int annouId, String sign, String ext, OrgAnnouDetail data, StringHolder errMsg) {
		return __unpackGetAnnouById(invoke(
				"orgAnnou", "getAnnouById",
				__packGetAnnouById(orgId, annouId, sign, ext), 10000, true), data, errMsg);
	}

	public int getAnnouById(String orgId, int annouId, String sign, String ext, OrgAnnouDetail data, StringHolder errMsg,
			int timeout, boolean twoway) {
		return __unpackGetAnnouById(invoke(
				"orgAnnou", "getAnnouById",
				__packGetAnnouById(orgId, annouId, sign, ext), timeout, twoway), data, errMsg);
	}

	/**
	 * The reply, with its nested detail and message, is handled by GetAnnouByIdCallback, not by
	 * the unpacker here.
	 */
	public boolean async_getAnnouById(String orgId, int annouId, String sign, String ext, GetAnnouByIdCallback callback) {
		return asyncCall(
				"orgAnnou", "getAnnouById",
				__packGetAnnouById(orgId, annouId, sign, ext),
				callback, 10000, true);
	}

	public boolean async_getAnnouById(String orgId, int annouId, String sign, String ext, GetAnnouByIdCallback callback,
			int timeout, boolean twoway) {
		return asyncCall(
				"orgAnnou", "getAnnouById",
				__packGetAnnouById(orgId, annouId, sign, ext),
				callback, timeout, twoway);
	}

	/**
	 * Decoded records are appended to datas. serverTime is set only if all of them decode.
	 */
	public int getAnnouList(long lastUpdTime, long lastAnnouId, ArrayList<OrgAnnouData> datas, LongHolder serverTime) {
		return __unpackGetAnnouList(invoke(
				"orgAnnou", "getAnnouList",
				__packGetAnnouList(lastUpdTime, lastAnnouId), 10000, true), datas, serverTime);
	}

	public int getAnnouList(long lastUpdTime, long lastAnnouId, ArrayList<OrgAnnouData> datas, LongHolder serverTime,
			int timeout, boolean twoway) {
		return __unpackGetAnnouList(invoke(
				"orgAnnou", "getAnnouList",
				__packGetAnnouList(lastUpdTime, lastAnnouId), timeout, twoway), datas, serverTime);
	}

	/**
	 * The list reply is left to GetAnnouListCallback.
	 */
	public boolean async_getAnnouList(long lastUpdTime, long lastAnnouId, GetAnnouListCallback callback) {
		return asyncCall(
				"orgAnnou", "getAnnouList",
				__packGetAnnouList(lastUpdTime, lastAnnouId),
				callback, 10000, true);
	}

	public boolean async_getAnnouList(long lastUpdTime, long lastAnnouId, GetAnnouListCallback callback,
			int timeout, boolean twoway) {
		return asyncCall(
				"orgAnnou", "getAnnouList",
				__packGetAnnouList(lastUpdTime, lastAnnouId),
				callback, timeout, twoway);
	}

	/**
	 * Decoded AnnouNewest items are appended to news; errMsg follows them in the reply.
	 */
	public int getAnnouNewest(long lastUpdTime, ArrayList<AnnouNewest> news, StringHolder errMsg) {
		return __unpackGetAnnouNewest(invoke(
				"orgAnnou", "getAnnouNewest",
				__packGetAnnouNewest(lastUpdTime), 10000, true), news, errMsg);
	}

	public int getAnnouNewest(long lastUpdTime, ArrayList<AnnouNewest> news, StringHolder errMsg,
			int timeout, boolean twoway) {
		return __unpackGetAnnouNewest(invoke(
				"orgAnnou", "getAnnouNewest",
				__packGetAnnouNewest(lastUpdTime), timeout, twoway), news, errMsg);
	}

	/**
	 * Sends only lastUpdTime, packed with leading byte 1.
	 */
	public boolean async_getAnnouNewest(long lastUpdTime, GetAnnouNewestCallback callback) {
		return asyncCall(
				"orgAnnou", "getAnnouNewest",
				__packGetAnnouNewest(lastUpdTime),
				callback, 10000, true);
	}

	public boolean async_getAnnouNewest(long lastUpdTime, GetAnnouNewestCallback callback,
			int timeout, boolean twoway) {
		return asyncCall(
				"orgAnnou", "getAnnouNewest",
				__packGetAnnouNewest(lastUpdTime),
				callback, timeout, twoway);
	}

	/**
	 * The only wrapper whose reply has no errMsg; data must be non-null for the caller to see the
	 * detail.
	 */
	public int getAnnouClient(String orgId, long clientId, AnnouClientDetail data) {
		return __unpackGetAnnouClient(invoke(
				"orgAnnou", "getAnnouClient",
				__packGetAnnouClient(orgId, clientId), 10000, true), data);
	}

	public int getAnnouClient(String orgId, long clientId, AnnouClientDetail data,
			int timeout, boolean twoway) {
		return __unpackGetAnnouClient(invoke(
				"orgAnnou", "getAnnouClient",
				__packGetAnnouClient(orgId, clientId), timeout, twoway), data);
	}

	/**
	 * orgId and clientId are packed in that order before asyncCall.
	 */
	public boolean async_getAnnouClient(String orgId, long clientId, GetAnnouClientCallback callback) {
		return asyncCall(
				"orgAnnou", "getAnnouClient",
				__packGetAnnouClient(orgId, clientId),
				callback, 10000, true);
	}

	public boolean async_getAnnouClient(String orgId, long clientId, GetAnnouClientCallback callback,
			int timeout, boolean twoway) {
		return asyncCall(
				"orgAnnou", "getAnnouClient",
				__packGetAnnouClient(orgId, clientId),
				callback, timeout, twoway);
	}

	/**
	 * users must be non-null to receive the decoded list; errMsg is read afterwards.
	 */
	public int getReadList(String orgId, int annouId, ReadUserList users, StringHolder errMsg) {
		return __unpackGetReadList(invoke(
				"orgAnnou", "getReadList",
				__packGetReadList(orgId, annouId), 10000, true), users, errMsg);
	}

	public int getReadList(String orgId, int annouId, ReadUserList users, StringHolder errMsg,
			int timeout, boolean twoway) {
		return __unpackGetReadList(invoke(
				"orgAnnou", "getReadList",
				__packGetReadList(orgId, annouId), timeout, twoway), users, errMsg);
	}

	/**
	 * Same request bytes as the synchronous getReadList.
	 */
	public boolean async_getReadList(String orgId, int annouId, GetReadListCallback callback) {
		return asyncCall(
				"orgAnnou", "getReadList",
				__packGetReadList(orgId, annouId),
				callback, 10000, true);
	}

	public boolean async_getReadList(String orgId, int annouId, GetReadListCallback callback,
			int timeout, boolean twoway) {
		return asyncCall(
				"orgAnnou", "getReadList",
				__packGetReadList(orgId, annouId),
				callback, timeout, twoway);
	}

	/**
	 * Takes no orgId; the request holds only uid and annouType.
	 */
	public int delAnnouByUid(long uid, int annouType, StringHolder errMsg) {
		return __unpackDelAnnouByUid(invoke(
				"orgAnnou", "delAnnouByUid",
				__packDelAnnouByUid(uid, annouType), 10000, true), errMsg);
	}

	public int delAnnouByUid(long uid, int annouType, StringHolder errMsg,
			int timeout, boolean twoway) {
		return __unpackDelAnnouByUid(invoke(
				"orgAnnou", "delAnnouByUid",
				__packDelAnnouByUid(uid, annouType), timeout, twoway), errMsg);
	}

	/**
	 * The reply is handled by DelAnnouByUidCallback.
	 */
	public boolean async_delAnnouByUid(long uid, int annouType, DelAnnouByUidCallback callback) {
		return asyncCall(
				"orgAnnou", "delAnnouByUid",
				__packDelAnnouByUid(uid, annouType),
				callback, 10000, true);
	}

	public boolean async_delAnnouByUid(long uid, int annouType, DelAnnouByUidCallback callback,
			int timeout, boolean twoway) {
		return asyncCall(
				"orgAnnou", "delAnnouByUid",
				__packDelAnnouByUid(uid, annouType),
				callback, timeout, twoway);
	}

	/**
	 * annexId is written in the fileId slot and size in the savePath slot of the request.
	 */
	public int downloadAnnex(String orgId, int annouId, long annexId, String size, StringHolder downloadUrl, StringHolder errMsg) {
		return __unpackDownloadAnnex(invoke(
				"orgAnnou", "downloadAnnex",
				__packDownloadAnnex(orgId, annouId, annexId, size), 10000, true), downloadUrl, errMsg);
	}

	public int downloadAnnex(String orgId, int annouId, long annexId, String size, StringHolder downloadUrl, StringHolder errMsg,
			int timeout, boolean twoway) {
		return __unpackDownloadAnnex(invoke(
				"orgAnnou", "downloadAnnex",
				__packDownloadAnnex(orgId, annouId, annexId, size), timeout, twoway), downloadUrl, errMsg);
	}

	/**
	 * Passes the same argument mapping as the synchronous form, with annexId as fileId and size as
	 * savePath.
	 */
	public boolean async_downloadAnnex(String orgId, int annouId, long annexId, String size, DownloadAnnexCallback callback) {
		return asyncCall(
				"orgAnnou", "downloadAnnex",
				__packDownloadAnnex(orgId, annouId, annexId, size),
				callback, 10000, true);
	}

	/**
	 * Explicit timeout and twoway variant of the asynchronous download request.
	 */
	public boolean async_downloadAnnex(String orgId, int annouId, long annexId, String size, DownloadAnnexCallback callback,
			int timeout, boolean twoway) {
		return asyncCall(
				"orgAnnou", "downloadAnnex",
				__packDownloadAnnex(orgId, annouId, annexId, size),
				callback, timeout, twoway);
	}
}
