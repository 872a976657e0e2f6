/*
 * Decodes incoming MeetingInvite calls from packed byte arrays and passes them to four abstract
 * handlers that a subclass implements. registerHandler links each call name to its __-prefixed
 * dispatch method through aaceMgr_. Each dispatch method wraps the bytes in a PackBuffer, checks
 * the argument count byte, and reads the arguments in the handler's parameter order with a tag
 * check on each before calling the handler. A decode failure returns 6 without calling the
 * handler; a completed call returns -90005.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

/**
 * Subclasses supply only the four handlers; argument decoding and registration are done here.
 */
public abstract class MeetingInviteInterface extends BaseHandler {


    /**
     * Receives null, not an empty list, when the incoming array has zero elements.
     */
    protected abstract void closeReminds(ArrayList<Long> reminds);

    protected abstract void handleTimerTask(long aceId, String timer, String ext, String callbackData);

    protected abstract void setMeetLeaveApproveStatus(long leaveId, long uid, String orgId, String callbackData, int status, String taskId);

    protected abstract void setMeetRoomApproveStatus(long boardId, long meetingId, String meetingDomain, long uid, String callbackData, int status);

    public int __closeReminds(byte[] data) {
        PackBuffer mb = new PackBuffer();
        mb.wrap(data);
        ArrayList<Long> arg1;
        {
            try {
                // At least one argument is required; any further arguments in the buffer are never
                // read.
                if (mb.getByte() < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)4)) {

                    // The element count must lie in 0..10485760. A list is created only for a
                    // positive count, so a zero count leaves arg1 null.
                    int size2 = mb.getInt();
                    if(size2> 10485760 || size2 < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }
                    arg1 = null; 
                    if(size2 > 0) {
			arg1 = new ArrayList<Long>(size2);
		    }
                    for (int i2=0; i2<size2; i2++) {
                        Long elem2;

                        // Each element is read as a long and boxed, then added in wire order.
                        elem2 = new Long(mb.getLong());
                        arg1.add(elem2);
                    }
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

            }
            catch(PackException pe) {
                // Only decoding errors are caught. The handler call sits outside the try, so
                // anything it throws propagates to the caller of this method.
                return 6;
            }
        }
        closeReminds(arg1);
        return -90005;

    }


    public int __handleTimerTask(byte[] data) {
        PackBuffer mb = new PackBuffer();
        mb.wrap(data);
        long arg1;
        String arg2;
        String arg3;
        String arg4;
        {
            try {
                // Four arguments are expected: one long under tag 2, then three strings under tag
                // 3, in that order.
                if (mb.getByte() < 4) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)2)) {
                    arg1 = (long)mb.getLong();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)3)) {
                    arg2 = mb.getString();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)3)) {
                    arg3 = mb.getString();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)3)) {
                    arg4 = mb.getString();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

            }
            catch(PackException pe) {
                return 6;
            }
        }
        handleTimerTask(arg1, arg2, arg3, arg4);
        return -90005;

    }


    public int __setMeetLeaveApproveStatus(byte[] data) {
        PackBuffer mb = new PackBuffer();
        mb.wrap(data);
        long arg1;
        long arg2;
        String arg3;
        String arg4;
        int arg5;
        String arg6;
        {
            try {
                // Six arguments are read in handler order: leaveId and uid as longs, orgId and
                // callbackData as strings, status as an int under tag 2, and taskId as a string.
                if (mb.getByte() < 6) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)2)) {
                    arg1 = (long)mb.getLong();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)2)) {
                    arg2 = (long)mb.getLong();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)3)) {
                    arg3 = mb.getString();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)3)) {
                    arg4 = mb.getString();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)2)) {
                    arg5 = (int)mb.getInt();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)3)) {
                    arg6 = mb.getString();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

            }
            catch(PackException pe) {
                return 6;
            }
        }
        setMeetLeaveApproveStatus(arg1, arg2, arg3, arg4, arg5, arg6);
        return -90005;

    }


    public int __setMeetRoomApproveStatus(byte[] data) {
        PackBuffer mb = new PackBuffer();
        mb.wrap(data);
        long arg1;
        long arg2;
        String arg3;
        long arg4;
        String arg5;
        int arg6;
        {
            try {
                // Same count as the leave variant but a different layout: boardId and meetingId as
                // longs, meetingDomain as a string, uid as a long, callbackData as a string and
                // status as an int.
                if (mb.getByte() < 6) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)2)) {
                    arg1 = (long)mb.getLong();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)2)) {
                    arg2 = (long)mb.getLong();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)3)) {
                    arg3 = mb.getString();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)2)) {
                    arg4 = (long)mb.getLong();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)3)) {
                    arg5 = mb.getString();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }


                if (PackBuffer.matchType(mb.getFieldType().baseType, (byte)2)) {
                    arg6 = (int)mb.getInt();
                }
                else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

            }
            catch(PackException pe) {
                return 6;
            }
        }
        setMeetRoomApproveStatus(arg1, arg2, arg3, arg4, arg5, arg6);
        return -90005;

    }

    // the dispatch methods are registered by name and looked up reflectively
    @Override
    protected boolean registerHandler() {
        // Each call name is mapped to its dispatch method on this object under the MeetingInvite
        // service. The first failed registration returns false at once, and the registrations
        // after it are not attempted.
        if (!this.aaceMgr_.registerMethod("MeetingInvite", "closeReminds", this, "__closeReminds", 0)) {
            return false;
        }


        if (!this.aaceMgr_.registerMethod("MeetingInvite", "handleTimerTask", this, "__handleTimerTask", 0)) {
            return false;
        }


        if (!this.aaceMgr_.registerMethod("MeetingInvite", "setMeetRoomApproveStatus", this, "__setMeetRoomApproveStatus", 0)) {
            return false;
        }


        if (!this.aaceMgr_.registerMethod("MeetingInvite", "setMeetLeaveApproveStatus", this, "__setMeetLeaveApproveStatus", 0)) {
            return false;
        }


        // Reached only when all four registrations succeeded.
        return true;

    }

}
