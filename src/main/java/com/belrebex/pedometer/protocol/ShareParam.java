/*
 * Carries thirteen string, long and int values and converts them to and from a PackBuffer.
 * packData always writes all thirteen fields as tag-plus-value pairs after a count byte, and size
 * adds up the same bytes. unpackData reads the fields back in the same order and rejects any
 * message with fewer than thirteen. names() gives the wire names in that order, so a name's list
 * index is its field position.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ShareParam implements Packable {
    protected String uid_;
    protected String name_;
    protected long orgId_;
    protected String orgName_;
    protected long position_;
    protected long step_;
    protected int orgType_;
    protected int appVersionCode_;
    protected String appVersionName_;
    protected int shareTo_;
    /**
     * pageIndex_ is a String here and is packed with the string tag 3, not as an int.
     */
    protected String pageIndex_;
    protected String os_;
    protected String osVersion_;

    /**
     * Thirteen names in packData's write order; any addition must be placed at the same position
     * in packData, size and unpackData.
     */
    public static ArrayList<String> names() {
        ArrayList<String> _ret = new ArrayList<String>(13);

        _ret.add("uid");
        _ret.add("name");
        _ret.add("org_id");
        _ret.add("org_name");
        _ret.add("position");
        _ret.add("step");
        _ret.add("org_type");
        _ret.add("app_version_code");
        _ret.add("app_version_name");
        _ret.add("share_to");

        _ret.add("page_index");

        _ret.add("os");
        _ret.add("os_version");
        return _ret;
    }

    public int getAppVersionCode() {
        return appVersionCode_;
    }

    public String getAppVersionName() {
        return appVersionName_;
    }

    public String getName() {
        return name_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public String getOrgName() {
        return orgName_;
    }

    public int getOrgType() {
        return orgType_;
    }

    public String getOs() {
        return os_;
    }

    public String getOsVersion() {
        return osVersion_;
    }

    public String getPageIndex() {
        return pageIndex_;
    }

    public long getPosition() {
        return position_;
    }

    public int getShareTo() {
        return shareTo_;
    }

    public long getStep() {
        return step_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer _buf) {
        // The count is fixed at 13; nothing is trimmed, so every field is sent whatever its value.
        final byte _nr = 13;

        _buf.putByte(_nr);

        // Strings are preceded by tag 3, and longs and ints both by tag 2; the receiver checks
        // these tags field by field.
        _buf.putByte((byte)3);
        _buf.putString(uid_);

        _buf.putByte((byte)3);
        _buf.putString(name_);

        _buf.putByte((byte)2);
        _buf.putLong(orgId_);

        _buf.putByte((byte)3);
        _buf.putString(orgName_);

        _buf.putByte((byte)2);
        _buf.putLong(position_);

        _buf.putByte((byte)2);
        _buf.putLong(step_);

        // orgType_, appVersionCode_ and shareTo_ are ints but share tag 2 with the longs, so the
        // reader chooses between getInt and getLong by field position.
        _buf.putByte((byte)2);
        _buf.putInt(orgType_);

        _buf.putByte((byte)2);
        _buf.putInt(appVersionCode_);

        _buf.putByte((byte)3);
        _buf.putString(appVersionName_);

        _buf.putByte((byte)2);
        _buf.putInt(shareTo_);

        _buf.putByte((byte)3);
        _buf.putString(pageIndex_);

        _buf.putByte((byte)3);
        _buf.putString(os_);

        _buf.putByte((byte)3);
        _buf.putString(osVersion_);
    }

    public void setAppVersionCode(int p) {
        appVersionCode_ = p;
    }

    public void setAppVersionName(String p) {
        appVersionName_ = p;
    }

    public void setName(String p) {
        name_ = p;
    }

    public void setOrgId(long p) {
        orgId_ = p;
    }

    public void setOrgName(String p) {
        orgName_ = p;
    }

    public void setOrgType(int p) {
        orgType_ = p;
    }

    public void setOs(String p) {
        os_ = p;
    }

    public void setOsVersion(String p) {
        osVersion_ = p;
    }

    public void setPageIndex(String p) {
        pageIndex_ = p;
    }

    public void setPosition(long p) {
        position_ = p;
    }

    public void setShareTo(int p) {
        shareTo_ = p;
    }

    public void setStep(long p) {
        step_ = p;
    }

    public void setUid(String p) {
        uid_ = p;
    }

    @Override
    public int size() {
        // The 2 covers the count byte and the first tag. Each later term adds 1 for that field's
        // tag, giving 1 count byte plus 13 tag bytes plus the value sizes.
        int _size = 2 + PackBuffer.sizeOfString(uid_)
                + 1 + PackBuffer.sizeOfString(name_)
                + 1 + PackBuffer.sizeOfLong(orgId_)
                + 1 + PackBuffer.sizeOfString(orgName_)
                + 1 + PackBuffer.sizeOfLong(position_)
                + 1 + PackBuffer.sizeOfLong(step_)
                + 1 + PackBuffer.sizeOfInt(orgType_)
                + 1 + PackBuffer.sizeOfInt(appVersionCode_)
                + 1 + PackBuffer.sizeOfString(appVersionName_)
                + 1 + PackBuffer.sizeOfInt(shareTo_)
                + 1 + PackBuffer.sizeOfString(pageIndex_)
                + 1 + PackBuffer.sizeOfString(os_)
                + 1 + PackBuffer.sizeOfString(osVersion_);
        return _size;
    }

    @Override
    public void unpackData(PackBuffer _buf) throws PackException {
        byte _nr = _buf.getByte();
        // A count below 13 throws code 3 before any field is read.
        if (_nr < 13) throw new PackException(3, "PACK_LENGTH_ERROR");
        // Each field is read only if its tag matches the expected kind. A mismatch throws code 5,
        // leaving earlier fields already overwritten.
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)3)) uid_ = _buf.getString();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)3)) name_ = _buf.getString();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2)) orgId_ = _buf.getLong();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)3)) orgName_ = _buf.getString();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2)) position_ = _buf.getLong();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2)) step_ = _buf.getLong();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2)) orgType_ = _buf.getInt();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2)) appVersionCode_ = _buf.getInt();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)3)) appVersionName_ = _buf.getString();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)2)) shareTo_ = _buf.getInt();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)3)) pageIndex_ = _buf.getString();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)3)) os_ = _buf.getString();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackBuffer.matchType(_buf.readFieldType().baseType, (byte)3)) osVersion_ = _buf.getString();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // Fields past the thirteenth are skipped, so a message with extra trailing fields still
        // parses.
        for (int i = 13; i < _nr; i++) {
            _buf.skipField();
        }
    }

}
