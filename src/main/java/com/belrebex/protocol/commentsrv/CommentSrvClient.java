/*
 * packs and unpacks each remote comment operation and sends it through the inherited invoke
 * (blocking) or asyncCall (callback) paths. every operation has a static __packX that sizes a byte
 * array exactly and writes a field count followed by type-tagged fields, and a static __unpackX
 * that turns the ResponseNode into an int code plus any out values. the blocking methods feed
 * __packX's bytes into invoke and return __unpackX's code, while the async methods hand the same
 * bytes and a callback to asyncCall. the callback classes decode with the same __unpackX methods,
 * so both paths agree on results. get() lazily creates and returns a shared instance.
 */
package com.belrebex.protocol.commentsrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.protocol.commentstruct.SubCommentInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class CommentSrvClient extends AaceInvoker
{
    /**
     * a nonzero retcode on the response is returned as is, without reading the body; otherwise the
     * body starts with the server's int result, then a field count that must be at least 1, then a
     * struct-typed (6) field decoded into _resp. a count above 1 is accepted and any extra fields
     * are left unread, and the server's result is returned even when it is nonzero.
     */
    public static int __unpackAddComment(ResponseNode response, CommentInfo _resp)
    {
        int ret = response.getRetcode();
        if (0 != ret)
        {
            return ret;
        }
        int result = 0;
        PackBuffer ipack = new PackBuffer();
        ipack.setInBuffer(response.getRspdata());      
		try
		{
			// if the body is too short even for this int, result is still 0 here, so the catch
			// below turns it into -90006.
			result = ipack.unpackInt();
			if (ipack.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(ipack.unpackFieldType().baseType, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// a null _resp is swapped for a local object so the body is still read and
			// type-checked, but the caller gets nothing back since the reference is passed by
			// value.
			if (_resp == null) _resp = new CommentInfo();
			_resp.unpackData(ipack);
		}
		catch (PackException e)
		{
		    // an unreadable reply gives -90006 unless the server already sent an error code
		    result = (result == 0) ? -90006 : result;
			return result;
		}
		return result;
    }

    /**
     * sizes the buffer before writing: one count byte, then for each field one type byte plus the
     * value size from PackBuffer or the struct's own size(). the writes below must cover the same
     * four fields in the same order, or the exact-length array no longer matches what is packed.
     */
    public static byte[] __packAddComment(String _service_id_, int _service_type_, long _object_id_, CommentInfo _comment_)
    {
        int length = 0;
        length += 1 /* field count */;
        length += 1 /* field type */;
        length += PackBuffer.sizeString(_service_id_);
        length += 1 /* field type */;
        length += PackBuffer.sizeInt(_service_type_);
        length += 1 /* field type */;
        length += PackBuffer.sizeLong(_object_id_);
        length += 1 /* field type */;
        length += _comment_.size();

        byte[] bytes = new byte[length];

        PackBuffer opack = new PackBuffer();
        opack.setOutBuffer(bytes);

        // the count byte is 4, matching the four tagged fields written after it.
        opack.packByte((byte) 4);

        {
            opack.packByte((byte) 3 /* string */);
            opack.packString(_service_id_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packInt(_service_type_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packLong(_object_id_);
        }

        {
            opack.packByte((byte) 6 /* struct */);
            // packData must write exactly _comment_.size() bytes for the length above to hold; a
            // null _comment_ already fails at size() before any byte is packed.
            _comment_.packData(opack);
        }


        return bytes;
    }
    
    /**
     * same reply layout as __unpackAddComment, but the single expected field is a number (type 2)
     * read as a long into the holder.
     */
    public static int __unpackAddSubComment(ResponseNode response, LongHolder _sub_comment_id_)
    {
        int ret = response.getRetcode();
        if (0 != ret)
        {
            return ret;
        }
        int result = 0;
        PackBuffer ipack = new PackBuffer();
        ipack.setInBuffer(response.getRspdata());      
		try
		{
			result = ipack.unpackInt();
			if (ipack.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(ipack.unpackFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// unlike _resp above, the holder is not null-checked, so callers must pass one; it is
			// set only when every step before it succeeds, otherwise it keeps its previous value.
			_sub_comment_id_.set(ipack.unpackLong());
		}
		catch (PackException e)
		{
		    result = (result == 0) ? -90006 : result;
			return result;
		}
		return result;
    }

    /**
     * same four-field layout as __packAddComment, with a SubCommentInfo struct as the last field
     * and the same size()/packData agreement required.
     */
    public static byte[] __packAddSubComment(String _service_id_, int _service_type_, long _object_id_, SubCommentInfo _comment_)
    {
        int length = 0;
        length += 1 /* field count */;
        length += 1 /* field type */;
        length += PackBuffer.sizeString(_service_id_);
        length += 1 /* field type */;
        length += PackBuffer.sizeInt(_service_type_);
        length += 1 /* field type */;
        length += PackBuffer.sizeLong(_object_id_);
        length += 1 /* field type */;
        length += _comment_.size();

        byte[] bytes = new byte[length];

        PackBuffer opack = new PackBuffer();
        opack.setOutBuffer(bytes);

        opack.packByte((byte) 4);

        {
            opack.packByte((byte) 3 /* string */);
            opack.packString(_service_id_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packInt(_service_type_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packLong(_object_id_);
        }

        {
            opack.packByte((byte) 6 /* struct */);
            _comment_.packData(opack);
        }


        return bytes;
    }
    
    /**
     * the delete replies are decoded only up to the leading int result; anything after it is
     * ignored, so a body holding just that int is complete.
     */
    public static int __unpackDelComment(ResponseNode response)
    {
        int ret = response.getRetcode();
        if (0 != ret)
        {
            return ret;
        }
        int result = 0;
        PackBuffer ipack = new PackBuffer();
        ipack.setInBuffer(response.getRspdata());      
		try
		{
			result = ipack.unpackInt();
		}
		catch (PackException e)
		{
		    result = (result == 0) ? -90006 : result;
			return result;
		}
		return result;
    }

    /**
     * service id and service type lead every request in this class; here the object id follows as
     * a long, giving length 1 + (1 + sizeString) + (1 + sizeInt) + (1 + sizeLong) and a count of
     * 3.
     */
    public static byte[] __packDelComment(String _service_id_, int _service_type_, long _object_id_)
    {
        int length = 0;
        length += 1 /* field count */;
        length += 1 /* field type */;
        length += PackBuffer.sizeString(_service_id_);
        length += 1 /* field type */;
        length += PackBuffer.sizeInt(_service_type_);
        length += 1 /* field type */;
        length += PackBuffer.sizeLong(_object_id_);

        byte[] bytes = new byte[length];

        PackBuffer opack = new PackBuffer();
        opack.setOutBuffer(bytes);

        opack.packByte((byte) 3);

        {
            opack.packByte((byte) 3 /* string */);
            opack.packString(_service_id_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packInt(_service_type_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packLong(_object_id_);
        }


        return bytes;
    }
    
    /**
     * decoded exactly like __unpackDelComment: the leading int is the whole result, and a body too
     * short for it yields -90006.
     */
    public static int __unpackDelCommentList(ResponseNode response)
    {
        int ret = response.getRetcode();
        if (0 != ret)
        {
            return ret;
        }
        int result = 0;
        PackBuffer ipack = new PackBuffer();
        ipack.setInBuffer(response.getRspdata());      
		try
		{
			result = ipack.unpackInt();
		}
		catch (PackException e)
		{
		    result = (result == 0) ? -90006 : result;
			return result;
		}
		return result;
    }

    /**
     * only the service id and type are sent, so the count is 2 and the request names no object id.
     */
    public static byte[] __packDelCommentList(String _service_id_, int _service_type_)
    {
        int length = 0;
        length += 1 /* field count */;
        length += 1 /* field type */;
        length += PackBuffer.sizeString(_service_id_);
        length += 1 /* field type */;
        length += PackBuffer.sizeInt(_service_type_);

        byte[] bytes = new byte[length];

        PackBuffer opack = new PackBuffer();
        opack.setOutBuffer(bytes);

        opack.packByte((byte) 2);

        {
            opack.packByte((byte) 3 /* string */);
            opack.packString(_service_id_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packInt(_service_type_);
        }


        return bytes;
    }
    
    /**
     * reads just the leading int result, like the other delete replies.
     */
    public static int __unpackDelSubComment(ResponseNode response)
    {
        int ret = response.getRetcode();
        if (0 != ret)
        {
            return ret;
        }
        int result = 0;
        PackBuffer ipack = new PackBuffer();
        ipack.setInBuffer(response.getRspdata());      
		try
		{
			result = ipack.unpackInt();
		}
		catch (PackException e)
		{
		    result = (result == 0) ? -90006 : result;
			return result;
		}
		return result;
    }

    /**
     * four fields: after the id/type pair, the object id and then the sub comment id go out as
     * longs in that order, each with its own number type byte.
     */
    public static byte[] __packDelSubComment(String _service_id_, int _service_type_, long _object_id_, long _sub_comment_id_)
    {
        int length = 0;
        length += 1 /* field count */;
        length += 1 /* field type */;
        length += PackBuffer.sizeString(_service_id_);
        length += 1 /* field type */;
        length += PackBuffer.sizeInt(_service_type_);
        length += 1 /* field type */;
        length += PackBuffer.sizeLong(_object_id_);
        length += 1 /* field type */;
        length += PackBuffer.sizeLong(_sub_comment_id_);

        byte[] bytes = new byte[length];

        PackBuffer opack = new PackBuffer();
        opack.setOutBuffer(bytes);

        opack.packByte((byte) 4);

        {
            opack.packByte((byte) 3 /* string */);
            opack.packString(_service_id_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packInt(_service_type_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packLong(_object_id_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packLong(_sub_comment_id_);
        }


        return bytes;
    }
    
    /**
     * expects one field tagged 4, read as an int count followed by that many CommentInfo structs
     * appended to _comment_list_. the list is not cleared first, so existing entries remain, and
     * on a PackException any structs decoded before the failure stay in the list while the error
     * code is returned.
     */
    public static int __unpackGetCommentList(ResponseNode response, ArrayList<CommentInfo> _comment_list_)
    {
        int ret = response.getRetcode();
        if (0 != ret)
        {
            return ret;
        }
        int result = 0;
        PackBuffer ipack = new PackBuffer();
        ipack.setInBuffer(response.getRspdata());      
		try
		{
			result = ipack.unpackInt();
			if (ipack.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(ipack.unpackFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            {
                int size = (int) ipack.unpackInt();
                // the count is checked before ensureCapacity so a negative or oversized value from
                // a garbled reply fails as PACK_LENGTH_ERROR instead of requesting that capacity;
                // counts 0 to 10485760 pass, and 0 leaves the list untouched.
                if (size > 10485760 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
                _comment_list_.ensureCapacity(size);
                for (int i = 0; i < size; i++)
                {
                    CommentInfo _list_ = new CommentInfo();
                    _list_.unpackData(ipack);
                    _comment_list_.add(_list_);
                }
            }
		}
		catch (PackException e)
		{
		    result = (result == 0) ? -90006 : result;
			return result;
		}
		return result;
    }

    /**
     * the field count carries the flag: 2 means needDigest was true and no bool is sent, 3 means
     * it was false and a bool field is appended. for needDigest=false the length is 1 + (1 +
     * sizeString) + (1 + sizeInt) + 2.
     */
    public static byte[] __packGetCommentList(String _service_id_, int _service_type_, boolean needDigest)
    {
        int length = 0;
        byte fieldCount;
        if (needDigest)
        {
            // a true flag is left out of the message
            fieldCount = 2;
        }
        else
        {
            fieldCount = 3;
        }
        length += 1 /* field count */;
        length += 1 /* field type */;
        length += PackBuffer.sizeString(_service_id_);
        length += 1 /* field type */;
        length += PackBuffer.sizeInt(_service_type_);
        if (fieldCount != 2)
        {
            length += 1 /* field type */;
            // one byte for the bool value, which packBool must fill exactly for the array length
            // to match.
            length += 1;
        }

        byte[] bytes = new byte[length];

        PackBuffer opack = new PackBuffer();
        opack.setOutBuffer(bytes);

        opack.packByte(fieldCount);

        {
            opack.packByte((byte) 3 /* string */);
            opack.packString(_service_id_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packInt(_service_type_);
        }

        // the count, not needDigest, drives both the sizing above and this write, so the two
        // branches always agree.
        if (fieldCount != 2)
        {
            opack.packByte((byte) 1 /* bool */);
            opack.packBool(needDigest);
        }

        return bytes;
    }
    
    /**
     * needs at least two fields: a number read into _total_, then a count-prefixed CommentInfo
     * list handled as in __unpackGetCommentList, appended without clearing. _total_ is set before
     * the list is read, so a failure inside the list still leaves the new total in the holder.
     */
    public static int __unpackGetCommentListByPage(ResponseNode response, IntHolder _total_, ArrayList<CommentInfo> _comment_list_)
    {
        int ret = response.getRetcode();
        if (0 != ret)
        {
            return ret;
        }
        int result = 0;
        PackBuffer ipack = new PackBuffer();
        ipack.setInBuffer(response.getRspdata());      
		try
		{
			result = ipack.unpackInt();
			if (ipack.unpackByte() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(ipack.unpackFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			_total_.set(ipack.unpackInt());
			if (!PackBuffer.matchType(ipack.unpackFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            {
                int size = (int) ipack.unpackInt();
                // same 0 to 10485760 bound on the count as in __unpackGetCommentList, checked
                // before any allocation.
                if (size > 10485760 || size < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
                _comment_list_.ensureCapacity(size);
                for (int i = 0; i < size; i++)
                {
                    CommentInfo _list_ = new CommentInfo();
                    _list_.unpackData(ipack);
                    _comment_list_.add(_list_);
                }
            }
		}
		catch (PackException e)
		{
		    result = (result == 0) ? -90006 : result;
			return result;
		}
		return result;
    }

    /**
     * same flag scheme with counts 4 and 5: service id, type, current page and page size always go
     * out, and the bool is added only when needDigest is false. for needDigest=true the count is 4
     * and the length has no bool bytes.
     */
    public static byte[] __packGetCommentListByPage(String _service_id_, int _service_type_, int _current_page_, int _page_size_, boolean needDigest)
    {
        int length = 0;
        byte fieldCount;
        if (needDigest)
        {
            // a true flag is left out of the message
            fieldCount = 4;
        }
        else
        {
            fieldCount = 5;
        }
        length += 1 /* field count */;
        length += 1 /* field type */;
        length += PackBuffer.sizeString(_service_id_);
        length += 1 /* field type */;
        length += PackBuffer.sizeInt(_service_type_);
        length += 1 /* field type */;
        length += PackBuffer.sizeInt(_current_page_);
        length += 1 /* field type */;
        length += PackBuffer.sizeInt(_page_size_);
        if (fieldCount != 4)
        {
            length += 1 /* field type */;
            length += 1;
        }

        byte[] bytes = new byte[length];

        PackBuffer opack = new PackBuffer();
        opack.setOutBuffer(bytes);

        opack.packByte(fieldCount);

        {
            opack.packByte((byte) 3 /* string */);
            opack.packString(_service_id_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packInt(_service_type_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packInt(_current_page_);
        }

        {
            opack.packByte((byte) 2 /* number */);
            opack.packInt(_page_size_);
        }

        if (fieldCount != 4)
        {
            opack.packByte((byte) 1 /* bool */);
            opack.packBool(needDigest);
        }

        return bytes;
    }
    

    /**
     * guards only the creation of uniqInstance in get(); the fast path there never takes it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();

    /**
     * volatile, so a thread that sees a non-null value in get()'s unlocked check also sees the
     * constructor's writes.
     */
    private static volatile CommentSrvClient uniqInstance = null;

    /**
     * double-checked lazy creation: the first check skips the lock once an instance exists, and
     * the recheck under the lock stops two threads that both saw null from building two clients.
     */
    public static CommentSrvClient get()
    {
        if (uniqInstance != null) return uniqInstance;
        uniqLock_.lock();
        if (uniqInstance != null) { uniqLock_.unlock(); return uniqInstance; }
        uniqInstance = new CommentSrvClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * each short overload below fills in timeout_ 10000 and idem_ true and delegates to its full
     * overload.
     */
    public int addComment(String _service_id_, int _service_type_, long _object_id_, CommentInfo _comment_, CommentInfo _resp)
    {
        return addComment(_service_id_, _service_type_, _object_id_, _comment_, _resp, 10000, true);
    }

    public int addSubComment(String _service_id_, int _service_type_, long _object_id_, SubCommentInfo _comment_, LongHolder _sub_comment_id_)
    {
        return addSubComment(_service_id_, _service_type_, _object_id_, _comment_, _sub_comment_id_, 10000, true);
    }

    /**
     * returns asyncCall's boolean; the reply reaches the subclass through AddCommentCallback,
     * which runs __unpackAddComment itself.
     */
    public boolean async_addComment(String _service_id_, int _service_type_, long _object_id_, CommentInfo _comment_, AddCommentCallback callback)
    {
        return async_addComment(_service_id_, _service_type_, _object_id_, _comment_, callback, 10000, true);
    }

    public boolean async_addSubComment(String _service_id_, int _service_type_, long _object_id_, SubCommentInfo _comment_, AddSubCommentCallback callback)
    {
        return async_addSubComment(_service_id_, _service_type_, _object_id_, _comment_, callback, 10000, true);
    }

    public boolean async_delComment(String _service_id_, int _service_type_, long _object_id_, DelCommentCallback callback)
    {
        return async_delComment(_service_id_, _service_type_, _object_id_, callback, 10000, true);
    }

    public boolean async_delCommentList(String _service_id_, int _service_type_, DelCommentListCallback callback)
    {
        return async_delCommentList(_service_id_, _service_type_, callback, 10000, true);
    }

    public boolean async_delSubComment(String _service_id_, int _service_type_, long _object_id_, long _sub_comment_id_, DelSubCommentCallback callback)
    {
        return async_delSubComment(_service_id_, _service_type_, _object_id_, _sub_comment_id_, callback, 10000, true);
    }

    /**
     * needDigest only changes the request's field count; see __packGetCommentList.
     */
    public boolean async_getCommentList(String _service_id_, int _service_type_, boolean needDigest, GetCommentListCallback callback)
    {
        return async_getCommentList(_service_id_, _service_type_, needDigest, callback, 10000, true);
    }

    public boolean async_getCommentListByPage(String _service_id_, int _service_type_, int _current_page_, int _page_size_, boolean needDigest, GetCommentListByPageCallback callback)
    {
        return async_getCommentListByPage(_service_id_, _service_type_, _current_page_, _page_size_, needDigest, callback, 10000, true);
    }

    public int delComment(String _service_id_, int _service_type_, long _object_id_)
    {
        return delComment(_service_id_, _service_type_, _object_id_, 10000, true);
    }

    public int delCommentList(String _service_id_, int _service_type_)
    {
        return delCommentList(_service_id_, _service_type_, 10000, true);
    }

    public int delSubComment(String _service_id_, int _service_type_, long _object_id_, long _sub_comment_id_)
    {
        return delSubComment(_service_id_, _service_type_, _object_id_, _sub_comment_id_, 10000, true);
    }

    public int getCommentList(String _service_id_, int _service_type_, boolean needDigest, ArrayList<CommentInfo> _comment_list_)
    {
        return getCommentList(_service_id_, _service_type_, needDigest, _comment_list_, 10000, true);
    }

    /**
     * _total_ and _comment_list_ are filled by __unpackGetCommentListByPage, and the list is
     * appended to rather than replaced.
     */
    public int getCommentListByPage(String _service_id_, int _service_type_, int _current_page_, int _page_size_, boolean needDigest, IntHolder _total_, ArrayList<CommentInfo> _comment_list_)
    {
        return getCommentListByPage(_service_id_, _service_type_, _current_page_, _page_size_, needDigest, _total_, _comment_list_, 10000, true);
    }

    /**
     * "CommentSrv" and the method string select the remote call; the request bytes are built while
     * evaluating invoke's arguments, so a null _comment_ fails before invoke is entered.
     */
    public int addComment(String _service_id_, int _service_type_, long _object_id_, CommentInfo _comment_, CommentInfo _resp, int timeout_, boolean idem_)
    {
        return __unpackAddComment(invoke("CommentSrv", "addComment", __packAddComment(_service_id_, _service_type_, _object_id_, _comment_), timeout_, idem_), _resp);
    }

    public int addSubComment(String _service_id_, int _service_type_, long _object_id_, SubCommentInfo _comment_, LongHolder _sub_comment_id_, int timeout_, boolean idem_)
    {
        return __unpackAddSubComment(invoke("CommentSrv", "addSubComment", __packAddSubComment(_service_id_, _service_type_, _object_id_, _comment_), timeout_, idem_), _sub_comment_id_);
    }

    /**
     * same packing as the blocking addComment, but decoding is left to the callback instead of
     * being done here.
     */
    public boolean async_addComment(String _service_id_, int _service_type_, long _object_id_, CommentInfo _comment_, AddCommentCallback callback, int timeout_, boolean idem_)
    {
        return asyncCall("CommentSrv", "addComment", __packAddComment(_service_id_, _service_type_, _object_id_, _comment_), callback, timeout_, idem_);
    }

    public boolean async_addSubComment(String _service_id_, int _service_type_, long _object_id_, SubCommentInfo _comment_, AddSubCommentCallback callback, int timeout_, boolean idem_)
    {
        return asyncCall("CommentSrv", "addSubComment", __packAddSubComment(_service_id_, _service_type_, _object_id_, _comment_), callback, timeout_, idem_);
    }

    public boolean async_delComment(String _service_id_, int _service_type_, long _object_id_, DelCommentCallback callback, int timeout_, boolean idem_)
    {
        return asyncCall("CommentSrv", "delComment", __packDelComment(_service_id_, _service_type_, _object_id_), callback, timeout_, idem_);
    }

    public boolean async_delCommentList(String _service_id_, int _service_type_, DelCommentListCallback callback, int timeout_, boolean idem_)
    {
        return asyncCall("CommentSrv", "delCommentList", __packDelCommentList(_service_id_, _service_type_), callback, timeout_, idem_);
    }

    public boolean async_delSubComment(String _service_id_, int _service_type_, long _object_id_, long _sub_comment_id_, DelSubCommentCallback callback, int timeout_, boolean idem_)
    {
        return asyncCall("CommentSrv", "delSubComment", __packDelSubComment(_service_id_, _service_type_, _object_id_, _sub_comment_id_), callback, timeout_, idem_);
    }

    public boolean async_getCommentList(String _service_id_, int _service_type_, boolean needDigest, GetCommentListCallback callback, int timeout_, boolean idem_)
    {
        return asyncCall("CommentSrv", "getCommentList", __packGetCommentList(_service_id_, _service_type_, needDigest), callback, timeout_, idem_);
    }

    public boolean async_getCommentListByPage(String _service_id_, int _service_type_, int _current_page_, int _page_size_, boolean needDigest, GetCommentListByPageCallback callback, int timeout_, boolean idem_)
    {
        return asyncCall("CommentSrv", "getCommentListByPage", __packGetCommentListByPage(_service_id_, _service_type_, _current_page_, _page_size_, needDigest), callback, timeout_, idem_);
    }

    /**
     * returns the response retcode, the server's int result or -90006, as decided by
     * __unpackDelComment.
     */
    public int delComment(String _service_id_, int _service_type_, long _object_id_, int timeout_, boolean idem_)
    {
        return __unpackDelComment(invoke("CommentSrv", "delComment", __packDelComment(_service_id_, _service_type_, _object_id_), timeout_, idem_));
    }

    public int delCommentList(String _service_id_, int _service_type_, int timeout_, boolean idem_)
    {
        return __unpackDelCommentList(invoke("CommentSrv", "delCommentList", __packDelCommentList(_service_id_, _service_type_), timeout_, idem_));
    }

    public int delSubComment(String _service_id_, int _service_type_, long _object_id_, long _sub_comment_id_, int timeout_, boolean idem_)
    {
        return __unpackDelSubComment(invoke("CommentSrv", "delSubComment", __packDelSubComment(_service_id_, _service_type_, _object_id_, _sub_comment_id_), timeout_, idem_));
    }

    public int getCommentList(String _service_id_, int _service_type_, boolean needDigest, ArrayList<CommentInfo> _comment_list_, int timeout_, boolean idem_)
    {
        // _comment_list_ is only touched once a body is decoded, so a null list fails only when
        // the retcode is 0.
        return __unpackGetCommentList(invoke("CommentSrv", "getCommentList", __packGetCommentList(_service_id_, _service_type_, needDigest), timeout_, idem_), _comment_list_);
    }

    public int getCommentListByPage(String _service_id_, int _service_type_, int _current_page_, int _page_size_, boolean needDigest, IntHolder _total_, ArrayList<CommentInfo> _comment_list_, int timeout_, boolean idem_)
    {
        // needDigest is packed into the request only; the reply layout read back is the same
        // either way.
        return __unpackGetCommentListByPage(invoke("CommentSrv", "getCommentListByPage", __packGetCommentListByPage(_service_id_, _service_type_, _current_page_, _page_size_, needDigest), timeout_, idem_), _total_, _comment_list_);
    }

}
