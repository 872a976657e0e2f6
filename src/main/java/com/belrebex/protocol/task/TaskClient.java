/*
 * Packs requests for a remote "Task" service into byte arrays, sends them through the inherited
 * invoke or asyncCall, and unpacks the replies into int status codes and caller-supplied holders
 * and lists. Each remote operation has four parts: a static __pack method that sizes an exact
 * array and writes a field count followed by tagged values, a static __unpack method that reads
 * the reply, two blocking overloads, and two callback overloads. A blocking call runs pack, invoke
 * and unpack in one expression. A callback call packs on the calling thread and hands the bytes
 * and the callback to asyncCall, with no unpacking done here. The only shared state is the lazily
 * created instance returned by get and the lock that guards its creation.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.ByteArrayHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every operation follows one rule that a maintainer must keep: the sizing arithmetic in a __pack
 * method must match, byte for byte, the packByte, packInt, packLong, packString, packBytes and
 * packData calls that follow it, because the output array is allocated at exactly the computed
 * length before anything is written. Every __unpack method returns the response node's code when
 * it is nonzero, otherwise the status int at the head of the payload, and -90006 when that status,
 * or a required result field with a zero status, cannot be read.
 */
public class TaskClient extends AaceInvoker
{
    /**
     * Builds the closeImportantEvent request: one field holding eventId. The length is 2 plus the
     * packed size of the long, one byte for the field count and one for the type tag, so for any
     * eventId the result is 2 + sizeOfLong(eventId) bytes long.
     */
    public static byte[] __packCloseImportantEvent(long eventId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        // The array is allocated at its final length before packing, so this sum and the writes
        // below must agree. Adding a field without adding its tag byte and value size here leaves
        // the array too small, and removing a write leaves unused zero bytes at the end of the
        // request.
        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(eventId)];

        // setOutBuffer attaches the array as the write target and must run before the first
        // packByte, since every pack call below writes into whatever out buffer is set.
        _s_pack_buffer.setOutBuffer(_s_pack_result);

        // number of fields, then a type tag before each value
        _s_pack_buffer.packByte((byte)1);

        // Tag 2 is written before every long and int field value in this file, and the unpack
        // methods check for the same tag before reading a long or int result.
        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        // The returned array is the one the buffer wrote into, and its length equals the computed
        // size, so it can be passed to invoke or asyncCall as is.
        return _s_pack_result;
    }

    /**
     * Decodes the closeImportantEvent reply, which carries only a status. The result is the
     * response node's return code when that is nonzero, otherwise the int unpacked from the start
     * of the payload, or -90006 when that int cannot be read.
     */
    public static int __unpackCloseImportantEvent(ResponseNode response)
    {
        // The response node's code is checked before the payload is touched. When it is nonzero,
        // rspdata is not read at all, so a failed call never reports a status taken from the
        // payload.
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        // A fresh PackBuffer is created on each call. These static methods keep nothing between
        // calls, so concurrent unpacks do not share a read position.
        PackBuffer _s_pack_buffer = new PackBuffer();

        // setInBuffer points the buffer at the reply bytes. The reads below consume them in order
        // from the start.
        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            // Every unpack method here reads the int status with unpackInt before anything else.
            // For this operation that status is the whole result, and anything after it in the
            // payload is ignored.
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            // -90006 is produced only when the leading status itself fails to unpack. A readable
            // status, zero or not, is returned unchanged.
            return -90006;
        }
    }

    /**
     * Convenience overload that fixes timeout at 10000 and usecomp at true. Every short overload
     * in this class passes that same pair, so changing the defaults means editing each one.
     */
    public int closeImportantEvent(long eventId)
    {
        return closeImportantEvent(eventId, 10000, true);
    }

    /**
     * Blocking form. The request is packed, handed to invoke with the "Task" string and this
     * operation's name, and the returned ResponseNode goes straight to the unpack method. The int
     * result is the node's code, the payload status, or -90006.
     */
    public int closeImportantEvent(long eventId, int timeout, boolean usecomp)
    {
        return __unpackCloseImportantEvent(invoke("Task", "closeImportantEvent", __packCloseImportantEvent(eventId), timeout, usecomp));
    }

    /**
     * Callback overload using the same 10000 and true defaults as the blocking form.
     */
    public boolean async_closeImportantEvent(long eventId, CloseImportantEventCallback aace_callback)
    {
        return async_closeImportantEvent(eventId, aace_callback, 10000, true);
    }

    /**
     * The request bytes are built here on the calling thread before asyncCall is reached, so an
     * exception raised while packing surfaces to this caller, not to the callback. The boolean
     * returned is whatever asyncCall returns; this method does no unpacking of its own.
     */
    public boolean async_closeImportantEvent(long eventId, CloseImportantEventCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "closeImportantEvent", __packCloseImportantEvent(eventId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Same single-long layout as closeImportantEvent: field count 1, tag 2, eventId. Two requests
     * with the same eventId are byte-identical, and only the operation name given to invoke or
     * asyncCall tells confirm apart from the other single-id operations.
     */
    public static byte[] __packConfirm(long eventId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        // For an eventId that packs to n bytes, the array is n + 2 bytes: one count byte and one
        // tag byte.
        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(eventId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        // Field count 1 matches the single tag and value written next. It must change together
        // with the constant 2 above if a field is added.
        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        return _s_pack_result;
    }

    /**
     * Status-only decoding. A nonzero node code is returned first; otherwise the payload status
     * int is returned, or -90006 when it cannot be read.
     */
    public static int __unpackConfirm(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int confirm(long eventId)
    {
        return confirm(eventId, 10000, true);
    }

    /**
     * Blocking confirm. The eventId is packed, sent as "confirm", and the reply is reduced to its
     * status int.
     */
    public int confirm(long eventId, int timeout, boolean usecomp)
    {
        return __unpackConfirm(invoke("Task", "confirm", __packConfirm(eventId), timeout, usecomp));
    }

    public boolean async_confirm(long eventId, ConfirmCallback aace_callback)
    {
        return async_confirm(eventId, aace_callback, 10000, true);
    }

    /**
     * Packs before calling asyncCall, so the request bytes are fixed at call time even though the
     * reply arrives later.
     */
    public boolean async_confirm(long eventId, ConfirmCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "confirm", __packConfirm(eventId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the confirmAndReply request with two fields in fixed order, eventId then content. The
     * constant 3 is one field-count byte plus one tag byte for each of the two fields, and the
     * long and string sizes come from the buffer's sizeOf methods.
     */
    public static byte[] __packConfirmAndReply(long eventId, String content)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        // Worked example: if sizeOfLong(eventId) returned 9 and sizeOfString(content) returned 6,
        // the array would be 3 + 9 + 6 = 18 bytes, and the writes below would fill it exactly.
        byte [] _s_pack_result = new byte[(short)3 + _s_pack_buffer.sizeOfLong(eventId) + _s_pack_buffer.sizeOfString(content)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        // The count written here must equal the number of tag and value pairs that follow, here
        // the long and the string.
        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        // Tag 3 is written before every String field in this file, and the unpack side checks tag
        // 3 before unpackString.
        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)content);

        return _s_pack_result;
    }

    /**
     * confirmAndReply returns no data beyond the status, so only the status int is read.
     */
    public static int __unpackConfirmAndReply(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int confirmAndReply(long eventId, String content)
    {
        return confirmAndReply(eventId, content, 10000, true);
    }

    /**
     * Both arguments go into the request in the order eventId then content; reordering the pack
     * calls would change the bytes without changing the length.
     */
    public int confirmAndReply(long eventId, String content, int timeout, boolean usecomp)
    {
        return __unpackConfirmAndReply(invoke("Task", "confirmAndReply", __packConfirmAndReply(eventId, content), timeout, usecomp));
    }

    public boolean async_confirmAndReply(long eventId, String content, ConfirmAndReplyCallback aace_callback)
    {
        return async_confirmAndReply(eventId, content, aace_callback, 10000, true);
    }

    /**
     * The packed bytes are the same as in the blocking form. Only the delivery differs: the reply
     * goes to the callback passed to asyncCall.
     */
    public boolean async_confirmAndReply(long eventId, String content, ConfirmAndReplyCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "confirmAndReply", __packConfirmAndReply(eventId, content), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the createImportantEvent request. It has seven fixed fields: promoter, content,
     * place, attenders, isAllDay, importantGmtBegin and importantSubType. Up to three optional
     * fields follow: importantRepeat, importantDate and adds. The field count chosen at the top
     * decides which optional fields are sized and written. The sizing block and the writing block
     * test that count with the same nested conditions, which keeps them in step.
     */
    public static byte[] __packCreateImportantEvent(Promoter promoter, String content, String place, ArrayList<AttenderInfo> attenders, boolean isAllDay, String importantGmtBegin, int importantSubType, int importantRepeat, String importantDate, ArrayList<Attachment> adds)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        // _s_pack_type is both the field count written first and the switch that the later nested
        // ifs test. Its value is always 7, 8, 9 or 10.
        byte _s_pack_type;

        // trailing optional fields are left out while they hold their defaults
        if (adds == null)
        {
            // With adds null, the count starts at 9: the attachment list is dropped, while
            // importantRepeat and importantDate are still candidates.
            _s_pack_type = (byte)9;

            // An empty importantDate lowers the count to 8, dropping the date. importantRepeat is
            // examined only in this case: when importantDate holds text, importantRepeat is sent
            // even if it is 0, because the count can only trim fields from the end.
            if ("".equals(importantDate))
            {
                _s_pack_type -= 1;

                // importantRepeat of 0 together with an empty importantDate gives 7, so the
                // request stops after importantSubType. Worked cases with adds null: date empty
                // and repeat 0 gives 7; date empty and repeat 3 gives 8; any non-empty date gives
                // 9, whatever the repeat is.
                if (importantRepeat == 0)
                {
                    _s_pack_type -= 1;
                }
            }
        }
        else
        {
            // Any non-null adds, including an empty list, sends all ten fields, so importantRepeat
            // and importantDate go out even when they are 0 or empty.
            _s_pack_type = (byte)10;
        }

        // The constant 10 is one field-count byte, plus one tag byte each for promoter, content
        // and place, two tags for the attenders list, one tag plus one value byte for the isAllDay
        // boolean, and one tag each for importantGmtBegin and importantSubType: 1+1+1+1+2+2+1+1 =
        // 10. promoter.size() supplies the struct's own bytes, so a null promoter throws a
        // NullPointerException here.
        int _s_pack_size = (short)10 + promoter.size() + _s_pack_buffer.sizeOfString(content) + _s_pack_buffer.sizeOfString(place);

        // A null attenders list costs one byte here: the single 0 written in its place below, in
        // place of a packed count and elements.
        if (attenders == null)
        {
            _s_pack_size += 1;
        }
        else
        {
            // For a non-null list, the size is the packed element count plus each element's own
            // size(). The writing loop below calls packData on the same elements in the same
            // order, so the list must not change between the two passes.
            _s_pack_size += _s_pack_buffer.sizeOfInt(attenders.size());

            for (int _s_pack_i_attenders = 0; _s_pack_i_attenders < attenders.size(); _s_pack_i_attenders++)
            {
                _s_pack_size += attenders.get(_s_pack_i_attenders).size();
            }
        }

        // The last two fixed fields add only their value sizes here, since their tag bytes are
        // already inside the constant 10.
        _s_pack_size += _s_pack_buffer.sizeOfString(importantGmtBegin) + _s_pack_buffer.sizeOfInt(importantSubType);

        // From here on, sizes are added only for the fields the count keeps. Each level adds its
        // tag byte, the 1, plus the value size, and the nested tests stop at the first dropped
        // field.
        if (_s_pack_type != (byte)7)
        {
            // A count of 8 or more includes importantRepeat: one tag byte plus its packed int.
            _s_pack_size += 1 + _s_pack_buffer.sizeOfInt(importantRepeat);
            if (_s_pack_type != (byte)8)
            {
                // A count of 9 or more also includes importantDate: one tag byte plus its packed
                // string.
                _s_pack_size += 1 + _s_pack_buffer.sizeOfString(importantDate);
                if (_s_pack_type != (byte)9)
                {
                    // A count of 10 adds the attachment list: 2 bytes for its tags 4 and 6, then
                    // the list content.
                    _s_pack_size += 2;

                    if (adds == null)
                    {
                        _s_pack_size += 1;
                    }
                    else
                    {
                        // Same count-plus-elements rule as attenders, with each Attachment
                        // reporting its own packed size.
                        _s_pack_size += _s_pack_buffer.sizeOfInt(adds.size());

                        for (int _s_pack_i_adds = 0; _s_pack_i_adds < adds.size(); _s_pack_i_adds++)
                        {
                            _s_pack_size += adds.get(_s_pack_i_adds).size();
                        }
                    }
                }
            }
        }

        // The array is sized once from the total, and nothing below grows it.
        byte [] _s_pack_result = new byte[_s_pack_size];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        // The count goes out first, ahead of all tags, so it bounds how many tagged fields follow.
        _s_pack_buffer.packByte((byte)_s_pack_type);

        // Tag 6 precedes a nested struct. promoter.packData then writes its own contents, which
        // must be exactly promoter.size() bytes for the total to come out right.
        _s_pack_buffer.packByte((byte)6);

        promoter.packData(_s_pack_buffer);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)content);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)place);

        // A list of structs takes two tags, 4 for the list and 6 for its element type. They match
        // the two bytes counted for attenders in the constant 10.
        _s_pack_buffer.packByte((byte)4);

        _s_pack_buffer.packByte((byte)6);

        // The null case writes a lone 0 byte with packByte rather than packInt, matching the
        // single byte counted during sizing.
        if (attenders == null)
        {
            _s_pack_buffer.packByte((byte)0);
        }
        else
        {
            // The element count is written with packInt, matching sizeOfInt above. Each element
            // then writes itself in list order through packData.
            _s_pack_buffer.packInt((int)attenders.size());

            for (int _s_pack_i_attenders = 0; _s_pack_i_attenders < attenders.size(); _s_pack_i_attenders++)
            {
                attenders.get(_s_pack_i_attenders).packData(_s_pack_buffer);
            }
        }

        // Tag 1 precedes the boolean, whose value was counted as one byte in the constant.
        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packBoolean((boolean)isAllDay);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)importantGmtBegin);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)importantSubType);

        // Writing mirrors sizing. With count 7 nothing more is written; with 8 only
        // importantRepeat; with 9 importantRepeat and importantDate; with 10 also the attachment
        // list. Changing one block without the other makes the packed length differ from the
        // allocated one.
        if (_s_pack_type != (byte)7)
        {
            _s_pack_buffer.packByte((byte)2);
            _s_pack_buffer.packInt((int)importantRepeat);
            if (_s_pack_type != (byte)8)
            {
                _s_pack_buffer.packByte((byte)3);
                _s_pack_buffer.packString((String)importantDate);
                if (_s_pack_type != (byte)9)
                {
                    // The attachment list carries the same tag pair, 4 then 6, as the attenders
                    // list.
                    _s_pack_buffer.packByte((byte)4);

                    _s_pack_buffer.packByte((byte)6);

                    if (adds == null)
                    {
                        _s_pack_buffer.packByte((byte)0);
                    }
                    else
                    {
                        _s_pack_buffer.packInt((int)adds.size());

                        for (int _s_pack_i_adds = 0; _s_pack_i_adds < adds.size(); _s_pack_i_adds++)
                        {
                            adds.get(_s_pack_i_adds).packData(_s_pack_buffer);
                        }
                    }
                }
            }
        }

        // The returned length equals the summed size, provided every struct's packData writes
        // exactly its size() bytes.
        return _s_pack_result;
    }

    /**
     * Decodes the createImportantEvent reply: a status int, then a field count and one long field
     * holding the new event's id, which is stored into the caller's LongHolder.
     */
    public static int __unpackCreateImportantEvent(ResponseNode response, LongHolder eventId)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        // Kept in a local because the status is needed again if the later fields fail to decode.
        int _s_pack_tmp_retcode;

        try
        {
            // The status is read first and on its own. If it fails, -90006 is returned before any
            // output holder is touched.
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            // A field count below 1 means the reply has no id. The exception thrown here is caught
            // just below, so callers only ever see an int.
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // The field's type tag must match 2, the tag used for longs and ints, before
            // unpackLong is attempted.
            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // eventId is written only after the count and tag checks and the read succeed, so on a
            // decode failure the holder keeps whatever it held before.
            eventId.setValue(_s_pack_buffer.unpackLong());
        }
        catch (PackException _s_pack_err)
        {
            // When decoding fails, a nonzero server status wins over -90006, so a reply that
            // reports an error and omits the id returns that error. With status 0 and a missing
            // id, the result is -90006.
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        // The status is returned even when it is nonzero, so eventId can be filled while the
        // result reports an error. Check the result before trusting the holder.
        return _s_pack_tmp_retcode;
    }

    /**
     * Blocking overload with timeout 10000 and usecomp true. eventId receives the id when the
     * result is 0.
     */
    public int createImportantEvent(Promoter promoter, String content, String place, ArrayList<AttenderInfo> attenders, boolean isAllDay, String importantGmtBegin, int importantSubType, int importantRepeat, String importantDate, ArrayList<Attachment> adds, LongHolder eventId)
    {
        return createImportantEvent(promoter, content, place, attenders, isAllDay, importantGmtBegin, importantSubType, importantRepeat, importantDate, adds, eventId, 10000, true);
    }

    /**
     * The ten request arguments go to the pack method. eventId goes only to the unpack method,
     * because it is an output and is never sent.
     */
    public int createImportantEvent(Promoter promoter, String content, String place, ArrayList<AttenderInfo> attenders, boolean isAllDay, String importantGmtBegin, int importantSubType, int importantRepeat, String importantDate, ArrayList<Attachment> adds, LongHolder eventId, int timeout, boolean usecomp)
    {
        return __unpackCreateImportantEvent(invoke("Task", "createImportantEvent", __packCreateImportantEvent(promoter, content, place, attenders, isAllDay, importantGmtBegin, importantSubType, importantRepeat, importantDate, adds), timeout, usecomp), eventId);
    }

    public boolean async_createImportantEvent(Promoter promoter, String content, String place, ArrayList<AttenderInfo> attenders, boolean isAllDay, String importantGmtBegin, int importantSubType, int importantRepeat, String importantDate, ArrayList<Attachment> adds, CreateImportantEventCallback aace_callback)
    {
        return async_createImportantEvent(promoter, content, place, attenders, isAllDay, importantGmtBegin, importantSubType, importantRepeat, importantDate, adds, aace_callback, 10000, true);
    }

    /**
     * The callback variant has no eventId parameter, and its packed request is identical to the
     * blocking one for the same arguments.
     */
    public boolean async_createImportantEvent(Promoter promoter, String content, String place, ArrayList<AttenderInfo> attenders, boolean isAllDay, String importantGmtBegin, int importantSubType, int importantRepeat, String importantDate, ArrayList<Attachment> adds, CreateImportantEventCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "createImportantEvent", __packCreateImportantEvent(promoter, content, place, attenders, isAllDay, importantGmtBegin, importantSubType, importantRepeat, importantDate, adds), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the createSchedule request. Seven fixed fields come first: a promoter struct, three
     * strings (content, place, description) and three ints (startTime, endTime, remindType). Two
     * optional trailing fields follow: remindBefore and the attachment list. The count is 7, 8 or
     * 9, chosen the same way as in createImportantEvent.
     */
    public static byte[] __packCreateSchedule(Promoter promoter, String content, String place, String description, int startTime, int endTime, int remindType, int remindBefore, ArrayList<Attachment> adds)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte _s_pack_type;

        // With adds null, the count is 8: remindBefore is kept and the attachment list is dropped.
        if (adds == null)
        {
            _s_pack_type = (byte)8;

            // A remindBefore of 0 with adds null drops it too, giving 7. Worked cases: adds null
            // and remindBefore 15 gives 8; adds null and remindBefore 0 gives 7; any non-null adds
            // gives 9 and sends remindBefore even when it is 0.
            if (remindBefore == 0)
            {
                _s_pack_type -= 1;
            }
        }
        else
        {
            _s_pack_type = (byte)9;
        }

        // The 8 is one count byte plus one tag byte for each of the seven fixed fields. promoter
        // contributes its struct size, and the three strings and three ints their packed sizes, so
        // a null promoter throws a NullPointerException here.
        int _s_pack_size = (short)8 + promoter.size() + _s_pack_buffer.sizeOfString(content) + _s_pack_buffer.sizeOfString(place) + _s_pack_buffer.sizeOfString(description) + _s_pack_buffer.sizeOfInt(startTime) + _s_pack_buffer.sizeOfInt(endTime) + _s_pack_buffer.sizeOfInt(remindType);

        // Optional sizes follow the same nested pattern: the 1 is remindBefore's tag, and the 2
        // further in is the attachment list's tag pair 4 and 6.
        if (_s_pack_type != (byte)7)
        {
            _s_pack_size += 1 + _s_pack_buffer.sizeOfInt(remindBefore);
            if (_s_pack_type != (byte)8)
            {
                _s_pack_size += 2;

                if (adds == null)
                {
                    _s_pack_size += 1;
                }
                else
                {
                    // The attachment count is packed as an int, and each element adds its own
                    // size(), the same bytes packData writes below.
                    _s_pack_size += _s_pack_buffer.sizeOfInt(adds.size());

                    for (int _s_pack_i_adds = 0; _s_pack_i_adds < adds.size(); _s_pack_i_adds++)
                    {
                        _s_pack_size += adds.get(_s_pack_i_adds).size();
                    }
                }
            }
        }

        byte [] _s_pack_result = new byte[_s_pack_size];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        // The count byte chosen above leads the request.
        _s_pack_buffer.packByte((byte)_s_pack_type);

        // The promoter struct is written after tag 6 by its own packData, taking the
        // promoter.size() bytes counted above.
        _s_pack_buffer.packByte((byte)6);

        promoter.packData(_s_pack_buffer);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)content);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)place);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)description);

        // The three ints go out in the order startTime, endTime, remindType, each after tag 2.
        // Swapping two of them would not change the length, so such a mix-up would not show up as
        // a size mismatch.
        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)startTime);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)endTime);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)remindType);

        // Mirrors the sizing: count 7 stops here, 8 adds remindBefore, 9 adds the tagged
        // attachment list as well.
        if (_s_pack_type != (byte)7)
        {
            _s_pack_buffer.packByte((byte)2);
            _s_pack_buffer.packInt((int)remindBefore);
            if (_s_pack_type != (byte)8)
            {
                _s_pack_buffer.packByte((byte)4);

                _s_pack_buffer.packByte((byte)6);

                if (adds == null)
                {
                    _s_pack_buffer.packByte((byte)0);
                }
                else
                {
                    _s_pack_buffer.packInt((int)adds.size());

                    for (int _s_pack_i_adds = 0; _s_pack_i_adds < adds.size(); _s_pack_i_adds++)
                    {
                        adds.get(_s_pack_i_adds).packData(_s_pack_buffer);
                    }
                }
            }
        }

        return _s_pack_result;
    }

    /**
     * Decodes the createSchedule reply the same way as createImportantEvent: a status int, then
     * one long field tagged 2, written into the caller's scheduleId holder.
     */
    public static int __unpackCreateSchedule(ResponseNode response, LongHolder scheduleId)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            // Fewer than one result field raises a length error, which the catch turns into the
            // status or -90006.
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // scheduleId is set only after the tag matches and the long is read. A decode failure
            // leaves the holder unchanged.
            scheduleId.setValue(_s_pack_buffer.unpackLong());
        }
        catch (PackException _s_pack_err)
        {
            // A nonzero status takes precedence over the decode failure; a zero status becomes
            // -90006.
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int createSchedule(Promoter promoter, String content, String place, String description, int startTime, int endTime, int remindType, int remindBefore, ArrayList<Attachment> adds, LongHolder scheduleId)
    {
        return createSchedule(promoter, content, place, description, startTime, endTime, remindType, remindBefore, adds, scheduleId, 10000, true);
    }

    /**
     * Blocking createSchedule. The nine request arguments are packed, and scheduleId is filled
     * from the reply.
     */
    public int createSchedule(Promoter promoter, String content, String place, String description, int startTime, int endTime, int remindType, int remindBefore, ArrayList<Attachment> adds, LongHolder scheduleId, int timeout, boolean usecomp)
    {
        return __unpackCreateSchedule(invoke("Task", "createSchedule", __packCreateSchedule(promoter, content, place, description, startTime, endTime, remindType, remindBefore, adds), timeout, usecomp), scheduleId);
    }

    public boolean async_createSchedule(Promoter promoter, String content, String place, String description, int startTime, int endTime, int remindType, int remindBefore, ArrayList<Attachment> adds, CreateScheduleCallback aace_callback)
    {
        return async_createSchedule(promoter, content, place, description, startTime, endTime, remindType, remindBefore, adds, aace_callback, 10000, true);
    }

    /**
     * Callback form. The id arrives only through the callback handed to asyncCall, not through any
     * holder here.
     */
    public boolean async_createSchedule(Promoter promoter, String content, String place, String description, int startTime, int endTime, int remindType, int remindBefore, ArrayList<Attachment> adds, CreateScheduleCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "createSchedule", __packCreateSchedule(promoter, content, place, description, startTime, endTime, remindType, remindBefore, adds), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the delAnnouByEmployee request: a single long field holding announcementId. Like the
     * other single-id requests, it is 2 + sizeOfLong bytes.
     */
    public static byte[] __packDelAnnouByEmployee(long announcementId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(announcementId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)announcementId);

        return _s_pack_result;
    }

    /**
     * Status-only reply, decoded like closeImportantEvent's.
     */
    public static int __unpackDelAnnouByEmployee(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int delAnnouByEmployee(long announcementId)
    {
        return delAnnouByEmployee(announcementId, 10000, true);
    }

    /**
     * Sends announcementId under the name "delAnnouByEmployee" and returns the node code, payload
     * status, or -90006.
     */
    public int delAnnouByEmployee(long announcementId, int timeout, boolean usecomp)
    {
        return __unpackDelAnnouByEmployee(invoke("Task", "delAnnouByEmployee", __packDelAnnouByEmployee(announcementId), timeout, usecomp));
    }

    public boolean async_delAnnouByEmployee(long announcementId, DelAnnouByEmployeeCallback aace_callback)
    {
        return async_delAnnouByEmployee(announcementId, aace_callback, 10000, true);
    }

    /**
     * Packs announcementId immediately and defers the reply to the callback through asyncCall.
     */
    public boolean async_delAnnouByEmployee(long announcementId, DelAnnouByEmployeeCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "delAnnouByEmployee", __packDelAnnouByEmployee(announcementId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the delAnnouIdUnreadSmaller request with maxId as its only field, using the one-long
     * layout shared by the other single-id requests.
     */
    public static byte[] __packDelAnnouIdUnreadSmaller(long maxId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(maxId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)maxId);

        return _s_pack_result;
    }

    /**
     * Reads only the status int. There are no result fields for this operation.
     */
    public static int __unpackDelAnnouIdUnreadSmaller(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int delAnnouIdUnreadSmaller(long maxId)
    {
        return delAnnouIdUnreadSmaller(maxId, 10000, true);
    }

    /**
     * Blocking call. maxId is sent as-is, and the result is a status int with no other output.
     */
    public int delAnnouIdUnreadSmaller(long maxId, int timeout, boolean usecomp)
    {
        return __unpackDelAnnouIdUnreadSmaller(invoke("Task", "delAnnouIdUnreadSmaller", __packDelAnnouIdUnreadSmaller(maxId), timeout, usecomp));
    }

    public boolean async_delAnnouIdUnreadSmaller(long maxId, DelAnnouIdUnreadSmallerCallback aace_callback)
    {
        return async_delAnnouIdUnreadSmaller(maxId, aace_callback, 10000, true);
    }

    /**
     * Callback form sending the same single-field request.
     */
    public boolean async_delAnnouIdUnreadSmaller(long maxId, DelAnnouIdUnreadSmallerCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "delAnnouIdUnreadSmaller", __packDelAnnouIdUnreadSmaller(maxId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the delByAttender request: field count 1, tag 2, then eventId, giving 2 +
     * sizeOfLong(eventId) bytes.
     */
    public static byte[] __packDelByAttender(long eventId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(eventId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        return _s_pack_result;
    }

    /**
     * Status-only decoding; a nonzero node code short-circuits before rspdata is read.
     */
    public static int __unpackDelByAttender(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int delByAttender(long eventId)
    {
        return delByAttender(eventId, 10000, true);
    }

    /**
     * Blocking delByAttender with caller-chosen timeout and usecomp, which are passed straight
     * through to invoke.
     */
    public int delByAttender(long eventId, int timeout, boolean usecomp)
    {
        return __unpackDelByAttender(invoke("Task", "delByAttender", __packDelByAttender(eventId), timeout, usecomp));
    }

    public boolean async_delByAttender(long eventId, DelByAttenderCallback aace_callback)
    {
        return async_delByAttender(eventId, aace_callback, 10000, true);
    }

    /**
     * Callback delByAttender. The packed bytes match the blocking form for the same eventId.
     */
    public boolean async_delByAttender(long eventId, DelByAttenderCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "delByAttender", __packDelByAttender(eventId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the delByHost request, byte-identical to delByAttender's for the same eventId. Only
     * the operation name sent with it differs.
     */
    public static byte[] __packDelByHost(long eventId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(eventId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        return _s_pack_result;
    }

    /**
     * Returns the node code if nonzero, otherwise the payload status, or -90006 when the status
     * cannot be read.
     */
    public static int __unpackDelByHost(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int delByHost(long eventId)
    {
        return delByHost(eventId, 10000, true);
    }

    /**
     * Blocking delByHost. The reply carries only a status.
     */
    public int delByHost(long eventId, int timeout, boolean usecomp)
    {
        return __unpackDelByHost(invoke("Task", "delByHost", __packDelByHost(eventId), timeout, usecomp));
    }

    public boolean async_delByHost(long eventId, DelByHostCallback aace_callback)
    {
        return async_delByHost(eventId, aace_callback, 10000, true);
    }

    /**
     * Callback delByHost, built with the same packer as the blocking form.
     */
    public boolean async_delByHost(long eventId, DelByHostCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "delByHost", __packDelByHost(eventId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the delSchedule request: scheduleId as the single long field.
     */
    public static byte[] __packDelSchedule(long scheduleId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(scheduleId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)scheduleId);

        return _s_pack_result;
    }

    /**
     * Status-only decoding of the delSchedule reply.
     */
    public static int __unpackDelSchedule(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int delSchedule(long scheduleId)
    {
        return delSchedule(scheduleId, 10000, true);
    }

    /**
     * Blocking delSchedule returning the status from the reply.
     */
    public int delSchedule(long scheduleId, int timeout, boolean usecomp)
    {
        return __unpackDelSchedule(invoke("Task", "delSchedule", __packDelSchedule(scheduleId), timeout, usecomp));
    }

    public boolean async_delSchedule(long scheduleId, DelScheduleCallback aace_callback)
    {
        return async_delSchedule(scheduleId, aace_callback, 10000, true);
    }

    /**
     * Callback delSchedule. Packing happens before asyncCall is invoked.
     */
    public boolean async_delSchedule(long scheduleId, DelScheduleCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "delSchedule", __packDelSchedule(scheduleId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the downloadAttachment request with two string fields, aid then attId. The constant 3
     * is one count byte plus two tag bytes.
     */
    public static byte[] __packDownloadAttachment(String aid, String attId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)3 + _s_pack_buffer.sizeOfString(aid) + _s_pack_buffer.sizeOfString(attId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)aid);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)attId);

        return _s_pack_result;
    }

    /**
     * Decodes the downloadAttachment reply: a status int, then one field tagged 8 carrying raw
     * bytes, which are stored into attattachment.
     */
    public static int __unpackDownloadAttachment(ResponseNode response, ByteArrayHolder attattachment)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            // At least one result field must follow the status, or a length error is raised and
            // caught below.
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Tag 8 is the tag used for byte arrays here, on both the request side (see
            // uploadAttachment) and the reply side. A different tag is rejected before unpackBytes
            // runs.
            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)8))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The holder receives the array returned by unpackBytes, and only when the read
            // succeeds.
            attattachment.setValue(_s_pack_buffer.unpackBytes());
        }
        catch (PackException _s_pack_err)
        {
            // If the bytes cannot be read, a nonzero status is reported in preference to -90006.
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int downloadAttachment(String aid, String attId, ByteArrayHolder attattachment)
    {
        return downloadAttachment(aid, attId, attattachment, 10000, true);
    }

    /**
     * Blocking download. The two ids are packed as strings, and the attachment bytes land in the
     * holder when the result is 0.
     */
    public int downloadAttachment(String aid, String attId, ByteArrayHolder attattachment, int timeout, boolean usecomp)
    {
        return __unpackDownloadAttachment(invoke("Task", "downloadAttachment", __packDownloadAttachment(aid, attId), timeout, usecomp), attattachment);
    }

    public boolean async_downloadAttachment(String aid, String attId, DownloadAttachmentCallback aace_callback)
    {
        return async_downloadAttachment(aid, attId, aace_callback, 10000, true);
    }

    /**
     * Callback download. No holder is involved, since the bytes reach the callback through
     * asyncCall.
     */
    public boolean async_downloadAttachment(String aid, String attId, DownloadAttachmentCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "downloadAttachment", __packDownloadAttachment(aid, attId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the editSchedule request. It resembles createSchedule but leads with scheduleId as a
     * plain long rather than a promoter struct, and it has no remindBefore field. Only the
     * trailing attachment list is optional, so the count is 7 or 8.
     */
    public static byte[] __packEditSchedule(long scheduleId, String content, String place, String description, int startTime, int endTime, int remindType, ArrayList<Attachment> adds)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte _s_pack_type;

        // adds null gives count 7, so the request ends after remindType. Any non-null list, even
        // an empty one, gives 8.
        if (adds == null)
        {
            _s_pack_type = (byte)7;
        }
        else
        {
            _s_pack_type = (byte)8;
        }

        // The 8 is one count byte plus one tag byte for each of the seven fixed fields:
        // scheduleId, three strings and three ints.
        int _s_pack_size = (short)8 + _s_pack_buffer.sizeOfLong(scheduleId) + _s_pack_buffer.sizeOfString(content) + _s_pack_buffer.sizeOfString(place) + _s_pack_buffer.sizeOfString(description) + _s_pack_buffer.sizeOfInt(startTime) + _s_pack_buffer.sizeOfInt(endTime) + _s_pack_buffer.sizeOfInt(remindType);

        // The only optional block: 2 bytes for the list's tags 4 and 6, then the count and
        // elements.
        if (_s_pack_type != (byte)7)
        {
            _s_pack_size += 2;

            if (adds == null)
            {
                _s_pack_size += 1;
            }
            else
            {
                _s_pack_size += _s_pack_buffer.sizeOfInt(adds.size());

                for (int _s_pack_i_adds = 0; _s_pack_i_adds < adds.size(); _s_pack_i_adds++)
                {
                    _s_pack_size += adds.get(_s_pack_i_adds).size();
                }
            }
        }

        byte [] _s_pack_result = new byte[_s_pack_size];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        // Writes the count chosen above, 7 or 8, which must match the sizing decision.
        _s_pack_buffer.packByte((byte)_s_pack_type);

        // scheduleId goes first with tag 2, where createSchedule writes its promoter struct with
        // tag 6.
        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)scheduleId);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)content);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)place);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)description);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)startTime);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)endTime);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)remindType);

        // The attachment list is written only for count 8, mirroring the sizing block.
        if (_s_pack_type != (byte)7)
        {
            _s_pack_buffer.packByte((byte)4);

            _s_pack_buffer.packByte((byte)6);

            if (adds == null)
            {
                _s_pack_buffer.packByte((byte)0);
            }
            else
            {
                _s_pack_buffer.packInt((int)adds.size());

                for (int _s_pack_i_adds = 0; _s_pack_i_adds < adds.size(); _s_pack_i_adds++)
                {
                    adds.get(_s_pack_i_adds).packData(_s_pack_buffer);
                }
            }
        }

        return _s_pack_result;
    }

    /**
     * editSchedule returns only a status, decoded like the other write operations.
     */
    public static int __unpackEditSchedule(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int editSchedule(long scheduleId, String content, String place, String description, int startTime, int endTime, int remindType, ArrayList<Attachment> adds)
    {
        return editSchedule(scheduleId, content, place, description, startTime, endTime, remindType, adds, 10000, true);
    }

    /**
     * Blocking editSchedule. All eight arguments are packed, and the result is a status int.
     */
    public int editSchedule(long scheduleId, String content, String place, String description, int startTime, int endTime, int remindType, ArrayList<Attachment> adds, int timeout, boolean usecomp)
    {
        return __unpackEditSchedule(invoke("Task", "editSchedule", __packEditSchedule(scheduleId, content, place, description, startTime, endTime, remindType, adds), timeout, usecomp));
    }

    public boolean async_editSchedule(long scheduleId, String content, String place, String description, int startTime, int endTime, int remindType, ArrayList<Attachment> adds, EditScheduleCallback aace_callback)
    {
        return async_editSchedule(scheduleId, content, place, description, startTime, endTime, remindType, adds, aace_callback, 10000, true);
    }

    /**
     * Callback editSchedule using the same packed request.
     */
    public boolean async_editSchedule(long scheduleId, String content, String place, String description, int startTime, int endTime, int remindType, ArrayList<Attachment> adds, EditScheduleCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "editSchedule", __packEditSchedule(scheduleId, content, place, description, startTime, endTime, remindType, adds), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getAllAttenders request with eventId as the single long field.
     */
    public static byte[] __packGetAllAttenders(long eventId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(eventId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        return _s_pack_result;
    }

    /**
     * Decodes a reply holding one list of EventAttVo after the status. Elements are appended to
     * the caller's list.
     */
    public static int __unpackGetAllAttenders(ResponseNode response, ArrayList<EventAttVo> attendsDetailList)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Tag 4 marks a list. A different tag raises a type-match error before any element is
            // read.
            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The element count is read as an int right after the list's type information.
            int _s_pack_length_attendsDetailList = (int)_s_pack_buffer.unpackInt();

            // Counts above 10485760 or below 0 are rejected before ensureCapacity, so a corrupt
            // count cannot request a huge or negative capacity. For example, a count of -1 or
            // 10485761 throws the length error, and the result becomes the nonzero status or
            // -90006.
            if (_s_pack_length_attendsDetailList > 10485760 || _s_pack_length_attendsDetailList < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Pre-sizes the caller's list. Existing elements are kept, so results are appended
            // after anything already there, and a null list throws a NullPointerException here.
            attendsDetailList.ensureCapacity(_s_pack_length_attendsDetailList);

            for (int _s_pack_i_attendsDetailList = 0; _s_pack_i_attendsDetailList < _s_pack_length_attendsDetailList; _s_pack_i_attendsDetailList++)
            {
                // A fresh EventAttVo is created for each entry and reads its own fields from the
                // shared buffer through unpackData, which advances the read position for the next
                // element.
                EventAttVo _s_pack_tmp_attendsDetailList = new EventAttVo();

                _s_pack_tmp_attendsDetailList.unpackData(_s_pack_buffer);

                // Elements are added one at a time, so if element k fails to unpack, the first k
                // elements stay in the list while the method returns an error.
                attendsDetailList.add(_s_pack_tmp_attendsDetailList);
            }
        }
        catch (PackException _s_pack_err)
        {
            // After a partial read, a nonzero status is returned if the server sent one, otherwise
            // -90006.
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getAllAttenders(long eventId, ArrayList<EventAttVo> attendsDetailList)
    {
        return getAllAttenders(eventId, attendsDetailList, 10000, true);
    }

    /**
     * Blocking getAllAttenders. The caller's list is the output and must be non-null when a list
     * is present in the reply.
     */
    public int getAllAttenders(long eventId, ArrayList<EventAttVo> attendsDetailList, int timeout, boolean usecomp)
    {
        return __unpackGetAllAttenders(invoke("Task", "getAllAttenders", __packGetAllAttenders(eventId), timeout, usecomp), attendsDetailList);
    }

    public boolean async_getAllAttenders(long eventId, GetAllAttendersCallback aace_callback)
    {
        return async_getAllAttenders(eventId, aace_callback, 10000, true);
    }

    /**
     * Callback getAllAttenders. No list is passed, since the reply goes to the callback.
     */
    public boolean async_getAllAttenders(long eventId, GetAllAttendersCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getAllAttenders", __packGetAllAttenders(eventId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getAllEvent request with three fields in order: oldestId, amount and unread. The
     * constant 5 is one count byte, three tag bytes and one byte for the boolean value.
     */
    public static byte[] __packGetAllEvent(long oldestId, int amount, boolean unread)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        // Worked example: if sizeOfLong(oldestId) returned 9 and sizeOfInt(amount) returned 2, the
        // array would be 5 + 9 + 2 = 16 bytes.
        byte [] _s_pack_result = new byte[(short)5 + _s_pack_buffer.sizeOfLong(oldestId) + _s_pack_buffer.sizeOfInt(amount)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)oldestId);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)amount);

        // Tag 1 precedes the boolean, which has no sizeOf call because its one byte is in the
        // constant.
        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packBoolean((boolean)unread);

        return _s_pack_result;
    }

    /**
     * Decodes a reply holding one list of EventIntro, appended to intros after the status check.
     */
    public static int __unpackGetAllEvent(ResponseNode response, ArrayList<EventIntro> intros)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_intros = (int)_s_pack_buffer.unpackInt();

            // Same length bound as every list in this file: from 0 to 10485760 inclusive.
            if (_s_pack_length_intros > 10485760 || _s_pack_length_intros < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // The caller's existing entries stay in place; clear intros first to receive only this
            // reply's events.
            intros.ensureCapacity(_s_pack_length_intros);

            for (int _s_pack_i_intros = 0; _s_pack_i_intros < _s_pack_length_intros; _s_pack_i_intros++)
            {
                EventIntro _s_pack_tmp_intros = new EventIntro();

                _s_pack_tmp_intros.unpackData(_s_pack_buffer);

                // Each EventIntro is read in full before it is added, so a failing element is not
                // appended.
                intros.add(_s_pack_tmp_intros);
            }
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getAllEvent(long oldestId, int amount, boolean unread, ArrayList<EventIntro> intros)
    {
        return getAllEvent(oldestId, amount, unread, intros, 10000, true);
    }

    /**
     * Blocking getAllEvent. The three request values are packed, and the EventIntro list is filled
     * from the reply.
     */
    public int getAllEvent(long oldestId, int amount, boolean unread, ArrayList<EventIntro> intros, int timeout, boolean usecomp)
    {
        return __unpackGetAllEvent(invoke("Task", "getAllEvent", __packGetAllEvent(oldestId, amount, unread), timeout, usecomp), intros);
    }

    public boolean async_getAllEvent(long oldestId, int amount, boolean unread, GetAllEventCallback aace_callback)
    {
        return async_getAllEvent(oldestId, amount, unread, aace_callback, 10000, true);
    }

    /**
     * Callback getAllEvent with the same three-field request.
     */
    public boolean async_getAllEvent(long oldestId, int amount, boolean unread, GetAllEventCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getAllEvent", __packGetAllEvent(oldestId, amount, unread), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Same three-field layout as getAllEvent, with refId in the position oldestId takes there;
     * only the operation name differs.
     */
    public static byte[] __packGetAllEventByRefId(long refId, int amount, boolean unread)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)5 + _s_pack_buffer.sizeOfLong(refId) + _s_pack_buffer.sizeOfInt(amount)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)refId);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)amount);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packBoolean((boolean)unread);

        return _s_pack_result;
    }

    /**
     * List decoding identical to getAllEvent's: status, count check, list tag, bounded length,
     * then one EventIntro per entry.
     */
    public static int __unpackGetAllEventByRefId(ResponseNode response, ArrayList<EventIntro> intros)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_intros = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_intros > 10485760 || _s_pack_length_intros < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Pre-sizing only; it neither clears nor limits the list.
            intros.ensureCapacity(_s_pack_length_intros);

            for (int _s_pack_i_intros = 0; _s_pack_i_intros < _s_pack_length_intros; _s_pack_i_intros++)
            {
                EventIntro _s_pack_tmp_intros = new EventIntro();

                _s_pack_tmp_intros.unpackData(_s_pack_buffer);

                intros.add(_s_pack_tmp_intros);
            }
        }
        catch (PackException _s_pack_err)
        {
            // A partially filled intros list can accompany this error result.
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getAllEventByRefId(long refId, int amount, boolean unread, ArrayList<EventIntro> intros)
    {
        return getAllEventByRefId(refId, amount, unread, intros, 10000, true);
    }

    /**
     * Blocking getAllEventByRefId that appends results into intros.
     */
    public int getAllEventByRefId(long refId, int amount, boolean unread, ArrayList<EventIntro> intros, int timeout, boolean usecomp)
    {
        return __unpackGetAllEventByRefId(invoke("Task", "getAllEventByRefId", __packGetAllEventByRefId(refId, amount, unread), timeout, usecomp), intros);
    }

    public boolean async_getAllEventByRefId(long refId, int amount, boolean unread, GetAllEventByRefIdCallback aace_callback)
    {
        return async_getAllEventByRefId(refId, amount, unread, aace_callback, 10000, true);
    }

    /**
     * Callback getAllEventByRefId. Packing happens before asyncCall.
     */
    public boolean async_getAllEventByRefId(long refId, int amount, boolean unread, GetAllEventByRefIdCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getAllEventByRefId", __packGetAllEventByRefId(refId, amount, unread), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getAnnouContent request with two long fields, basicId then annoId. The 3 is one
     * count byte plus two tag bytes.
     */
    public static byte[] __packGetAnnouContent(long basicId, long annoId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)3 + _s_pack_buffer.sizeOfLong(basicId) + _s_pack_buffer.sizeOfLong(annoId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)basicId);

        // The second long also carries tag 2. Both ids share the tag, so the field order alone
        // tells them apart.
        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)annoId);

        return _s_pack_result;
    }

    /**
     * Decodes a reply whose single result field is a byte array tagged 8, stored into content.
     */
    public static int __unpackGetAnnouContent(ResponseNode response, ByteArrayHolder content)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // The field must carry tag 8 before unpackBytes is called.
            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)8))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // content is set only on a successful read, and otherwise keeps its prior value.
            content.setValue(_s_pack_buffer.unpackBytes());
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getAnnouContent(long basicId, long annoId, ByteArrayHolder content)
    {
        return getAnnouContent(basicId, annoId, content, 10000, true);
    }

    /**
     * Blocking getAnnouContent filling the ByteArrayHolder when decoding succeeds.
     */
    public int getAnnouContent(long basicId, long annoId, ByteArrayHolder content, int timeout, boolean usecomp)
    {
        return __unpackGetAnnouContent(invoke("Task", "getAnnouContent", __packGetAnnouContent(basicId, annoId), timeout, usecomp), content);
    }

    public boolean async_getAnnouContent(long basicId, long annoId, GetAnnouContentCallback aace_callback)
    {
        return async_getAnnouContent(basicId, annoId, aace_callback, 10000, true);
    }

    /**
     * Callback getAnnouContent sending the same two-long request.
     */
    public boolean async_getAnnouContent(long basicId, long annoId, GetAnnouContentCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getAnnouContent", __packGetAnnouContent(basicId, annoId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getAnnouIntro request with the same long, int, boolean layout as getAllEvent.
     */
    public static byte[] __packGetAnnouIntro(long oldestId, int amount, boolean unread)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)5 + _s_pack_buffer.sizeOfLong(oldestId) + _s_pack_buffer.sizeOfInt(amount)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)oldestId);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)amount);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packBoolean((boolean)unread);

        return _s_pack_result;
    }

    /**
     * Decodes a list of Announcement objects appended to announcementList.
     */
    public static int __unpackGetAnnouIntro(ResponseNode response, ArrayList<Announcement> announcementList)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_announcementList = (int)_s_pack_buffer.unpackInt();

            // Out-of-range counts raise a length error before any allocation.
            if (_s_pack_length_announcementList > 10485760 || _s_pack_length_announcementList < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            announcementList.ensureCapacity(_s_pack_length_announcementList);

            for (int _s_pack_i_announcementList = 0; _s_pack_i_announcementList < _s_pack_length_announcementList; _s_pack_i_announcementList++)
            {
                // Each Announcement is built empty and filled by its own unpackData from the
                // shared read position.
                Announcement _s_pack_tmp_announcementList = new Announcement();

                _s_pack_tmp_announcementList.unpackData(_s_pack_buffer);

                announcementList.add(_s_pack_tmp_announcementList);
            }
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getAnnouIntro(long oldestId, int amount, boolean unread, ArrayList<Announcement> announcementList)
    {
        return getAnnouIntro(oldestId, amount, unread, announcementList, 10000, true);
    }

    /**
     * Blocking getAnnouIntro appending into the caller's list.
     */
    public int getAnnouIntro(long oldestId, int amount, boolean unread, ArrayList<Announcement> announcementList, int timeout, boolean usecomp)
    {
        return __unpackGetAnnouIntro(invoke("Task", "getAnnouIntro", __packGetAnnouIntro(oldestId, amount, unread), timeout, usecomp), announcementList);
    }

    public boolean async_getAnnouIntro(long oldestId, int amount, boolean unread, GetAnnouIntroCallback aace_callback)
    {
        return async_getAnnouIntro(oldestId, amount, unread, aace_callback, 10000, true);
    }

    /**
     * Callback getAnnouIntro using the same request bytes.
     */
    public boolean async_getAnnouIntro(long oldestId, int amount, boolean unread, GetAnnouIntroCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getAnnouIntro", __packGetAnnouIntro(oldestId, amount, unread), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getAnnouIntroById request, byte-identical in layout to getAnnouContent's: basicId
     * then annoId.
     */
    public static byte[] __packGetAnnouIntroById(long basicId, long annoId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)3 + _s_pack_buffer.sizeOfLong(basicId) + _s_pack_buffer.sizeOfLong(annoId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)basicId);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)annoId);

        return _s_pack_result;
    }

    /**
     * Decodes a single struct, tagged 6, into the Announcement passed by the caller.
     */
    public static int __unpackGetAnnouIntroById(ResponseNode response, Announcement ann)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Tag 6 marks a struct. The check runs before any of the object's fields are read.
            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)6))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (ann == null)
            {
                ann = new Announcement();
            }

            // Fields are unpacked into the caller's object in place, so the caller sees them
            // without any return value other than the status.
            ann.unpackData(_s_pack_buffer);
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getAnnouIntroById(long basicId, long annoId, Announcement ann)
    {
        return getAnnouIntroById(basicId, annoId, ann, 10000, true);
    }

    /**
     * Blocking getAnnouIntroById. ann receives the decoded fields when the result is 0.
     */
    public int getAnnouIntroById(long basicId, long annoId, Announcement ann, int timeout, boolean usecomp)
    {
        return __unpackGetAnnouIntroById(invoke("Task", "getAnnouIntroById", __packGetAnnouIntroById(basicId, annoId), timeout, usecomp), ann);
    }

    public boolean async_getAnnouIntroById(long basicId, long annoId, GetAnnouIntroByIdCallback aace_callback)
    {
        return async_getAnnouIntroById(basicId, annoId, aace_callback, 10000, true);
    }

    /**
     * Callback getAnnouIntroById. No Announcement is passed here.
     */
    public boolean async_getAnnouIntroById(long basicId, long annoId, GetAnnouIntroByIdCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getAnnouIntroById", __packGetAnnouIntroById(basicId, annoId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getConfirmDetail request with eventId as its single long field.
     */
    public static byte[] __packGetConfirmDetail(long eventId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(eventId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        return _s_pack_result;
    }

    /**
     * Decodes four EventAttVo lists in a fixed order: hostDetail, attendsDetailList,
     * attendsConfirmDetailList and attendsUnConfirmDetailList. Each list has its own tag check and
     * length bound, and results are appended to the caller's lists.
     */
    public static int __unpackGetConfirmDetail(ResponseNode response, ArrayList<EventAttVo> hostDetail, ArrayList<EventAttVo> attendsDetailList, ArrayList<EventAttVo> attendsConfirmDetailList, ArrayList<EventAttVo> attendsUnConfirmDetailList)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            // At least four fields are required up front, so a reply with fewer fails before any
            // list is touched.
            if (_s_pack_buffer.unpackFieldCount() < 4)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The host list uses the same bounded count as the others, even though it is a list
            // like the rest rather than a single entry.
            int _s_pack_length_hostDetail = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_hostDetail > 10485760 || _s_pack_length_hostDetail < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            hostDetail.ensureCapacity(_s_pack_length_hostDetail);

            for (int _s_pack_i_hostDetail = 0; _s_pack_i_hostDetail < _s_pack_length_hostDetail; _s_pack_i_hostDetail++)
            {
                EventAttVo _s_pack_tmp_hostDetail = new EventAttVo();

                _s_pack_tmp_hostDetail.unpackData(_s_pack_buffer);

                hostDetail.add(_s_pack_tmp_hostDetail);
            }

            // Each following list starts with its own tag check. The reads are positional, so the
            // order of these four blocks must match the reply.
            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_attendsDetailList = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_attendsDetailList > 10485760 || _s_pack_length_attendsDetailList < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            attendsDetailList.ensureCapacity(_s_pack_length_attendsDetailList);

            for (int _s_pack_i_attendsDetailList = 0; _s_pack_i_attendsDetailList < _s_pack_length_attendsDetailList; _s_pack_i_attendsDetailList++)
            {
                EventAttVo _s_pack_tmp_attendsDetailList = new EventAttVo();

                _s_pack_tmp_attendsDetailList.unpackData(_s_pack_buffer);

                attendsDetailList.add(_s_pack_tmp_attendsDetailList);
            }

            // Third list: its entries go into attendsConfirmDetailList.
            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_attendsConfirmDetailList = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_attendsConfirmDetailList > 10485760 || _s_pack_length_attendsConfirmDetailList < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            attendsConfirmDetailList.ensureCapacity(_s_pack_length_attendsConfirmDetailList);

            for (int _s_pack_i_attendsConfirmDetailList = 0; _s_pack_i_attendsConfirmDetailList < _s_pack_length_attendsConfirmDetailList; _s_pack_i_attendsConfirmDetailList++)
            {
                EventAttVo _s_pack_tmp_attendsConfirmDetailList = new EventAttVo();

                _s_pack_tmp_attendsConfirmDetailList.unpackData(_s_pack_buffer);

                attendsConfirmDetailList.add(_s_pack_tmp_attendsConfirmDetailList);
            }

            // Fourth list: its entries go into attendsUnConfirmDetailList.
            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_attendsUnConfirmDetailList = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_attendsUnConfirmDetailList > 10485760 || _s_pack_length_attendsUnConfirmDetailList < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            attendsUnConfirmDetailList.ensureCapacity(_s_pack_length_attendsUnConfirmDetailList);

            for (int _s_pack_i_attendsUnConfirmDetailList = 0; _s_pack_i_attendsUnConfirmDetailList < _s_pack_length_attendsUnConfirmDetailList; _s_pack_i_attendsUnConfirmDetailList++)
            {
                EventAttVo _s_pack_tmp_attendsUnConfirmDetailList = new EventAttVo();

                _s_pack_tmp_attendsUnConfirmDetailList.unpackData(_s_pack_buffer);

                attendsUnConfirmDetailList.add(_s_pack_tmp_attendsUnConfirmDetailList);
            }
        }
        catch (PackException _s_pack_err)
        {
            // A failure in a later list leaves the earlier lists filled, and the result then
            // reports the status or -90006.
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getConfirmDetail(long eventId, ArrayList<EventAttVo> hostDetail, ArrayList<EventAttVo> attendsDetailList, ArrayList<EventAttVo> attendsConfirmDetailList, ArrayList<EventAttVo> attendsUnConfirmDetailList)
    {
        return getConfirmDetail(eventId, hostDetail, attendsDetailList, attendsConfirmDetailList, attendsUnConfirmDetailList, 10000, true);
    }

    /**
     * Blocking getConfirmDetail. All four output lists must be non-null when their entries arrive.
     */
    public int getConfirmDetail(long eventId, ArrayList<EventAttVo> hostDetail, ArrayList<EventAttVo> attendsDetailList, ArrayList<EventAttVo> attendsConfirmDetailList, ArrayList<EventAttVo> attendsUnConfirmDetailList, int timeout, boolean usecomp)
    {
        return __unpackGetConfirmDetail(invoke("Task", "getConfirmDetail", __packGetConfirmDetail(eventId), timeout, usecomp), hostDetail, attendsDetailList, attendsConfirmDetailList, attendsUnConfirmDetailList);
    }

    public boolean async_getConfirmDetail(long eventId, GetConfirmDetailCallback aace_callback)
    {
        return async_getConfirmDetail(eventId, aace_callback, 10000, true);
    }

    /**
     * Callback getConfirmDetail. The four lists reach the callback rather than this caller.
     */
    public boolean async_getConfirmDetail(long eventId, GetConfirmDetailCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getConfirmDetail", __packGetConfirmDetail(eventId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Request layout identical to getConfirmDetail's. Only the name "getConfirmDetailV2" passed to
     * invoke or asyncCall differs.
     */
    public static byte[] __packGetConfirmDetailV2(long eventId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(eventId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        return _s_pack_result;
    }

    /**
     * Decoding identical to getConfirmDetail's: four bounded EventAttVo lists in the same order.
     */
    public static int __unpackGetConfirmDetailV2(ResponseNode response, ArrayList<EventAttVo> hostDetail, ArrayList<EventAttVo> attendsDetailList, ArrayList<EventAttVo> attendsConfirmDetailList, ArrayList<EventAttVo> attendsUnConfirmDetailList)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            // Requires four fields before reading, as in getConfirmDetail.
            if (_s_pack_buffer.unpackFieldCount() < 4)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_hostDetail = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_hostDetail > 10485760 || _s_pack_length_hostDetail < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            hostDetail.ensureCapacity(_s_pack_length_hostDetail);

            for (int _s_pack_i_hostDetail = 0; _s_pack_i_hostDetail < _s_pack_length_hostDetail; _s_pack_i_hostDetail++)
            {
                EventAttVo _s_pack_tmp_hostDetail = new EventAttVo();

                _s_pack_tmp_hostDetail.unpackData(_s_pack_buffer);

                hostDetail.add(_s_pack_tmp_hostDetail);
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_attendsDetailList = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_attendsDetailList > 10485760 || _s_pack_length_attendsDetailList < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            attendsDetailList.ensureCapacity(_s_pack_length_attendsDetailList);

            for (int _s_pack_i_attendsDetailList = 0; _s_pack_i_attendsDetailList < _s_pack_length_attendsDetailList; _s_pack_i_attendsDetailList++)
            {
                EventAttVo _s_pack_tmp_attendsDetailList = new EventAttVo();

                _s_pack_tmp_attendsDetailList.unpackData(_s_pack_buffer);

                attendsDetailList.add(_s_pack_tmp_attendsDetailList);
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_attendsConfirmDetailList = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_attendsConfirmDetailList > 10485760 || _s_pack_length_attendsConfirmDetailList < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            attendsConfirmDetailList.ensureCapacity(_s_pack_length_attendsConfirmDetailList);

            for (int _s_pack_i_attendsConfirmDetailList = 0; _s_pack_i_attendsConfirmDetailList < _s_pack_length_attendsConfirmDetailList; _s_pack_i_attendsConfirmDetailList++)
            {
                EventAttVo _s_pack_tmp_attendsConfirmDetailList = new EventAttVo();

                _s_pack_tmp_attendsConfirmDetailList.unpackData(_s_pack_buffer);

                attendsConfirmDetailList.add(_s_pack_tmp_attendsConfirmDetailList);
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_attendsUnConfirmDetailList = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_attendsUnConfirmDetailList > 10485760 || _s_pack_length_attendsUnConfirmDetailList < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            attendsUnConfirmDetailList.ensureCapacity(_s_pack_length_attendsUnConfirmDetailList);

            for (int _s_pack_i_attendsUnConfirmDetailList = 0; _s_pack_i_attendsUnConfirmDetailList < _s_pack_length_attendsUnConfirmDetailList; _s_pack_i_attendsUnConfirmDetailList++)
            {
                EventAttVo _s_pack_tmp_attendsUnConfirmDetailList = new EventAttVo();

                _s_pack_tmp_attendsUnConfirmDetailList.unpackData(_s_pack_buffer);

                attendsUnConfirmDetailList.add(_s_pack_tmp_attendsUnConfirmDetailList);
            }
        }
        catch (PackException _s_pack_err)
        {
            // Earlier lists may already hold entries when this error value is returned.
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getConfirmDetailV2(long eventId, ArrayList<EventAttVo> hostDetail, ArrayList<EventAttVo> attendsDetailList, ArrayList<EventAttVo> attendsConfirmDetailList, ArrayList<EventAttVo> attendsUnConfirmDetailList)
    {
        return getConfirmDetailV2(eventId, hostDetail, attendsDetailList, attendsConfirmDetailList, attendsUnConfirmDetailList, 10000, true);
    }

    /**
     * Blocking getConfirmDetailV2 filling the four caller lists.
     */
    public int getConfirmDetailV2(long eventId, ArrayList<EventAttVo> hostDetail, ArrayList<EventAttVo> attendsDetailList, ArrayList<EventAttVo> attendsConfirmDetailList, ArrayList<EventAttVo> attendsUnConfirmDetailList, int timeout, boolean usecomp)
    {
        return __unpackGetConfirmDetailV2(invoke("Task", "getConfirmDetailV2", __packGetConfirmDetailV2(eventId), timeout, usecomp), hostDetail, attendsDetailList, attendsConfirmDetailList, attendsUnConfirmDetailList);
    }

    public boolean async_getConfirmDetailV2(long eventId, GetConfirmDetailV2Callback aace_callback)
    {
        return async_getConfirmDetailV2(eventId, aace_callback, 10000, true);
    }

    /**
     * Callback getConfirmDetailV2.
     */
    public boolean async_getConfirmDetailV2(long eventId, GetConfirmDetailV2Callback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getConfirmDetailV2", __packGetConfirmDetailV2(eventId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getEventDetail request with eventId as the single field.
     */
    public static byte[] __packGetEventDetail(long eventId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(eventId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        return _s_pack_result;
    }

    /**
     * Decodes one struct tagged 6 into the caller's EventDetail.
     */
    public static int __unpackGetEventDetail(ResponseNode response, EventDetail eventDetail)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // A non-struct tag is rejected before unpackData runs.
            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)6))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (eventDetail == null)
            {
                eventDetail = new EventDetail();
            }

            // Fills the passed EventDetail in place from the reply's struct bytes.
            eventDetail.unpackData(_s_pack_buffer);
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getEventDetail(long eventId, EventDetail eventDetail)
    {
        return getEventDetail(eventId, eventDetail, 10000, true);
    }

    /**
     * Blocking getEventDetail. eventDetail is filled when the result is 0.
     */
    public int getEventDetail(long eventId, EventDetail eventDetail, int timeout, boolean usecomp)
    {
        return __unpackGetEventDetail(invoke("Task", "getEventDetail", __packGetEventDetail(eventId), timeout, usecomp), eventDetail);
    }

    public boolean async_getEventDetail(long eventId, GetEventDetailCallback aace_callback)
    {
        return async_getEventDetail(eventId, aace_callback, 10000, true);
    }

    /**
     * Callback getEventDetail.
     */
    public boolean async_getEventDetail(long eventId, GetEventDetailCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getEventDetail", __packGetEventDetail(eventId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getEventFromMe request with the long, int, boolean layout shared with
     * getAllEvent.
     */
    public static byte[] __packGetEventFromMe(long oldestId, int amount, boolean unread)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)5 + _s_pack_buffer.sizeOfLong(oldestId) + _s_pack_buffer.sizeOfInt(amount)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)oldestId);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)amount);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packBoolean((boolean)unread);

        return _s_pack_result;
    }

    /**
     * Appends decoded EventIntro entries to intros after the usual status and bound checks.
     */
    public static int __unpackGetEventFromMe(ResponseNode response, ArrayList<EventIntro> intros)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_intros = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_intros > 10485760 || _s_pack_length_intros < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Existing entries in intros are kept, and new ones follow them.
            intros.ensureCapacity(_s_pack_length_intros);

            for (int _s_pack_i_intros = 0; _s_pack_i_intros < _s_pack_length_intros; _s_pack_i_intros++)
            {
                EventIntro _s_pack_tmp_intros = new EventIntro();

                _s_pack_tmp_intros.unpackData(_s_pack_buffer);

                intros.add(_s_pack_tmp_intros);
            }
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getEventFromMe(long oldestId, int amount, boolean unread, ArrayList<EventIntro> intros)
    {
        return getEventFromMe(oldestId, amount, unread, intros, 10000, true);
    }

    /**
     * Blocking getEventFromMe.
     */
    public int getEventFromMe(long oldestId, int amount, boolean unread, ArrayList<EventIntro> intros, int timeout, boolean usecomp)
    {
        return __unpackGetEventFromMe(invoke("Task", "getEventFromMe", __packGetEventFromMe(oldestId, amount, unread), timeout, usecomp), intros);
    }

    public boolean async_getEventFromMe(long oldestId, int amount, boolean unread, GetEventFromMeCallback aace_callback)
    {
        return async_getEventFromMe(oldestId, amount, unread, aace_callback, 10000, true);
    }

    /**
     * Callback getEventFromMe.
     */
    public boolean async_getEventFromMe(long oldestId, int amount, boolean unread, GetEventFromMeCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getEventFromMe", __packGetEventFromMe(oldestId, amount, unread), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Same layout as getEventFromMe, with refId in the first position.
     */
    public static byte[] __packGetEventFromMeByRefId(long refId, int amount, boolean unread)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)5 + _s_pack_buffer.sizeOfLong(refId) + _s_pack_buffer.sizeOfInt(amount)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)refId);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)amount);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packBoolean((boolean)unread);

        return _s_pack_result;
    }

    /**
     * Decodes an EventIntro list in the same way as getEventFromMe.
     */
    public static int __unpackGetEventFromMeByRefId(ResponseNode response, ArrayList<EventIntro> intros)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_intros = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_intros > 10485760 || _s_pack_length_intros < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            intros.ensureCapacity(_s_pack_length_intros);

            for (int _s_pack_i_intros = 0; _s_pack_i_intros < _s_pack_length_intros; _s_pack_i_intros++)
            {
                EventIntro _s_pack_tmp_intros = new EventIntro();

                _s_pack_tmp_intros.unpackData(_s_pack_buffer);

                intros.add(_s_pack_tmp_intros);
            }
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getEventFromMeByRefId(long refId, int amount, boolean unread, ArrayList<EventIntro> intros)
    {
        return getEventFromMeByRefId(refId, amount, unread, intros, 10000, true);
    }

    /**
     * Blocking getEventFromMeByRefId appending into intros.
     */
    public int getEventFromMeByRefId(long refId, int amount, boolean unread, ArrayList<EventIntro> intros, int timeout, boolean usecomp)
    {
        return __unpackGetEventFromMeByRefId(invoke("Task", "getEventFromMeByRefId", __packGetEventFromMeByRefId(refId, amount, unread), timeout, usecomp), intros);
    }

    public boolean async_getEventFromMeByRefId(long refId, int amount, boolean unread, GetEventFromMeByRefIdCallback aace_callback)
    {
        return async_getEventFromMeByRefId(refId, amount, unread, aace_callback, 10000, true);
    }

    /**
     * Callback getEventFromMeByRefId.
     */
    public boolean async_getEventFromMeByRefId(long refId, int amount, boolean unread, GetEventFromMeByRefIdCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getEventFromMeByRefId", __packGetEventFromMeByRefId(refId, amount, unread), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getEventIntroBy request with eventId alone.
     */
    public static byte[] __packGetEventIntroBy(long eventId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(eventId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        return _s_pack_result;
    }

    /**
     * Decodes a single EventIntro struct, tagged 6, into the caller's object.
     */
    public static int __unpackGetEventIntroBy(ResponseNode response, EventIntro introDetail)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)6))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            if (introDetail == null)
            {
                introDetail = new EventIntro();
            }

            // The caller's EventIntro receives the fields in place.
            introDetail.unpackData(_s_pack_buffer);
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getEventIntroBy(long eventId, EventIntro introDetail)
    {
        return getEventIntroBy(eventId, introDetail, 10000, true);
    }

    /**
     * Blocking getEventIntroBy.
     */
    public int getEventIntroBy(long eventId, EventIntro introDetail, int timeout, boolean usecomp)
    {
        return __unpackGetEventIntroBy(invoke("Task", "getEventIntroBy", __packGetEventIntroBy(eventId), timeout, usecomp), introDetail);
    }

    public boolean async_getEventIntroBy(long eventId, GetEventIntroByCallback aace_callback)
    {
        return async_getEventIntroBy(eventId, aace_callback, 10000, true);
    }

    /**
     * Callback getEventIntroBy.
     */
    public boolean async_getEventIntroBy(long eventId, GetEventIntroByCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getEventIntroBy", __packGetEventIntroBy(eventId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getEventToMe request with oldestId, amount and unread, sized 5 plus the long and
     * int sizes.
     */
    public static byte[] __packGetEventToMe(long oldestId, int amount, boolean unread)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)5 + _s_pack_buffer.sizeOfLong(oldestId) + _s_pack_buffer.sizeOfInt(amount)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)oldestId);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)amount);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packBoolean((boolean)unread);

        return _s_pack_result;
    }

    /**
     * Appends EventIntro entries to intros, bounded by the same 0 to 10485760 count check.
     */
    public static int __unpackGetEventToMe(ResponseNode response, ArrayList<EventIntro> intros)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_intros = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_intros > 10485760 || _s_pack_length_intros < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            intros.ensureCapacity(_s_pack_length_intros);

            for (int _s_pack_i_intros = 0; _s_pack_i_intros < _s_pack_length_intros; _s_pack_i_intros++)
            {
                EventIntro _s_pack_tmp_intros = new EventIntro();

                _s_pack_tmp_intros.unpackData(_s_pack_buffer);

                intros.add(_s_pack_tmp_intros);
            }
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getEventToMe(long oldestId, int amount, boolean unread, ArrayList<EventIntro> intros)
    {
        return getEventToMe(oldestId, amount, unread, intros, 10000, true);
    }

    /**
     * Blocking getEventToMe.
     */
    public int getEventToMe(long oldestId, int amount, boolean unread, ArrayList<EventIntro> intros, int timeout, boolean usecomp)
    {
        return __unpackGetEventToMe(invoke("Task", "getEventToMe", __packGetEventToMe(oldestId, amount, unread), timeout, usecomp), intros);
    }

    public boolean async_getEventToMe(long oldestId, int amount, boolean unread, GetEventToMeCallback aace_callback)
    {
        return async_getEventToMe(oldestId, amount, unread, aace_callback, 10000, true);
    }

    /**
     * Callback getEventToMe.
     */
    public boolean async_getEventToMe(long oldestId, int amount, boolean unread, GetEventToMeCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getEventToMe", __packGetEventToMe(oldestId, amount, unread), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Same three-field layout with refId first.
     */
    public static byte[] __packGetEventToMeByRefId(long refId, int amount, boolean unread)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)5 + _s_pack_buffer.sizeOfLong(refId) + _s_pack_buffer.sizeOfInt(amount)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)refId);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)amount);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packBoolean((boolean)unread);

        return _s_pack_result;
    }

    /**
     * Same EventIntro list decoding as getEventToMe.
     */
    public static int __unpackGetEventToMeByRefId(ResponseNode response, ArrayList<EventIntro> intros)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_intros = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_intros > 10485760 || _s_pack_length_intros < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            intros.ensureCapacity(_s_pack_length_intros);

            for (int _s_pack_i_intros = 0; _s_pack_i_intros < _s_pack_length_intros; _s_pack_i_intros++)
            {
                EventIntro _s_pack_tmp_intros = new EventIntro();

                _s_pack_tmp_intros.unpackData(_s_pack_buffer);

                intros.add(_s_pack_tmp_intros);
            }
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getEventToMeByRefId(long refId, int amount, boolean unread, ArrayList<EventIntro> intros)
    {
        return getEventToMeByRefId(refId, amount, unread, intros, 10000, true);
    }

    /**
     * Blocking getEventToMeByRefId.
     */
    public int getEventToMeByRefId(long refId, int amount, boolean unread, ArrayList<EventIntro> intros, int timeout, boolean usecomp)
    {
        return __unpackGetEventToMeByRefId(invoke("Task", "getEventToMeByRefId", __packGetEventToMeByRefId(refId, amount, unread), timeout, usecomp), intros);
    }

    public boolean async_getEventToMeByRefId(long refId, int amount, boolean unread, GetEventToMeByRefIdCallback aace_callback)
    {
        return async_getEventToMeByRefId(refId, amount, unread, aace_callback, 10000, true);
    }

    /**
     * Callback getEventToMeByRefId.
     */
    public boolean async_getEventToMeByRefId(long refId, int amount, boolean unread, GetEventToMeByRefIdCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getEventToMeByRefId", __packGetEventToMeByRefId(refId, amount, unread), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getEventToMeV2 request with four fields: refId, amount, unread and needType. The
     * constant 7 is one count byte, four tag bytes and one value byte for each of the two
     * booleans.
     */
    public static byte[] __packGetEventToMeV2(long refId, int amount, boolean unread, boolean needType)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)7 + _s_pack_buffer.sizeOfLong(refId) + _s_pack_buffer.sizeOfInt(amount)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        // Field count 4, one more than getEventToMeByRefId because of the trailing needType.
        _s_pack_buffer.packByte((byte)4);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)refId);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)amount);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packBoolean((boolean)unread);

        // needType is appended last, after unread, with its own boolean tag.
        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packBoolean((boolean)needType);

        return _s_pack_result;
    }

    /**
     * The reply shape matches getEventToMe's: a single EventIntro list after the status.
     */
    public static int __unpackGetEventToMeV2(ResponseNode response, ArrayList<EventIntro> intros)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_intros = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_intros > 10485760 || _s_pack_length_intros < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            intros.ensureCapacity(_s_pack_length_intros);

            for (int _s_pack_i_intros = 0; _s_pack_i_intros < _s_pack_length_intros; _s_pack_i_intros++)
            {
                EventIntro _s_pack_tmp_intros = new EventIntro();

                _s_pack_tmp_intros.unpackData(_s_pack_buffer);

                intros.add(_s_pack_tmp_intros);
            }
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getEventToMeV2(long refId, int amount, boolean unread, boolean needType, ArrayList<EventIntro> intros)
    {
        return getEventToMeV2(refId, amount, unread, needType, intros, 10000, true);
    }

    /**
     * Blocking getEventToMeV2. needType is only sent, while intros is only filled.
     */
    public int getEventToMeV2(long refId, int amount, boolean unread, boolean needType, ArrayList<EventIntro> intros, int timeout, boolean usecomp)
    {
        return __unpackGetEventToMeV2(invoke("Task", "getEventToMeV2", __packGetEventToMeV2(refId, amount, unread, needType), timeout, usecomp), intros);
    }

    public boolean async_getEventToMeV2(long refId, int amount, boolean unread, boolean needType, GetEventToMeV2Callback aace_callback)
    {
        return async_getEventToMeV2(refId, amount, unread, needType, aace_callback, 10000, true);
    }

    /**
     * Callback getEventToMeV2.
     */
    public boolean async_getEventToMeV2(long refId, int amount, boolean unread, boolean needType, GetEventToMeV2Callback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getEventToMeV2", __packGetEventToMeV2(refId, amount, unread, needType), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getNewUbanCounts request with two longs, maxEventId then maxAnnoId, in the same
     * layout as getAnnouContent.
     */
    public static byte[] __packGetNewUbanCounts(long maxEventId, long maxAnnoId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)3 + _s_pack_buffer.sizeOfLong(maxEventId) + _s_pack_buffer.sizeOfLong(maxAnnoId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)maxEventId);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)maxAnnoId);

        return _s_pack_result;
    }

    /**
     * Decodes one int result field, tagged 2, into newUnreadCounts.
     */
    public static int __unpackGetNewUbanCounts(ResponseNode response, IntHolder newUnreadCounts)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // Tag 2 is also accepted for int fields, since the request side writes it for both
            // ints and longs.
            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The holder receives the int only after the tag check and the read succeed.
            newUnreadCounts.setValue((int)_s_pack_buffer.unpackInt());
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getNewUbanCounts(long maxEventId, long maxAnnoId, IntHolder newUnreadCounts)
    {
        return getNewUbanCounts(maxEventId, maxAnnoId, newUnreadCounts, 10000, true);
    }

    /**
     * Blocking getNewUbanCounts returning the count through the IntHolder.
     */
    public int getNewUbanCounts(long maxEventId, long maxAnnoId, IntHolder newUnreadCounts, int timeout, boolean usecomp)
    {
        return __unpackGetNewUbanCounts(invoke("Task", "getNewUbanCounts", __packGetNewUbanCounts(maxEventId, maxAnnoId), timeout, usecomp), newUnreadCounts);
    }

    public boolean async_getNewUbanCounts(long maxEventId, long maxAnnoId, GetNewUbanCountsCallback aace_callback)
    {
        return async_getNewUbanCounts(maxEventId, maxAnnoId, aace_callback, 10000, true);
    }

    /**
     * Callback getNewUbanCounts.
     */
    public boolean async_getNewUbanCounts(long maxEventId, long maxAnnoId, GetNewUbanCountsCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getNewUbanCounts", __packGetNewUbanCounts(maxEventId, maxAnnoId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the getScheduleByRange request from two strings, startTime and endTime. Here times
     * are strings, unlike the int times in createSchedule. The constant 3 is one count byte plus
     * two string tags.
     */
    public static byte[] __packGetScheduleByRange(String startTime, String endTime)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)3 + _s_pack_buffer.sizeOfString(startTime) + _s_pack_buffer.sizeOfString(endTime)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)startTime);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)endTime);

        return _s_pack_result;
    }

    /**
     * Decodes a list of ScheduleDetail entries appended to details.
     */
    public static int __unpackGetScheduleByRange(ResponseNode response, ArrayList<ScheduleDetail> details)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_details = (int)_s_pack_buffer.unpackInt();

            // The same list length bound as elsewhere rejects negative or oversized counts.
            if (_s_pack_length_details > 10485760 || _s_pack_length_details < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            details.ensureCapacity(_s_pack_length_details);

            for (int _s_pack_i_details = 0; _s_pack_i_details < _s_pack_length_details; _s_pack_i_details++)
            {
                ScheduleDetail _s_pack_tmp_details = new ScheduleDetail();

                // Each ScheduleDetail reads its own fields from the shared buffer position.
                _s_pack_tmp_details.unpackData(_s_pack_buffer);

                details.add(_s_pack_tmp_details);
            }
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getScheduleByRange(String startTime, String endTime, ArrayList<ScheduleDetail> details)
    {
        return getScheduleByRange(startTime, endTime, details, 10000, true);
    }

    /**
     * Blocking getScheduleByRange appending into details.
     */
    public int getScheduleByRange(String startTime, String endTime, ArrayList<ScheduleDetail> details, int timeout, boolean usecomp)
    {
        return __unpackGetScheduleByRange(invoke("Task", "getScheduleByRange", __packGetScheduleByRange(startTime, endTime), timeout, usecomp), details);
    }

    public boolean async_getScheduleByRange(String startTime, String endTime, GetScheduleByRangeCallback aace_callback)
    {
        return async_getScheduleByRange(startTime, endTime, aace_callback, 10000, true);
    }

    /**
     * Callback getScheduleByRange.
     */
    public boolean async_getScheduleByRange(String startTime, String endTime, GetScheduleByRangeCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getScheduleByRange", __packGetScheduleByRange(startTime, endTime), aace_callback, aace_timeout, aace_usecomp);
    }

    public static byte[] __packGetUnreadAnnouCounts()
    {
        // a request without fields carries only a zero field count
        byte [] _s_pack_result = new byte[]{0};

        // Each call allocates a new one-byte array, so no request bytes are shared between calls.
        return _s_pack_result;
    }

    /**
     * Decodes one int field into newUnreadCounts, in the same way as getNewUbanCounts.
     */
    public static int __unpackGetUnreadAnnouCounts(ResponseNode response, IntHolder newUnreadCounts)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The count is stored only when present and correctly tagged.
            newUnreadCounts.setValue((int)_s_pack_buffer.unpackInt());
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getUnreadAnnouCounts(IntHolder newUnreadCounts)
    {
        return getUnreadAnnouCounts(newUnreadCounts, 10000, true);
    }

    /**
     * Blocking getUnreadAnnouCounts. No request arguments exist, so the request is just the zero
     * count.
     */
    public int getUnreadAnnouCounts(IntHolder newUnreadCounts, int timeout, boolean usecomp)
    {
        return __unpackGetUnreadAnnouCounts(invoke("Task", "getUnreadAnnouCounts", __packGetUnreadAnnouCounts(), timeout, usecomp), newUnreadCounts);
    }

    public boolean async_getUnreadAnnouCounts(GetUnreadAnnouCountsCallback aace_callback)
    {
        return async_getUnreadAnnouCounts(aace_callback, 10000, true);
    }

    /**
     * Callback getUnreadAnnouCounts.
     */
    public boolean async_getUnreadAnnouCounts(GetUnreadAnnouCountsCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getUnreadAnnouCounts", __packGetUnreadAnnouCounts(), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Another field-less request, encoded as a single zero field count.
     */
    public static byte[] __packGetUnreadEventAndReplyCounts()
    {
        byte [] _s_pack_result = new byte[]{0};

        return _s_pack_result;
    }

    /**
     * Decodes four fields in fixed order: normalEventCnt and replyCounts as ints, then newEventIds
     * and newReplyEventIds as lists of longs.
     */
    public static int __unpackGetUnreadEventAndReplyCounts(ResponseNode response, IntHolder normalEventCnt, IntHolder replyCounts, ArrayList<Long> newEventIds, ArrayList<Long> newReplyEventIds)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            // All four fields must be present before any is read.
            if (_s_pack_buffer.unpackFieldCount() < 4)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The first int is stored before the later fields are checked, so it can be set even
            // when a later field fails.
            normalEventCnt.setValue((int)_s_pack_buffer.unpackInt());

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The second int is stored under the same rule: set as soon as it is read.
            replyCounts.setValue((int)_s_pack_buffer.unpackInt());

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The first long list uses the usual bounded count.
            int _s_pack_length_newEventIds = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_newEventIds > 10485760 || _s_pack_length_newEventIds < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            newEventIds.ensureCapacity(_s_pack_length_newEventIds);

            for (int _s_pack_i_newEventIds = 0; _s_pack_i_newEventIds < _s_pack_length_newEventIds; _s_pack_i_newEventIds++)
            {
                // List elements are read back to back with unpackLong and boxed into Long objects.
                // No per-element tag check happens here.
                newEventIds.add(new Long(_s_pack_buffer.unpackLong()));
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int _s_pack_length_newReplyEventIds = (int)_s_pack_buffer.unpackInt();

            if (_s_pack_length_newReplyEventIds > 10485760 || _s_pack_length_newReplyEventIds < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            newReplyEventIds.ensureCapacity(_s_pack_length_newReplyEventIds);

            for (int _s_pack_i_newReplyEventIds = 0; _s_pack_i_newReplyEventIds < _s_pack_length_newReplyEventIds; _s_pack_i_newReplyEventIds++)
            {
                // Second id list, filled under the same rules as the first.
                newReplyEventIds.add(new Long(_s_pack_buffer.unpackLong()));
            }
        }
        catch (PackException _s_pack_err)
        {
            // Any holders and lists already filled before a failure keep their values.
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int getUnreadEventAndReplyCounts(IntHolder normalEventCnt, IntHolder replyCounts, ArrayList<Long> newEventIds, ArrayList<Long> newReplyEventIds)
    {
        return getUnreadEventAndReplyCounts(normalEventCnt, replyCounts, newEventIds, newReplyEventIds, 10000, true);
    }

    /**
     * Blocking getUnreadEventAndReplyCounts. The two holders and two lists are outputs only.
     */
    public int getUnreadEventAndReplyCounts(IntHolder normalEventCnt, IntHolder replyCounts, ArrayList<Long> newEventIds, ArrayList<Long> newReplyEventIds, int timeout, boolean usecomp)
    {
        return __unpackGetUnreadEventAndReplyCounts(invoke("Task", "getUnreadEventAndReplyCounts", __packGetUnreadEventAndReplyCounts(), timeout, usecomp), normalEventCnt, replyCounts, newEventIds, newReplyEventIds);
    }

    public boolean async_getUnreadEventAndReplyCounts(GetUnreadEventAndReplyCountsCallback aace_callback)
    {
        return async_getUnreadEventAndReplyCounts(aace_callback, 10000, true);
    }

    /**
     * Callback getUnreadEventAndReplyCounts.
     */
    public boolean async_getUnreadEventAndReplyCounts(GetUnreadEventAndReplyCountsCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "getUnreadEventAndReplyCounts", __packGetUnreadEventAndReplyCounts(), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the read request with eventId as the single long field.
     */
    public static byte[] __packRead(long eventId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(eventId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        return _s_pack_result;
    }

    /**
     * Status-only decoding for read.
     */
    public static int __unpackRead(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int read(long eventId)
    {
        return read(eventId, 10000, true);
    }

    /**
     * Blocking read returning the status.
     */
    public int read(long eventId, int timeout, boolean usecomp)
    {
        return __unpackRead(invoke("Task", "read", __packRead(eventId), timeout, usecomp));
    }

    public boolean async_read(long eventId, ReadCallback aace_callback)
    {
        return async_read(eventId, aace_callback, 10000, true);
    }

    /**
     * Callback read.
     */
    public boolean async_read(long eventId, ReadCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "read", __packRead(eventId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the refuse request, same layout as confirm.
     */
    public static byte[] __packRefuse(long eventId)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)2 + _s_pack_buffer.sizeOfLong(eventId)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)1);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        return _s_pack_result;
    }

    /**
     * Status-only decoding for refuse.
     */
    public static int __unpackRefuse(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int refuse(long eventId)
    {
        return refuse(eventId, 10000, true);
    }

    /**
     * Blocking refuse.
     */
    public int refuse(long eventId, int timeout, boolean usecomp)
    {
        return __unpackRefuse(invoke("Task", "refuse", __packRefuse(eventId), timeout, usecomp));
    }

    public boolean async_refuse(long eventId, RefuseCallback aace_callback)
    {
        return async_refuse(eventId, aace_callback, 10000, true);
    }

    /**
     * Callback refuse.
     */
    public boolean async_refuse(long eventId, RefuseCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "refuse", __packRefuse(eventId), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the refuseAndReply request, same two-field layout as confirmAndReply: eventId then
     * content.
     */
    public static byte[] __packRefuseAndReply(long eventId, String content)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)3 + _s_pack_buffer.sizeOfLong(eventId) + _s_pack_buffer.sizeOfString(content)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)content);

        return _s_pack_result;
    }

    /**
     * Status-only decoding for refuseAndReply.
     */
    public static int __unpackRefuseAndReply(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int refuseAndReply(long eventId, String content)
    {
        return refuseAndReply(eventId, content, 10000, true);
    }

    /**
     * Blocking refuseAndReply.
     */
    public int refuseAndReply(long eventId, String content, int timeout, boolean usecomp)
    {
        return __unpackRefuseAndReply(invoke("Task", "refuseAndReply", __packRefuseAndReply(eventId, content), timeout, usecomp));
    }

    public boolean async_refuseAndReply(long eventId, String content, RefuseAndReplyCallback aace_callback)
    {
        return async_refuseAndReply(eventId, content, aace_callback, 10000, true);
    }

    /**
     * Callback refuseAndReply.
     */
    public boolean async_refuseAndReply(long eventId, String content, RefuseAndReplyCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "refuseAndReply", __packRefuseAndReply(eventId, content), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the remindUnreader request: eventId and lastRemindTime are always sent, and
     * unreadRemindTimes is sent only when it is nonzero. Worked cases: unreadRemindTimes 0 gives
     * count 2; unreadRemindTimes 3 gives count 3 with the value appended.
     */
    public static byte[] __packRemindUnreader(long eventId, int lastRemindTime, int unreadRemindTimes)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte _s_pack_type;

        if (unreadRemindTimes == 0)
        {
            _s_pack_type = (byte)2;
        }
        else
        {
            _s_pack_type = (byte)3;
        }

        // The constant 3 is one count byte plus the tags of the two fixed fields.
        int _s_pack_size = (short)3 + _s_pack_buffer.sizeOfLong(eventId) + _s_pack_buffer.sizeOfInt(lastRemindTime);

        // The optional third field adds its tag byte and packed int only when the count is 3.
        if (_s_pack_type != (byte)2)
        {
            _s_pack_size += 1 + _s_pack_buffer.sizeOfInt(unreadRemindTimes);
        }

        byte [] _s_pack_result = new byte[_s_pack_size];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)_s_pack_type);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packInt((int)lastRemindTime);

        // Mirrors the sizing test, so the optional int is written only when it was counted.
        if (_s_pack_type != (byte)2)
        {
            _s_pack_buffer.packByte((byte)2);
            _s_pack_buffer.packInt((int)unreadRemindTimes);
        }

        return _s_pack_result;
    }

    /**
     * Status-only decoding for remindUnreader.
     */
    public static int __unpackRemindUnreader(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int remindUnreader(long eventId, int lastRemindTime, int unreadRemindTimes)
    {
        return remindUnreader(eventId, lastRemindTime, unreadRemindTimes, 10000, true);
    }

    /**
     * Blocking remindUnreader.
     */
    public int remindUnreader(long eventId, int lastRemindTime, int unreadRemindTimes, int timeout, boolean usecomp)
    {
        return __unpackRemindUnreader(invoke("Task", "remindUnreader", __packRemindUnreader(eventId, lastRemindTime, unreadRemindTimes), timeout, usecomp));
    }

    public boolean async_remindUnreader(long eventId, int lastRemindTime, int unreadRemindTimes, RemindUnreaderCallback aace_callback)
    {
        return async_remindUnreader(eventId, lastRemindTime, unreadRemindTimes, aace_callback, 10000, true);
    }

    /**
     * Callback remindUnreader.
     */
    public boolean async_remindUnreader(long eventId, int lastRemindTime, int unreadRemindTimes, RemindUnreaderCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "remindUnreader", __packRemindUnreader(eventId, lastRemindTime, unreadRemindTimes), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the replyToHost request, same two-field layout as confirmAndReply.
     */
    public static byte[] __packReplyToHost(long eventId, String content)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)3 + _s_pack_buffer.sizeOfLong(eventId) + _s_pack_buffer.sizeOfString(content)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)content);

        return _s_pack_result;
    }

    /**
     * Status-only decoding for replyToHost.
     */
    public static int __unpackReplyToHost(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int replyToHost(long eventId, String content)
    {
        return replyToHost(eventId, content, 10000, true);
    }

    /**
     * Blocking replyToHost.
     */
    public int replyToHost(long eventId, String content, int timeout, boolean usecomp)
    {
        return __unpackReplyToHost(invoke("Task", "replyToHost", __packReplyToHost(eventId, content), timeout, usecomp));
    }

    public boolean async_replyToHost(long eventId, String content, ReplyToHostCallback aace_callback)
    {
        return async_replyToHost(eventId, content, aace_callback, 10000, true);
    }

    /**
     * Callback replyToHost.
     */
    public boolean async_replyToHost(long eventId, String content, ReplyToHostCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "replyToHost", __packReplyToHost(eventId, content), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the retransmission request: eventId, a list of AttenderInfo structs, and
     * lastRemindTime, which is dropped when it is 0. Worked cases: lastRemindTime 0 gives count 2;
     * any other value gives count 3.
     */
    public static byte[] __packRetransmission(long eventId, ArrayList<AttenderInfo> attenderInfos, int lastRemindTime)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte _s_pack_type;

        if (lastRemindTime == 0)
        {
            _s_pack_type = (byte)2;
        }
        else
        {
            _s_pack_type = (byte)3;
        }

        // The constant 4 is one count byte, one tag for eventId, and the two list tags 4 and 6.
        int _s_pack_size = (short)4 + _s_pack_buffer.sizeOfLong(eventId);

        // A null attenderInfos list costs one byte, the lone 0 written below in place of a count.
        if (attenderInfos == null)
        {
            _s_pack_size += 1;
        }
        else
        {
            _s_pack_size += _s_pack_buffer.sizeOfInt(attenderInfos.size());

            for (int _s_pack_i_attenderInfos = 0; _s_pack_i_attenderInfos < attenderInfos.size(); _s_pack_i_attenderInfos++)
            {
                _s_pack_size += attenderInfos.get(_s_pack_i_attenderInfos).size();
            }
        }

        // The trailing int adds its tag byte and packed size only for count 3.
        if (_s_pack_type != (byte)2)
        {
            _s_pack_size += 1 + _s_pack_buffer.sizeOfInt(lastRemindTime);
        }

        byte [] _s_pack_result = new byte[_s_pack_size];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)_s_pack_type);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        _s_pack_buffer.packByte((byte)4);

        _s_pack_buffer.packByte((byte)6);

        // The null list is written as a single zero byte, matching the one byte counted above.
        if (attenderInfos == null)
        {
            _s_pack_buffer.packByte((byte)0);
        }
        else
        {
            _s_pack_buffer.packInt((int)attenderInfos.size());

            for (int _s_pack_i_attenderInfos = 0; _s_pack_i_attenderInfos < attenderInfos.size(); _s_pack_i_attenderInfos++)
            {
                attenderInfos.get(_s_pack_i_attenderInfos).packData(_s_pack_buffer);
            }
        }

        // lastRemindTime is written last and only when counted.
        if (_s_pack_type != (byte)2)
        {
            _s_pack_buffer.packByte((byte)2);
            _s_pack_buffer.packInt((int)lastRemindTime);
        }

        return _s_pack_result;
    }

    /**
     * Decodes one int result field, tagged 2, into lastHostRemindTime.
     */
    public static int __unpackRetransmission(ResponseNode response, IntHolder lastHostRemindTime)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // The holder is set only when the int is present and correctly tagged.
            lastHostRemindTime.setValue((int)_s_pack_buffer.unpackInt());
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int retransmission(long eventId, ArrayList<AttenderInfo> attenderInfos, int lastRemindTime, IntHolder lastHostRemindTime)
    {
        return retransmission(eventId, attenderInfos, lastRemindTime, lastHostRemindTime, 10000, true);
    }

    /**
     * Blocking retransmission. lastHostRemindTime is the only output besides the status.
     */
    public int retransmission(long eventId, ArrayList<AttenderInfo> attenderInfos, int lastRemindTime, IntHolder lastHostRemindTime, int timeout, boolean usecomp)
    {
        return __unpackRetransmission(invoke("Task", "retransmission", __packRetransmission(eventId, attenderInfos, lastRemindTime), timeout, usecomp), lastHostRemindTime);
    }

    public boolean async_retransmission(long eventId, ArrayList<AttenderInfo> attenderInfos, int lastRemindTime, RetransmissionCallback aace_callback)
    {
        return async_retransmission(eventId, attenderInfos, lastRemindTime, aace_callback, 10000, true);
    }

    /**
     * Callback retransmission.
     */
    public boolean async_retransmission(long eventId, ArrayList<AttenderInfo> attenderInfos, int lastRemindTime, RetransmissionCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "retransmission", __packRetransmission(eventId, attenderInfos, lastRemindTime), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the updateGmtReadReply request: eventId as a long, then gmtReadReply as a string.
     */
    public static byte[] __packUpdateGmtReadReply(long eventId, String gmtReadReply)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)3 + _s_pack_buffer.sizeOfLong(eventId) + _s_pack_buffer.sizeOfString(gmtReadReply)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)eventId);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)gmtReadReply);

        return _s_pack_result;
    }

    /**
     * Status-only decoding for updateGmtReadReply.
     */
    public static int __unpackUpdateGmtReadReply(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int updateGmtReadReply(long eventId, String gmtReadReply)
    {
        return updateGmtReadReply(eventId, gmtReadReply, 10000, true);
    }

    /**
     * Blocking updateGmtReadReply.
     */
    public int updateGmtReadReply(long eventId, String gmtReadReply, int timeout, boolean usecomp)
    {
        return __unpackUpdateGmtReadReply(invoke("Task", "updateGmtReadReply", __packUpdateGmtReadReply(eventId, gmtReadReply), timeout, usecomp));
    }

    public boolean async_updateGmtReadReply(long eventId, String gmtReadReply, UpdateGmtReadReplyCallback aace_callback)
    {
        return async_updateGmtReadReply(eventId, gmtReadReply, aace_callback, 10000, true);
    }

    /**
     * Callback updateGmtReadReply.
     */
    public boolean async_updateGmtReadReply(long eventId, String gmtReadReply, UpdateGmtReadReplyCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "updateGmtReadReply", __packUpdateGmtReadReply(eventId, gmtReadReply), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the updateScheduleTimeByAtt request: scheduleId as a long, then gmtAttMark as a
     * string.
     */
    public static byte[] __packUpdateScheduleTimeByAtt(long scheduleId, String gmtAttMark)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)3 + _s_pack_buffer.sizeOfLong(scheduleId) + _s_pack_buffer.sizeOfString(gmtAttMark)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packByte((byte)2);

        _s_pack_buffer.packLong((long)scheduleId);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)gmtAttMark);

        return _s_pack_result;
    }

    /**
     * Status-only decoding for updateScheduleTimeByAtt.
     */
    public static int __unpackUpdateScheduleTimeByAtt(ResponseNode response)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        try
        {
            return (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }
    }

    public int updateScheduleTimeByAtt(long scheduleId, String gmtAttMark)
    {
        return updateScheduleTimeByAtt(scheduleId, gmtAttMark, 10000, true);
    }

    /**
     * Blocking updateScheduleTimeByAtt.
     */
    public int updateScheduleTimeByAtt(long scheduleId, String gmtAttMark, int timeout, boolean usecomp)
    {
        return __unpackUpdateScheduleTimeByAtt(invoke("Task", "updateScheduleTimeByAtt", __packUpdateScheduleTimeByAtt(scheduleId, gmtAttMark), timeout, usecomp));
    }

    public boolean async_updateScheduleTimeByAtt(long scheduleId, String gmtAttMark, UpdateScheduleTimeByAttCallback aace_callback)
    {
        return async_updateScheduleTimeByAtt(scheduleId, gmtAttMark, aace_callback, 10000, true);
    }

    /**
     * Callback updateScheduleTimeByAtt.
     */
    public boolean async_updateScheduleTimeByAtt(long scheduleId, String gmtAttMark, UpdateScheduleTimeByAttCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "updateScheduleTimeByAtt", __packUpdateScheduleTimeByAtt(scheduleId, gmtAttMark), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Builds the uploadAttachment request with five fields: userId, orgId and fileName as strings,
     * the attachment as raw bytes, and bizKey as a string. The constant 6 is one count byte plus
     * five tag bytes.
     */
    public static byte[] __packUploadAttachment(String userId, String orgId, String fileName, byte [] attattachment, String bizKey)
    {
        PackBuffer _s_pack_buffer = new PackBuffer();

        byte [] _s_pack_result = new byte[(short)6 + _s_pack_buffer.sizeOfString(userId) + _s_pack_buffer.sizeOfString(orgId) + _s_pack_buffer.sizeOfString(fileName) + _s_pack_buffer.sizeOfBytes(attattachment) + _s_pack_buffer.sizeOfString(bizKey)];

        _s_pack_buffer.setOutBuffer(_s_pack_result);

        _s_pack_buffer.packByte((byte)5);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)userId);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)orgId);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)fileName);

        // Tag 8 precedes the byte array, the same tag downloadAttachment checks before
        // unpackBytes.
        _s_pack_buffer.packByte((byte)8);

        _s_pack_buffer.packBytes((byte [])attattachment);

        _s_pack_buffer.packByte((byte)3);

        _s_pack_buffer.packString((String)bizKey);

        return _s_pack_result;
    }

    /**
     * Decodes one string result field, tagged 3, into aid.
     */
    public static int __unpackUploadAttachment(ResponseNode response, StringHolder aid)
    {
        if (response.getRetcode() != 0)
        {
            return response.getRetcode();
        }

        PackBuffer _s_pack_buffer = new PackBuffer();

        _s_pack_buffer.setInBuffer(response.getRspdata());

        int _s_pack_tmp_retcode;

        try
        {
            _s_pack_tmp_retcode = (int)_s_pack_buffer.unpackInt();
        }
        catch (PackException _s_pack_err)
        {
            return -90006;
        }

        try
        {
            if (_s_pack_buffer.unpackFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.matchType((byte)_s_pack_buffer.unpackFieldType().baseType, (byte)3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // aid is set only after the tag check and string read succeed.
            aid.setValue(_s_pack_buffer.unpackString());
        }
        catch (PackException _s_pack_err)
        {
            return (_s_pack_tmp_retcode != 0) ? _s_pack_tmp_retcode : -90006;
        }

        return _s_pack_tmp_retcode;
    }

    public int uploadAttachment(String userId, String orgId, String fileName, byte [] attattachment, String bizKey, StringHolder aid)
    {
        return uploadAttachment(userId, orgId, fileName, attattachment, bizKey, aid, 10000, true);
    }

    /**
     * Blocking upload. The whole attachment array is packed into a single request, and aid is
     * filled when the result is 0.
     */
    public int uploadAttachment(String userId, String orgId, String fileName, byte [] attattachment, String bizKey, StringHolder aid, int timeout, boolean usecomp)
    {
        return __unpackUploadAttachment(invoke("Task", "uploadAttachment", __packUploadAttachment(userId, orgId, fileName, attattachment, bizKey), timeout, usecomp), aid);
    }

    public boolean async_uploadAttachment(String userId, String orgId, String fileName, byte [] attattachment, String bizKey, UploadAttachmentCallback aace_callback)
    {
        return async_uploadAttachment(userId, orgId, fileName, attattachment, bizKey, aace_callback, 10000, true);
    }

    /**
     * Callback upload. The attachment is packed on the calling thread before asyncCall.
     */
    public boolean async_uploadAttachment(String userId, String orgId, String fileName, byte [] attattachment, String bizKey, UploadAttachmentCallback aace_callback, int aace_timeout, boolean aace_usecomp)
    {
        return asyncCall("Task", "uploadAttachment", __packUploadAttachment(userId, orgId, fileName, attattachment, bizKey), aace_callback, aace_timeout, aace_usecomp);
    }

    /**
     * Returns the single shared client, creating it on first use with double-checked locking.
     */
    public static TaskClient get()
    {
        // The unlocked check lets calls after the first skip the lock entirely.
        if (uniqInstance == null)
        {
            // Threads that see null at the same time serialize here.
            uniqLock_.lock();

            // The second check inside the lock stops a thread that waited on the lock from
            // creating another instance after the first one was made.
            if (uniqInstance == null)
            {
                uniqInstance = new TaskClient();
            }

            uniqLock_.unlock();
        }

        return uniqInstance;
    }

    /**
     * Guards only the creation step in get. No other method here takes it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile makes a fully constructed instance visible to threads that read it without the lock
     * in the first check of get.
     */
    private static volatile TaskClient uniqInstance = null;
}
