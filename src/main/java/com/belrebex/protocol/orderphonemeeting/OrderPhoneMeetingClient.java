/*
 * Client for the remote OrderPhoneMeeting service. Each operation has a static pack method that
 * turns its arguments into a length-exact, tagged byte array. Operations that return data also
 * have a static unpack method that turns a ResponseNode into an int result and fills any
 * out-parameters the caller passed in. Instance methods link the two through the AaceInvoker base
 * class: synchronous calls pass the packed bytes to invoke and give the reply to the matching
 * unpack, async_ calls pass the bytes and a callback to asyncCall, and closeReminds uses notify
 * and waits for no reply. Short overloads fill in a timeout of 10000 and useNb true, and get()
 * creates the one shared instance on first use.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The class declares only static fields. Every instance method passes the service name
 * "OrderPhoneMeeting" and the operation name as literal strings, so renaming a server operation
 * means changing both the string in the sync method and the string in the async method.
 */
public class OrderPhoneMeetingClient extends AaceInvoker {

    /**
     * Request layout: a field-count byte (2 here, one per argument), then each field as a type
     * byte followed by its value. The member list is written as two type bytes, then the element
     * count, then each OrderMember written by its own packData.
     */
    public static byte[] __packAddMembers(long uid, ArrayList<OrderMember> members)
    {
        PackBuffer __pb=new PackBuffer();
        // The length is summed before anything is written so the output buffer can be allocated at
        // its exact size. The 4 covers the field-count byte, the type byte before uid and the two
        // type bytes before the member list.
        int __u32DataLen=0;
        __u32DataLen+=4;
        __u32DataLen+=PackBuffer.sizeLong(uid);
        // A null list reserves one byte because a single zero is written in place of the count.
        // Otherwise the count's packed size is added plus each member's own size(), so
        // OrderMember.size has to agree with what its packData writes.
        if(members==null){__u32DataLen+=1;} else {__u32DataLen+=PackBuffer.sizeInt(members.size());for(int f=0;f<members.size();f++){ __u32DataLen+=members.get(f).size();}}
        byte[] buffer=new byte[__u32DataLen];
        // The buffer is not grown after this point. Any new field needs both a size term above and
        // a pack call below, or the two will disagree.
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\002'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(uid);
        __pb.packByte((byte)('\004'));
        __pb.packByte((byte)('\006'));
        // A null list writes one zero byte instead of calling packInt, which matches the single
        // byte reserved for that case above.
        if(members==null){__pb.packByte((byte)('\000'));} else {__pb.packInt(members.size());for(int f=0;f<members.size();f++){members.get(f).packData(__pb);}}
        return buffer;
    }

    /**
     * Returns the transport retcode when it is nonzero. Otherwise it returns the int the server
     * placed first in the reply body, and returns -90006 if that int cannot be read. Every reply
     * that carries only a result code is decoded this way.
     */
    public static int __unpackAddMembers(ResponseNode rsp)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        try{
            return __pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
    }


    /**
     * Four arguments give a field count of 4. detail is written as a nested structure through its
     * own packData, and it must not be null because detail.size() is called unconditionally.
     */
    public static byte[] __packAddOrderPhoneMeeting(long mid, long uid, int callTime, OrderDetail detail)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        // The 5 is the field-count byte plus one type byte each for mid, uid, callTime and detail.
        __u32DataLen+=5;
        __u32DataLen+=PackBuffer.sizeLong(mid);
        __u32DataLen+=PackBuffer.sizeLong(uid);
        __u32DataLen+=PackBuffer.sizeInt(callTime);
        __u32DataLen+=detail.size();
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\004'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(mid);
        __pb.packByte((byte)('\002'));
        __pb.packLong(uid);
        __pb.packByte((byte)('\002'));
        __pb.packInt(callTime);
        __pb.packByte((byte)('\006'));
        detail.packData(__pb);
        return buffer;
    }

    public static int __unpackAddOrderPhoneMeeting(ResponseNode rsp)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        try{
            return __pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
    }


    /**
     * Single-argument request: field count 1, one type byte, then mid. The cancel, delete, end,
     * detail and join packers build the same bytes; they differ only in the operation name passed
     * to the base class.
     */
    public static byte[] __packBeginOrderPhoneMeeting(long mid)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        // The 2 is the field-count byte plus the type byte in front of mid.
        __u32DataLen+=2;
        __u32DataLen+=PackBuffer.sizeLong(mid);
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\001'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(mid);
        return buffer;
    }

    public static int __unpackBeginOrderPhoneMeeting(ResponseNode rsp)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        try{
            return __pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
    }


    public static byte[] __packCancelOrderPhoneMeeting(long mid)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=2;
        __u32DataLen+=PackBuffer.sizeLong(mid);
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\001'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(mid);
        return buffer;
    }

    public static int __unpackCancelOrderPhoneMeeting(ResponseNode rsp)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        try{
            return __pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
    }


    /**
     * Sends one list of longs. The field count is 1, and the list carries two type bytes before
     * its count, which together make the fixed 3 bytes.
     */
    public static byte[] __packCheckMeetingStatus(ArrayList<Long> meetingIds)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=3;
        // sizeLong is called on each id value rather than once for the whole list, so the reserved
        // total follows the actual ids.
        if(meetingIds==null){__u32DataLen+=1;} else {__u32DataLen+=PackBuffer.sizeInt(meetingIds.size());for(int f=0;f<meetingIds.size();f++){__u32DataLen+=PackBuffer.sizeLong(meetingIds.get(f));}}
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\001'));
        __pb.packByte((byte)('\004'));
        __pb.packByte((byte)('\002'));
        // Each Long is unboxed when passed to packLong, so every entry in meetingIds must be
        // non-null.
        if(meetingIds==null){__pb.packByte((byte)('\000'));} else {__pb.packInt(meetingIds.size());for(int f=0;f<meetingIds.size();f++){__pb.packLong(meetingIds.get(f));}}
        return buffer;
    }

    public static int __unpackCheckMeetingStatus(ResponseNode rsp)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        try{
            return __pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
    }


    /**
     * Uses the same layout as the status check. This request gets no reply: there is no matching
     * unpack method, and closeReminds sends it through notify.
     */
    public static byte[] __packCloseReminds(ArrayList<Long> ids)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=3;
        if(ids==null){__u32DataLen+=1;} else {__u32DataLen+=PackBuffer.sizeInt(ids.size());for(int f=0;f<ids.size();f++){__u32DataLen+=PackBuffer.sizeLong(ids.get(f));}}
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\001'));
        __pb.packByte((byte)('\004'));
        __pb.packByte((byte)('\002'));
        if(ids==null){__pb.packByte((byte)('\000'));} else {__pb.packInt(ids.size());for(int f=0;f<ids.size();f++){__pb.packLong(ids.get(f));}}
        return buffer;
    }


    /**
     * Unlike addOrderPhoneMeeting, there is no mid field, so the field count drops to 3; the new
     * meeting id comes back in the reply instead.
     */
    public static byte[] __packCreateOrderPhoneMeeting(long uid, int callTime, OrderDetail detail)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        // The 4 covers the field-count byte and the type bytes in front of uid, callTime and
        // detail.
        __u32DataLen+=4;
        __u32DataLen+=PackBuffer.sizeLong(uid);
        __u32DataLen+=PackBuffer.sizeInt(callTime);
        __u32DataLen+=detail.size();
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\003'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(uid);
        __pb.packByte((byte)('\002'));
        __pb.packInt(callTime);
        __pb.packByte((byte)('\006'));
        detail.packData(__pb);
        return buffer;
    }

    /**
     * The reply body holds the result int, then a field-count byte that must be at least 1, then a
     * type byte that must match the byte the packers write before a long, and only then the id. A
     * reply with more fields still passes the count check; the extra bytes are left unread.
     */
    public static int __unpackCreateOrderPhoneMeeting(ResponseNode rsp, LongHolder mid)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        int __ret;
        try{
            __ret=__pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
        try{
            // If the reply has fewer fields than expected, this is reported as a length error
            // instead of reading past the data.
            if(__pb.unpackByte()<((byte)('\001'))) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(__pb.unpackFieldType().baseType, ((byte)('\002')))) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // mid is written only after both checks pass. On any earlier decode failure it keeps
            // whatever value the caller set.
            mid.setValue(__pb.unpackLong());
        }catch(PackException e){
            // keep the server's error code; a failed decode of a success reply is a protocol error
            return ((__ret==0)?-90006:__ret);
        }
        return __ret;
    }


    public static byte[] __packDelOrderPhoneMeeting(long mid)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=2;
        __u32DataLen+=PackBuffer.sizeLong(mid);
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\001'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(mid);
        return buffer;
    }

    public static int __unpackDelOrderPhoneMeeting(ResponseNode rsp)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        try{
            return __pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
    }


    public static byte[] __packEndOrderPhoneMeeting(long mid)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=2;
        __u32DataLen+=PackBuffer.sizeLong(mid);
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\001'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(mid);
        return buffer;
    }

    public static int __unpackEndOrderPhoneMeeting(ResponseNode rsp)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        try{
            return __pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
    }


    /**
     * Byte-for-byte the same as the begin request; the reply is what differs.
     */
    public static byte[] __packGetOrderPhoneMeetingDetail(long mid)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=2;
        __u32DataLen+=PackBuffer.sizeLong(mid);
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\001'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(mid);
        return buffer;
    }

    /**
     * Like the create reply, except the single field must carry the type byte the packers write
     * before nested structures, and it is decoded by OrderInfo.unpackData.
     */
    public static int __unpackGetOrderPhoneMeetingDetail(ResponseNode rsp, OrderInfo info)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        int __ret;
        try{
            __ret=__pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
        try{
            if(__pb.unpackByte()<((byte)('\001'))) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(__pb.unpackFieldType().baseType, ((byte)('\006')))) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            ((info==null)?(info=new OrderInfo()):info).unpackData(__pb);
        }catch(PackException e){
            // Example: a result of 0 followed by a missing field-count byte gives -90006, while a
            // result of 7 with the same fault gives 7. A nonzero server result is never replaced
            // by a decode error.
            return ((__ret==0)?-90006:__ret);
        }
        return __ret;
    }


    /**
     * The phone string gets its own type byte. sizeString is called on the actual value, so the
     * reserved length follows the string being sent.
     */
    public static byte[] __packGetUserCache(String phone)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=2;
        __u32DataLen+=PackBuffer.sizeString(phone);
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\001'));
        __pb.packByte((byte)('\003'));
        __pb.packString(phone);
        return buffer;
    }

    /**
     * New items are appended to orders and the list is never cleared, so a caller that reuses a
     * list sees its old entries followed by the new ones.
     */
    public static int __unpackGetUserCache(ResponseNode rsp, ArrayList<UserOrderInfo> orders)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        int __ret;
        try{
            __ret=__pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
        try{
            if(__pb.unpackByte()<((byte)('\001'))) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(__pb.unpackFieldType().baseType, ((byte)('\004')))) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int __size_orders=__pb.unpackInt();
            // Counts above 10485760 or below zero are rejected before ensureCapacity, so a corrupt
            // count cannot trigger a huge allocation.
            if(__size_orders>10485760||__size_orders<0) throw new PackException(3, "PACK_LENGTH_ERROR");
            orders.ensureCapacity(__size_orders);
            for(int f=0;f<__size_orders;f++){
                UserOrderInfo __item_orders = new UserOrderInfo();
                // Items decoded before a later failure stay in orders, even though the method then
                // returns an error code.
                __item_orders.unpackData(__pb);
                orders.add(__item_orders);
            }
        }catch(PackException e){
            return ((__ret==0)?-90006:__ret);
        }
        return __ret;
    }


    /**
     * Same layout as the status-check request; only the operation name used by the caller differs.
     */
    public static byte[] __packGetUserOrderBasicInfos(ArrayList<Long> meetingIds)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=3;
        if(meetingIds==null){__u32DataLen+=1;} else {__u32DataLen+=PackBuffer.sizeInt(meetingIds.size());for(int f=0;f<meetingIds.size();f++){__u32DataLen+=PackBuffer.sizeLong(meetingIds.get(f));}}
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\001'));
        __pb.packByte((byte)('\004'));
        __pb.packByte((byte)('\002'));
        if(meetingIds==null){__pb.packByte((byte)('\000'));} else {__pb.packInt(meetingIds.size());for(int f=0;f<meetingIds.size();f++){__pb.packLong(meetingIds.get(f));}}
        return buffer;
    }

    /**
     * The reply field is a map: a count, then that many pairs, each a long key followed by an
     * OrderBasicInfo structure.
     */
    public static int __unpackGetUserOrderBasicInfos(ResponseNode rsp, TreeMap<Long,OrderBasicInfo> infos)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        int __ret;
        try{
            __ret=__pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
        try{
            if(__pb.unpackByte()<((byte)('\001'))) throw new PackException(3, "PACK_LENGTH_ERROR");
            // The type byte here differs from the one used for lists, so a list-shaped reply is
            // rejected as a type error.
            if(!PackBuffer.matchType(__pb.unpackFieldType().baseType, ((byte)('\005')))) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int __size_infos=__pb.unpackInt();
            if(__size_infos>10485760||__size_infos<0) throw new PackException(3, "PACK_LENGTH_ERROR");
            for(int f=0;f<__size_infos;f++){
                // Keys are not checked for duplicates and put keeps the last one. Pairs (5, A)
                // then (5, B) leave infos mapping 5 to B. Entries already in the caller's map stay
                // unless a key repeats.
                Long __key_infos=new Long(__pb.unpackLong());
                OrderBasicInfo __value_infos=(OrderBasicInfo)new OrderBasicInfo();__value_infos.unpackData(__pb);
                infos.put(__key_infos, __value_infos);
            }
        }catch(PackException e){
            return ((__ret==0)?-90006:__ret);
        }
        return __ret;
    }


    /**
     * Returns a new array on each call, so requests never share their byte buffer.
     */
    public static byte[] __packGetUserOrderList()
    {
        // no arguments: only a zero field count
        return new byte[]{0};
    }

    /**
     * Reads three lists in a fixed order (current, outCalled, inCalled), so the reply must report
     * at least 3 fields. Each list gets its own type check, count bound and element loop, and all
     * three are appended to, not cleared.
     */
    public static int __unpackGetUserOrderList(ResponseNode rsp, ArrayList<OrderBasicInfo> current, ArrayList<OrderBasicInfo> outCalled, ArrayList<OrderBasicInfo> inCalled)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        int __ret;
        try{
            __ret=__pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
        try{
            // The minimum is 3 here because all three lists are read unconditionally below.
            if(__pb.unpackByte()<((byte)('\003'))) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(__pb.unpackFieldType().baseType, ((byte)('\004')))) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int __size_current=__pb.unpackInt();
            if(__size_current>10485760||__size_current<0) throw new PackException(3, "PACK_LENGTH_ERROR");
            current.ensureCapacity(__size_current);
            for(int f=0;f<__size_current;f++){
                OrderBasicInfo __item_current = new OrderBasicInfo();
                __item_current.unpackData(__pb);
                current.add(__item_current);
            }
            // If this type check fails, current is already filled while outCalled and inCalled
            // stay untouched.
            if(!PackBuffer.matchType(__pb.unpackFieldType().baseType, ((byte)('\004')))) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int __size_outCalled=__pb.unpackInt();
            if(__size_outCalled>10485760||__size_outCalled<0) throw new PackException(3, "PACK_LENGTH_ERROR");
            outCalled.ensureCapacity(__size_outCalled);
            for(int f=0;f<__size_outCalled;f++){
                OrderBasicInfo __item_outCalled = new OrderBasicInfo();
                __item_outCalled.unpackData(__pb);
                outCalled.add(__item_outCalled);
            }
            if(!PackBuffer.matchType(__pb.unpackFieldType().baseType, ((byte)('\004')))) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int __size_inCalled=__pb.unpackInt();
            if(__size_inCalled>10485760||__size_inCalled<0) throw new PackException(3, "PACK_LENGTH_ERROR");
            inCalled.ensureCapacity(__size_inCalled);
            for(int f=0;f<__size_inCalled;f++){
                OrderBasicInfo __item_inCalled = new OrderBasicInfo();
                __item_inCalled.unpackData(__pb);
                inCalled.add(__item_inCalled);
            }
        }catch(PackException e){
            return ((__ret==0)?-90006:__ret);
        }
        return __ret;
    }


    /**
     * Three scalar fields, each preceded by a type byte, plus the field-count byte give the fixed
     * 4.
     */
    public static byte[] __packGetUserOrderListMore(long start, int type, int count)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=4;
        __u32DataLen+=PackBuffer.sizeLong(start);
        __u32DataLen+=PackBuffer.sizeInt(type);
        __u32DataLen+=PackBuffer.sizeInt(count);
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\003'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(start);
        __pb.packByte((byte)('\002'));
        __pb.packInt(type);
        __pb.packByte((byte)('\002'));
        __pb.packInt(count);
        return buffer;
    }

    /**
     * Reads a list of orders followed by a boolean, so the field count must be at least 2. hasMore
     * is set only after every list item has decoded.
     */
    public static int __unpackGetUserOrderListMore(ResponseNode rsp, ArrayList<OrderBasicInfo> orders, BooleanHolder hasMore)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        int __ret;
        try{
            __ret=__pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
        try{
            if(__pb.unpackByte()<((byte)('\002'))) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(__pb.unpackFieldType().baseType, ((byte)('\004')))) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int __size_orders=__pb.unpackInt();
            if(__size_orders>10485760||__size_orders<0) throw new PackException(3, "PACK_LENGTH_ERROR");
            orders.ensureCapacity(__size_orders);
            for(int f=0;f<__size_orders;f++){
                OrderBasicInfo __item_orders = new OrderBasicInfo();
                __item_orders.unpackData(__pb);
                orders.add(__item_orders);
            }
            // The flag's type byte is checked before unpackBool, so a reply with a different type
            // here fails as a type error instead of being misread.
            if(!PackBuffer.matchType(__pb.unpackFieldType().baseType, ((byte)('\001')))) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            hasMore.setValue(__pb.unpackBool());
        }catch(PackException e){
            return ((__ret==0)?-90006:__ret);
        }
        return __ret;
    }


    public static byte[] __packJoinMeeting(long mid)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=2;
        __u32DataLen+=PackBuffer.sizeLong(mid);
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\001'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(mid);
        return buffer;
    }

    public static int __unpackJoinMeeting(ResponseNode rsp)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        try{
            return __pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
    }


    /**
     * mid plus a nested OrderDetail, using the same long and structure type bytes as in
     * addOrderPhoneMeeting. The field count is 2 and detail must be non-null.
     */
    public static byte[] __packModOrderPhoneMeetingDetail(long mid, OrderDetail detail)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=3;
        __u32DataLen+=PackBuffer.sizeLong(mid);
        __u32DataLen+=detail.size();
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\002'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(mid);
        __pb.packByte((byte)('\006'));
        detail.packData(__pb);
        return buffer;
    }

    public static int __unpackModOrderPhoneMeetingDetail(ResponseNode rsp)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        try{
            return __pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
    }


    /**
     * The 3 covers the field-count byte and the type bytes before mid and reason.
     */
    public static byte[] __packRefuseOrderPhoneMeeting(long mid, String reason)
    {
        PackBuffer __pb=new PackBuffer();
        int __u32DataLen=0;
        __u32DataLen+=3;
        __u32DataLen+=PackBuffer.sizeLong(mid);
        __u32DataLen+=PackBuffer.sizeString(reason);
        byte[] buffer=new byte[__u32DataLen];
        __pb.resetOutBuff(buffer);
        __pb.packByte((byte)('\002'));
        __pb.packByte((byte)('\002'));
        __pb.packLong(mid);
        __pb.packByte((byte)('\003'));
        __pb.packString(reason);
        return buffer;
    }

    public static int __unpackRefuseOrderPhoneMeeting(ResponseNode rsp)
    {
        if(rsp.getRetcode()!=0) return rsp.getRetcode();
        PackBuffer __pb=new PackBuffer();
        __pb.resetInBuff(rsp.getRspdata());
        try{
            return __pb.unpackInt();
        }catch(PackException _ex){
            return -90006;
        }
    }


    /**
     * Only the creation step in get() uses this lock; the fast path never takes it.
     */
    private static ReentrantLock uniqLock_=new ReentrantLock();
    /**
     * Declared volatile so an instance written under the lock is seen by threads that return from
     * the unlocked first check.
     */
    private static volatile OrderPhoneMeetingClient uniqInstance=null;

    /**
     * Double-checked lazy creation. The unlocked check serves every call after the first. The
     * second check, under the lock, stops two threads that both saw null from building two
     * instances.
     */
    public static OrderPhoneMeetingClient get()
    {
        if(uniqInstance!=null) 
            return uniqInstance;
        uniqLock_.lock();
        if(uniqInstance!=null)
        {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance=new OrderPhoneMeetingClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Each short overload repeats the literal timeout 10000 and useNb true, so changing a default
     * means editing every overload.
     */
    public int addMembers(long mid, ArrayList<OrderMember> members)
    {
        return addMembers(mid, members, 10000,true);
    }

    public boolean async_addMembers(long mid, ArrayList<OrderMember> members, AddMembersCallback callback)
    {
        return async_addMembers(mid, members, callback, 10000,true);
    }

    public int addOrderPhoneMeeting(long mid, long uid, int callTime, OrderDetail detail)
    {
        return addOrderPhoneMeeting(mid, uid, callTime, detail, 10000,true);
    }

    public boolean async_addOrderPhoneMeeting(long mid, long uid, int callTime, OrderDetail detail, AddOrderPhoneMeetingCallback callback)
    {
        return async_addOrderPhoneMeeting(mid, uid, callTime, detail, callback, 10000,true);
    }

    public int beginOrderPhoneMeeting(long mid)
    {
        return beginOrderPhoneMeeting(mid, 10000,true);
    }

    public boolean async_beginOrderPhoneMeeting(long mid, BeginOrderPhoneMeetingCallback callback)
    {
        return async_beginOrderPhoneMeeting(mid, callback, 10000,true);
    }

    public int cancelOrderPhoneMeeting(long mid)
    {
        return cancelOrderPhoneMeeting(mid, 10000,true);
    }

    public boolean async_cancelOrderPhoneMeeting(long mid, CancelOrderPhoneMeetingCallback callback)
    {
        return async_cancelOrderPhoneMeeting(mid, callback, 10000,true);
    }

    public int checkMeetingStatus(ArrayList<Long> meetingIds)
    {
        return checkMeetingStatus(meetingIds, 10000,true);
    }

    public boolean async_checkMeetingStatus(ArrayList<Long> meetingIds, CheckMeetingStatusCallback callback)
    {
        return async_checkMeetingStatus(meetingIds, callback, 10000,true);
    }

    /**
     * Has no timeout parameter because notify waits for no reply; the boolean comes straight from
     * the base class.
     */
    public boolean closeReminds(ArrayList<Long> ids)
    {
        return closeReminds(ids, true);
    }

    /**
     * mid is an out-parameter filled from the reply; the int returned is the call's result code.
     */
    public int createOrderPhoneMeeting(long uid, int callTime, OrderDetail detail, LongHolder mid)
    {
        return createOrderPhoneMeeting(uid, callTime, detail, mid, 10000,true);
    }

    public boolean async_createOrderPhoneMeeting(long uid, int callTime, OrderDetail detail, CreateOrderPhoneMeetingCallback callback)
    {
        return async_createOrderPhoneMeeting(uid, callTime, detail, callback, 10000,true);
    }

    public int delOrderPhoneMeeting(long mid)
    {
        return delOrderPhoneMeeting(mid, 10000,true);
    }

    public boolean async_delOrderPhoneMeeting(long mid, DelOrderPhoneMeetingCallback callback)
    {
        return async_delOrderPhoneMeeting(mid, callback, 10000,true);
    }

    public int endOrderPhoneMeeting(long mid)
    {
        return endOrderPhoneMeeting(mid, 10000,true);
    }

    public boolean async_endOrderPhoneMeeting(long mid, EndOrderPhoneMeetingCallback callback)
    {
        return async_endOrderPhoneMeeting(mid, callback, 10000,true);
    }

    /**
     * info is filled from the reply by OrderInfo.unpackData.
     */
    public int getOrderPhoneMeetingDetail(long mid, OrderInfo info)
    {
        return getOrderPhoneMeetingDetail(mid, info, 10000,true);
    }

    public boolean async_getOrderPhoneMeetingDetail(long mid, GetOrderPhoneMeetingDetailCallback callback)
    {
        return async_getOrderPhoneMeetingDetail(mid, callback, 10000,true);
    }

    /**
     * orders is appended to by the reply decode; pass an empty list to see only this call's
     * results.
     */
    public int getUserCache(String phone, ArrayList<UserOrderInfo> orders)
    {
        return getUserCache(phone, orders, 10000,true);
    }

    public boolean async_getUserCache(String phone, GetUserCacheCallback callback)
    {
        return async_getUserCache(phone, callback, 10000,true);
    }

    /**
     * Decoded pairs are added to infos with put, so entries the caller already had stay unless a
     * key repeats.
     */
    public int getUserOrderBasicInfos(ArrayList<Long> meetingIds, TreeMap<Long,OrderBasicInfo> infos)
    {
        return getUserOrderBasicInfos(meetingIds, infos, 10000,true);
    }

    public boolean async_getUserOrderBasicInfos(ArrayList<Long> meetingIds, GetUserOrderBasicInfosCallback callback)
    {
        return async_getUserOrderBasicInfos(meetingIds, callback, 10000,true);
    }

    /**
     * All three lists are appended to, in the order current, outCalled, inCalled.
     */
    public int getUserOrderList(ArrayList<OrderBasicInfo> current, ArrayList<OrderBasicInfo> outCalled, ArrayList<OrderBasicInfo> inCalled)
    {
        return getUserOrderList(current, outCalled, inCalled, 10000,true);
    }

    public boolean async_getUserOrderList(GetUserOrderListCallback callback)
    {
        return async_getUserOrderList(callback, 10000,true);
    }

    /**
     * orders is appended to and hasMore is set only after the whole reply decodes.
     */
    public int getUserOrderListMore(long start, int type, int count, ArrayList<OrderBasicInfo> orders, BooleanHolder hasMore)
    {
        return getUserOrderListMore(start, type, count, orders, hasMore, 10000,true);
    }

    public boolean async_getUserOrderListMore(long start, int type, int count, GetUserOrderListMoreCallback callback)
    {
        return async_getUserOrderListMore(start, type, count, callback, 10000,true);
    }

    public int joinMeeting(long mid)
    {
        return joinMeeting(mid, 10000,true);
    }

    public boolean async_joinMeeting(long mid, JoinMeetingCallback callback)
    {
        return async_joinMeeting(mid, callback, 10000,true);
    }

    public int modOrderPhoneMeetingDetail(long mid, OrderDetail detail)
    {
        return modOrderPhoneMeetingDetail(mid, detail, 10000,true);
    }

    public boolean async_modOrderPhoneMeetingDetail(long mid, OrderDetail detail, ModOrderPhoneMeetingDetailCallback callback)
    {
        return async_modOrderPhoneMeetingDetail(mid, detail, callback, 10000,true);
    }

    public int refuseOrderPhoneMeeting(long mid, String reason)
    {
        return refuseOrderPhoneMeeting(mid, reason, 10000,true);
    }

    public boolean async_refuseOrderPhoneMeeting(long mid, String reason, RefuseOrderPhoneMeetingCallback callback)
    {
        return async_refuseOrderPhoneMeeting(mid, reason, callback, 10000,true);
    }

    /**
     * Packing runs as an argument to invoke, so it finishes before the call is made. The
     * ResponseNode that invoke returns goes to the matching static unpack.
     */
    public int addMembers(long mid, ArrayList<OrderMember> members, int timeout, boolean useNb)
    {
        return __unpackAddMembers(
            super.invoke("OrderPhoneMeeting", "addMembers", __packAddMembers(mid, members), timeout, useNb));
    }

    /**
     * Async path: only the packed request and the callback go to asyncCall, and no static unpack
     * runs here. The boolean returned is the base class's answer to the submission, not the
     * server's result.
     */
    public boolean async_addMembers(long mid, ArrayList<OrderMember> members, AddMembersCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "addMembers", __packAddMembers(mid, members), callback, timeout, useNb);
    }

    public int addOrderPhoneMeeting(long mid, long uid, int callTime, OrderDetail detail, int timeout, boolean useNb)
    {
        return __unpackAddOrderPhoneMeeting(
            super.invoke("OrderPhoneMeeting", "addOrderPhoneMeeting", __packAddOrderPhoneMeeting(mid, uid, callTime, detail), timeout, useNb));
    }

    public boolean async_addOrderPhoneMeeting(long mid, long uid, int callTime, OrderDetail detail, AddOrderPhoneMeetingCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "addOrderPhoneMeeting", __packAddOrderPhoneMeeting(mid, uid, callTime, detail), callback, timeout, useNb);
    }

    public int beginOrderPhoneMeeting(long mid, int timeout, boolean useNb)
    {
        return __unpackBeginOrderPhoneMeeting(
            super.invoke("OrderPhoneMeeting", "beginOrderPhoneMeeting", __packBeginOrderPhoneMeeting(mid), timeout, useNb));
    }

    public boolean async_beginOrderPhoneMeeting(long mid, BeginOrderPhoneMeetingCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "beginOrderPhoneMeeting", __packBeginOrderPhoneMeeting(mid), callback, timeout, useNb);
    }

    public int cancelOrderPhoneMeeting(long mid, int timeout, boolean useNb)
    {
        return __unpackCancelOrderPhoneMeeting(
            super.invoke("OrderPhoneMeeting", "cancelOrderPhoneMeeting", __packCancelOrderPhoneMeeting(mid), timeout, useNb));
    }

    public boolean async_cancelOrderPhoneMeeting(long mid, CancelOrderPhoneMeetingCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "cancelOrderPhoneMeeting", __packCancelOrderPhoneMeeting(mid), callback, timeout, useNb);
    }

    public int checkMeetingStatus(ArrayList<Long> meetingIds, int timeout, boolean useNb)
    {
        return __unpackCheckMeetingStatus(
            super.invoke("OrderPhoneMeeting", "checkMeetingStatus", __packCheckMeetingStatus(meetingIds), timeout, useNb));
    }

    public boolean async_checkMeetingStatus(ArrayList<Long> meetingIds, CheckMeetingStatusCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "checkMeetingStatus", __packCheckMeetingStatus(meetingIds), callback, timeout, useNb);
    }

    /**
     * Sends the packed id list through notify with useNb passed on; no response is decoded.
     */
    public boolean closeReminds(ArrayList<Long> ids, boolean useNb)
    {
        return super.notify("OrderPhoneMeeting", "closeReminds", __packCloseReminds(ids), useNb);
    }

    /**
     * The holder passed in is the one filled. When the reply has a nonzero retcode, mid is left
     * unchanged.
     */
    public int createOrderPhoneMeeting(long uid, int callTime, OrderDetail detail, LongHolder mid, int timeout, boolean useNb)
    {
        return __unpackCreateOrderPhoneMeeting(
            super.invoke("OrderPhoneMeeting", "createOrderPhoneMeeting", __packCreateOrderPhoneMeeting(uid, callTime, detail), timeout, useNb), mid);
    }

    public boolean async_createOrderPhoneMeeting(long uid, int callTime, OrderDetail detail, CreateOrderPhoneMeetingCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "createOrderPhoneMeeting", __packCreateOrderPhoneMeeting(uid, callTime, detail), callback, timeout, useNb);
    }

    public int delOrderPhoneMeeting(long mid, int timeout, boolean useNb)
    {
        return __unpackDelOrderPhoneMeeting(
            super.invoke("OrderPhoneMeeting", "delOrderPhoneMeeting", __packDelOrderPhoneMeeting(mid), timeout, useNb));
    }

    public boolean async_delOrderPhoneMeeting(long mid, DelOrderPhoneMeetingCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "delOrderPhoneMeeting", __packDelOrderPhoneMeeting(mid), callback, timeout, useNb);
    }

    public int endOrderPhoneMeeting(long mid, int timeout, boolean useNb)
    {
        return __unpackEndOrderPhoneMeeting(
            super.invoke("OrderPhoneMeeting", "endOrderPhoneMeeting", __packEndOrderPhoneMeeting(mid), timeout, useNb));
    }

    public boolean async_endOrderPhoneMeeting(long mid, EndOrderPhoneMeetingCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "endOrderPhoneMeeting", __packEndOrderPhoneMeeting(mid), callback, timeout, useNb);
    }

    /**
     * info is passed on to the unpack after invoke returns; the int result follows the same
     * retcode and -90006 rules as the other calls.
     */
    public int getOrderPhoneMeetingDetail(long mid, OrderInfo info, int timeout, boolean useNb)
    {
        return __unpackGetOrderPhoneMeetingDetail(
            super.invoke("OrderPhoneMeeting", "getOrderPhoneMeetingDetail", __packGetOrderPhoneMeetingDetail(mid), timeout, useNb), info);
    }

    public boolean async_getOrderPhoneMeetingDetail(long mid, GetOrderPhoneMeetingDetailCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "getOrderPhoneMeetingDetail", __packGetOrderPhoneMeetingDetail(mid), callback, timeout, useNb);
    }

    public int getUserCache(String phone, ArrayList<UserOrderInfo> orders, int timeout, boolean useNb)
    {
        return __unpackGetUserCache(
            super.invoke("OrderPhoneMeeting", "getUserCache", __packGetUserCache(phone), timeout, useNb), orders);
    }

    public boolean async_getUserCache(String phone, GetUserCacheCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "getUserCache", __packGetUserCache(phone), callback, timeout, useNb);
    }

    /**
     * infos is filled only after invoke returns, through the map decode.
     */
    public int getUserOrderBasicInfos(ArrayList<Long> meetingIds, TreeMap<Long,OrderBasicInfo> infos, int timeout, boolean useNb)
    {
        return __unpackGetUserOrderBasicInfos(
            super.invoke("OrderPhoneMeeting", "getUserOrderBasicInfos", __packGetUserOrderBasicInfos(meetingIds), timeout, useNb), infos);
    }

    public boolean async_getUserOrderBasicInfos(ArrayList<Long> meetingIds, GetUserOrderBasicInfosCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "getUserOrderBasicInfos", __packGetUserOrderBasicInfos(meetingIds), callback, timeout, useNb);
    }

    /**
     * No request arguments are packed; all data arrives in the three caller-supplied lists.
     */
    public int getUserOrderList(ArrayList<OrderBasicInfo> current, ArrayList<OrderBasicInfo> outCalled, ArrayList<OrderBasicInfo> inCalled, int timeout, boolean useNb)
    {
        return __unpackGetUserOrderList(
            super.invoke("OrderPhoneMeeting", "getUserOrderList", __packGetUserOrderList(), timeout, useNb), current, outCalled, inCalled);
    }

    public boolean async_getUserOrderList(GetUserOrderListCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "getUserOrderList", __packGetUserOrderList(), callback, timeout, useNb);
    }

    /**
     * start, type and count are only packed here; their meaning is left to the server.
     */
    public int getUserOrderListMore(long start, int type, int count, ArrayList<OrderBasicInfo> orders, BooleanHolder hasMore, int timeout, boolean useNb)
    {
        return __unpackGetUserOrderListMore(
            super.invoke("OrderPhoneMeeting", "getUserOrderListMore", __packGetUserOrderListMore(start, type, count), timeout, useNb), orders, hasMore);
    }

    public boolean async_getUserOrderListMore(long start, int type, int count, GetUserOrderListMoreCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "getUserOrderListMore", __packGetUserOrderListMore(start, type, count), callback, timeout, useNb);
    }

    public int joinMeeting(long mid, int timeout, boolean useNb)
    {
        return __unpackJoinMeeting(
            super.invoke("OrderPhoneMeeting", "joinMeeting", __packJoinMeeting(mid), timeout, useNb));
    }

    public boolean async_joinMeeting(long mid, JoinMeetingCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "joinMeeting", __packJoinMeeting(mid), callback, timeout, useNb);
    }

    public int modOrderPhoneMeetingDetail(long mid, OrderDetail detail, int timeout, boolean useNb)
    {
        return __unpackModOrderPhoneMeetingDetail(
            super.invoke("OrderPhoneMeeting", "modOrderPhoneMeetingDetail", __packModOrderPhoneMeetingDetail(mid, detail), timeout, useNb));
    }

    public boolean async_modOrderPhoneMeetingDetail(long mid, OrderDetail detail, ModOrderPhoneMeetingDetailCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "modOrderPhoneMeetingDetail", __packModOrderPhoneMeetingDetail(mid, detail), callback, timeout, useNb);
    }

    /**
     * reason is packed as a string field after mid.
     */
    public int refuseOrderPhoneMeeting(long mid, String reason, int timeout, boolean useNb)
    {
        return __unpackRefuseOrderPhoneMeeting(
            super.invoke("OrderPhoneMeeting", "refuseOrderPhoneMeeting", __packRefuseOrderPhoneMeeting(mid, reason), timeout, useNb));
    }

    public boolean async_refuseOrderPhoneMeeting(long mid, String reason, RefuseOrderPhoneMeetingCallback callback, int timeout, boolean useNb)
    {
        return super.asyncCall("OrderPhoneMeeting", "refuseOrderPhoneMeeting", __packRefuseOrderPhoneMeeting(mid, reason), callback, timeout, useNb);
    }

}
