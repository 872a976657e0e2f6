/*
 * Gathers a user's monthly sign-in summary (a list of int statuses, a list of DutyNameInfo
 * entries, a map from int keys to ExtDutyDateTimes, a working-time string and a sign-in type) and
 * serializes it through PackBuffer. packData writes a field-count header, then five tagged fields,
 * and hands the nested DutyNameInfo and ExtDutyDateTimes values to their own packData. size() must
 * add up the same bytes, including each nested value's size(). unpackData reads the fields back in
 * order, builds nested objects and unpacks them from the same buffer, then skips any extra
 * trailing fields.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * 用户个人一个月的 打卡信息汇总
 *
 */
public class UserMonthInfo implements Packable{

    protected ArrayList<Integer> statusList_;
    protected ArrayList<DutyNameInfo> monthDutyList_;
    /**
     * Because this is a TreeMap, entries are packed in ascending key order and a round trip keeps
     * that order.
     */
    protected TreeMap<Integer, ExtDutyDateTimes> extDutyInfo_;
    protected String avarageWorkingTime_;
    protected int signinType_;

    public UserMonthInfo(){
    }

    public static ArrayList<String> names(){
        ArrayList<String> ret = new ArrayList<String>(5);
        ret.add("statusList");
        ret.add("monthDutyList");
        ret.add("extDutyInfo");
        ret.add("avarageWorkingTime");
        ret.add("signinType");
        return ret;
    }

    //GET方法
    public String getAvarageWorkingTime(){
        return avarageWorkingTime_;
    }

    public TreeMap<Integer, ExtDutyDateTimes> getExtDutyInfo(){
        return extDutyInfo_;
    }

    public ArrayList<DutyNameInfo> getMonthDutyList(){
        return monthDutyList_;
    }

    public int getSigninType(){
        return signinType_;
    }

    public ArrayList<Integer> getStatusList(){
        return statusList_;
    }

    //SET方法
    public void setAvarageWorkingTime(String v){
        avarageWorkingTime_ = v;
    }

    public void setExtDutyInfo(TreeMap<Integer, ExtDutyDateTimes> v){
        extDutyInfo_ = v;
    }

    public void setMonthDutyList(ArrayList<DutyNameInfo> v){
        monthDutyList_ = v;
    }

    public void setSigninType(int v){
        signinType_ = v;
    }

    public void setStatusList(ArrayList<Integer> v){
        statusList_ = v;
    }

    @Override
    public int size(){
        // header byte
        int __len__ = 1;

        // List header made of the collection tag plus the element type tag, written before the
        // element count.
        __len__ += 2;
        // A null list is written as a single zero byte in place of the count, so it costs exactly
        // one byte.
        if(null == statusList_){
            __len__ += 1;
        } else{
            __len__ += PackBuffer.sizeOfInt(statusList_.size());
            for (int i = 0; i < statusList_.size(); i++){
                __len__ += PackBuffer.sizeOfInt(statusList_.get(i));
            }

        }
        __len__ += 2;
        if(null == monthDutyList_){
            __len__ += 1;
        } else{
            __len__ += PackBuffer.sizeOfInt(monthDutyList_.size());
            for (int i = 0; i < monthDutyList_.size(); i++){
                // Each element adds its own size(), which must match what its packData writes;
                // elements must be non-null or this call throws.
                __len__ += monthDutyList_.get(i).size();
            }

        }
        // Map header made of the collection tag, the key type tag and the value type tag, three
        // bytes in all.
        __len__ += 3;
        if(null == extDutyInfo_){
            __len__ += 1;
        } else{
            __len__ += PackBuffer.sizeOfInt(extDutyInfo_.size());
            for (Map.Entry<Integer, ExtDutyDateTimes> entry: extDutyInfo_.entrySet()){
                __len__ += PackBuffer.sizeOfInt(entry.getKey());
                __len__ += entry.getValue().size();

            }

        }
        __len__ += 1 + PackBuffer.sizeOfString(avarageWorkingTime_);
        __len__ += 1 + PackBuffer.sizeOfInt(signinType_);

        return __len__;
    }

    @Override
    public void packData(PackBuffer __buf__){
        __buf__.putByte((byte) 5);
        //packing ptype statusList_
        __buf__.putByte((byte) 4);
         // Element type tag written after the list tag; these are the two bytes size() adds for
         // this field.
         __buf__.putByte((byte) 2);
        if(null == statusList_){
            __buf__.putByte((byte) 0);
        } else{
            __buf__.putInt(statusList_.size());
            for (int i = 0; i < statusList_.size(); i++){
               __buf__.putInt(statusList_.get(i));
            }

        }

        //packing ptype monthDutyList_
        __buf__.putByte((byte) 4);
         __buf__.putByte((byte) 6);
        if(null == monthDutyList_){
            __buf__.putByte((byte) 0);
        } else{
            __buf__.putInt(monthDutyList_.size());
            for (int i = 0; i < monthDutyList_.size(); i++){
               monthDutyList_.get(i).packData(__buf__);
            }

        }

        //packing ptype extDutyInfo_
        __buf__.putByte((byte) 5);
         __buf__.putByte((byte) 2);
         __buf__.putByte((byte) 6);
        if(null == extDutyInfo_){
            __buf__.putByte((byte) 0);
        } else{
            __buf__.putInt(extDutyInfo_.size());
            for (Map.Entry<Integer, ExtDutyDateTimes> entry: extDutyInfo_.entrySet()){
               // Each entry is written as its int key followed by the value's own packed form,
               // matching the key size plus value size() counted in size().
               __buf__.putInt(entry.getKey());
               entry.getValue().packData(__buf__);
            }

        }

        //packing ptype avarageWorkingTime_
        __buf__.putByte((byte) 3);
        __buf__.putString(avarageWorkingTime_);

        //packing ptype signinType_
        __buf__.putByte((byte) 2);
        __buf__.putInt(signinType_);

    }

    @Override
    public void unpackData(PackBuffer __buf__)
    throws PackException{
        byte __packHeader__ = 0;

        //check for header.
        __packHeader__ = __buf__.getByte();
        // The header is the field count, and all five fields below are required.
        if (__packHeader__ < 5){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }


        //unpacking field statusList_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        Integer __key__;

        int __value_count__ = __buf__.getInt();
        // reject negative or oversized container counts
        if (__value_count__ > 10485760 || __value_count__ < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // With a count of zero no list is created, so statusList_ keeps whatever it held before,
        // which is null on a fresh object.
        if (__value_count__ > 0){
            statusList_ = new ArrayList<Integer>(__value_count__);
        }
        for (int i = 0; i < __value_count__; i++){

            __key__ = __buf__.getInt();
            // statusList_ was allocated above whenever this loop runs, because the loop only
            // executes for a positive count.
            statusList_.add(__key__);
        }
        //unpacking field monthDutyList_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)4))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        DutyNameInfo __value__;

        __value_count__ = __buf__.getInt();
        if (__value_count__ > 10485760 || __value_count__ < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // As with statusList_, a zero count leaves monthDutyList_ untouched.
        if (__value_count__ > 0){
            monthDutyList_ = new ArrayList<DutyNameInfo>(__value_count__);
        }
        for (int i = 0; i < __value_count__; i++){

            __value__ = new DutyNameInfo();
            // Each nested DutyNameInfo reads its own header and fields from the shared buffer, so
            // the position moves past it before the next element is read.
            __value__.unpackData(__buf__);
            monthDutyList_.add(__value__);
        }
        //unpacking field extDutyInfo_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)5))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        Integer __key__1;
        ExtDutyDateTimes __value__1;

        __value_count__ = __buf__.getInt();
        if (__value_count__ > 10485760 || __value_count__ < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

         // Unlike the two lists, the map is always replaced by a new TreeMap, so a zero count
         // yields an empty map rather than null.
         extDutyInfo_ = new TreeMap<Integer, ExtDutyDateTimes>();
        for (int i1 = 0; i1 < __value_count__; i1++){

            __key__1 = __buf__.getInt();
            __value__1 = new ExtDutyDateTimes();
            __value__1.unpackData(__buf__);
            // A duplicate key in the stream overwrites the earlier entry, so the map can end up
            // smaller than the count read.
            extDutyInfo_.put(__key__1, __value__1);
        }
        //unpacking field avarageWorkingTime_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        avarageWorkingTime_ = __buf__.getString();

        //unpacking field signinType_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        signinType_ = __buf__.getInt();

        // Skips fields beyond the five known ones; a header of 6, for example, skips one.
        for (int i2 = 5; i2 < __packHeader__; i2++){
            __buf__.skipField();
        }
    }
}
