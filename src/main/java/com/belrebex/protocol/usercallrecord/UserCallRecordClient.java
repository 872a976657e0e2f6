/*
 * Client stubs for a remote call-record service. For each operation, a static __pack method
 * serializes the arguments into an exactly sized, tagged byte array, and a static __unpack method
 * reads the reply's return code, the service error code and any output fields. The public blocking
 * methods chain pack, the inherited invoke (service name "UserCallRecord" plus the operation name)
 * and unpack. The async_ methods pack the same bytes and pass them to asyncCall together with a
 * callback. Short overloads supply a 10000 ms timeout and needSession true, and get() hands out
 * one shared instance.
 */
package com.belrebex.protocol.usercallrecord;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.phonemeeting.CallUser;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Gets invoke and asyncCall from AaceInvoker; the only fields declared here are the two statics
 * that back get().
 */
public  class UserCallRecordClient extends AaceInvoker
{

    /**
     * Guards creation of uniqInstance inside get(); it is only taken when the first, unlocked
     * check finds null.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Declared volatile so that a thread reading a non-null value in get() without the lock also
     * sees a fully constructed object.
     */
    private static volatile UserCallRecordClient uniqInstance = null;
    /**
     * Wire layout: a field-count byte (3), then each field as a type tag followed by its value:
     * tag 3 before the string meetingKey, tag 2 before the int userId, tag 6 before the nested
     * record, which writes itself through packData. The buffer is sized exactly beforehand as 4
     * fixed bytes (the count and three tags) plus each field's encoded size, so the sizes and the
     * put calls must change together.
     */
    public static byte[] __packAddCallRecord(String meetingKey, int userId, UserCallRecord userCallRecord)
    {
        PackBuffer encoder = new PackBuffer();
        byte[] stream = new byte[4 + encoder.stringSize(meetingKey) + encoder.intSize(userId) + userCallRecord.size()];
        encoder.setOutBuffer(stream);
        encoder.putByte((byte) 3);
        encoder.putByte((byte) 3);
        encoder.putString(meetingKey);
        encoder.putByte((byte) 2);
        encoder.putInt(userId);
        encoder.putByte((byte) 6);
        userCallRecord.packData(encoder);
        return stream;
    }

    /**
     * Same layout as __packAddCallRecord without meetingKey: count 2, then tag 2 with userId and
     * tag 6 with the record. The 3 fixed bytes are the count and the two tags.
     */
    public static byte[] __packAddNormalCallRecord(int userId, UserCallRecord userCallRecord)
    {
        PackBuffer encoder = new PackBuffer();
        byte[] stream = new byte[3 + encoder.intSize(userId) + userCallRecord.size()];
        encoder.setOutBuffer(stream);
        encoder.putByte((byte) 2);
        encoder.putByte((byte) 2);
        encoder.putInt(userId);
        encoder.putByte((byte) 6);
        userCallRecord.packData(encoder);
        return stream;
    }

    /**
     * Two int fields, each preceded by tag 2. The 3 fixed bytes are the count and the two tags;
     * the rest comes from intSize for each value.
     */
    public static byte[] __packClearUserCallRecord(int userId, int recordType)
    {
        PackBuffer encoder = new PackBuffer();
        byte[] stream = new byte[3 + encoder.intSize(userId) + encoder.intSize(recordType)];
        encoder.setOutBuffer(stream);
        encoder.putByte((byte) 2);
        encoder.putByte((byte) 2);
        encoder.putInt(userId);
        encoder.putByte((byte) 2);
        encoder.putInt(recordType);
        return stream;
    }

    /**
     * A list is written as tag 4, then the element tag (2 for these longs), then an element count
     * and the elements. That is why the fixed part is 4 bytes: field count, userId tag, list tag
     * and element tag. A null list adds one byte, the zero written in place of the count; an empty
     * list instead writes its size through putInt, sized by intSize.
     */
    public static byte[] __packDelUserCallRecord(int userId, ArrayList<Long> times)
    {
        PackBuffer encoder = new PackBuffer();
        int length = 4 + encoder.intSize(userId);
        if (times == null)
            length += 1;
        else
        {
            length += encoder.intSize(times.size());
            for (int i = 0; i < times.size(); i++)
                length += encoder.longSize(times.get(i));
        }
        byte[] stream = new byte[length];
        encoder.setOutBuffer(stream);
        encoder.putByte((byte) 2);
        encoder.putByte((byte) 2);
        encoder.putInt(userId);
        encoder.putByte((byte) 4);
        encoder.putByte((byte) 2);
        // Must mirror the length branch above; the null case writes exactly the one byte counted
        // there.
        if (times == null)
            encoder.putByte((byte) 0);
        else
        {
            encoder.putInt(times.size());
            for (int i = 0; i < times.size(); i++)
                encoder.putLong(times.get(i));
        }
        return stream;
    }

    /**
     * One int field. For the same userId the bytes equal those of __packGetLastestMostContacts;
     * only the method name passed to invoke or asyncCall tells the two requests apart.
     */
    public static byte[] __packGetCallRecordCount(int userId)
    {
        PackBuffer encoder = new PackBuffer();
        byte[] stream = new byte[2 + encoder.intSize(userId)];
        encoder.setOutBuffer(stream);
        encoder.putByte((byte) 1);
        encoder.putByte((byte) 2);
        encoder.putInt(userId);
        return stream;
    }

    public static byte[] __packGetLastestMostContacts(int userId)
    {
        PackBuffer encoder = new PackBuffer();
        byte[] stream = new byte[2 + encoder.intSize(userId)];
        encoder.setOutBuffer(stream);
        encoder.putByte((byte) 1);
        encoder.putByte((byte) 2);
        encoder.putInt(userId);
        return stream;
    }

    /**
     * The field count depends on recordType: 0 sends four fields and leaves recordType out, while
     * any other value appends it as a fifth int field. The fixed 6 bytes are the count byte, four
     * tags and one byte for isUp, which is not sized through the encoder. Example: recordType 0
     * gives header 4 and no trailing field; recordType 2 gives header 5 plus one tag byte and
     * intSize(2).
     */
    public static byte[] __packGetLastestRecord(long timestamp, int userId, int nums, boolean isUp, int recordType)
    {
        PackBuffer encoder = new PackBuffer();
        byte headLen = 0;
        if(recordType == 0){
        	headLen = 4;
        }else{
        	headLen = 5;
        }
        int length = 6 + encoder.longSize(timestamp) + encoder.intSize(userId) + encoder.intSize(nums);
        // headLen also acts as the switch for the optional field, so the sizing here and the
        // writes below stay consistent.
        if(headLen == 5){
        	length = length + 1 + encoder.intSize(recordType); 
        }
        byte[] stream = new byte[length];
        encoder.setOutBuffer(stream);
        encoder.putByte((byte) headLen);
        encoder.putByte((byte) 2);
        encoder.putLong(timestamp);
        encoder.putByte((byte) 2);
        encoder.putInt(userId);
        encoder.putByte((byte) 2);
        encoder.putInt(nums);
        // Tag 1 marks a boolean; the unpack methods check this same tag before calling getBoolean.
        encoder.putByte((byte) 1);
        encoder.putBoolean(isUp);
        if(headLen == 5){
        	encoder.putByte((byte) 2);
        	encoder.putInt(recordType);
        }
        return stream;
    }

    /**
     * Three int fields, each tagged 2; the order of the puts (userId, nums, startIndex) is their
     * order on the wire.
     */
    public static byte[] __packGetUserCallRecord(int userId, int nums, int startIndex)
    {
        PackBuffer encoder = new PackBuffer();
        byte[] stream = new byte[4 + encoder.intSize(userId) + encoder.intSize(nums) + encoder.intSize(startIndex)];
        encoder.setOutBuffer(stream);
        encoder.putByte((byte) 3);
        encoder.putByte((byte) 2);
        encoder.putInt(userId);
        encoder.putByte((byte) 2);
        encoder.putInt(nums);
        encoder.putByte((byte) 2);
        encoder.putInt(startIndex);
        return stream;
    }

    /**
     * Same list encoding as __packDelUserCallRecord, but the elements are nested structures
     * (element tag 6), each sized by its own size() and written by its own packData. A null list
     * is sent as a single zero byte in place of the count.
     */
    public static byte[] __packUpdateMeetingUser(String meetingKey, ArrayList<CallUser> updateUsers)
    {
        PackBuffer encoder = new PackBuffer();
        int length = 4 + encoder.stringSize(meetingKey);
        if (updateUsers == null)
            length += 1;
        else
        {
            length += encoder.intSize(updateUsers.size());
            for (int i = 0; i < updateUsers.size(); i++)
                length += updateUsers.get(i).size();
        }
        byte[] stream = new byte[length];
        encoder.setOutBuffer(stream);
        encoder.putByte((byte) 2);
        encoder.putByte((byte) 3);
        encoder.putString(meetingKey);
        encoder.putByte((byte) 4);
        encoder.putByte((byte) 6);
        if (updateUsers == null)
            encoder.putByte((byte) 0);
        else
        {
            encoder.putInt(updateUsers.size());
            for (int i = 0; i < updateUsers.size(); i++)
                updateUsers.get(i).packData(encoder);
        }
        return stream;
    }

    /**
     * A non-zero transport return code is passed through unchanged and no data is read. Otherwise
     * the reply body starts with the service's int error code, which becomes the result. If even
     * that int cannot be read, the method returns -90006.
     */
    public static int __unpackAddCallRecord(ResponseNode __response)
    {
        if (__response.getRetcode() != 0)
        {
            return __response.getRetcode();
        }
        PackBuffer decoder = new PackBuffer();
        decoder.setInBuffer(__response.getRspdata());
        try
        {
            int __ec = decoder.getInt();
            return __ec;
        }
        catch(PackException e)
        {
            return -90006;
        }
    }

    /**
     * Decodes exactly like __unpackAddCallRecord: transport code first, then the leading int error
     * code, or -90006 if it is unreadable.
     */
    public static int __unpackAddNormalCallRecord(ResponseNode __response)
    {
        if (__response.getRetcode() != 0)
        {
            return __response.getRetcode();
        }
        PackBuffer decoder = new PackBuffer();
        decoder.setInBuffer(__response.getRspdata());
        try
        {
            int __ec = decoder.getInt();
            return __ec;
        }
        catch(PackException e)
        {
            return -90006;
        }
    }

    /**
     * recordCount is reset to 0 before decoding, so a reply whose field count is 0 still returns
     * its error code with a count of 0. The single optional output must carry tag 2.
     */
    public static int __unpackClearUserCallRecord(ResponseNode __response, IntHolder recordCount)
    {
        if (__response.getRetcode() != 0)
        {
            return __response.getRetcode();
        }
        PackBuffer decoder = new PackBuffer();
        decoder.setInBuffer(__response.getRspdata());
        recordCount.setValue(0);
        int __ec = -90006;
        try
        {
            __ec = decoder.getInt();
            // The byte after the error code is the number of output fields that follow; the count
            // is read only when that number is at least 1.
            if (decoder.getByte() >= 1)
            {
                if(!PackBuffer.matchType(decoder.getFieldType().baseType, (byte) 2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                else
                {
                    recordCount.setValue(decoder.getInt());
                }
            }
        }
        catch (PackException e)
        {
        	// A non-zero service error is kept even if later fields fail to decode. Only a reply
        	// that claimed success (0) but was malformed becomes -90006. If getInt itself threw,
        	// __ec still holds its initial -90006.
        	__ec = (__ec == 0)?-90006:__ec;
        }
        return __ec;
    }

    /**
     * Same decoding as __unpackClearUserCallRecord: recordCount defaults to 0 and is filled only
     * when the reply has at least one output field.
     */
    public static int __unpackDelUserCallRecord(ResponseNode __response, IntHolder recordCount)
    {
        if (__response.getRetcode() != 0)
        {
            return __response.getRetcode();
        }
        PackBuffer decoder = new PackBuffer();
        decoder.setInBuffer(__response.getRspdata());
        recordCount.setValue(0);
        int __ec = -90006;
        try
        {
            __ec = decoder.getInt();
            if (decoder.getByte() >= 1)
            {
                if(!PackBuffer.matchType(decoder.getFieldType().baseType, (byte) 2))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                else
                {
                    recordCount.setValue(decoder.getInt());
                }
            }
        }
        catch (PackException e)
        {
        	__ec = (__ec == 0)?-90006:__ec;
        }
        return __ec;
    }

    /**
     * Unlike the clear and delete decoders, this output field is mandatory. A field count below 1
     * raises a length error, which the catch turns into -90006 when the error code read was 0.
     * randomNum is not reset first, so after a failure it keeps whatever value the caller gave it.
     */
    public static int __unpackGetCallRecordCount(ResponseNode __response, IntHolder randomNum)
    {
        if (__response.getRetcode() != 0)
        {
            return __response.getRetcode();
        }
        PackBuffer decoder = new PackBuffer();
        decoder.setInBuffer(__response.getRspdata());
        int __ec = -90006;
        try
        {
            __ec = decoder.getInt();
            if (decoder.getByte() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(!PackBuffer.matchType(decoder.getFieldType().baseType, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            else
            {
                randomNum.setValue(decoder.getInt());
            }
        }
        catch (PackException e)
        {
        	__ec = (__ec == 0)?-90006:__ec;
        }
        return __ec;
    }

    /**
     * Reads one list field (tag 4): an int length, then that many CallUser entries, each decoded
     * by unpackData. Entries are appended to result, which is never cleared here, so a reused list
     * holds old and new items. If decoding fails partway, the entries read so far stay in it.
     */
    public static int __unpackGetLastestMostContacts(ResponseNode __response, ArrayList<CallUser> result)
    {
        if (__response.getRetcode() != 0)
        {
            return __response.getRetcode();
        }
        PackBuffer decoder = new PackBuffer();
        decoder.setInBuffer(__response.getRspdata());
        int __ec = -90006;
        try
        {
            __ec = decoder.getInt();
            if (decoder.getByte() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(!PackBuffer.matchType(decoder.getFieldType().baseType, (byte) 4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            else
            {
                int len_to__result = decoder.getInt();
                // The length is rejected when negative or above 0x00A00000 before ensureCapacity
                // runs, so a bad length in the reply cannot request an enormous allocation.
                if(len_to__result > 0x00A00000 || len_to__result < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                result.ensureCapacity(len_to__result);
                for(int count_to__result = 0; count_to__result < len_to__result; count_to__result++)
                {
                    CallUser __result = new CallUser();
                    __result.unpackData(decoder);
                    result.add(__result);
                }
            }
        }
        catch (PackException e)
        {
        	__ec = (__ec == 0)?-90006:__ec;
        }
        return __ec;
    }

    /**
     * Accepts replies with 2 to 4 output fields, read in order: the record list, isNextPage, then
     * optionally removedRecordTimeIds and sumNet. The field-count byte sets how far decoding goes:
     * a count of 2 returns after isNextPage, 3 after the removed ids, 4 after sumNet. sumNet is
     * preset to 0, so shorter replies leave it at 0.
     */
    public static int __unpackGetLastestRecord(ResponseNode __response, ArrayList<UserCallRecord> userCallRecords, BooleanHolder isNextPage, ArrayList<Long> removedRecordTimeIds, IntHolder sumNet)
    {
        if (__response.getRetcode() != 0)
        {
            return __response.getRetcode();
        }
        PackBuffer decoder = new PackBuffer();
        decoder.setInBuffer(__response.getRspdata());
        sumNet.setValue(0);
        int __ec = -90006;
        try
        {
            __ec = decoder.getInt();
            int __quanlity = decoder.getByte();
            if(__quanlity < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(!PackBuffer.matchType(decoder.getFieldType().baseType, (byte) 4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            else
            {
                int len_to_userCallRecords = decoder.getInt();
                if(len_to_userCallRecords > 0x00A00000 || len_to_userCallRecords < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                userCallRecords.ensureCapacity(len_to_userCallRecords);
                for(int count_to_userCallRecords = 0; count_to_userCallRecords < len_to_userCallRecords; count_to_userCallRecords++)
                {
                    UserCallRecord userCallRecord = new UserCallRecord();
                    userCallRecord.unpackData(decoder);
                    userCallRecords.add(userCallRecord);
                }
            }
            if(!PackBuffer.matchType(decoder.getFieldType().baseType, (byte) 1))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            else
            {
                isNextPage.setValue(decoder.getBoolean());
            }
            // These early returns inside try hand back the decoded error code directly. Outputs
            // absent from the reply keep their defaults, and the removed-id list stays as the
            // caller passed it.
            if(__quanlity < 3)
            {
                return __ec;
            }
            if(!PackBuffer.matchType(decoder.getFieldType().baseType, (byte) 4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            else
            {
                int len_to_removedRecordTimeIds = decoder.getInt();
                if(len_to_removedRecordTimeIds > 0x00A00000 || len_to_removedRecordTimeIds < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                removedRecordTimeIds.ensureCapacity(len_to_removedRecordTimeIds);
                for(int count_to_removedRecordTimeIds = 0; count_to_removedRecordTimeIds < len_to_removedRecordTimeIds; count_to_removedRecordTimeIds++)
                {
                    // Each long is boxed and appended after any elements the caller already put in
                    // the list.
                    removedRecordTimeIds.add(new Long(decoder.getLong()));
                }
            }
            if(__quanlity < 4)
            {
                return __ec;
            }
            if(!PackBuffer.matchType(decoder.getFieldType().baseType, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            else
            {
                sumNet.setValue(decoder.getInt());
            }
        }
        catch (PackException e)
        {
        	// Any failure after the error code was read lands here, including a tag mismatch on
        	// isNextPage or on the optional trailing fields.
        	__ec = (__ec == 0)?-90006:__ec;
        }
        return __ec;
    }

    /**
     * Needs at least two output fields, the record list and then the isNextPage flag. Fields
     * beyond those two are left unread, and records are appended to the caller's list.
     */
    public static int __unpackGetUserCallRecord(ResponseNode __response, ArrayList<UserCallRecord> userCallRecords, BooleanHolder isNextPage)
    {
        if (__response.getRetcode() != 0)
        {
            return __response.getRetcode();
        }
        PackBuffer decoder = new PackBuffer();
        decoder.setInBuffer(__response.getRspdata());
        int __ec = -90006;
        try
        {
            __ec = decoder.getInt();
            if (decoder.getByte() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if(!PackBuffer.matchType(decoder.getFieldType().baseType, (byte) 4))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            else
            {
                int len_to_userCallRecords = decoder.getInt();
                if(len_to_userCallRecords > 0x00A00000 || len_to_userCallRecords < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                userCallRecords.ensureCapacity(len_to_userCallRecords);
                for(int count_to_userCallRecords = 0; count_to_userCallRecords < len_to_userCallRecords; count_to_userCallRecords++)
                {
                    UserCallRecord userCallRecord = new UserCallRecord();
                    userCallRecord.unpackData(decoder);
                    userCallRecords.add(userCallRecord);
                }
            }
            if(!PackBuffer.matchType(decoder.getFieldType().baseType, (byte) 1))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            else
            {
                isNextPage.setValue(decoder.getBoolean());
            }
        }
        catch (PackException e)
        {
        	__ec = (__ec == 0)?-90006:__ec;
        }
        return __ec;
    }

    /**
     * Only the leading error code is read; this operation returns no output fields.
     */
    public static int __unpackUpdateMeetingUser(ResponseNode __response)
    {
        if (__response.getRetcode() != 0)
        {
            return __response.getRetcode();
        }
        PackBuffer decoder = new PackBuffer();
        decoder.setInBuffer(__response.getRspdata());
        try
        {
            int __ec = decoder.getInt();
            return __ec;
        }
        catch(PackException e)
        {
            return -90006;
        }
    }

    /**
     * Double-checked creation: the unlocked read returns an existing instance without locking. The
     * second check under the lock stops two threads that both saw null from building two
     * instances. Both paths that take the lock release it before returning.
     */
    public static UserCallRecordClient get()
    {
        if(uniqInstance != null)
            return uniqInstance;
        uniqLock_.lock();
        if(uniqInstance != null)
        {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new UserCallRecordClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * These convenience overloads pass a 10000 ms timeout and needSession true to the full
     * overloads further down.
     */
    public int addCallRecord( String meetingKey, int userId, UserCallRecord userCallRecord )
    {
        return addCallRecord( meetingKey, userId, userCallRecord, 10000 , true);
    }

    public int addNormalCallRecord( int userId, UserCallRecord userCallRecord )
    {
        return addNormalCallRecord( userId, userCallRecord, 10000 , true);
    }

    public boolean async_addCallRecord( String meetingKey, int userId, UserCallRecord userCallRecord, AddCallRecordCallback callback )
    {
        return async_addCallRecord( meetingKey, userId, userCallRecord, callback, 10000 , true);
    }

    public boolean async_addNormalCallRecord( int userId, UserCallRecord userCallRecord, AddNormalCallRecordCallback callback )
    {
        return async_addNormalCallRecord( userId, userCallRecord, callback, 10000 , true);
    }

    public boolean async_clearUserCallRecord( int userId, int recordType, ClearUserCallRecordCallback callback )
    {
        return async_clearUserCallRecord( userId, recordType, callback, 10000 , true);
    }

    public boolean async_delUserCallRecord( int userId, ArrayList<Long> times, DelUserCallRecordCallback callback )
    {
        return async_delUserCallRecord( userId, times, callback, 10000 , true);
    }

    public boolean async_getCallRecordCount( int userId, GetCallRecordCountCallback callback )
    {
        return async_getCallRecordCount( userId, callback, 10000 , true);
    }

    public boolean async_getLastestMostContacts( int userId, GetLastestMostContactsCallback callback )
    {
        return async_getLastestMostContacts( userId, callback, 10000 , true);
    }

    public boolean async_getLastestRecord( long timestamp, int userId, int nums, boolean isUp, int recordType, GetLastestRecordCallback callback )
    {
        return async_getLastestRecord( timestamp, userId, nums, isUp, recordType, callback, 10000 , true);
    }

    public boolean async_getUserCallRecord( int userId, int nums, int startIndex, GetUserCallRecordCallback callback )
    {
        return async_getUserCallRecord( userId, nums, startIndex, callback, 10000 , true);
    }

    public boolean async_updateMeetingUser( String meetingKey, ArrayList<CallUser> updateUsers, UpdateMeetingUserCallback callback )
    {
        return async_updateMeetingUser( meetingKey, updateUsers, callback, 10000 , true);
    }

    public int clearUserCallRecord( int userId, int recordType, IntHolder recordCount )
    {
        return clearUserCallRecord( userId, recordType, recordCount, 10000 , true);
    }

    public int delUserCallRecord( int userId, ArrayList<Long> times, IntHolder recordCount )
    {
        return delUserCallRecord( userId, times, recordCount, 10000 , true);
    }

    public int getCallRecordCount( int userId, IntHolder randomNum )
    {
        return getCallRecordCount( userId, randomNum, 10000 , true);
    }

    public int getLastestMostContacts( int userId, ArrayList<CallUser> result )
    {
        return getLastestMostContacts( userId, result, 10000 , true);
    }

    public int getLastestRecord( long timestamp, int userId, int nums, boolean isUp, int recordType, ArrayList<UserCallRecord> userCallRecords, BooleanHolder isNextPage, ArrayList<Long> removedRecordTimeIds, IntHolder sumNet )
    {
        return getLastestRecord( timestamp, userId, nums, isUp, recordType, userCallRecords, isNextPage, removedRecordTimeIds, sumNet, 10000 , true);
    }

    public int getUserCallRecord( int userId, int nums, int startIndex, ArrayList<UserCallRecord> userCallRecords, BooleanHolder isNextPage )
    {
        return getUserCallRecord( userId, nums, startIndex, userCallRecords, isNextPage, 10000 , true);
    }

    public int updateMeetingUser( String meetingKey, ArrayList<CallUser> updateUsers )
    {
        return updateMeetingUser( meetingKey, updateUsers, 10000 , true);
    }

    /**
     * Blocking form: packs the arguments, sends them through the inherited invoke to operation
     * addCallRecord of service UserCallRecord with the given timeout, and decodes the returned
     * ResponseNode. The result is either the transport code or the service error code.
     */
    public int addCallRecord( String meetingKey, int userId, UserCallRecord userCallRecord, int mSec , boolean needSession)
    {
        return __unpackAddCallRecord(invoke("UserCallRecord", "addCallRecord", __packAddCallRecord(meetingKey,userId,userCallRecord), mSec, needSession));
    }

    public int addNormalCallRecord( int userId, UserCallRecord userCallRecord, int mSec , boolean needSession)
    {
        return __unpackAddNormalCallRecord(invoke("UserCallRecord", "addNormalCallRecord", __packAddNormalCallRecord(userId,userCallRecord), mSec, needSession));
    }

    /**
     * Packs exactly like the blocking form, but hands the bytes and the callback to asyncCall and
     * returns its boolean; no reply is decoded in this method.
     */
    public boolean async_addCallRecord( String meetingKey, int userId, UserCallRecord userCallRecord, final AddCallRecordCallback callback, int mSec , boolean needSession)
    {
        return asyncCall("UserCallRecord", "addCallRecord", __packAddCallRecord(meetingKey,userId,userCallRecord), callback, mSec, needSession);
    }

    public boolean async_addNormalCallRecord( int userId, UserCallRecord userCallRecord, final AddNormalCallRecordCallback callback, int mSec , boolean needSession)
    {
        return asyncCall("UserCallRecord", "addNormalCallRecord", __packAddNormalCallRecord(userId,userCallRecord), callback, mSec, needSession);
    }

    public boolean async_clearUserCallRecord( int userId, int recordType, final ClearUserCallRecordCallback callback, int mSec , boolean needSession)
    {
        return asyncCall("UserCallRecord", "clearUserCallRecord", __packClearUserCallRecord(userId,recordType), callback, mSec, needSession);
    }

    public boolean async_delUserCallRecord( int userId, ArrayList<Long> times, final DelUserCallRecordCallback callback, int mSec , boolean needSession)
    {
        return asyncCall("UserCallRecord", "delUserCallRecord", __packDelUserCallRecord(userId,times), callback, mSec, needSession);
    }

    public boolean async_getCallRecordCount( int userId, final GetCallRecordCountCallback callback, int mSec , boolean needSession)
    {
        return asyncCall("UserCallRecord", "getCallRecordCount", __packGetCallRecordCount(userId), callback, mSec, needSession);
    }

    public boolean async_getLastestMostContacts( int userId, final GetLastestMostContactsCallback callback, int mSec , boolean needSession)
    {
        return asyncCall("UserCallRecord", "getLastestMostContacts", __packGetLastestMostContacts(userId), callback, mSec, needSession);
    }

    public boolean async_getLastestRecord( long timestamp, int userId, int nums, boolean isUp, int recordType, final GetLastestRecordCallback callback, int mSec , boolean needSession)
    {
        return asyncCall("UserCallRecord", "getLastestRecord", __packGetLastestRecord(timestamp,userId,nums,isUp,recordType), callback, mSec, needSession);
    }

    public boolean async_getUserCallRecord( int userId, int nums, int startIndex, final GetUserCallRecordCallback callback, int mSec , boolean needSession)
    {
        return asyncCall("UserCallRecord", "getUserCallRecord", __packGetUserCallRecord(userId,nums,startIndex), callback, mSec, needSession);
    }

    public boolean async_updateMeetingUser( String meetingKey, ArrayList<CallUser> updateUsers, final UpdateMeetingUserCallback callback, int mSec , boolean needSession)
    {
        return asyncCall("UserCallRecord", "updateMeetingUser", __packUpdateMeetingUser(meetingKey,updateUsers), callback, mSec, needSession);
    }

    /**
     * recordCount receives the decoded count and reads 0 when the reply carries no count field.
     */
    public int clearUserCallRecord( int userId, int recordType, IntHolder recordCount, int mSec , boolean needSession)
    {
        return __unpackClearUserCallRecord(invoke("UserCallRecord", "clearUserCallRecord", __packClearUserCallRecord(userId,recordType), mSec, needSession), recordCount);
    }

    public int delUserCallRecord( int userId, ArrayList<Long> times, IntHolder recordCount, int mSec , boolean needSession)
    {
        return __unpackDelUserCallRecord(invoke("UserCallRecord", "delUserCallRecord", __packDelUserCallRecord(userId,times), mSec, needSession), recordCount);
    }

    public int getCallRecordCount( int userId, IntHolder randomNum, int mSec , boolean needSession)
    {
        return __unpackGetCallRecordCount(invoke("UserCallRecord", "getCallRecordCount", __packGetCallRecordCount(userId), mSec, needSession), randomNum);
    }

    /**
     * The CallUser entries are appended to result rather than replacing its contents.
     */
    public int getLastestMostContacts( int userId, ArrayList<CallUser> result, int mSec , boolean needSession)
    {
        return __unpackGetLastestMostContacts(invoke("UserCallRecord", "getLastestMostContacts", __packGetLastestMostContacts(userId), mSec, needSession), result);
    }

    /**
     * The record list, isNextPage, removedRecordTimeIds and sumNet are filled by
     * __unpackGetLastestRecord, whose field count decides which of them a short reply leaves at
     * their defaults.
     */
    public int getLastestRecord( long timestamp, int userId, int nums, boolean isUp, int recordType, ArrayList<UserCallRecord> userCallRecords, BooleanHolder isNextPage, ArrayList<Long> removedRecordTimeIds, IntHolder sumNet, int mSec , boolean needSession)
    {
        return __unpackGetLastestRecord(invoke("UserCallRecord", "getLastestRecord", __packGetLastestRecord(timestamp,userId,nums,isUp,recordType), mSec, needSession), userCallRecords, isNextPage, removedRecordTimeIds, sumNet);
    }

    /**
     * userCallRecords is appended to, and isNextPage is set only when the whole reply decodes up
     * to that field.
     */
    public int getUserCallRecord( int userId, int nums, int startIndex, ArrayList<UserCallRecord> userCallRecords, BooleanHolder isNextPage, int mSec , boolean needSession)
    {
        return __unpackGetUserCallRecord(invoke("UserCallRecord", "getUserCallRecord", __packGetUserCallRecord(userId,nums,startIndex), mSec, needSession), userCallRecords, isNextPage);
    }

    public int updateMeetingUser( String meetingKey, ArrayList<CallUser> updateUsers, int mSec , boolean needSession)
    {
        return __unpackUpdateMeetingUser(invoke("UserCallRecord", "updateMeetingUser", __packUpdateMeetingUser(meetingKey,updateUsers), mSec, needSession));
    }

}
