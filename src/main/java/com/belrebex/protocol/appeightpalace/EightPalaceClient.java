/*
 * Holds one element of the findEightPalaceClient reply: a name, an icon and a config string plus
 * an int sequence. packData, size and unpackData all use the field order name, icon, sequence,
 * config, which names() lists under its wire names. size() must equal what packData writes,
 * because the pack helpers allocate buffers of exactly that length.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EightPalaceClient implements Packable {
    protected String appIcon_;
    protected String appName_;
    protected String config_;
    protected int sequence_;

    public static ArrayList<String> names() {
        ArrayList<String> arrayList = new ArrayList<>(4);
        arrayList.add("app_name");
        arrayList.add("app_icon");
        arrayList.add("sequence");
        arrayList.add("config");
        return arrayList;
    }

    public String getAppIcon() {
        return this.appIcon_;
    }

    public String getAppName() {
        return this.appName_;
    }

    public String getConfig() {
        return this.config_;
    }

    public int getSequence() {
        return this.sequence_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // The field count 4, then each value preceded by its tag: 3 before the strings and 2
        // before the int.
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.appName_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.appIcon_);
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(this.sequence_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.config_);
    }

    public void setAppIcon(String appIcon) {
        this.appIcon_ = appIcon;
    }

    public void setAppName(String appName) {
        this.appName_ = appName;
    }

    public void setConfig(String config) {
        this.config_ = config;
    }

    public void setSequence(int sequence) {
        this.sequence_ = sequence;
    }

    @Override
    public int size() {
        // 5 is one field-count byte plus one type tag for each of the four fields.
        return PackBuffer.sizeString(this.appName_) + 5 + PackBuffer.sizeString(this.appIcon_) + PackBuffer.sizeInt(this.sequence_) + PackBuffer.sizeString(this.config_);
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        // At least 4 fields are required. Each field is type-checked in order and assigned as it
        // is read, so a mismatch on a later field throws after the earlier fields have already
        // been overwritten.
        byte fieldCount = packBuffer.getByte();
        if (fieldCount >= 4) {
            if (PackBuffer.matchType(packBuffer.getField().baseType, (byte) 3)) {
                this.appName_ = packBuffer.getString();
                if (PackBuffer.matchType(packBuffer.getField().baseType, (byte) 3)) {
                    this.appIcon_ = packBuffer.getString();
                    if (PackBuffer.matchType(packBuffer.getField().baseType, (byte) 2)) {
                        this.sequence_ = packBuffer.getInt();
                        if (PackBuffer.matchType(packBuffer.getField().baseType, (byte) 3)) {
                            this.config_ = packBuffer.getString();
                            // skip fields added by newer protocol versions
                            for (int i = 4; i < fieldCount; i++) {
                                packBuffer.skipField();
                            }
                            return;
                        }
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        throw new PackException(3, "PACK_LENGTH_ERROR");
    }
}
