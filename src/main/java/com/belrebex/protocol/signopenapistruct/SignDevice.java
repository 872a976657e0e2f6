/*
 * Describes the device and place a sign came from: a coordinate system type, longitude and
 * latitude, device id and name, long and short place text, and Wi-Fi details. It packs to and from
 * PackBuffer like the other types, but packData leaves out a run of trailing fields that still
 * hold their defaults, and it writes the shorter count. size() repeats that trimming so the
 * computed length matches the bytes written. unpackData accepts any count from zero up: it reads
 * only that many leading fields, leaves the rest at their current values, and skips fields beyond
 * the ninth.
 */
package com.belrebex.protocol.signopenapistruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SignDevice implements Packable {
    /**
     * The value 1 is the default that packData and size look for when they decide whether this
     * field can be left out.
     */
    protected int coordinateSysType_ = 1;
    protected double longitude_;
    protected double latitude_;
    protected String deviceId_;
    protected String deviceName_;
    protected String longPlace_;
    protected String shortPlace_;
    protected String wifiMacAddr_;
    protected String wifiSSID_;
    
    public SignDevice () {
    }
    {
        coordinateSysType_ = 1;
        longitude_ = 0.0;
        latitude_ = 0.0;
        deviceId_ = "";
        deviceName_ = "";
        longPlace_ = "";
        shortPlace_ = "";
        wifiMacAddr_ = "";
        wifiSSID_ = "";
    }
    
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(9);
        ret.add("coordinateSysType");
        ret.add("longitude");
        ret.add("latitude");
        ret.add("deviceId");
        ret.add("deviceName");
        ret.add("longPlace");
        ret.add("shortPlace");
        ret.add("wifiMacAddr");
        ret.add("wifiSSID");
        return ret;
    }
    
    public int getCoordinateSysType() {
        return coordinateSysType_;
    }
    
    public String getDeviceId() {
        return deviceId_;
    }
    
    public String getDeviceName() {
        return deviceName_;
    }
    
    public double getLatitude() {
        return latitude_;
    }
    
    public String getLongPlace() {
        return longPlace_;
    }
    
    public double getLongitude() {
        return longitude_;
    }
    
    public String getShortPlace() {
        return shortPlace_;
    }
    
    public String getWifiMacAddr() {
        return wifiMacAddr_;
    }
    
    public String getWifiSSID() {
        return wifiSSID_;
    }
    
    @Override
    public void packData (PackBuffer sos) {
        byte varCount = 9;
        // varMapCount becomes the number of leading fields to write. The checks run from the last
        // field backward and stop at the first non-default one, so only a trailing run is cut. If
        // deviceName_ is set, every field up to it is written, even ones still at defaults. A null
        // string does not equal "", so it counts as set.
        byte varMapCount = varCount;
        // Trailing fields that still hold their default values are left out
        if ("".equals(wifiSSID_)) {
            varMapCount--;
            if ("".equals(wifiMacAddr_)) {
                varMapCount--;
                if ("".equals(shortPlace_)) {
                    varMapCount--;
                    if ("".equals(longPlace_)) {
                        varMapCount--;
                        if ("".equals(deviceName_)) {
                            varMapCount--;
                            if ("".equals(deviceId_)) {
                                varMapCount--;
                                if (latitude_ == 0.0) {
                                    varMapCount--;
                                    if (longitude_ == 0.0) {
                                        varMapCount--;
                                        // If only coordinateSysType_ is changed, say to 3, then
                                        // eight decrements leave varMapCount at 1, and only the
                                        // count, tag 2 and that int are written.
                                        if (coordinateSysType_ == 1) {
                                            varMapCount--;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        sos.putByte(varMapCount);
        // Each early return below stops after exactly varMapCount fields; a count of 3 writes
        // coordinateSysType_, longitude_ and latitude_ and then returns.
        if (varMapCount == 0) {
            return;
        }
        // Tag 2 comes before the int, tag 7 before each double and tag 3 before each string.
        sos.putByte((byte) 2);
        sos.putInt(coordinateSysType_);
        if (varMapCount == 1) {
            return;
        }
        sos.putByte((byte) 7);
        sos.putDouble(longitude_);
        if (varMapCount == 2) {
            return;
        }
        sos.putByte((byte) 7);
        sos.putDouble(latitude_);
        if (varMapCount == 3) {
            return;
        }
        sos.putByte((byte) 3);
        sos.putString(deviceId_);
        if (varMapCount == 4) {
            return;
        }
        sos.putByte((byte) 3);
        sos.putString(deviceName_);
        if (varMapCount == 5) {
            return;
        }
        sos.putByte((byte) 3);
        sos.putString(longPlace_);
        if (varMapCount == 6) {
            return;
        }
        sos.putByte((byte) 3);
        sos.putString(shortPlace_);
        if (varMapCount == 7) {
            return;
        }
        sos.putByte((byte) 3);
        sos.putString(wifiMacAddr_);
        if (varMapCount == 8) {
            return;
        }
        sos.putByte((byte) 3);
        sos.putString(wifiSSID_);
    }
    
    public void setCoordinateSysType (int coordinateSysType) {
        coordinateSysType_ = coordinateSysType;
    }
    
    public void setDeviceId (String deviceId) {
        deviceId_ = deviceId;
    }
    
    public void setDeviceName (String deviceName) {
        deviceName_ = deviceName;
    }
    
    public void setLatitude (double latitude) {
        latitude_ = latitude;
    }
    
    public void setLongPlace (String longPlace) {
        longPlace_ = longPlace;
    }
    
    public void setLongitude (double longitude) {
        longitude_ = longitude;
    }
    
    public void setShortPlace (String shortPlace) {
        shortPlace_ = shortPlace;
    }
    
    public void setWifiMacAddr (String wifiMacAddr) {
        wifiMacAddr_ = wifiMacAddr;
    }
    
    public void setWifiSSID (String wifiSSID) {
        wifiSSID_ = wifiSSID;
    }
    
    @Override
    public int size () {
        // This must repeat packData's trimming chain exactly so the size matches the bytes
        // written. If a default check changes in one method and not the other, the buffer is sized
        // wrong.
        int varMapCount = 9;
        int __v_size = 0;
        if ("".equals(wifiSSID_)) {
            varMapCount--;
            if ("".equals(wifiMacAddr_)) {
                varMapCount--;
                if ("".equals(shortPlace_)) {
                    varMapCount--;
                    if ("".equals(longPlace_)) {
                        varMapCount--;
                        if ("".equals(deviceName_)) {
                            varMapCount--;
                            if ("".equals(deviceId_)) {
                                varMapCount--;
                                if (latitude_ == 0.0) {
                                    varMapCount--;
                                    if (longitude_ == 0.0) {
                                        varMapCount--;
                                        if (coordinateSysType_ == 1) {
                                            varMapCount--;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // One byte for the count, then for each written field one tag byte plus its payload size,
        // stopping at the same points where packData returns.
        __v_size++;
        if (varMapCount == 0) {
            return __v_size;
        }
        __v_size++;
        __v_size = __v_size + PackBuffer.intSize(coordinateSysType_);
        if (varMapCount == 1) {
            return __v_size;
        }
        __v_size++;
        __v_size = __v_size + PackBuffer.doubleSize(longitude_);
        if (varMapCount == 2) {
            return __v_size;
        }
        __v_size++;
        __v_size = __v_size + PackBuffer.doubleSize(latitude_);
        if (varMapCount == 3) {
            return __v_size;
        }
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(deviceId_);
        if (varMapCount == 4) {
            return __v_size;
        }
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(deviceName_);
        if (varMapCount == 5) {
            return __v_size;
        }
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(longPlace_);
        if (varMapCount == 6) {
            return __v_size;
        }
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(shortPlace_);
        if (varMapCount == 7) {
            return __v_size;
        }
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(wifiMacAddr_);
        if (varMapCount == 8) {
            return __v_size;
        }
        __v_size++;
        __v_size = __v_size + PackBuffer.stringSize(wifiSSID_);
        return __v_size;
    }
    
    @Override
    public void unpackData (PackBuffer sis) throws PackException {
        int __v_len = sis.getByte();
        // A zero count, as written for an all-default device, returns before any field is read.
        if (__v_len < 1) {
            return;
        }
        // Each step checks the tag, reads the value and then stops if the count is used up. Fields
        // the writer trimmed keep their current values, which on a fresh object are the same
        // defaults.
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        coordinateSysType_ = sis.getInt();
        if (__v_len < 2) {
            return;
        }
        // Longitude and latitude both expect tag 7 and are read with getDouble.
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 7)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        longitude_ = sis.getDouble();
        if (__v_len < 3) {
            return;
        }
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 7)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        latitude_ = sis.getDouble();
        if (__v_len < 4) {
            return;
        }
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        deviceId_ = sis.getString();
        if (__v_len < 5) {
            return;
        }
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        deviceName_ = sis.getString();
        if (__v_len < 6) {
            return;
        }
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        longPlace_ = sis.getString();
        if (__v_len < 7) {
            return;
        }
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        shortPlace_ = sis.getString();
        if (__v_len < 8) {
            return;
        }
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        wifiMacAddr_ = sis.getString();
        // A count of exactly 9 reads every field and then returns here, before the skip loop.
        if (__v_len < 9) {
            return;
        }
        if (!PackBuffer.matchType(sis.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        wifiSSID_ = sis.getString();
        // A count above 9 skips the extra fields, leaving the stream positioned after this device
        // for whichever record contains it.
        for (int i = 9; i < __v_len; i++) {
            sis.skipField();
        }
    }
    
}
