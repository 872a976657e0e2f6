/*
 * Client for the remote service "TaskSrv": each operation packs its arguments into a byte array,
 * sends it through the inherited invoker and, in the blocking form, decodes the reply into
 * caller-supplied lists and holders. Each operation has an async method and a blocking method, and
 * each of those has a short overload. The pack helpers write a field count, then a type tag before
 * every value, into an array sized to hold exactly those bytes. The unpack helpers check the
 * transport retcode first, then read a body retcode, check the field count and each tag, and only
 * then fill the outputs. get() hands out one shared instance.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * invoke and asyncCall come from AaceInvoker; the class declares no instance fields, so per-call
 * state lives only in locals and in the holders and lists that callers pass in.
 */
public class TaskSrvClient extends AaceInvoker
{
    /**
     * Used only on the slow path of get(); the fast path reads uniqInstance without taking this
     * lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile, so a thread that finds a non-null reference on the unlocked fast path also sees a
     * fully constructed client.
     */
    private static volatile TaskSrvClient uniqInstance = null;
    /**
     * Double-checked lazy creation: get() builds at most one TaskSrvClient, in whichever thread
     * first reaches the locked section, and every later call returns that same object.
     */
    public static TaskSrvClient get()
    {
        if ( uniqInstance != null)
            return uniqInstance;

        uniqLock_.lock ();
        // Second check under the lock, because another thread may have created the instance
        // between the first check and lock(). The lock must also be released on this early return,
        // or later callers on the slow path would block.
        if ( uniqInstance != null)
        {
            uniqLock_.unlock ();
            return uniqInstance;
        }

        // The reference is assigned only after the constructor returns; the volatile write makes
        // it visible to the unlocked read at the top.
        uniqInstance = new TaskSrvClient();
        uniqLock_.unlock ();
        return uniqInstance;
    }

    /**
     * Packs the empty request and returns asyncCall's boolean. The reply goes to callback, and
     * this method does not call __unpackGetUnFinishedTask itself.
     */
    public boolean async_getUnFinishedTask (GetUnFinishedTaskCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "getUnFinishedTask", __packGetUnFinishedTask(), callback, timeout, retry);
    }

    /**
     * Short overload: it fills in timeout 10000 and retry true, the same pair that every short
     * overload in this class passes on.
     */
    public boolean async_getUnFinishedTask (GetUnFinishedTaskCallback callback)
    {
        return async_getUnFinishedTask(callback, 10000, true);
    }

    /**
     * Blocking form. It returns the transport retcode, the body retcode or -90006, and tasklist
     * receives the decoded entries. Entries are appended, so pass an empty list to see only this
     * reply's tasks.
     */
    public int getUnFinishedTask (ArrayList<TaskOutline> tasklist, int timeout, boolean retry)
    {
        // The ResponseNode from invoke goes straight to the unpack step, which looks at its
        // retcode before it reads any data.
        ResponseNode rsp = invoke("TaskSrv", "getUnFinishedTask", __packGetUnFinishedTask(), timeout, retry);
        return __unpackGetUnFinishedTask(rsp, tasklist);
    }

    public int getUnFinishedTask (ArrayList<TaskOutline> tasklist)
    {
        return getUnFinishedTask(tasklist, 10000, true);
    }

    // request without arguments: only a zero field count
    public static byte[] __packGetUnFinishedTask()
    {
        return new byte[]{0};
    }

    /**
     * Reply layout: int retcode, a field-count byte, then one list field of TaskOutline records.
     */
    public static int __unpackGetUnFinishedTask(ResponseNode rsp,
                                 ArrayList<TaskOutline> tasklist)
    {
        // A nonzero transport retcode is returned as it is and the body is never read, so tasklist
        // stays as the caller passed it.
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        // Starts at -90006, so if the first getInt fails, the catch below sees a nonzero value and
        // returns -90006.
        int retcode = -90006;
        try
        {
            // The body retcode is kept even when nonzero, and decoding goes on, so a reply with a
            // nonzero code can still fill tasklist.
            retcode = buf.getInt();
            // One field is expected. A larger count passes and the extra fields are left unread; a
            // count of 0 raises PACK_LENGTH_ERROR.
            if (buf.getByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // The list field must carry tag 4, the tag that __packUpdateTaskMember writes in front
            // of its own list.
            if (!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int tasklist_len = buf.getInt();
            // The length is checked before ensureCapacity, so a negative or huge value never
            // reaches the list. For example, -1 or 20000000 raises PACK_LENGTH_ERROR, while 0
            // gives an empty loop.
            if (tasklist_len > 10485760 || tasklist_len < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            tasklist.ensureCapacity (tasklist_len);
            for(int tasklist_idx = 0; tasklist_idx<tasklist_len; tasklist_idx++)
            {
                // Each record decodes itself from the same buffer, one after another, so the
                // elements must be read in order.
                TaskOutline _k_tasklist = new TaskOutline();
                _k_tasklist.unpackData(buf);
                tasklist.add(_k_tasklist);
            }
        }
        catch (PackException e)
        {
            // A body retcode that was already read and is nonzero wins over the decoding error: a
            // retcode of 7 followed by a bad tag returns 7. A body retcode of 0 becomes -90006.
            // Entries added before the failure stay in tasklist.
            if (0 != retcode)
                return retcode;
            return -90006;
        }
        return retcode;
    }

    /**
     * Packs cid, offset and count right away; the reply goes to callback undecoded.
     */
    public boolean async_getFinishedTask (long cid, int offset, int count, GetFinishedTaskCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "getFinishedTask", __packGetFinishedTask(cid, offset, count), callback, timeout, retry);
    }

    public boolean async_getFinishedTask (long cid, int offset, int count, GetFinishedTaskCallback callback)
    {
        return async_getFinishedTask(cid, offset, count, callback, 10000, true);
    }

    /**
     * Paging call: tasklist is appended to, and isend takes the boolean that follows the list.
     * isend is set only after every list element has decoded.
     */
    public int getFinishedTask (long cid, int offset, int count, ArrayList<TaskOutline> tasklist, BooleanHolder isend, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "getFinishedTask", __packGetFinishedTask(cid, offset, count), timeout, retry);
        return __unpackGetFinishedTask(rsp, tasklist, isend);
    }

    public int getFinishedTask (long cid, int offset, int count, ArrayList<TaskOutline> tasklist, BooleanHolder isend)
    {
        return getFinishedTask(cid, offset, count, tasklist, isend, 10000, true);
    }

    /**
     * Three fields, each one a tag byte followed by its value.
     */
    public static byte[] __packGetFinishedTask(long cid, int offset, int count)
    {
final PackBuffer buf = new PackBuffer();
// 4 is one field-count byte plus three tag bytes, and the rest is the encoded size of each value,
// so the array is exactly as long as the writes below.
final byte[] seri = new byte[4+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfInt(offset)+PackBuffer.sizeOfInt(count)];
        buf.setOutBuffer(seri);
        // The field count must equal the number of tag-and-value pairs that follow; otherwise the
        // array size above and the bytes written no longer agree.
        buf.putByte((byte) 3);
        // Tag 2 is written before the long cid and also before the int offset and count below.
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putInt(offset);
        buf.putByte((byte) 2);
        buf.putInt(count);
        return seri;
    }

    /**
     * Same reply layout as the unfinished-task call, plus a trailing boolean field.
     */
    public static int __unpackGetFinishedTask(ResponseNode rsp,
                                 ArrayList<TaskOutline> tasklist, BooleanHolder isend)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
            // At least two fields are needed here, the list and the end flag; a reply with only
            // the list fails with PACK_LENGTH_ERROR.
            if (buf.getByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int tasklist_len = buf.getInt();
            if (tasklist_len > 10485760 || tasklist_len < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            tasklist.ensureCapacity (tasklist_len);
            for(int tasklist_idx = 0; tasklist_idx<tasklist_len; tasklist_idx++)
            {
                TaskOutline _k_tasklist = new TaskOutline();
                _k_tasklist.unpackData(buf);
                tasklist.add(_k_tasklist);
            }
            // Tag 1 must come before the boolean, which is read only after the last list element
            // has been consumed.
            if (!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte) 1))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            isend.setValue (buf.getBoolean());
        }
        catch (PackException e)
        {
            // Same fallback as the other decoders. If the failure happens before the boolean,
            // isend keeps whatever value it held before the call.
            if (0 != retcode)
                return retcode;
            return -90006;
        }
        return retcode;
    }

    /**
     * Request fields: cid, taskid, a commentid and a count.
     */
    public boolean async_getHistroyComment (long cid, long taskid, long commentid, int count, GetHistroyCommentCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "getHistroyComment", __packGetHistroyComment(cid, taskid, commentid, count), callback, timeout, retry);
    }

    public boolean async_getHistroyComment (long cid, long taskid, long commentid, int count, GetHistroyCommentCallback callback)
    {
        return async_getHistroyComment(cid, taskid, commentid, count, callback, 10000, true);
    }

    /**
     * comment is appended to, and isEnd is set from the boolean that follows the list.
     */
    public int getHistroyComment (long cid, long taskid, long commentid, int count, ArrayList<Comment> comment, BooleanHolder isEnd, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "getHistroyComment", __packGetHistroyComment(cid, taskid, commentid, count), timeout, retry);
        return __unpackGetHistroyComment(rsp, comment, isEnd);
    }

    public int getHistroyComment (long cid, long taskid, long commentid, int count, ArrayList<Comment> comment, BooleanHolder isEnd)
    {
        return getHistroyComment(cid, taskid, commentid, count, comment, isEnd, 10000, true);
    }

    /**
     * Four fields: three longs and one int.
     */
    public static byte[] __packGetHistroyComment(long cid, long taskid, long commentid, int count)
    {
final PackBuffer buf = new PackBuffer();
// 5 is one count byte plus four tag bytes.
final byte[] seri = new byte[5+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfLong(taskid)+PackBuffer.sizeOfLong(commentid)+PackBuffer.sizeOfInt(count)];
        buf.setOutBuffer(seri);
        // Field count 4, then cid, taskid, commentid and count in this order, each behind tag 2.
        buf.putByte((byte) 4);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        buf.putByte((byte) 2);
        buf.putLong(commentid);
        buf.putByte((byte) 2);
        buf.putInt(count);
        return seri;
    }

    /**
     * Same shape as __unpackGetFinishedTask, but with Comment records instead of TaskOutline.
     */
    public static int __unpackGetHistroyComment(ResponseNode rsp,
                                 ArrayList<Comment> comment, BooleanHolder isEnd)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
            // Two fields are required: the comment list and the end flag.
            if (buf.getByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int comment_len = buf.getInt();
            if (comment_len > 10485760 || comment_len < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            comment.ensureCapacity (comment_len);
            for(int comment_idx = 0; comment_idx<comment_len; comment_idx++)
            {
                Comment _k_comment = new Comment();
                _k_comment.unpackData(buf);
                comment.add(_k_comment);
            }
            // The end flag is read only after every Comment has been decoded, because it sits
            // after the list in the body.
            if (!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte) 1))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            isEnd.setValue (buf.getBoolean());
        }
        catch (PackException e)
        {
            // A nonzero body retcode is returned; otherwise the decode failure becomes -90006, and
            // any comments already added remain in the list.
            if (0 != retcode)
                return retcode;
            return -90006;
        }
        return retcode;
    }

    /**
     * Sends cid, taskid and version as three longs; callback receives the reply.
     */
    public boolean async_getTaskDetail (long cid, long taskid, long version, GetTaskDetailCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "getTaskDetail", __packGetTaskDetail(cid, taskid, version), callback, timeout, retry);
    }

    public boolean async_getTaskDetail (long cid, long taskid, long version, GetTaskDetailCallback callback)
    {
        return async_getTaskDetail(cid, taskid, version, callback, 10000, true);
    }

    /**
     * detail is filled in place, and changeversion takes the long that follows the detail record.
     */
    public int getTaskDetail (long cid, long taskid, long version, TaskDetail detail, LongHolder changeversion, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "getTaskDetail", __packGetTaskDetail(cid, taskid, version), timeout, retry);
        return __unpackGetTaskDetail(rsp, detail, changeversion);
    }

    public int getTaskDetail (long cid, long taskid, long version, TaskDetail detail, LongHolder changeversion)
    {
        return getTaskDetail(cid, taskid, version, detail, changeversion, 10000, true);
    }

    public static byte[] __packGetTaskDetail(long cid, long taskid, long version)
    {
final PackBuffer buf = new PackBuffer();
// 4 is one count byte plus three tags; all three values are longs.
final byte[] seri = new byte[4+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfLong(taskid)+PackBuffer.sizeOfLong(version)];
        buf.setOutBuffer(seri);
        buf.putByte((byte) 3);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        buf.putByte((byte) 2);
        buf.putLong(version);
        return seri;
    }

    /**
     * Reply layout: retcode, a count of at least 2, a tagged TaskDetail record, then a tagged
     * long.
     */
    public static int __unpackGetTaskDetail(ResponseNode rsp,
                                 TaskDetail detail, LongHolder changeversion)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
            if (buf.getByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Tag 6 marks an embedded record, the same tag the pack helpers write before
            // TaskDetail, Comment and TaskUser values.
            if (!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // With a null detail, a local TaskDetail still consumes the record's bytes, so the
            // long after it is read from the right place. That object is never passed back to the
            // caller.
            if (null ==detail)
            {
                detail = new TaskDetail();
            }
            detail.unpackData(buf);
            // The version long needs tag 2; a tag mismatch here leaves detail already filled but
            // changeversion unchanged.
            if (!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            changeversion.setValue (buf.getLong());
        }
        catch (PackException e)
        {
            if (0 != retcode)
                return retcode;
            return -90006;
        }
        return retcode;
    }

    /**
     * Sends cid, an int version and a full TaskDetail record; callback receives the reply.
     */
    public boolean async_createTask (long cid, int version, TaskDetail detail, CreateTaskCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "createTask", __packCreateTask(cid, version, detail), callback, timeout, retry);
    }

    public boolean async_createTask (long cid, int version, TaskDetail detail, CreateTaskCallback callback)
    {
        return async_createTask(cid, version, detail, callback, 10000, true);
    }

    /**
     * xid receives the long in the reply, and only when the retcode read, the field count and the
     * tag check all succeed.
     */
    public int createTask (long cid, int version, TaskDetail detail, LongHolder xid, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "createTask", __packCreateTask(cid, version, detail), timeout, retry);
        return __unpackCreateTask(rsp, xid);
    }

    public int createTask (long cid, int version, TaskDetail detail, LongHolder xid)
    {
        return createTask(cid, version, detail, xid, 10000, true);
    }

    /**
     * detail must not be null, because both size() and packData are called on it.
     */
    public static byte[] __packCreateTask(long cid, int version, TaskDetail detail)
    {
final PackBuffer buf = new PackBuffer();
// detail.size() supplies the record's encoded length; packData must write exactly that many bytes
// to fill the array without going past it.
final byte[] seri = new byte[4+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfInt(version)+detail.size()];
        buf.setOutBuffer(seri);
        buf.putByte((byte) 3);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putInt(version);
        // Tag 6 announces the record; its bytes come from detail.packData at the current buffer
        // position.
        buf.putByte((byte) 6);
        detail.packData(buf);
        return seri;
    }

    /**
     * Reply layout: retcode, a count of at least 1, then a long behind tag 2.
     */
    public static int __unpackCreateTask(ResponseNode rsp,
                                 LongHolder xid)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
            // A reply with zero fields fails here, and xid stays unset.
            if (buf.getByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // The long is stored only after its tag has matched.
            xid.setValue (buf.getLong());
        }
        catch (PackException e)
        {
            if (0 != retcode)
                return retcode;
            return -90006;
        }
        return retcode;
    }

    /**
     * Sends cid and taskid; callback receives the reply.
     */
    public boolean async_delTask (long cid, long taskid, DelTaskCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "delTask", __packDelTask(cid, taskid), callback, timeout, retry);
    }

    public boolean async_delTask (long cid, long taskid, DelTaskCallback callback)
    {
        return async_delTask(cid, taskid, callback, 10000, true);
    }

    /**
     * Only a status is returned; no reply fields are decoded.
     */
    public int delTask (long cid, long taskid, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "delTask", __packDelTask(cid, taskid), timeout, retry);
        return __unpackDelTask(rsp);
    }

    public int delTask (long cid, long taskid)
    {
        return delTask(cid, taskid, 10000, true);
    }

    /**
     * Two longs, cid and taskid.
     */
    public static byte[] __packDelTask(long cid, long taskid)
    {
final PackBuffer buf = new PackBuffer();
// 3 is one count byte plus two tag bytes.
final byte[] seri = new byte[3+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfLong(taskid)];
        buf.setOutBuffer(seri);
        // Field count 2, matching the two tag-and-long pairs below.
        buf.putByte((byte) 2);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        return seri;
    }

    /**
     * Only the body retcode is read; any field count or fields after it are ignored.
     */
    public static int __unpackDelTask(ResponseNode rsp)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
        }
        catch (PackException e)
        {
            // A failed read leaves retcode at -90006, so -90006 is what the method returns either
            // way.
            if (0 != retcode)
                return retcode;
        }
        return retcode;
    }

    /**
     * st goes on the wire as an int after the two longs.
     */
    public boolean async_updateTaskStatus (long cid, long taskid, int st, UpdateTaskStatusCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "updateTaskStatus", __packUpdateTaskStatus(cid, taskid, st), callback, timeout, retry);
    }

    public boolean async_updateTaskStatus (long cid, long taskid, int st, UpdateTaskStatusCallback callback)
    {
        return async_updateTaskStatus(cid, taskid, st, callback, 10000, true);
    }

    /**
     * Status-only call; the reply is checked for its retcode alone.
     */
    public int updateTaskStatus (long cid, long taskid, int st, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "updateTaskStatus", __packUpdateTaskStatus(cid, taskid, st), timeout, retry);
        return __unpackUpdateTaskStatus(rsp);
    }

    public int updateTaskStatus (long cid, long taskid, int st)
    {
        return updateTaskStatus(cid, taskid, st, 10000, true);
    }

    public static byte[] __packUpdateTaskStatus(long cid, long taskid, int st)
    {
final PackBuffer buf = new PackBuffer();
// 4 is one count byte plus three tags, sized for two longs and the int st.
final byte[] seri = new byte[4+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfLong(taskid)+PackBuffer.sizeOfInt(st)];
        buf.setOutBuffer(seri);
        buf.putByte((byte) 3);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        buf.putByte((byte) 2);
        buf.putInt(st);
        return seri;
    }

    /**
     * Reads only the body retcode; -90006 if even that read fails.
     */
    public static int __unpackUpdateTaskStatus(ResponseNode rsp)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
        }
        catch (PackException e)
        {
            if (0 != retcode)
                return retcode;
        }
        return retcode;
    }

    /**
     * members may be null; the pack helper writes null as a single 0 byte instead of an int
     * length.
     */
    public boolean async_updateTaskMember (long cid, long taskid, ArrayList<TaskUser> members, UpdateTaskMemberCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "updateTaskMember", __packUpdateTaskMember(cid, taskid, members), callback, timeout, retry);
    }

    public boolean async_updateTaskMember (long cid, long taskid, ArrayList<TaskUser> members, UpdateTaskMemberCallback callback)
    {
        return async_updateTaskMember(cid, taskid, members, callback, 10000, true);
    }

    /**
     * Blocking form returns only a status; the reply carries no member data back.
     */
    public int updateTaskMember (long cid, long taskid, ArrayList<TaskUser> members, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "updateTaskMember", __packUpdateTaskMember(cid, taskid, members), timeout, retry);
        return __unpackUpdateTaskMember(rsp);
    }

    public int updateTaskMember (long cid, long taskid, ArrayList<TaskUser> members)
    {
        return updateTaskMember(cid, taskid, members, 10000, true);
    }

    /**
     * Three fields: two longs and a list of TaskUser records.
     */
    public static byte[] __packUpdateTaskMember(long cid, long taskid, ArrayList<TaskUser> members)
    {
final PackBuffer buf = new PackBuffer();
final byte[] seri;
{
    // 5 is one count byte, three field tags and the list's element-type byte; the list's length
    // and contents are added below.
    int __av=5+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfLong(taskid);
    // A null list takes exactly one byte, the 0 written in its place below.
    if (null == members)
        __av+=1;
    else
    {
        // The length prefix is sized for the actual element count, then each TaskUser's own
        // encoded size is added.
        __av += PackBuffer.sizeOfInt(members.size());
        for(int members_idx = 0; members_idx<members.size(); members_idx++)
            __av += members.get(members_idx).size();
    }
    // Exact size. A member list that changes between this sizing and the writes below would make
    // the array the wrong length.
    seri = new byte[__av];
}
        buf.setOutBuffer(seri);
        buf.putByte((byte) 3);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        // Tag 4 opens the list field, and the next byte, 6, is the element type; both are among
        // the 5 bytes counted above.
        buf.putByte((byte) 4);
        buf.putByte((byte) 6);
        // null goes out as one 0 byte rather than an int length, matching the single byte reserved
        // for it.
        if (null == members)
            buf.putByte((byte) 0);
        else
        {
            // The length, then each element in order; every TaskUser must write exactly its size()
            // bytes.
            buf.putInt(members.size());
            for (int members_idx = 0; members_idx<members.size(); members_idx++)
            {
                members.get(members_idx).packData(buf);
            }
        }
        return seri;
    }

    /**
     * Reads only the body retcode; -90006 when that read fails.
     */
    public static int __unpackUpdateTaskMember(ResponseNode rsp)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
        }
        catch (PackException e)
        {
            if (0 != retcode)
                return retcode;
        }
        return retcode;
    }

    /**
     * Sends cid, taskid and a Comment record; callback receives the reply.
     */
    public boolean async_addTaskComment (long cid, long taskid, Comment comment, AddTaskCommentCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "addTaskComment", __packAddTaskComment(cid, taskid, comment), callback, timeout, retry);
    }

    public boolean async_addTaskComment (long cid, long taskid, Comment comment, AddTaskCommentCallback callback)
    {
        return async_addTaskComment(cid, taskid, comment, callback, 10000, true);
    }

    /**
     * xid takes the long returned in the reply after the tag check.
     */
    public int addTaskComment (long cid, long taskid, Comment comment, LongHolder xid, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "addTaskComment", __packAddTaskComment(cid, taskid, comment), timeout, retry);
        return __unpackAddTaskComment(rsp, xid);
    }

    public int addTaskComment (long cid, long taskid, Comment comment, LongHolder xid)
    {
        return addTaskComment(cid, taskid, comment, xid, 10000, true);
    }

    /**
     * comment must not be null, because size() and packData are called on it.
     */
    public static byte[] __packAddTaskComment(long cid, long taskid, Comment comment)
    {
final PackBuffer buf = new PackBuffer();
// 4 is one count byte plus three tags, plus the two longs and the Comment's own size.
final byte[] seri = new byte[4+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfLong(taskid)+comment.size()];
        buf.setOutBuffer(seri);
        buf.putByte((byte) 3);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        // Tag 6, then the Comment's bytes at the end of the array.
        buf.putByte((byte) 6);
        comment.packData(buf);
        return seri;
    }

    /**
     * Same reply layout as __unpackCreateTask: retcode, a count of at least 1, then a tagged long.
     */
    public static int __unpackAddTaskComment(ResponseNode rsp,
                                 LongHolder xid)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
            // Zero fields fails the length check and leaves xid untouched.
            if (buf.getByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            xid.setValue (buf.getLong());
        }
        catch (PackException e)
        {
            if (0 != retcode)
                return retcode;
            return -90006;
        }
        return retcode;
    }

    /**
     * Sends cid, taskid and commentid as three longs.
     */
    public boolean async_delTaskComment (long cid, long taskid, long commentid, DelTaskCommentCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "delTaskComment", __packDelTaskComment(cid, taskid, commentid), callback, timeout, retry);
    }

    public boolean async_delTaskComment (long cid, long taskid, long commentid, DelTaskCommentCallback callback)
    {
        return async_delTaskComment(cid, taskid, commentid, callback, 10000, true);
    }

    /**
     * Status-only blocking call.
     */
    public int delTaskComment (long cid, long taskid, long commentid, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "delTaskComment", __packDelTaskComment(cid, taskid, commentid), timeout, retry);
        return __unpackDelTaskComment(rsp);
    }

    public int delTaskComment (long cid, long taskid, long commentid)
    {
        return delTaskComment(cid, taskid, commentid, 10000, true);
    }

    public static byte[] __packDelTaskComment(long cid, long taskid, long commentid)
    {
final PackBuffer buf = new PackBuffer();
// 4 is one count byte plus three tags, for three longs.
final byte[] seri = new byte[4+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfLong(taskid)+PackBuffer.sizeOfLong(commentid)];
        buf.setOutBuffer(seri);
        buf.putByte((byte) 3);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        buf.putByte((byte) 2);
        buf.putLong(commentid);
        return seri;
    }

    /**
     * Reads only the body retcode.
     */
    public static int __unpackDelTaskComment(ResponseNode rsp)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
        }
        catch (PackException e)
        {
            if (0 != retcode)
                return retcode;
        }
        return retcode;
    }

    /**
     * Sends cid, taskid and a TaskUser record; callback receives the reply.
     */
    public boolean async_modifyTaskCharger (long cid, long taskid, TaskUser charger, ModifyTaskChargerCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "modifyTaskCharger", __packModifyTaskCharger(cid, taskid, charger), callback, timeout, retry);
    }

    public boolean async_modifyTaskCharger (long cid, long taskid, TaskUser charger, ModifyTaskChargerCallback callback)
    {
        return async_modifyTaskCharger(cid, taskid, charger, callback, 10000, true);
    }

    /**
     * Status-only; charger is packed before the call is made.
     */
    public int modifyTaskCharger (long cid, long taskid, TaskUser charger, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "modifyTaskCharger", __packModifyTaskCharger(cid, taskid, charger), timeout, retry);
        return __unpackModifyTaskCharger(rsp);
    }

    public int modifyTaskCharger (long cid, long taskid, TaskUser charger)
    {
        return modifyTaskCharger(cid, taskid, charger, 10000, true);
    }

    /**
     * charger must not be null, because size() and packData are called on it.
     */
    public static byte[] __packModifyTaskCharger(long cid, long taskid, TaskUser charger)
    {
final PackBuffer buf = new PackBuffer();
// charger.size() must equal the bytes charger.packData writes, or the array ends up the wrong
// length.
final byte[] seri = new byte[4+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfLong(taskid)+charger.size()];
        buf.setOutBuffer(seri);
        buf.putByte((byte) 3);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        // Tag 6 before the TaskUser record, the same tag used for every embedded record.
        buf.putByte((byte) 6);
        charger.packData(buf);
        return seri;
    }

    /**
     * Reads only the body retcode.
     */
    public static int __unpackModifyTaskCharger(ResponseNode rsp)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
        }
        catch (PackException e)
        {
            if (0 != retcode)
                return retcode;
        }
        return retcode;
    }

    /**
     * Same two-long request layout as delTask.
     */
    public boolean async_openRemind (long cid, long taskid, OpenRemindCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "openRemind", __packOpenRemind(cid, taskid), callback, timeout, retry);
    }

    public boolean async_openRemind (long cid, long taskid, OpenRemindCallback callback)
    {
        return async_openRemind(cid, taskid, callback, 10000, true);
    }

    /**
     * Status-only blocking call.
     */
    public int openRemind (long cid, long taskid, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "openRemind", __packOpenRemind(cid, taskid), timeout, retry);
        return __unpackOpenRemind(rsp);
    }

    public int openRemind (long cid, long taskid)
    {
        return openRemind(cid, taskid, 10000, true);
    }

    public static byte[] __packOpenRemind(long cid, long taskid)
    {
final PackBuffer buf = new PackBuffer();
// 3 is one count byte plus two tags, for cid and taskid.
final byte[] seri = new byte[3+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfLong(taskid)];
        buf.setOutBuffer(seri);
        buf.putByte((byte) 2);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        return seri;
    }

    /**
     * Reads only the body retcode; -90006 if that read fails.
     */
    public static int __unpackOpenRemind(ResponseNode rsp)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
        }
        catch (PackException e)
        {
            if (0 != retcode)
                return retcode;
        }
        return retcode;
    }

    /**
     * Same request layout as openRemind, sent under the method name "closeRemind".
     */
    public boolean async_closeRemind (long cid, long taskid, CloseRemindCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "closeRemind", __packCloseRemind(cid, taskid), callback, timeout, retry);
    }

    public boolean async_closeRemind (long cid, long taskid, CloseRemindCallback callback)
    {
        return async_closeRemind(cid, taskid, callback, 10000, true);
    }

    /**
     * Status-only blocking call.
     */
    public int closeRemind (long cid, long taskid, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "closeRemind", __packCloseRemind(cid, taskid), timeout, retry);
        return __unpackCloseRemind(rsp);
    }

    public int closeRemind (long cid, long taskid)
    {
        return closeRemind(cid, taskid, 10000, true);
    }

    public static byte[] __packCloseRemind(long cid, long taskid)
    {
final PackBuffer buf = new PackBuffer();
// 3 is one count byte plus two tags, for two longs.
final byte[] seri = new byte[3+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfLong(taskid)];
        buf.setOutBuffer(seri);
        buf.putByte((byte) 2);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        return seri;
    }

    /**
     * Reads only the body retcode.
     */
    public static int __unpackCloseRemind(ResponseNode rsp)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
        }
        catch (PackException e)
        {
            if (0 != retcode)
                return retcode;
        }
        return retcode;
    }

    /**
     * Sends cid, an int opt, taskid and a TaskBasicInfo record, in that order.
     */
    public boolean async_modifyTaskBaseInfo (long cid, int opt, long taskid, TaskBasicInfo baseinfo, ModifyTaskBaseInfoCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "modifyTaskBaseInfo", __packModifyTaskBaseInfo(cid, opt, taskid, baseinfo), callback, timeout, retry);
    }

    public boolean async_modifyTaskBaseInfo (long cid, int opt, long taskid, TaskBasicInfo baseinfo, ModifyTaskBaseInfoCallback callback)
    {
        return async_modifyTaskBaseInfo(cid, opt, taskid, baseinfo, callback, 10000, true);
    }

    /**
     * Status-only blocking call; baseinfo is packed before invoke.
     */
    public int modifyTaskBaseInfo (long cid, int opt, long taskid, TaskBasicInfo baseinfo, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "modifyTaskBaseInfo", __packModifyTaskBaseInfo(cid, opt, taskid, baseinfo), timeout, retry);
        return __unpackModifyTaskBaseInfo(rsp);
    }

    public int modifyTaskBaseInfo (long cid, int opt, long taskid, TaskBasicInfo baseinfo)
    {
        return modifyTaskBaseInfo(cid, opt, taskid, baseinfo, 10000, true);
    }

    /**
     * baseinfo must not be null, because size() and packData are called on it.
     */
    public static byte[] __packModifyTaskBaseInfo(long cid, int opt, long taskid, TaskBasicInfo baseinfo)
    {
final PackBuffer buf = new PackBuffer();
// 5 is one count byte plus four tags, then a long, an int, a long and the record's size.
final byte[] seri = new byte[5+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfInt(opt)+PackBuffer.sizeOfLong(taskid)+baseinfo.size()];
        buf.setOutBuffer(seri);
        // Wire order is cid, opt, taskid, baseinfo; swapping any two changes the byte offsets of
        // every field after them.
        buf.putByte((byte) 4);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putInt(opt);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        // Tag 6, then the record written by baseinfo.packData, which must fill the rest of the
        // array exactly.
        buf.putByte((byte) 6);
        baseinfo.packData(buf);
        return seri;
    }

    /**
     * Reads only the body retcode.
     */
    public static int __unpackModifyTaskBaseInfo(ResponseNode rsp)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
        }
        catch (PackException e)
        {
            if (0 != retcode)
                return retcode;
        }
        return retcode;
    }

    /**
     * Same two-long request layout as delTask and the remind calls.
     */
    public boolean async_sendPrompt (long cid, long taskid, SendPromptCallback callback, int timeout, boolean retry)
    {
        return asyncCall("TaskSrv", "sendPrompt", __packSendPrompt(cid, taskid), callback, timeout, retry);
    }

    public boolean async_sendPrompt (long cid, long taskid, SendPromptCallback callback)
    {
        return async_sendPrompt(cid, taskid, callback, 10000, true);
    }

    /**
     * Status-only blocking call.
     */
    public int sendPrompt (long cid, long taskid, int timeout, boolean retry)
    {
        ResponseNode rsp = invoke("TaskSrv", "sendPrompt", __packSendPrompt(cid, taskid), timeout, retry);
        return __unpackSendPrompt(rsp);
    }

    public int sendPrompt (long cid, long taskid)
    {
        return sendPrompt(cid, taskid, 10000, true);
    }

    public static byte[] __packSendPrompt(long cid, long taskid)
    {
final PackBuffer buf = new PackBuffer();
// 3 is one count byte plus two tags, for cid and taskid.
final byte[] seri = new byte[3+PackBuffer.sizeOfLong(cid)+PackBuffer.sizeOfLong(taskid)];
        buf.setOutBuffer(seri);
        buf.putByte((byte) 2);
        buf.putByte((byte) 2);
        buf.putLong(cid);
        buf.putByte((byte) 2);
        buf.putLong(taskid);
        return seri;
    }

    /**
     * Reads only the body retcode; -90006 when the read fails.
     */
    public static int __unpackSendPrompt(ResponseNode rsp)
    {
        if (rsp.getRetcode() != 0)
        {
            return rsp.getRetcode();
        }
final PackBuffer buf = new PackBuffer();
buf.setInBuffer(rsp.getRspdata());
        int retcode = -90006;
        try
        {
            retcode = buf.getInt();
        }
        catch (PackException e)
        {
            if (0 != retcode)
                return retcode;
        }
        return retcode;
    }
}
