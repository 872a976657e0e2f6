/*
 * Packs an automatic sign-in record into a PackBuffer and reads it back: an org id, two
 * coordinates and four strings, then four optional trailing fields. packData writes a field count
 * byte, then each field as a type tag and its value, in the order names() lists. size must return
 * exactly the bytes packData writes, so both run the same defaults test to get that count.
 * unpackData reads the same order back and needs at least the seven leading fields. It fills
 * optional fields only when the count reaches them and skips any fields past the eleventh.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AutomaticSignStruct implements Packable
{   
    protected ArrayList<Long> allOrgIds_;
    protected int autoSignMode_;
    protected String deviceId_;
    protected boolean isCoverRemind_;
    protected boolean isMalware_;
    protected double latitude_;
    protected double longitude_;
    protected long orgId_;
    protected String placeName_;
    protected String shortPlace_;
    protected String wifiMacAddr_;
    
    /**
     * These defaults are the values packData treats as absent, so a new instance with no list set
     * packs only the seven mandatory fields.
     */
    public AutomaticSignStruct()
    {
        isCoverRemind_ = false;
        autoSignMode_ = 0;
        isMalware_ = false;
    }

    /**
     * Eleven names in wire order, one per packed field, which differs from the order the members
     * are declared in.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> _fields = new ArrayList<String>(11);
        _fields.add("orgId");
        _fields.add("longitude");
        _fields.add("latitude");
        _fields.add("deviceId");
        _fields.add("placeName");
        _fields.add("shortPlace");
        _fields.add("wifiMacAddr");
        _fields.add("isCoverRemind");
        _fields.add("allOrgIds");
        _fields.add("autoSignMode");
        _fields.add("isMalware");
        return _fields;
    }

    public ArrayList<Long> getAllOrgIds()
    {
        return allOrgIds_;
    }

    public int getAutoSignMode()
    {
        return autoSignMode_;
    }

    public String getDeviceId()
    {
        return deviceId_;
    }

    /**
     * 是否覆盖提醒
     */
    public boolean getIsCoverRemind()
    {
        return isCoverRemind_;
    }

    public boolean getIsMalware()
    {
        return isMalware_;
    }

    public double getLatitude()
    {
        return latitude_;
    }

    public double getLongitude()
    {
        return longitude_;
    }

    public long getOrgId()
    {
        return orgId_;
    }

    public String getPlaceName()
    {
        return placeName_;
    }

    /***
     * 短的位置名称
     */
    public String getShortPlace()
    {
        return shortPlace_;
    }

    public String getWifiMacAddr()
    {
        return wifiMacAddr_;
    }

    @Override
    public void packData(PackBuffer _buf)
    {
        // Trailing optional fields that still hold their defaults are left out
        byte _len = 10;
        // Fields are positional, so a trailing field is dropped only while every later field is
        // also at its default. With all defaults the count is 7. With autoSignMode_ 0 and
        // allOrgIds_ set it is 9. With autoSignMode_ 3 and isMalware_ false it is 10. When
        // isMalware_ is true it is 11 whatever the others hold.
        if (isMalware_){
            _len++;
        }else{
            if (autoSignMode_ == 0){
                _len--;
                if (allOrgIds_ == null){
                    _len--;
                    if (!isCoverRemind_){
                        _len--;
                    }
                }
            }
        }

        // Type tags: 1 bool, 2 integer, 3 string, 4 list, 7 double
        _buf.putByte(_len);  
        _buf.putByte((byte) 2);
        _buf.putLong( orgId_);
        _buf.putByte((byte) 7);
        _buf.putDouble( longitude_);
        _buf.putByte((byte) 7);
        _buf.putDouble( latitude_);
        _buf.putByte((byte) 3);
        _buf.putString( deviceId_);
        _buf.putByte((byte) 3);
        _buf.putString( placeName_);
        _buf.putByte((byte) 3);
        _buf.putString( shortPlace_);
        _buf.putByte((byte) 3);
        _buf.putString( wifiMacAddr_);
        // Each nested check writes one more field, so the count byte matches what is written: 7
        // stops after wifiMacAddr_, 8 after isCoverRemind_, 9 after the list, 10 after
        // autoSignMode_, 11 adds isMalware_.
        if (_len != 7){
            _buf.putByte((byte) 1);
            _buf.putBoolean( isCoverRemind_);
            if (_len != 8){
                // The list tag is followed by an element tag of 2, matching the longs written with
                // putLong below.
                _buf.putByte((byte) 4);
                _buf.putByte((byte) 2);
                // This branch is reached with a null list when a later field forces it out, for
                // example autoSignMode_ nonzero; a single zero byte stands in for the count.
                if (allOrgIds_ == null){
                    _buf.putByte((byte) 0);
                } else {
                    _buf.putInt(allOrgIds_.size());
                    for (int _i0 = 0; _i0 < allOrgIds_.size(); _i0++){
                        _buf.putLong( allOrgIds_.get(_i0));
                    }
                }
                if (_len != 9){
                    _buf.putByte((byte) 2);
                    _buf.putInt( autoSignMode_);
                    if (_len != 10){
                        _buf.putByte((byte) 1);
                        _buf.putBoolean( isMalware_);
                    }
                }
            }
        }
    }

    public void setAllOrgIds(ArrayList<Long> _data)
    {
        allOrgIds_ = _data;
    }

    public void setAutoSignMode(int _data)
    {
        autoSignMode_ = _data;
    }

    public void setDeviceId(String _data)
    {
        deviceId_ = _data;
    }

    public void setIsCoverRemind(boolean _data)
    {
        isCoverRemind_ = _data;
    }

    public void setIsMalware(boolean _data)
    {
        isMalware_ = _data;
    }

    public void setLatitude(double _data)
    {
        latitude_ = _data;
    }

    public void setLongitude(double _data)
    {
        longitude_ = _data;
    }

    public void setOrgId(long _data)
    {
        orgId_ = _data;
    }

    public void setPlaceName(String _data)
    {
        placeName_ = _data;
    }

    public void setShortPlace(String _data)
    {
        shortPlace_ = _data;
    }

    public void setWifiMacAddr(String _data)
    {
        wifiMacAddr_ = _data;
    }

    @Override
    public int size()
    {
        // This must stay identical to the count in packData, or size will disagree with the bytes
        // actually written.
        byte _len = 10;
        if (isMalware_){
            _len++;
        }else{
            if (autoSignMode_ == 0){
                _len--;
                if (allOrgIds_ == null){
                    _len--;
                    if (!isCoverRemind_){
                        _len--;
                    }
                }
            }
        }

        // Field count byte plus one type byte for each of the seven mandatory fields
        int _total = 8 + (PackBuffer.sizeOfLong( orgId_));
        _total += (PackBuffer.sizeOfDouble( longitude_));
        _total += (PackBuffer.sizeOfDouble( latitude_));
        _total += (PackBuffer.sizeOfString( deviceId_));
        _total += (PackBuffer.sizeOfString( placeName_));
        _total += (PackBuffer.sizeOfString( shortPlace_));
        _total += (PackBuffer.sizeOfString( wifiMacAddr_));
        // Mirrors the nesting in packData: 2 for the boolean's tag and value, 2 for the list and
        // element tags, 1 for a null list's zero byte, 1 plus the int for autoSignMode_, and 2 for
        // isMalware_.
        if (_len != 7){
            _total += 2;
            if (_len != 8){
                _total += 2;
                if (allOrgIds_ == null){
                    _total += 1;
                } else {
                    _total += (PackBuffer.sizeOfInt( allOrgIds_.size()));
                    for (int _i0 = 0; _i0 < allOrgIds_.size(); _i0++){
                        _total += (PackBuffer.sizeOfLong( allOrgIds_.get(_i0)));
                    }
                }
                if (_len != 9){
                    _total += 1;
                    _total += (PackBuffer.sizeOfInt( autoSignMode_));
                    if (_len != 10){
                        _total += 2;
                    }
                }
            }
        }
        return _total;
    }

    @Override
    public void unpackData(PackBuffer _buf) throws PackException
    {
        // A count below seven means a mandatory field is missing and fails with code 3.
        int _len = _buf.getByte();
        if (_len < 7){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each tag is checked before its value is read; a mismatch fails with code 5, and fields
        // read before it stay assigned.
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 2)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = _buf.getLong();
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 7)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        longitude_ = _buf.getDouble();
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 7)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        latitude_ = _buf.getDouble();
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 3)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        deviceId_ = _buf.getString();
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 3)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        placeName_ = _buf.getString();
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 3)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        shortPlace_ = _buf.getString();
        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 3)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        wifiMacAddr_ = _buf.getString();
        // Fields beyond the count are not assigned, so unpacking into a reused instance keeps its
        // earlier optional values.
        if (_len >= 8) {
            if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 1)){
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isCoverRemind_ = _buf.getBoolean();
            if (_len >= 9) {
                if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 4)){
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int _llen0 = _buf.getInt();
                // Negative counts, or counts above 10485760 (10 * 1024 * 1024), fail with code 3
                // before any list is allocated.
                if (_llen0 > 10 * 1024 * 1024 || _llen0 < 0){
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // A zero count creates no list, so allOrgIds_ keeps its previous value, which is
                // null on a new instance.
                if (_llen0 > 0){
                    allOrgIds_ = new ArrayList<Long>(_llen0);
                }
                for (int _i0 = 0; _i0 < _llen0; _i0++){
                    Long _v0;
                    _v0 = new Long(_buf.getLong());
                    allOrgIds_.add(_v0);
                }
                if (_len >= 10) {
                    if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 2)){
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    autoSignMode_ = _buf.getInt();
                    if (_len >= 11) {
                        if (!PackBuffer.matchType( _buf.getFieldType().type, (byte) 1)){
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        isMalware_ = _buf.getBoolean();
                    }
                }
            }
        }

        // Skip fields added by newer protocol versions
        for (int _local_len = 11; _local_len < _len; _local_len++){
            // For example, a count of 13 reads the eleven known fields and then skips two.
            _buf.skipField();
        }
    }
}
