/*
 * Holds one attender's state on a task (schedule time, five flags, reply text and time, priority,
 * alert time and a reference id) and converts it to and from a PackBuffer. packData writes a
 * field-count byte and then tag-and-value pairs. size() must predict exactly the same byte total,
 * and unpackData reads the pairs back in the same order. Trailing optional fields that still hold
 * zero or empty values are left off the wire, so all three methods share one count rule and must
 * be changed together. names() lists the wire names in that field order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TaskAttender implements Packable{
    /**
     * Strings start empty, numbers start at zero and the five flags default to false. A new object
     * therefore packs with a count of 6: only scheduleTime_ and the flags.
     */
    public TaskAttender(){
        scheduleTime_ = "";
        reply_ = "";
        gmtReply_ = "";
        priority_ = 0;
        alertTime_ = 0;
        refId_ = 0l;
    }
    protected	String	scheduleTime_;//执行标准事项的时间
    protected	boolean	isRead_;//是否已读
    protected	boolean	isConfirmed_;//是否已确认
    protected	boolean	isDeleted_;//是否被删除
    protected	boolean	isRefused_;//执行者是否拒绝执行
    protected	boolean	isHost_;//是否主持人
    protected	String	reply_;//执行者的批复回复内容
    protected	String	gmtReply_;//批复的时间
    protected	int	priority_;//重要紧急度
    protected	int	alertTime_;//提醒时间
    protected	long	refId_;//参照ID

    public int getAlertTime(){
        return alertTime_;
    }
    public String getGmtReply(){
        return gmtReply_;
    }
    public boolean getIsConfirmed(){
        return isConfirmed_;
    }
    public boolean getIsDeleted(){
        return isDeleted_;
    }
    public boolean getIsHost(){
        return isHost_;
    }
    public boolean getIsRead(){
        return isRead_;
    }
    public boolean getIsRefused(){
        return isRefused_;
    }
    public int getPriority(){
        return priority_;
    }
    public long getRefId(){
        return refId_;
    }
    public String getReply(){
        return reply_;
    }
    public String getScheduleTime(){
        return scheduleTime_;
    }
    /**
     * The count byte records how many fields follow. The six leading fields are always written.
     * Optional fields are dropped only from the end, and the check stops at the first one,
     * counting back from refId_, that is non-zero or non-empty. Example: refId_ 0, alertTime_ 0
     * and priority_ 5 give 10, then 9, and the priority test stops there. So reply_, gmtReply_ and
     * priority_ are written, and alertTime_ and refId_ are not.
     */
    public void packData(PackBuffer packbuffer){
        byte byte0;
        // A non-zero refId_ forces all eleven fields, even when earlier optional fields are empty.
        if (refId_ == 0l) {
            byte0 = 10;
            if (alertTime_ == 0) {
                byte0--;
                if (priority_ == 0) {
                    byte0--;
                    // An empty gmtReply_ lowers the count only when priority_ and alertTime_ are
                    // also zero. An empty reply_ followed by a non-empty gmtReply_ is still
                    // written, giving a count of 8.
                    if ("".equals(gmtReply_)) {
                        byte0--;
                        if ("".equals(reply_)) {
                            byte0--;
                        }
                    }
                }
            }
        } else {
            byte0 = 11;
        }
        packbuffer.putByte(byte0);
        // Each value is preceded by a tag byte, and unpackData tests that same tag with matchType
        // before reading. The tag written here must match the one tested there.
        packbuffer.putByte((byte) 3);
        packbuffer.putString(scheduleTime_);
        packbuffer.putByte((byte) 1);
        packbuffer.putBoolean(isRead_);
        packbuffer.putByte((byte) 1);
        packbuffer.putBoolean(isConfirmed_);
        packbuffer.putByte((byte) 1);
        packbuffer.putBoolean(isDeleted_);
        packbuffer.putByte((byte) 1);
        packbuffer.putBoolean(isRefused_);
        packbuffer.putByte((byte) 1);
        packbuffer.putBoolean(isHost_);
        // The nesting mirrors the count: each level writes one more field, so a count of n writes
        // exactly the first n fields.
        if (byte0 != 6) {
            packbuffer.putByte((byte) 3);
            packbuffer.putString(reply_);
            if (byte0 != 7) {
                packbuffer.putByte((byte) 3);
                packbuffer.putString(gmtReply_);
                if (byte0 != 8) {
                    packbuffer.putByte((byte) 2);
                    packbuffer.putInt(priority_);
                    if (byte0 != 9) {
                        packbuffer.putByte((byte) 2);
                        packbuffer.putInt(alertTime_);
                        if (byte0 != 10) {
                            packbuffer.putByte((byte) 2);
                            packbuffer.putLong(refId_);
                        }
                    }
                }
            }
        }
    }
    public void setAlertTime(int i){
        alertTime_ = i;
    }
    public void setGmtReply(String s){
        gmtReply_ = s;
    }
    public void setIsConfirmed(boolean flag){
        isConfirmed_ = flag;
    }
    public void setIsDeleted(boolean flag){
        isDeleted_ = flag;
    }
    public void setIsHost(boolean flag){
        isHost_ = flag;
    }
    public void setIsRead(boolean flag){
        isRead_ = flag;
    }
    public void setIsRefused(boolean flag){
        isRefused_ = flag;
    }
    public void setPriority(int i){
        priority_ = i;
    }
    public void setRefId(long l){
        refId_ = l;
    }
    public void setReply(String s){
        reply_ = s;
    }
    public void setScheduleTime(String s){
        scheduleTime_ = s;
    }
    /**
     * Must equal the bytes packData writes, so it repeats the same count calculation.
     */
    public int size(){
        int i = 0;
        byte byte0;
        if (refId_ == 0l) {
            byte0 = 10;
            if (alertTime_ == 0) {
                byte0--;
                if (priority_ == 0) {
                    byte0--;
                    if ("".equals(gmtReply_)) {
                        byte0--;
                        if ("".equals(reply_)) {
                            byte0--;
                        }
                    }
                }
            }
        } else {
            byte0 = 11;
        }
        // The 12 is the count byte, the tag before scheduleTime_, and five flag tags plus five
        // flags counted at one byte each. Each optional field then adds one tag byte plus its
        // value size.
        i += 12 + PackBuffer.sizeOfString(scheduleTime_);
        if (byte0 != 6) {
            i += 1 + PackBuffer.sizeOfString(reply_);
            if (byte0 != 7) {
                i += 1 + PackBuffer.sizeOfString(gmtReply_);
                if (byte0 != 8) {
                    i += 1 + PackBuffer.sizeOfInt(priority_);
                    if (byte0 != 9) {
                        i += 1 + PackBuffer.sizeOfInt(alertTime_);
                        if (byte0 != 10) {
                            i += 1 + PackBuffer.sizeOfLong(refId_);
                        }
                    }
                }
            }
        }
        return i;
    }
    /**
     * Reads the count, then exactly that many fields in pack order. It throws a type-mismatch
     * PackException when a tag differs from the expected one.
     */
    public void unpackData(PackBuffer packbuffer)throws PackException{
        byte byte0 = packbuffer.getByte();
        // A count below six is rejected as a length error, because the six leading fields are
        // always sent.
        if (byte0 >= 6) {
            if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            scheduleTime_ = packbuffer.getString();
            if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isRead_ = packbuffer.getBoolean();
            if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isConfirmed_ = packbuffer.getBoolean();
            if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isDeleted_ = packbuffer.getBoolean();
            if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isRefused_ = packbuffer.getBoolean();
            if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isHost_ = packbuffer.getBoolean();
            // Fields beyond the count are not read and keep whatever value this object already
            // held. On a new object those are the constructor defaults.
            if (byte0 >= 7) {
                if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                reply_ = packbuffer.getString();
                if (byte0 >= 8) {
                    if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    gmtReply_ = packbuffer.getString();
                    if (byte0 >= 9) {
                        if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        priority_ = packbuffer.getInt();
                        if (byte0 >= 10) {
                            if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            alertTime_ = packbuffer.getInt();
                            if (byte0 >= 11) {
                                if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }
                                refId_ = packbuffer.getLong();
                            }
                        }
                    }
                }
            }
        } else {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Fields past the eleven known ones are skipped, so the buffer ends up positioned after
        // this object. For counts of 11 or less the loop does nothing.
        for (int i1 = 11; i1 < byte0; i1++) {
            packbuffer.skipField();
        }
    }

    /**
     * Builds a new list of the wire names, one per field, in the order packData writes them.
     */
    public static ArrayList<String> names(){
        ArrayList<String> arraylist = new ArrayList(11);
        arraylist.add("schedule_time");
        arraylist.add("is_read");
        arraylist.add("is_confirmed");
        arraylist.add("is_deleted");
        arraylist.add("is_refused");
        arraylist.add("is_host");
        arraylist.add("reply");
        arraylist.add("gmt_reply");
        arraylist.add("priority");
        arraylist.add("alert_time");
        arraylist.add("ref_id");
        return arraylist;
    }
}
