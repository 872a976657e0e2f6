/*
 * Packs four lists of nested Packable records and a string, after a field count of 5. Each list
 * goes out as a list tag, a struct element tag, a count, and then every element's own packData.
 * size adds the same pieces, asking each element for its own size. unpackData reads the lists in
 * the same order, builds a new element for each entry and hands it to that element's unpackData.
 * It then reads the string and skips any fields beyond the fifth.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DaySignIn implements Packable
{   
    protected ArrayList<ApproveData> approveList_;
    protected String dayWorkingTime_;
    protected ArrayList<DutyTimeFrame> dutyTimes_;
    protected ArrayList<OutSignIn> outSignInList_;
    /**
     * 考勤列表
     */
    protected ArrayList<SortedSignRecord> sortedSignList_;
    
    public DaySignIn()
    {
    }

    /**
     * Names in wire order, which packData, size and unpackData all follow.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> _fields = new ArrayList<String>(5);
        _fields.add("outSignInList");
        _fields.add("dutyTimes");
        _fields.add("approveList");
        _fields.add("sortedSignList");
        _fields.add("dayWorkingTime");
        return _fields;
    }

    /**
     * 一天内的审批内容
     */
    public ArrayList<ApproveData> getApproveList()
    {
        return approveList_;
    }

    /**
     * 工作时长
     */
    public String getDayWorkingTime()
    {
        return dayWorkingTime_;
    }

    /**
     * 당일排班时间
     */
    public ArrayList<DutyTimeFrame> getDutyTimes()
    {
        return dutyTimes_;
    }

    /**
     * 当天签。退记录
     */
    public ArrayList<OutSignIn> getOutSignInList()
    {
        return outSignInList_;
    }

    /**
     * 当天签到。退的记录
     */
    public ArrayList<SortedSignRecord> getSortedSignList()
    {
        return sortedSignList_;
    }

    @Override
    public void packData(PackBuffer _buf)
    {
        byte _len = 5;
        _buf.putByte((byte)_len);  

        // Type tags: 4 list, 6 struct, 3 string; a null list is written as length 0
        _buf.putByte((byte) 4);
        // Element tag 6 marks each entry as a nested struct, written by that element's own
        // packData.
        _buf.putByte((byte) 6);
        if (outSignInList_ == null){
            _buf.putByte((byte) 0);
        } else {
            _buf.putInt(outSignInList_.size());
            // Every element of a non-null list must be non-null, since packData is called on it
            // directly.
            for (int _i0 = 0; _i0 < outSignInList_.size(); _i0++){
                // Each element writes straight into _buf, so its bytes fall between this list's
                // count and the next list's tag.
                outSignInList_.get(_i0).packData(_buf);
            }
        }
        _buf.putByte((byte) 4);
        _buf.putByte((byte) 6);
        if (dutyTimes_ == null){
            _buf.putByte((byte) 0);
        } else {
            _buf.putInt(dutyTimes_.size());
            for (int _i0 = 0; _i0 < dutyTimes_.size(); _i0++){
                dutyTimes_.get(_i0).packData(_buf);
            }
        }
        _buf.putByte((byte) 4);
        _buf.putByte((byte) 6);
        if (approveList_ == null){
            _buf.putByte((byte) 0);
        } else {
            _buf.putInt(approveList_.size());
            for (int _i0 = 0; _i0 < approveList_.size(); _i0++){
                approveList_.get(_i0).packData(_buf);
            }
        }
        _buf.putByte((byte) 4);
        _buf.putByte((byte) 6);
        if (sortedSignList_ == null){
            _buf.putByte((byte) 0);
        } else {
            _buf.putInt(sortedSignList_.size());
            for (int _i0 = 0; _i0 < sortedSignList_.size(); _i0++){
                sortedSignList_.get(_i0).packData(_buf);
            }
        }
        _buf.putByte((byte) 3);
        _buf.putString( dayWorkingTime_);
    }

    public void setApproveList(ArrayList<ApproveData> _data)
    {
        approveList_ = _data;
    }

    public void setDayWorkingTime(String _data)
    {
        dayWorkingTime_ = _data;
    }

    public void setDutyTimes(ArrayList<DutyTimeFrame> _data)
    {
        dutyTimes_ = _data;
    }

    public void setOutSignInList(ArrayList<OutSignIn> _data)
    {
        outSignInList_ = _data;
    }

    public void setSortedSignList(ArrayList<SortedSignRecord> _data)
    {
        sortedSignList_ = _data;
    }

    @Override
    public int size()
    {
        // Field count byte, two type bytes per list and one type byte for the string
        int _total = 10;
        // A null list costs 1 byte for its zero; otherwise it costs the int size of the count plus
        // each element's size. With all four lists null, the total is 10 + 4 +
        // sizeOfString(dayWorkingTime_).
        if (outSignInList_ == null){
            _total += 1;
        } else {
            _total += (PackBuffer.sizeOfInt( outSignInList_.size()));
            for (int _i0 = 0; _i0 < outSignInList_.size(); _i0++){
                _total += outSignInList_.get(_i0).size();
            }
        }
        if (dutyTimes_ == null){
            _total += 1;
        } else {
            _total += (PackBuffer.sizeOfInt( dutyTimes_.size()));
            for (int _i0 = 0; _i0 < dutyTimes_.size(); _i0++){
                _total += dutyTimes_.get(_i0).size();
            }
        }
        if (approveList_ == null){
            _total += 1;
        } else {
            _total += (PackBuffer.sizeOfInt( approveList_.size()));
            for (int _i0 = 0; _i0 < approveList_.size(); _i0++){
                _total += approveList_.get(_i0).size();
            }
        }
        if (sortedSignList_ == null){
            _total += 1;
        } else {
            _total += (PackBuffer.sizeOfInt( sortedSignList_.size()));
            for (int _i0 = 0; _i0 < sortedSignList_.size(); _i0++){
                _total += sortedSignList_.get(_i0).size();
            }
        }
        _total += (PackBuffer.sizeOfString( dayWorkingTime_));
        return _total;
    }

    @Override
    public void unpackData(PackBuffer _buf) throws PackException
    {
        // A count below five fails with code 3; each list tag must match 4 and the string tag 3,
        // or the read fails with code 5.
        int _len = _buf.getByte();
        if (_len < 5){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 4)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Each list count must lie in 0..10485760 before anything is allocated, or the read fails
        // with code 3.
        int _llen0 = _buf.getInt();
        if (_llen0 > 10 * 1024 * 1024 || _llen0 < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A zero count leaves outSignInList_ at its previous value rather than an empty list; the
        // three lists below do the same.
        if (_llen0 > 0){
            outSignInList_ = new ArrayList<OutSignIn>(_llen0);
        }
        // Entries are decoded in turn, so a PackException from a nested unpackData stops this
        // record partway, with earlier fields already assigned.
        for (int _i0 = 0; _i0 < _llen0; _i0++){
            OutSignIn _v0;
            _v0 = new OutSignIn();
            _v0.unpackData(_buf);
            outSignInList_.add(_v0);
        }
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 4)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _llen1 = _buf.getInt();
        if (_llen1 > 10 * 1024 * 1024 || _llen1 < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (_llen1 > 0){
            dutyTimes_ = new ArrayList<DutyTimeFrame>(_llen1);
        }
        for (int _i1 = 0; _i1 < _llen1; _i1++){
            DutyTimeFrame _v1;
            _v1 = new DutyTimeFrame();
            _v1.unpackData(_buf);
            dutyTimes_.add(_v1);
        }
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 4)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _llen2 = _buf.getInt();
        if (_llen2 > 10 * 1024 * 1024 || _llen2 < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (_llen2 > 0){
            approveList_ = new ArrayList<ApproveData>(_llen2);
        }
        for (int _i2 = 0; _i2 < _llen2; _i2++){
            ApproveData _v2;
            _v2 = new ApproveData();
            _v2.unpackData(_buf);
            approveList_.add(_v2);
        }
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 4)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _llen3 = _buf.getInt();
        if (_llen3 > 10 * 1024 * 1024 || _llen3 < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (_llen3 > 0){
            sortedSignList_ = new ArrayList<SortedSignRecord>(_llen3);
        }
        for (int _i3 = 0; _i3 < _llen3; _i3++){
            SortedSignRecord _v3;
            _v3 = new SortedSignRecord();
            _v3.unpackData(_buf);
            sortedSignList_.add(_v3);
        }
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 3)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        dayWorkingTime_ = _buf.getString();

        // Skip fields added by newer protocol versions
        for (int _local_len = 5; _local_len < _len; _local_len++){
            // For example, a count of 7 skips two unknown fields after dayWorkingTime_.
            _buf.skipField();
        }
    }
}
