/*
 * Holds a three-field record and converts it to and from the packed wire form. packData writes a
 * field count, then each field preceded by its type tag. size() returns the exact byte count
 * packData produces. unpackData reads the same layout back, checking each tag and skipping fields
 * beyond the three it knows.
 */
package com.belrebex.protocol.ops_proxy;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgReserveInfoDTO implements Packable {
    protected String actionUrl_;
    protected int flag_;
    protected String picUrl_;

    /**
     * Names are listed in wire order (flag, picUrl, actionUrl), which differs from the order the
     * members are declared.
     */
    public static ArrayList<String> names() {
        ArrayList<String> container = new ArrayList<String>(3);
        container.add("flag");
        container.add("picUrl");
        container.add("actionUrl");
        return container;
    }

    public String getActionUrl() {
        return actionUrl_;
    }

    public int getFlag() {
        return flag_;
    }

    public String getPicUrl() {
        return picUrl_;
    }

    @Override
    public void packData(PackBuffer p) {
        p.putByte((byte) 3);

        p.putByte((byte) 2);
        p.putInt(flag_);

        p.putByte((byte) 3);
        p.putString(picUrl_);

        p.putByte((byte) 3);
        p.putString(actionUrl_);
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl_ = actionUrl;
    }

    public void setFlag(int flag) {
        this.flag_ = flag;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl_ = picUrl;
    }

    @Override
    public int size() {
        // The 4 counts the field-count byte plus the three type tags. The encoded sizes of the
        // three values are added to that.
        return 4 + (PackBuffer.stringSize(picUrl_) + PackBuffer.stringSize(actionUrl_)) + PackBuffer.intSize(flag_);
    }

    @Override
    public void unpackData(PackBuffer p) throws PackException {
        int length = p.getByte();
        // Fewer than three fields means a required field is absent, so decoding fails with code 3.
        if (length < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // 0
        if (!PackBuffer.matchType(p.getField().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        flag_ = p.getInt();

        // 1
        if (!PackBuffer.matchType(p.getField().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        picUrl_ = p.getString();

        // 2
        if (!PackBuffer.matchType(p.getField().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        actionUrl_ = p.getString();

        // Fields past the third are read and discarded, which leaves the buffer positioned just
        // after this record.
        for (int i = 3; i < length; i++) {
            p.skipField();
        }
    }
}
