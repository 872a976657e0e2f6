/*
 * Holds thirteen app fields and converts them to and from a PackBuffer through the Packable
 * methods. packData writes a field-count byte, then each field as a tag byte followed by its
 * value, in the order names() lists them; tag 2 comes before ints and 3 before strings. size()
 * repeats the same count logic, so it reports the byte length packData writes. unpackData reads
 * the count, requires the nine leading fields, reads up to four trailing ones as the count allows,
 * and skips any beyond thirteen. If a field is added, moved or retyped, all three methods have to
 * change together.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AppInfoSchema implements Packable {
    /**
     * The first nine fields, canDisable_ through canDetail_, are written on every pack whatever
     * their values. They have no initializers, so their strings start null and their ints zero.
     */
    protected int canDisable_;
    protected int hasAdmin_;
    protected String adminUrl_;
    protected String icon_;
    protected String appName_;
    protected String appId_;
    protected int status_;
    protected int appSrc_;
    protected int canDetail_;
    /**
     * These four trailing fields are optional on the wire. Each initializer is exactly the value
     * packData tests for, so a freshly built object omits all four and sends a count of 9.
     */
    protected int canScope_=0;
    protected int shortCutId_=0;
    protected String h5Url_="";
    protected String webUrl_="";

    /**
     * Returns the wire names in packing order, one per field, 13 in all, which matches the maximum
     * field count. A new list is built on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(13);
        list.add("canDisable");
        list.add("hasAdmin");
        list.add("adminUrl");
        list.add("icon");
        list.add("app_name");
        list.add("app_id");
        list.add("status");
        list.add("app_src");
        list.add("canDetail");
        list.add("canScope");
        list.add("short_cut_id");
        list.add("h5Url");
        list.add("webUrl");
        return list;
    }

    public String getAdminUrl() {
        return adminUrl_;
    }

    public String getAppId() {
        return appId_;
    }

    public String getAppName() {
        return appName_;
    }

    public int getAppSrc() {
        return appSrc_;
    }

    public int getCanDetail() {
        return canDetail_;
    }

    public int getCanDisable() {
        return canDisable_;
    }

    public int getCanScope() {
        return canScope_;
    }

    public String getH5Url() {
        return h5Url_;
    }

    public int getHasAdmin() {
        return hasAdmin_;
    }

    public String getIcon() {
        return icon_;
    }

    public int getShortCutId() {
        return shortCutId_;
    }

    public int getStatus() {
        return status_;
    }

    public String getWebUrl() {
        return webUrl_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // Trailing optional fields still holding their defaults are left out
        byte bodySize = (byte) 13;
            // The checks nest from the last field backwards, so a field is dropped only when it
            // and every field after it hold defaults. With webUrl_ and h5Url_ empty but
            // shortCutId_ set to 5, the count stops at 11, and canScope_ is still written even if
            // it is 0. A null webUrl_ fails the equals test, so it counts as present and the count
            // stays 13.
            if ("".equals(this.webUrl_)) {
                bodySize--;
                if ("".equals(this.h5Url_)) {
                    bodySize--;
                    if (this.shortCutId_ == 0) {
                        bodySize--;
                        if (this.canScope_ == 0) {
                            bodySize--;
                        }
                    }
                }
            }

        // The count byte leads the body, and unpackData reads it first to learn how many trailing
        // fields follow.
        packBuffer.packByte(bodySize);
        packBuffer.packByte((byte) 2);
        packBuffer.packInt(this.canDisable_);
        packBuffer.packByte((byte) 2);
        packBuffer.packInt(this.hasAdmin_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.adminUrl_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.icon_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.appName_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.appId_);
        packBuffer.packByte((byte) 2);
        packBuffer.packInt(this.status_);
        packBuffer.packByte((byte) 2);
        packBuffer.packInt(this.appSrc_);
        packBuffer.packByte((byte) 2);
        packBuffer.packInt(this.canDetail_);
        // A trailing field is written only if the count reaches its position: 9 writes none, 10
        // adds canScope_, 11 shortCutId_, 12 h5Url_ and 13 webUrl_.
        if (bodySize != 9) {
            packBuffer.packByte((byte) 2);
            packBuffer.packInt(this.canScope_);
            if (bodySize != 10) {
                packBuffer.packByte((byte) 2);
                packBuffer.packInt(this.shortCutId_);
                if (bodySize != 11) {
                    packBuffer.packByte((byte) 3);
                    packBuffer.packString(this.h5Url_);
                    if (bodySize != 12) {
                        packBuffer.packByte((byte) 3);
                        packBuffer.packString(this.webUrl_);
                    }
                }
            }
        }
    }

    public void setAdminUrl(String adminUrl_) {
        this.adminUrl_ = adminUrl_;
    }

    public void setAppId(String appId_) {
        this.appId_ = appId_;
    }

    public void setAppName(String appName_) {
        this.appName_ = appName_;
    }

    public void setAppSrc(int appSrc_) {
        this.appSrc_ = appSrc_;
    }

    public void setCanDetail(int canDetail_) {
        this.canDetail_ = canDetail_;
    }

    public void setCanDisable(int canDisable_) {
        this.canDisable_ = canDisable_;
    }

    /**
     * Setting 0 keeps canScope_ off the wire only while shortCutId_, h5Url_ and webUrl_ also hold
     * their defaults.
     */
    public void setCanScope(int canScope_) {
        this.canScope_ = canScope_;
    }

    public void setH5Url(String h5Url_) {
        this.h5Url_ = h5Url_;
    }

    public void setHasAdmin(int hasAdmin_) {
        this.hasAdmin_ = hasAdmin_;
    }

    public void setIcon(String icon_) {
        this.icon_ = icon_;
    }

    public void setShortCutId(int shortCutId_) {
        this.shortCutId_ = shortCutId_;
    }

    public void setStatus(int status_) {
        this.status_ = status_;
    }

    public void setWebUrl(String webUrl_) {
        this.webUrl_ = webUrl_;
    }

    @Override
    public int size() {
        // Repeats packData's count logic exactly; if the two drift apart, size() no longer matches
        // the bytes written.
        byte bodySize = (byte) 13;
        if ("".equals(this.webUrl_)) {
            bodySize--;
            if ("".equals(this.h5Url_)) {
                bodySize--;
                if (this.shortCutId_ == 0) {
                    bodySize--;
                    if (this.canScope_ == 0) {
                        bodySize--;
                    }
                }
            }
        }
        // Starts with 1 for the count byte, then adds 1 tag byte plus the value size for each of
        // the nine fixed fields.
        int size = 0 + 1 + 1 + PackBuffer.sizeOfInt(this.canDisable_) + 1 + PackBuffer.sizeOfInt(this.hasAdmin_) + 1 + PackBuffer.sizeOfString(this.adminUrl_) + 1 + PackBuffer.sizeOfString(this.icon_) + 1 + PackBuffer.sizeOfString(this.appName_) + 1 + PackBuffer.sizeOfString(this.appId_) + 1 + PackBuffer.sizeOfInt(this.status_) + 1 + PackBuffer.sizeOfInt(this.appSrc_) + 1 + PackBuffer.sizeOfInt(this.canDetail_);
        // Adds the optional fields under the same count thresholds packData uses.
        if (bodySize != 9) {
            size = size + 1 + PackBuffer.sizeOfInt(this.canScope_);
            if (bodySize != 10) {
                size = size + 1 + PackBuffer.sizeOfInt(this.shortCutId_);
                if (bodySize != 11) {
                    size = size + 1 + PackBuffer.sizeOfString(this.h5Url_);
                    if (bodySize != 12) {
                        size = size + 1 + PackBuffer.sizeOfString(this.webUrl_);
                    }
                }
            }
        }
        return size;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        // The count is checked before any field is read, so a body declaring fewer than nine
        // fields fails with code 3 and leaves this object unchanged.
        int bodySize = packBuffer.unpackByte();
        if (bodySize < 9) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each field's tag is checked against its expected type before the value is read. A
        // mismatch throws code 5, and fields read before it stay assigned, so a failed unpack can
        // leave the object partly overwritten.
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.canDisable_ = packBuffer.unpackInt();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.hasAdmin_ = packBuffer.unpackInt();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.adminUrl_ = packBuffer.unpackString();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.icon_ = packBuffer.unpackString();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.appName_ = packBuffer.unpackString();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.appId_ = packBuffer.unpackString();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.status_ = packBuffer.unpackInt();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.appSrc_ = packBuffer.unpackInt();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.canDetail_ = packBuffer.unpackInt();
        // index starts at 13, the number of fields this class knows, so the skip loop runs only
        // for counts above 13.
        byte index = (byte) 13;
        // Optional fields absent from the message are not reset to their defaults; they keep
        // whatever this object held before, so a reused instance can carry old values into the
        // result.
        if (bodySize >= 10) {
            if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.canScope_ = packBuffer.unpackInt();
            if (bodySize >= 11) {
                if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                this.shortCutId_ = packBuffer.unpackInt();
                if (bodySize >= 12) {
                    if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    this.h5Url_ = packBuffer.unpackString();
                    if (bodySize >= 13) {
                        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        this.webUrl_ = packBuffer.unpackString();
                    }
                }
            }
        }
        // Skip fields added by newer protocol versions
        while (index < bodySize) {
            // With a count of 15, skipField is called twice, once for each field beyond webUrl_.
            packBuffer.skipField();
            index++;
        }
    }
}
