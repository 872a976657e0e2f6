/*
 * Client for the TagGroupSrv service, reached through a lazily created shared instance from get().
 * Each operation has a blocking form and an async_ form. The blocking form packs the arguments,
 * sends them with invoke and decodes the ResponseNode. The async_ form packs the same bytes and
 * gives them with a callback to asyncCall, and the callbacks decode with the same public static
 * __unpack methods. The short overloads fix the timeout at 10000 and turn retry on. Each __pack
 * method sizes its array exactly before writing, and each __unpack method returns a nonzero
 * service retcode as is, otherwise a code taken from the response data.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class TagGroupSrvClient extends AaceInvoker {

	/**
	 * Guards the creation of uniqInstance in get(); it is taken only on the slow path.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so that a thread seeing a non-null reference in get()'s unlocked check also sees
	 * the fully constructed client.
	 */
	private static volatile TagGroupSrvClient uniqInstance = null;
	
	
	/**
	 * Blocking add with the default timeout and retry; the new group's id is written into
	 * tagGroupId only when decoding succeeds.
	 */
	public int addTagGroup(long uid, TagGroupDetail tagDetail, LongHolder tagGroupId) {
		return addTagGroup(uid, tagDetail, tagGroupId, 10000, true);
	}
	
	
	/**
	 * Same defaults as the blocking form; the boolean comes from asyncCall, and the decoded id
	 * reaches the callback's process through AddTagGroupCallback.__process.
	 */
	public boolean async_addTagGroup(long uid, TagGroupDetail tagDetail, AddTagGroupCallback callback) {
		return async_addTagGroup(uid, tagDetail, callback, 10000, true);
	}
	
	
	public boolean async_delTagGroup(long uid, long tagGroupId, DelTagGroupCallback callback) {
		return async_delTagGroup(uid, tagGroupId, callback, 10000, true);
	}
	
	
	public boolean async_delTagGroups(long uid, ArrayList<Long> tagGroupIds, DelTagGroupsCallback callback) {
		return async_delTagGroups(uid, tagGroupIds, callback, 10000, true);
	}
	
	
	public boolean async_getTagGroupDetail(long uid, long tagGroupId, GetTagGroupDetailCallback callback) {
		return async_getTagGroupDetail(uid, tagGroupId, callback, 10000, true);
	}
	
	
	public boolean async_getTagGroupList(long uid, GetTagGroupListCallback callback) {
		return async_getTagGroupList(uid, callback, 10000, true);
	}
	
	
	public boolean async_modTagGroup(long uid, TagGroupDetail tagDetail, ModTagGroupCallback callback) {
		return async_modTagGroup(uid, tagDetail, callback, 10000, true);
	}
	
	
	public int delTagGroup(long uid, long tagGroupId) {
		return delTagGroup(uid, tagGroupId, 10000, true);
	}
	
	
	public int delTagGroups(long uid, ArrayList<Long> tagGroupIds) {
		return delTagGroups(uid, tagGroupIds, 10000, true);
	}
	
	
	public int getTagGroupDetail(long uid, long tagGroupId, TagGroupDetail tagDetail) {
		return getTagGroupDetail(uid, tagGroupId, tagDetail, 10000, true);
	}
	
	
	/**
	 * Decoded groups are appended to tagList, so pass an empty list to get only this response's
	 * entries.
	 */
	public int getTagGroupList(long uid, ArrayList<TagGroupDetail> tagList) {
		return getTagGroupList(uid, tagList, 10000, true);
	}
	
	
	public int modTagGroup(long uid, TagGroupDetail tagDetail) {
		return modTagGroup(uid, tagDetail, 10000, true);
	}
	
	
	/**
	 * Packing runs before invoke, so a null tagDetail fails in tagDetail.size() before anything is
	 * sent.
	 */
	public int addTagGroup(long uid, TagGroupDetail tagDetail, LongHolder tagGroupId, int timeout, boolean retry) {
		ResponseNode __rsp = invoke("TagGroupSrv", "addTagGroup", __packAddTagGroup(uid, tagDetail), timeout, retry);
		return __unpackAddTagGroup(__rsp, tagGroupId);
	}
	
	
	public boolean async_addTagGroup(long uid, TagGroupDetail tagDetail, AddTagGroupCallback callback, int timeout, boolean retry) {
		byte[] __req = __packAddTagGroup(uid, tagDetail);
		return asyncCall("TagGroupSrv", "addTagGroup", __req, callback, timeout, retry);
	}
	
	
	public boolean async_delTagGroup(long uid, long tagGroupId, DelTagGroupCallback callback, int timeout, boolean retry) {
		byte[] __req = __packDelTagGroup(uid, tagGroupId);
		return asyncCall("TagGroupSrv", "delTagGroup", __req, callback, timeout, retry);
	}
	
	
	public boolean async_delTagGroups(long uid, ArrayList<Long> tagGroupIds, DelTagGroupsCallback callback, int timeout, boolean retry) {
		byte[] __req = __packDelTagGroups(uid, tagGroupIds);
		return asyncCall("TagGroupSrv", "delTagGroups", __req, callback, timeout, retry);
	}
	
	
	public boolean async_getTagGroupDetail(long uid, long tagGroupId, GetTagGroupDetailCallback callback, int timeout, boolean retry) {
		byte[] __req = __packGetTagGroupDetail(uid, tagGroupId);
		return asyncCall("TagGroupSrv", "getTagGroupDetail", __req, callback, timeout, retry);
	}
	
	
	public boolean async_getTagGroupList(long uid, GetTagGroupListCallback callback, int timeout, boolean retry) {
		byte[] __req = __packGetTagGroupList(uid);
		return asyncCall("TagGroupSrv", "getTagGroupList", __req, callback, timeout, retry);
	}
	
	
	public boolean async_modTagGroup(long uid, TagGroupDetail tagDetail, ModTagGroupCallback callback, int timeout, boolean retry) {
		byte[] __req = __packModTagGroup(uid, tagDetail);
		return asyncCall("TagGroupSrv", "modTagGroup", __req, callback, timeout, retry);
	}
	
	
	public int delTagGroup(long uid, long tagGroupId, int timeout, boolean retry) {
		ResponseNode __rsp = invoke("TagGroupSrv", "delTagGroup", __packDelTagGroup(uid, tagGroupId), timeout, retry);
		return __unpackDelTagGroup(__rsp);
	}
	
	
	public int delTagGroups(long uid, ArrayList<Long> tagGroupIds, int timeout, boolean retry) {
		ResponseNode __rsp = invoke("TagGroupSrv", "delTagGroups", __packDelTagGroups(uid, tagGroupIds), timeout, retry);
		return __unpackDelTagGroups(__rsp);
	}
	
	
	/**
	 * Pass a non-null tagDetail: it is filled in place, and a null one leaves the caller with
	 * nothing to read.
	 */
	public int getTagGroupDetail(long uid, long tagGroupId, TagGroupDetail tagDetail, int timeout, boolean retry) {
		ResponseNode __rsp = invoke("TagGroupSrv", "getTagGroupDetail", __packGetTagGroupDetail(uid, tagGroupId), timeout, retry);
		return __unpackGetTagGroupDetail(__rsp, tagDetail);
	}
	
	
	public int getTagGroupList(long uid, ArrayList<TagGroupDetail> tagList, int timeout, boolean retry) {
		ResponseNode __rsp = invoke("TagGroupSrv", "getTagGroupList", __packGetTagGroupList(uid), timeout, retry);
		return __unpackGetTagGroupList(__rsp, tagList);
	}
	
	
	public int modTagGroup(long uid, TagGroupDetail tagDetail, int timeout, boolean retry) {
		ResponseNode __rsp = invoke("TagGroupSrv", "modTagGroup", __packModTagGroup(uid, tagDetail), timeout, retry);
		return __unpackModTagGroup(__rsp);
	}
	
	
    public static byte[] __packAddTagGroup(long uid, TagGroupDetail tagDetail) {
	    PackBuffer pk = new PackBuffer();
	    // Field count 2 (uid and tagDetail); the 3 fixed bytes are that count, uid's type byte and
	    // the struct's type byte, and tagDetail.size() must match what packData writes or the
	    // array is wrongly sized.
	    byte[] bytes = new byte[3 + PackBuffer.sizeLong(uid) + tagDetail.size()];
	    pk.setOutBuffer(bytes);
	    pk.putByte((byte)2);
	    pk.putByte((byte)2);
	    pk.putLong(uid);
	    pk.putByte((byte)6);
	    tagDetail.packData(pk);
	    return bytes;
    }
	
	
    public static byte[] __packDelTagGroup(long uid, long tagGroupId) {
	    PackBuffer pk = new PackBuffer();
	    // Count byte plus one type byte for each of the two longs gives the 3 fixed bytes.
	    byte[] bytes = new byte[3 + PackBuffer.sizeLong(uid) + PackBuffer.sizeLong(tagGroupId)];
	    pk.setOutBuffer(bytes);
	    pk.putByte((byte)2);
	    pk.putByte((byte)2);
	    pk.putLong(uid);
	    pk.putByte((byte)2);
	    pk.putLong(tagGroupId);
	    return bytes;
    }
	
	
    public static byte[] __packDelTagGroups(long uid, ArrayList<Long> tagGroupIds) {
	    PackBuffer pk = new PackBuffer();
	    // Four fixed bytes: the field count, uid's type byte and the two type bytes before the id
	    // list. Example: two ids give 4 + sizeLong(uid) + sizeInt(2) + both sizeLong values.
	    int _packSize = 4 + PackBuffer.sizeLong(uid);
	    // A null list is sent as a single zero byte in place of the length, matching the one byte
	    // counted here.
	    if (tagGroupIds == null) {
	        _packSize += 1;
	    } else {
	        _packSize += PackBuffer.sizeInt(tagGroupIds.size());
	        for (int iter = 0; iter < tagGroupIds.size(); ++iter) {
	            _packSize += PackBuffer.sizeLong(tagGroupIds.get(iter));
	        }
	    }
	    byte[] bytes = new byte[_packSize];
	    pk.setOutBuffer(bytes);
	    pk.putByte((byte)2);
	    pk.putByte((byte)2);
	    pk.putLong(uid);
	    pk.putByte((byte)4);
	    pk.putByte((byte)2);
	    if (tagGroupIds == null) {
	        pk.putByte((byte)0);
	    } else {
	        pk.putInt(tagGroupIds.size());
	        for (int iter = 0; iter < tagGroupIds.size(); ++iter) {
	            pk.putLong(tagGroupIds.get(iter));
	        }
	    }
	    return bytes;
    }
	
	
    public static byte[] __packGetTagGroupDetail(long uid, long tagGroupId) {
	    PackBuffer pk = new PackBuffer();
	    byte[] bytes = new byte[3 + PackBuffer.sizeLong(uid) + PackBuffer.sizeLong(tagGroupId)];
	    pk.setOutBuffer(bytes);
	    pk.putByte((byte)2);
	    pk.putByte((byte)2);
	    pk.putLong(uid);
	    pk.putByte((byte)2);
	    pk.putLong(tagGroupId);
	    return bytes;
    }
	
	
    public static byte[] __packGetTagGroupList(long uid) {
	    PackBuffer pk = new PackBuffer();
	    // Only one field, so two fixed bytes: the count and uid's type byte.
	    byte[] bytes = new byte[2 + PackBuffer.sizeLong(uid)];
	    pk.setOutBuffer(bytes);
	    pk.putByte((byte)1);
	    pk.putByte((byte)2);
	    pk.putLong(uid);
	    return bytes;
    }
	
	
    /**
     * Packs exactly like __packAddTagGroup; only the method name given to invoke or asyncCall
     * differs.
     */
    public static byte[] __packModTagGroup(long uid, TagGroupDetail tagDetail) {
	    PackBuffer pk = new PackBuffer();
	    byte[] bytes = new byte[3 + PackBuffer.sizeLong(uid) + tagDetail.size()];
	    pk.setOutBuffer(bytes);
	    pk.putByte((byte)2);
	    pk.putByte((byte)2);
	    pk.putLong(uid);
	    pk.putByte((byte)6);
	    tagDetail.packData(pk);
	    return bytes;
    }
	
	
    /**
     * Decodes in two stages: the transport retcode, then a leading int and a one-field body.
     * Example: retcode 0, a leading int of 0 and a valid long give 0 and set tagGroupId; if the
     * body fails to decode, the leading int is returned when nonzero, else -90006.
     */
    public static int __unpackAddTagGroup(ResponseNode __rsp, LongHolder tagGroupId) {
	    // Returned when the leading int can't be read, or when the body fails and the leading int
	    // was 0.
	    int _sizeHead = -90006;
	    int _sizeTotal;
	    int ret;
	    
	    // A nonzero retcode is returned as is, and the response data is never read.
	    ret = __rsp.getRetcode();
	    if (ret != 0) {
	        return ret;
	    }
	    
	    PackBuffer pk = new PackBuffer();
	    pk.setInBuffer(__rsp.getRspdata());
	    try {
	        // This leading int, read before the body, becomes the method's result when decoding
	        // gets through.
	        _sizeTotal = pk.getInt();
	    } catch (PackException e) {
	        return _sizeHead;
	    }
	    
	    try {
	        // The body's field count must be at least 1 for the id to be present.
	        if (pk.getByte() < 1) {
	            throw new PackException(3, "PACK_LENGTH_ERROR");
	        }
	        if (!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
	            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
	        // Set only after the type check and getLong succeed, so a failed decode leaves
	        // tagGroupId unchanged.
	        tagGroupId.setValue(pk.getLong());
	    } catch (PackException e) {
	        if (_sizeTotal != 0) {
	            return _sizeTotal;
	        } else {
	            return _sizeHead;
	        }
	    }
	    return _sizeTotal;
    }
	
	
    /**
     * Delete responses carry no body that is read here: the result is the retcode, else the
     * leading int of the data, or -90006 if even that can't be read.
     */
    public static int __unpackDelTagGroup(ResponseNode __rsp) {
	    int _sizeHead = -90006;
	    int _sizeTotal;
	    int ret;
	    
	    ret = __rsp.getRetcode();
	    if (ret != 0) {
	        return ret;
	    }
	    
	    PackBuffer pk = new PackBuffer();
	    pk.setInBuffer(__rsp.getRspdata());
	    try {
	        _sizeTotal = pk.getInt();
	    } catch (PackException e) {
	        return _sizeHead;
	    }
	    
	    
	    return _sizeTotal;
    }
	
	
    /**
     * Decodes the same way as __unpackDelTagGroup, for the batch delete.
     */
    public static int __unpackDelTagGroups(ResponseNode __rsp) {
	    int _sizeHead = -90006;
	    int _sizeTotal;
	    int ret;
	    
	    ret = __rsp.getRetcode();
	    if (ret != 0) {
	        return ret;
	    }
	    
	    PackBuffer pk = new PackBuffer();
	    pk.setInBuffer(__rsp.getRspdata());
	    try {
	        _sizeTotal = pk.getInt();
	    } catch (PackException e) {
	        return _sizeHead;
	    }
	    
	    
	    return _sizeTotal;
    }
	
	
    /**
     * Fills tagDetail in place from a one-field body whose type byte must be the same one
     * __packAddTagGroup writes before a TagGroupDetail.
     */
    public static int __unpackGetTagGroupDetail(ResponseNode __rsp, TagGroupDetail tagDetail) {
	    int _sizeHead = -90006;
	    int _sizeTotal;
	    int ret;
	    
	    ret = __rsp.getRetcode();
	    if (ret != 0) {
	        return ret;
	    }
	    
	    PackBuffer pk = new PackBuffer();
	    pk.setInBuffer(__rsp.getRspdata());
	    try {
	        _sizeTotal = pk.getInt();
	    } catch (PackException e) {
	        return _sizeHead;
	    }
	    
	    try {
	        if (pk.getByte() < 1) {
	            throw new PackException(3, "PACK_LENGTH_ERROR");
	        }
	        
	        /**
	           data
	         */
	        if (!PackBuffer.matchType(pk.getField().baseType, (byte)6)) {
	            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
	        if (tagDetail == null) {
	            tagDetail = new TagGroupDetail();
	        }
	        // A PackException inside TagGroupDetail.unpackData can leave tagDetail partly filled;
	        // the return code then comes from the catch below.
	        tagDetail.unpackData(pk);
	    } catch (PackException e) {
	        if (_sizeTotal != 0) {
	            return _sizeTotal;
	        } else {
	            return _sizeHead;
	        }
	    }
	    return _sizeTotal;
    }
	
	
    /**
     * Appends each decoded TagGroupDetail to tagList without clearing it first, and entries
     * decoded before a failure stay in it.
     */
    public static int __unpackGetTagGroupList(ResponseNode __rsp, ArrayList<TagGroupDetail> tagList) {
	    int _sizeHead = -90006;
	    int _sizeTotal;
	    int ret;
	    int __dataLength;
	    
	    ret = __rsp.getRetcode();
	    if (ret != 0) {
	        return ret;
	    }
	    
	    PackBuffer pk = new PackBuffer();
	    pk.setInBuffer(__rsp.getRspdata());
	    try {
	        _sizeTotal = pk.getInt();
	    } catch (PackException e) {
	        return _sizeHead;
	    }
	    
	    try {
	        if (pk.getByte() < 1) {
	            throw new PackException(3, "PACK_LENGTH_ERROR");
	        }
	        
	        /**
	           data
	         */
	        if (!PackBuffer.matchType(pk.getField().baseType, (byte)4)) {
	            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
	        __dataLength = pk.getInt();
	        // The same length bound as TagGroupDetail's member list, checked before ensureCapacity
	        // so that a bad count can't cause a huge allocation.
	        if (__dataLength > 10485760 || __dataLength < 0) {
	            throw new PackException(3, "PACK_LENGTH_ERROR");
	        }
	        tagList.ensureCapacity(__dataLength);
	        for (int i = 0; i < __dataLength; ++i) {
	            TagGroupDetail _tagList;
	            _tagList = new TagGroupDetail();
	            _tagList.unpackData(pk);
	            tagList.add(_tagList);
	        }
	    } catch (PackException e) {
	        if (_sizeTotal != 0) {
	            return _sizeTotal;
	        } else {
	            return _sizeHead;
	        }
	    }
	    return _sizeTotal;
    }
	
	
    /**
     * Decodes the same way as __unpackDelTagGroup; modify responses carry nothing beyond the
     * result code.
     */
    public static int __unpackModTagGroup(ResponseNode __rsp) {
	    int _sizeHead = -90006;
	    int _sizeTotal;
	    int ret;
	    
	    ret = __rsp.getRetcode();
	    if (ret != 0) {
	        return ret;
	    }
	    
	    PackBuffer pk = new PackBuffer();
	    pk.setInBuffer(__rsp.getRspdata());
	    try {
	        _sizeTotal = pk.getInt();
	    } catch (PackException e) {
	        return _sizeHead;
	    }
	    
	    
	    return _sizeTotal;
    }
	
	
	/**
	 * Double-checked creation: the unlocked read serves the common case, and the second check
	 * under the lock keeps two threads that both saw null from each building a client.
	 */
	public static TagGroupSrvClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		} else {
			uniqLock_.lock();
			if (uniqInstance != null) {
				uniqLock_.unlock();
				return uniqInstance;
			} else {
				uniqInstance = new TagGroupSrvClient();
			}
			uniqLock_.unlock();
			return uniqInstance;
		}
     }
} // class
