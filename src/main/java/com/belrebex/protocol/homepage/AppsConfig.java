/*
 * Holds one flat record of 29 ints, longs and strings and converts it to and from the PackBuffer
 * tagged binary layout through the three Packable methods. packData writes a one-byte field count,
 * then for each field a one-byte type tag (2 before every int or long, 3 before every string) and
 * the value. unpackData reads the same sequence back in the same order and rejects a smaller count
 * or a mismatched tag. size() adds up the byte length of that layout, and names() lists the wire
 * names in field order, so all four must change together when a field is added, removed or moved.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AppsConfig implements Packable {

    /**
     * Declared in wire order; this order, the names() entries, the size() terms, packData and
     * unpackData must all agree, because the layout carries no field names, only positions and
     * type tags.
     */
    protected long id_;
    protected String gmtCreate_;
    protected String gmtModified_;
    protected int orgType_;
    protected String language_;
    protected String appOs_;
    protected String appId_;
    protected String appName_;
    protected String appDesc_;
    protected String appDetail_;
    protected String appIcon_;
    protected int appType_;
    protected int appSrc_;
    protected int appActive_;
    protected int appAuth_;
    protected int apiVer_;
    protected int sequence_;
    protected int status_;
    protected int tag_;
    protected String config_;
    protected int offlingVer_;
    protected long whiteListId_;
    protected long blackListId_;
    protected int allOrg_;
    protected int tokenType_;
    protected long orgId_;
    protected String label_;
    protected long orgBlackid_;
    protected long userWhiteList_;

    /**
     * @return ArrayList filed's name.
     */
    public static ArrayList<String> names() {
        // A new list is built on each call, so callers may change it freely; capacity 29 matches
        // the entries added below, and each name is the snake_case form of the field at the same
        // position in the packed layout, e.g. index 0 is id and index 28 is user_white_list.
        ArrayList<String> names = new ArrayList<String>(29);
        names.add("id");
        names.add("gmt_create");
        names.add("gmt_modified");
        names.add("org_type");
        names.add("language");
        names.add("app_os");
        names.add("app_id");
        names.add("app_name");
        names.add("app_desc");
        names.add("app_detail");
        names.add("app_icon");
        names.add("app_type");
        names.add("app_src");
        names.add("app_active");
        names.add("app_auth");
        names.add("api_ver");
        names.add("sequence");
        names.add("status");
        names.add("tag");
        names.add("config");
        names.add("offling_ver");
        names.add("white_list_id");
        names.add("black_list_id");
        names.add("all_org");
        names.add("token_type");
        names.add("org_id");
        names.add("label");
        names.add("org_blackid");
        names.add("user_white_list");
        return names;
    }

    /**
     * @return size of object.
     */
    @Override
    public int size() {
        // The constant 30 counts the one-byte field count plus the 29 one-byte type tags that
        // packData writes, and each sizeOf term adds the encoded length of one value; a new string
        // field would raise the constant to 31 and add one sizeOfString term, and string terms
        // change whenever a setter replaces a string.
        return 30 + PackBuffer.sizeOfLong(id_) + PackBuffer.sizeOfString(gmtCreate_) + PackBuffer.sizeOfString(gmtModified_) + PackBuffer.sizeOfInt(orgType_)
                + PackBuffer.sizeOfString(language_) + PackBuffer.sizeOfString(appOs_) + PackBuffer.sizeOfString(appId_) + PackBuffer.sizeOfString(appName_)
                + PackBuffer.sizeOfString(appDesc_) + PackBuffer.sizeOfString(appDetail_) + PackBuffer.sizeOfString(appIcon_) + PackBuffer.sizeOfInt(appType_)
                + PackBuffer.sizeOfInt(appSrc_) + PackBuffer.sizeOfInt(appActive_) + PackBuffer.sizeOfInt(appAuth_) + PackBuffer.sizeOfInt(apiVer_)
                + PackBuffer.sizeOfInt(sequence_) + PackBuffer.sizeOfInt(status_) + PackBuffer.sizeOfInt(tag_) + PackBuffer.sizeOfString(config_)
                + PackBuffer.sizeOfInt(offlingVer_) + PackBuffer.sizeOfLong(whiteListId_) + PackBuffer.sizeOfLong(blackListId_)
                + PackBuffer.sizeOfInt(allOrg_) + PackBuffer.sizeOfInt(tokenType_) + PackBuffer.sizeOfLong(orgId_) + PackBuffer.sizeOfString(label_)
                + PackBuffer.sizeOfLong(orgBlackid_) + PackBuffer.sizeOfLong(userWhiteList_);
    }

    /**
     * pack this object to byteArray.
     */
    @Override
    public void packData(PackBuffer packBuff) {
        // The field count goes first; unpackData compares it with its own 29 and skips any
        // surplus, so this must equal the number of tag and value pairs written below.
        packBuff.putByte((byte) 29);

        // Each pair is a type tag then the value; tag 2 is used for both putInt and putLong
        // fields, e.g. id_ here is a long while orgType_ below is an int, so the tag alone does
        // not give the value's width.
        packBuff.putByte((byte) 2);
        packBuff.putLong(id_);

        packBuff.putByte((byte) 3);
        packBuff.putString(gmtCreate_);

        packBuff.putByte((byte) 3);
        packBuff.putString(gmtModified_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(orgType_);

        packBuff.putByte((byte) 3);
        packBuff.putString(language_);

        packBuff.putByte((byte) 3);
        packBuff.putString(appOs_);

        packBuff.putByte((byte) 3);
        packBuff.putString(appId_);

        packBuff.putByte((byte) 3);
        packBuff.putString(appName_);

        packBuff.putByte((byte) 3);
        packBuff.putString(appDesc_);

        packBuff.putByte((byte) 3);
        packBuff.putString(appDetail_);

        packBuff.putByte((byte) 3);
        packBuff.putString(appIcon_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(appType_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(appSrc_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(appActive_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(appAuth_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(apiVer_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(sequence_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(status_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(tag_);

        // config_ sits between tag_ and offlingVer_; moving it would shift every later field and
        // break any reader that decodes by position.
        packBuff.putByte((byte) 3);
        packBuff.putString(config_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(offlingVer_);

        packBuff.putByte((byte) 2);
        // whiteListId_ and blackListId_ are written with putLong and read back with getLong;
        // switching either side to an int call would misalign every field after it.
        packBuff.putLong(whiteListId_);

        packBuff.putByte((byte) 2);
        packBuff.putLong(blackListId_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(allOrg_);

        packBuff.putByte((byte) 2);
        packBuff.putInt(tokenType_);

        packBuff.putByte((byte) 2);
        packBuff.putLong(orgId_);

        packBuff.putByte((byte) 3);
        packBuff.putString(label_);

        packBuff.putByte((byte) 2);
        packBuff.putLong(orgBlackid_);

        packBuff.putByte((byte) 2);
        // Last of the 29 pairs; a field appended after it must also raise the count byte above and
        // the constant in size().
        packBuff.putLong(userWhiteList_);
    }

    /**
     * unpack data to this object.
     */
    @Override
    public void unpackData(PackBuffer packBuff) throws PackException {
        // Count byte from the sender; a value below 29 means required fields are absent, so
        // decoding stops before any field of this object is overwritten.
        byte uLim = packBuff.getByte();
        if (uLim < 29) {
            // The numeric codes 3 and 5 go with their message strings, letting callers tell a
            // short count from a type mismatch.
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each tag is checked with matchType against the tag packData uses for that field before
        // the value is read; the first mismatch throws, leaving fields read so far already
        // replaced and later ones unchanged, so a failed call can leave a mix of old and new
        // values.
        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = packBuff.getLong();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        gmtCreate_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        gmtModified_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgType_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        language_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appOs_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appId_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appName_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appDesc_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appDetail_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appIcon_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appType_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appSrc_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appActive_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appAuth_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        apiVer_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sequence_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        status_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        tag_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Reads must run in exactly the packData order, because getFieldType and each get call
        // move through the buffer; reading a field out of turn would consume the next field's tag
        // or bytes.
        config_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        offlingVer_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        whiteListId_ = packBuff.getLong();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        blackListId_ = packBuff.getLong();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        allOrg_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        tokenType_ = packBuff.getInt();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = packBuff.getLong();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        label_ = packBuff.getString();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgBlackid_ = packBuff.getLong();

        if (!PackBuffer.matchType(packBuff.getFieldType().type, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        userWhiteList_ = packBuff.getLong();

        // skip fields added by newer protocol versions
        for (int i = 29; i < uLim; ++i) {
            // Example: a count byte of 31 gives two skipField calls, one per unknown trailing
            // field, so the buffer ends after this whole object; with a count of exactly 29 the
            // loop does nothing.
            packBuff.skipField();
        }
    }

    /**
     * Getters return stored values as they are; string getters return null until the field is set
     * or unpacked, since the fields have no initializers.
     */
    public int getAllOrg() {
        return allOrg_;
    }

    public int getApiVer() {
        return apiVer_;
    }

    public int getAppActive() {
        return appActive_;
    }

    public int getAppAuth() {
        return appAuth_;
    }

    public String getAppDesc() {
        return appDesc_;
    }

    public String getAppDetail() {
        return appDetail_;
    }

    public String getAppIcon() {
        return appIcon_;
    }

    public String getAppId() {
        return appId_;
    }

    public String getAppName() {
        return appName_;
    }

    public String getAppOs() {
        return appOs_;
    }

    public int getAppSrc() {
        return appSrc_;
    }

    public int getAppType() {
        return appType_;
    }

    public long getBlackListId() {
        return blackListId_;
    }

    public String getConfig() {
        return config_;
    }

    public String getGmtCreate() {
        return gmtCreate_;
    }

    public String getGmtModified() {
        return gmtModified_;
    }

    public long getId() {
        return id_;
    }

    public String getLabel() {
        return label_;
    }

    public String getLanguage() {
        return language_;
    }

    public int getOfflingVer() {
        return offlingVer_;
    }

    public long getOrgBlackid() {
        return orgBlackid_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public int getOrgType() {
        return orgType_;
    }

    public int getSequence() {
        return sequence_;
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

    public long getUserWhiteList() {
        return userWhiteList_;
    }

    public long getWhiteListId() {
        return whiteListId_;
    }

    /**
     * Setters store the argument with no check; the new value is used by the next size() and
     * packData call and is replaced by any later unpackData.
     */
    public void setAllOrg(int allOrg_) {
        this.allOrg_ = allOrg_;
    }

    public void setApiVer(int apiVer_) {
        this.apiVer_ = apiVer_;
    }

    public void setAppActive(int appActive_) {
        this.appActive_ = appActive_;
    }

    public void setAppAuth(int appAuth_) {
        this.appAuth_ = appAuth_;
    }

    public void setAppDesc(String appDesc_) {
        this.appDesc_ = appDesc_;
    }

    public void setAppDetail(String appDetail_) {
        this.appDetail_ = appDetail_;
    }

    public void setAppIcon(String appIcon_) {
        this.appIcon_ = appIcon_;
    }

    public void setAppId(String appId_) {
        this.appId_ = appId_;
    }

    public void setAppName(String appName_) {
        this.appName_ = appName_;
    }

    public void setAppOs(String appOs_) {
        this.appOs_ = appOs_;
    }

    public void setAppSrc(int appSrc_) {
        this.appSrc_ = appSrc_;
    }

    public void setAppType(int appType_) {
        this.appType_ = appType_;
    }

    public void setBlackListId(long blackListId_) {
        this.blackListId_ = blackListId_;
    }

    public void setConfig(String config_) {
        this.config_ = config_;
    }

    public void setGmtCreate(String gmtCreate_) {
        this.gmtCreate_ = gmtCreate_;
    }

    public void setGmtModified(String gmtModified_) {
        this.gmtModified_ = gmtModified_;
    }

    public void setId(long id_) {
        this.id_ = id_;
    }

    public void setLabel(String label_) {
        this.label_ = label_;
    }

    public void setLanguage(String language_) {
        this.language_ = language_;
    }

    public void setOfflingVer(int offlingVer_) {
        this.offlingVer_ = offlingVer_;
    }

    public void setOrgBlackid(long orgBlackid_) {
        this.orgBlackid_ = orgBlackid_;
    }

    public void setOrgId(long orgId_) {
        this.orgId_ = orgId_;
    }

    public void setOrgType(int orgType_) {
        this.orgType_ = orgType_;
    }

    public void setSequence(int sequence_) {
        this.sequence_ = sequence_;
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

    public void setUserWhiteList(long userWhiteList_) {
        this.userWhiteList_ = userWhiteList_;
    }

    public void setWhiteListId(long whiteListId_) {
        this.whiteListId_ = whiteListId_;
    }
}
