/*
 * Describes the client device for a packed binary protocol: device id, sensor type, OS, OS version
 * and app version. packData writes a field count followed by a type tag and value for each field
 * in a fixed order. size must count exactly the same bytes. unpackData reads the fields back in
 * that order, checks each tag, and skips any fields beyond the fifth so that a record carrying
 * more fields can still be consumed. names() lists the wire names in that same order.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ClientInfo implements Packable {
    /**
     * The order must match the field order used by packData and unpackData.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(5);
        names.add("device_id");
        names.add("sensor_type");
        names.add("os");
        names.add("os_version");
        names.add("app_version");
        return names;
    }

    public String getAppVersion() {
        return appVersion_;
    }

    public String getDeviceId() {
        return deviceId_;
    }

    public String getOs() {
        return os_;
    }

    public String getOsVersion() {
        return osVersion_;
    }

    public int getSensorType() {
        return sensorType_;
    }

    @Override
    public void packData(PackBuffer pack_buffer) {
        // The count is always 5 because no field of this record is ever omitted.
        pack_buffer.packByte((byte) 5);
// deviceId_
        pack_buffer.packByte((byte) 3);
        pack_buffer.packString(deviceId_);
// sensorType_
        pack_buffer.packByte((byte) 2);
        pack_buffer.packInt(sensorType_);
// os_
        pack_buffer.packByte((byte) 3);
        pack_buffer.packString(os_);
// osVersion_
        pack_buffer.packByte((byte) 3);
        pack_buffer.packString(osVersion_);
// appVersion_
        pack_buffer.packByte((byte) 3);
        pack_buffer.packString(appVersion_);
    }

    public void setAppVersion(String _appVersion_) {
        appVersion_ = _appVersion_;
    }

    public void setDeviceId(String _deviceId_) {
        deviceId_ = _deviceId_;
    }

    public void setOs(String _os_) {
        os_ = _os_;
    }

    public void setOsVersion(String _osVersion_) {
        osVersion_ = _osVersion_;
    }

    public void setSensorType(int _sensorType_) {
        sensorType_ = _sensorType_;
    }

    @Override
    public int size() {
        // The leading 1 is the count byte and each inner 1 is a field's tag byte. Any change to
        // packData must be mirrored here.
        return 1 + (1 + PackBuffer.stringSize(deviceId_)) +
                (1 + PackBuffer.intSize(sensorType_)) +
                (1 + PackBuffer.stringSize(os_)) +
                (1 + PackBuffer.stringSize(osVersion_)) +
                (1 + PackBuffer.stringSize(appVersion_));
    }

    @Override
    public void unpackData(PackBuffer pack_buffer) throws PackException {
        // All five fields are required, so a shorter record fails with PACK_LENGTH_ERROR rather
        // than leaving fields unset.
        int fieldNumber = pack_buffer.unpackByte();
        if (fieldNumber < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
// deviceId_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        deviceId_ = pack_buffer.unpackString();
// sensorType_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sensorType_ = pack_buffer.unpackInt();
// os_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        os_ = pack_buffer.unpackString();
// osVersion_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        osVersion_ = pack_buffer.unpackString();
// appVersion_
        if (!PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appVersion_ = pack_buffer.unpackString();
        // Trailing extra fields are skipped so the buffer is left positioned just past this record
        // for whatever is read next.
        for (int i = 5; i < fieldNumber; i++) {
            pack_buffer.skipField();
        }
    }

    /**
     * These stay null or 0 until a setter or unpackData fills them.
     */
    protected String appVersion_;
    protected String deviceId_;
    protected String os_;
    protected String osVersion_;
    protected int sensorType_;
}
