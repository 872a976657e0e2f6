/*
 * Holds nineteen app fields and converts them to and from a PackBuffer as a Packable record.
 * packData writes a field-count byte, then each field as a tag byte followed by its value, in
 * names() order; tag 2 comes before numeric values and 3 before strings. size() mirrors packData
 * to give the byte length it writes. unpackData requires the first fourteen fields, reads up to
 * five trailing ones as the count permits, and skips any beyond nineteen. A change to a field in
 * any of these three methods needs the matching change in the other two.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AppInfoWithDV implements Packable {
    /**
     * The first fourteen fields, appId_ through adminUrl_, are written on every pack whatever
     * their values. The Integer.MAX_VALUE initializers on appType_, version_, needAuth_,
     * appPosition_, tag_ and source_ do not make those fields optional; they only set what is sent
     * when a caller never assigns them.
     */
    protected String appId_;
    protected int appType_ = Integer.MAX_VALUE;
    protected String h5Feature_;
    protected String androidPackage_;
    protected String androidActivity_;
    protected String iosSchema_;
    protected String appName_;
    protected String icon_;
    protected int version_ = Integer.MAX_VALUE;
    protected int needAuth_ = Integer.MAX_VALUE;
    protected int appPosition_ = Integer.MAX_VALUE;
    protected int tag_ = Integer.MAX_VALUE;
    protected int source_ = Integer.MAX_VALUE;
    protected String adminUrl_;
    /**
     * tokenType_, orgId_, status_, isAllOrg_ and webUrl_ are the optional trailing fields. Each
     * one's initializer is the exact value packData compares against when deciding whether to
     * leave it out.
     */
    protected int tokenType_ = Integer.MAX_VALUE;
    /**
     * 2147483647L equals Integer.MAX_VALUE widened to long, so orgId_ uses the same marker value
     * as the int fields even though it is packed as a long.
     */
    protected long orgId_ = 2147483647L;
    protected int status_ = Integer.MAX_VALUE;
    protected int isAllOrg_ = Integer.MAX_VALUE;
    protected String webUrl_ = "";

    /**
     * Returns the nineteen wire names in packing order, one per field, built fresh on each call.
     * The count matches the maximum field count packData writes.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(19);
        list.add("app_id");
        list.add("app_type");
        list.add("h5_feature");
        list.add("androidPackage");
        list.add("androidActivity");
        list.add("iosSchema");
        list.add("app_name");
        list.add("icon");
        list.add("version");
        list.add("need_auth");
        list.add("app_position");
        list.add("tag");
        list.add("source");
        list.add("adminUrl");
        list.add("tokenType");
        list.add("orgId");
        list.add("status");
        list.add("isAllOrg");
        list.add("webUrl");
        return list;
    }

    public String getAdminUrl() {
        return adminUrl_;
    }

    public String getAndroidActivity() {
        return androidActivity_;
    }

    public String getAndroidPackage() {
        return androidPackage_;
    }

    public String getAppId() {
        return appId_;
    }

    public String getAppName() {
        return appName_;
    }

    public int getAppPosition() {
        return appPosition_;
    }

    public int getAppType() {
        return appType_;
    }

    public String getH5Feature() {
        return h5Feature_;
    }

    public String getIcon() {
        return icon_;
    }

    public String getIosSchema() {
        return iosSchema_;
    }

    public int getIsAllOrg() {
        return isAllOrg_;
    }

    public int getNeedAuth() {
        return needAuth_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public int getSource() {
        return source_;
    }

    public int getStatus() {
        return status_;
    }

    public int getTag() {
        return tag_;
    }

    public int getTokenType() {
        return tokenType_;
    }

    public int getVersion() {
        return version_;
    }

    public String getWebUrl() {
        return webUrl_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // Trailing optional fields still holding their defaults are left out
        byte bodySize = (byte) 19;
            // The nesting drops a field only when it and all later fields hold defaults. For
            // example, with webUrl_ empty, isAllOrg_ set to 1 and the rest at defaults, the count
            // is 18. tokenType_, orgId_ and status_ are then still written, each carrying its
            // MAX_VALUE marker. A null webUrl_ fails the equals test and keeps the count at 19.
            if ("".equals(this.webUrl_)) {
                bodySize--;
                if (this.isAllOrg_ == Integer.MAX_VALUE) {
                    bodySize--;
                    if (this.status_ == Integer.MAX_VALUE) {
                        bodySize--;
                        // The marker is this single value: an orgId_ of any other number, 0
                        // included, stops the count at 16 or higher, so orgId_ and tokenType_ both
                        // go on the wire.
                        if (this.orgId_ == 2147483647L) {
                            bodySize--;
                            if (this.tokenType_ == Integer.MAX_VALUE) {
                                bodySize--;
                            }
                        }
                    }
                }
            }

        // The count is written before any field so that unpackData can tell which optional fields
        // follow.
        packBuffer.packByte(bodySize);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.appId_);
        packBuffer.packByte((byte) 2);
        packBuffer.packInt(this.appType_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.h5Feature_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.androidPackage_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.androidActivity_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.iosSchema_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.appName_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.icon_);
        packBuffer.packByte((byte) 2);
        packBuffer.packInt(this.version_);
        packBuffer.packByte((byte) 2);
        packBuffer.packInt(this.needAuth_);
        packBuffer.packByte((byte) 2);
        packBuffer.packInt(this.appPosition_);
        packBuffer.packByte((byte) 2);
        packBuffer.packInt(this.tag_);
        packBuffer.packByte((byte) 2);
        packBuffer.packInt(this.source_);
        packBuffer.packByte((byte) 3);
        packBuffer.packString(this.adminUrl_);
        // Counts map to the trailing fields written as follows: 14 writes none, 15 adds
        // tokenType_, 16 orgId_, 17 status_, 18 isAllOrg_ and 19 webUrl_.
        if (bodySize != 14) {
            packBuffer.packByte((byte) 2);
            packBuffer.packInt(this.tokenType_);
            if (bodySize != 15) {
                // orgId_ shares tag 2 with the int fields but is written with packLong, and
                // unpackData reads it back with unpackLong.
                packBuffer.packByte((byte) 2);
                packBuffer.packLong(this.orgId_);
                if (bodySize != 16) {
                    packBuffer.packByte((byte) 2);
                    packBuffer.packInt(this.status_);
                    if (bodySize != 17) {
                        packBuffer.packByte((byte) 2);
                        packBuffer.packInt(this.isAllOrg_);
                        if (bodySize != 18) {
                            packBuffer.packByte((byte) 3);
                            packBuffer.packString(this.webUrl_);
                        }
                    }
                }
            }
        }
    }

    public void setAdminUrl(String adminUrl_) {
        this.adminUrl_ = adminUrl_;
    }

    public void setAndroidActivity(String androidActivity_) {
        this.androidActivity_ = androidActivity_;
    }

    public void setAndroidPackage(String androidPackage_) {
        this.androidPackage_ = androidPackage_;
    }

    public void setAppId(String appId_) {
        this.appId_ = appId_;
    }

    public void setAppName(String appName_) {
        this.appName_ = appName_;
    }

    public void setAppPosition(int appPosition_) {
        this.appPosition_ = appPosition_;
    }

    public void setAppType(int appType_) {
        this.appType_ = appType_;
    }

    public void setH5Feature(String h5Feature_) {
        this.h5Feature_ = h5Feature_;
    }

    public void setIcon(String icon_) {
        this.icon_ = icon_;
    }

    public void setIosSchema(String iosSchema_) {
        this.iosSchema_ = iosSchema_;
    }

    /**
     * Setting Integer.MAX_VALUE makes isAllOrg_ omittable only while webUrl_ is also empty.
     */
    public void setIsAllOrg(int isAllOrg_) {
        this.isAllOrg_ = isAllOrg_;
    }

    public void setNeedAuth(int needAuth_) {
        this.needAuth_ = needAuth_;
    }

    /**
     * Passing 2147483647L here is treated as unset by both packData and size().
     */
    public void setOrgId(long orgId_) {
        this.orgId_ = orgId_;
    }

    public void setSource(int source_) {
        this.source_ = source_;
    }

    public void setStatus(int status_) {
        this.status_ = status_;
    }

    public void setTag(int tag_) {
        this.tag_ = tag_;
    }

    public void setTokenType(int tokenType_) {
        this.tokenType_ = tokenType_;
    }

    public void setVersion(int version_) {
        this.version_ = version_;
    }

    public void setWebUrl(String webUrl_) {
        this.webUrl_ = webUrl_;
    }

    @Override
    public int size() {
        // Uses the same count logic as packData; the two must agree or size() misreports the
        // written length.
        byte bodySize = (byte) 19;
        if ("".equals(this.webUrl_)) {
            bodySize--;
            if (this.isAllOrg_ == Integer.MAX_VALUE) {
                bodySize--;
                if (this.status_ == Integer.MAX_VALUE) {
                    bodySize--;
                    if (this.orgId_ == 2147483647L) {
                        bodySize--;
                        if (this.tokenType_ == Integer.MAX_VALUE) {
                            bodySize--;
                        }
                    }
                }
            }
        }
        // bodySize2 accumulates the byte total: 1 for the count byte, then 1 tag byte plus the
        // value size for each of the fourteen fixed fields.
        int bodySize2 = 0 + 1 + 1 + PackBuffer.sizeOfString(this.appId_) + 1 + PackBuffer.sizeOfInt(this.appType_) + 1 + PackBuffer.sizeOfString(this.h5Feature_) + 1 + PackBuffer.sizeOfString(this.androidPackage_) + 1 + PackBuffer.sizeOfString(this.androidActivity_) + 1 + PackBuffer.sizeOfString(this.iosSchema_) + 1 + PackBuffer.sizeOfString(this.appName_) + 1 + PackBuffer.sizeOfString(this.icon_) + 1 + PackBuffer.sizeOfInt(this.version_) + 1 + PackBuffer.sizeOfInt(this.needAuth_) + 1 + PackBuffer.sizeOfInt(this.appPosition_) + 1 + PackBuffer.sizeOfInt(this.tag_) + 1 + PackBuffer.sizeOfInt(this.source_) + 1 + PackBuffer.sizeOfString(this.adminUrl_);
        if (bodySize != 14) {
            bodySize2 = bodySize2 + 1 + PackBuffer.sizeOfInt(this.tokenType_);
            if (bodySize != 15) {
                // orgId_ is sized with sizeOfLong to match the packLong call in packData.
                bodySize2 = bodySize2 + 1 + PackBuffer.sizeOfLong(this.orgId_);
                if (bodySize != 16) {
                    bodySize2 = bodySize2 + 1 + PackBuffer.sizeOfInt(this.status_);
                    if (bodySize != 17) {
                        bodySize2 = bodySize2 + 1 + PackBuffer.sizeOfInt(this.isAllOrg_);
                        if (bodySize != 18) {
                            bodySize2 = bodySize2 + 1 + PackBuffer.sizeOfString(this.webUrl_);
                        }
                    }
                }
            }
        }
        return bodySize2;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        // A count under fourteen throws code 3 before any field is read, leaving the object
        // untouched.
        int bodySize = packBuffer.unpackByte();
        if (bodySize < 14) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Every field is tag-checked before its value is read. The first mismatch throws code 5,
        // and fields already read stay assigned, so a failed unpack can leave this object partly
        // overwritten.
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.appId_ = packBuffer.unpackString();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.appType_ = packBuffer.unpackInt();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.h5Feature_ = packBuffer.unpackString();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.androidPackage_ = packBuffer.unpackString();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.androidActivity_ = packBuffer.unpackString();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.iosSchema_ = packBuffer.unpackString();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.appName_ = packBuffer.unpackString();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.icon_ = packBuffer.unpackString();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.version_ = packBuffer.unpackInt();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.needAuth_ = packBuffer.unpackInt();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.appPosition_ = packBuffer.unpackInt();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.tag_ = packBuffer.unpackInt();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.source_ = packBuffer.unpackInt();
        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.adminUrl_ = packBuffer.unpackString();
        // index starts at 19, the number of fields known here, so only counts above 19 reach the
        // skip loop.
        byte index = (byte) 19;
        // A trailing field missing from the message is not reset to its MAX_VALUE or empty
        // default; it keeps the value this object already had. Code that reuses an instance can
        // therefore see old values after unpacking.
        if (bodySize >= 15) {
            if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.tokenType_ = packBuffer.unpackInt();
            if (bodySize >= 16) {
                if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // Read with unpackLong to mirror the packLong call in packData.
                this.orgId_ = packBuffer.unpackLong();
                if (bodySize >= 17) {
                    if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    this.status_ = packBuffer.unpackInt();
                    if (bodySize >= 18) {
                        if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 2)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        this.isAllOrg_ = packBuffer.unpackInt();
                        if (bodySize >= 19) {
                            if (!PackBuffer.matchType(packBuffer.readFieldType().baseType, (byte) 3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }
                            this.webUrl_ = packBuffer.unpackString();
                        }
                    }
                }
            }
        }
        // Skip fields added by newer protocol versions
        while (index < bodySize) {
            // A count of 21 makes this loop call skipField twice, once for each field beyond
            // webUrl_.
            packBuffer.skipField();
            index++;
        }
    }
}
