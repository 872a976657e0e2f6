/*
 * Carries nineteen app settings (ten strings, an org id, two lists of longs, a flag, an int type,
 * two more strings and a byte array) and converts them to and from a PackBuffer. packData writes a
 * field count of 19 and then each field as a type tag byte followed by its value. size() adds up
 * the encoded length of the same fields, and unpackData reads them back in the same fixed order,
 * checking each tag as it goes. names(), packData, size() and unpackData must all list the fields
 * in one order, so adding or moving a field means changing all four together. Extra trailing
 * fields from a sender with more than 19 are skipped on read.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Instances are plain mutable holders with no synchronization, so a value changed between size()
 * and packData makes the computed size disagree with the bytes written.
 */
public class SaveEnterpriseAppDetailDto implements Packable {
	protected String appId_;
    protected String appSecret_;
    protected String appToken_;
    protected String ipList_;
    protected String callbackUrl_;
    protected String h5Url_;
    protected String adminUrl_;
    protected String appName_;
    protected String appIcon_;
    protected String appDesc_;
    protected long orgId_;
    /**
     * Null and empty lists encode differently: null writes a single zero byte after the list tags,
     * while an empty list writes a count of 0 through putInt.
     */
    protected ArrayList<Long> deptIds_;
    protected ArrayList<Long> uids_;
    protected boolean isOrg_;
    protected String webUrl_;
    protected int appType_;
    protected String shortAppMd5_;
    protected String shortAppUploadUrl_;
    /**
     * Packed last with tag 8; unpackData replaces it with whatever getBytes returns.
     */
    protected byte[] fileBytes_;

    public SaveEnterpriseAppDetailDto() {
    	// Only webUrl_ gets a non-null default; every other string, both lists and the byte array
    	// start as null until set or unpacked.
    	this.webUrl_ = "";
    }

    /**
     * Field keys in the exact order packData writes and unpackData reads them; the entry for
     * deptIds_ is spelled dept_ids, so code that pairs keys with getters cannot derive one from
     * the other by name.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(19);
        ret.add("appId");
        ret.add("appSecret");
        ret.add("appToken");
        ret.add("ipList");
        ret.add("callbackUrl");
        ret.add("h5Url");
        ret.add("adminUrl");
        ret.add("appName");
        ret.add("appIcon");
        ret.add("appDesc");
        ret.add("orgId");
        ret.add("dept_ids");
        ret.add("uids");
        ret.add("isOrg");
        ret.add("webUrl");
        ret.add("appType");
        ret.add("shortAppMd5");
        ret.add("shortAppUploadUrl");
        ret.add("fileBytes");
        return ret;
    }

    public String getAdminUrl() {
		return adminUrl_;
	}

    public String getAppDesc() {
        return appDesc_;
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

    public String getAppSecret() {
        return appSecret_;
    }

	public String getAppToken() {
		return appToken_;
	}

	public int getAppType() {
		return appType_;
	}

	public String getCallbackUrl() {
		return callbackUrl_;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in the next
	 * size() and packData calls.
	 */
	public ArrayList<Long> getDeptIds() {
		return deptIds_;
	}

	/**
	 * Returns the stored array itself, so edits to its contents change what packData writes.
	 */
	public byte[] getFileBytes() {
		return fileBytes_;
	}

	public String getH5Url() {
		return h5Url_;
	}

	public String getIpList() {
        return ipList_;
    }

	public boolean getIsOrg() {
		return isOrg_;
	}

	public long getOrgId() {
        return orgId_;
    }

	public String getShortAppMd5() {
		return shortAppMd5_;
	}

	public String getShortAppUploadUrl() {
		return shortAppUploadUrl_;
	}

	public ArrayList<Long> getUids() {
		return uids_;
	}

	public String getWebUrl() {
		return webUrl_;
	}

	@Override
    public void packData(PackBuffer _os_) {
        // The leading byte is the field count; unpackData rejects any count below 19.
        _os_.putByte((byte)19);
        // Each field is preceded by a type tag byte: 3 before strings, 2 before the long and the
        // int, 1 before the boolean, 4 then 2 before each list of longs, and 8 before the byte
        // array; unpackData checks the same tags in the same order.
        _os_.putByte((byte)3);
        String _app_Id = this.appId_;
        _os_.putString(_app_Id);
        _os_.putByte((byte)3);
        String _app_Secret = this.appSecret_;
        _os_.putString(_app_Secret);
        _os_.putByte((byte)3);
        String _app_Token = this.appToken_;
        _os_.putString(_app_Token);
        _os_.putByte((byte)3);
        String _ip_List = this.ipList_;
        _os_.putString(_ip_List);
        _os_.putByte((byte)3);
        String _callback_Url = this.callbackUrl_;
        _os_.putString(_callback_Url);
        _os_.putByte((byte)3);
        String _h5_Url = this.h5Url_;
        _os_.putString(_h5_Url);
        _os_.putByte((byte)3);
        String _admin_Url = this.adminUrl_;
        _os_.putString(_admin_Url);
        _os_.putByte((byte)3);
        String _app_Name = this.appName_;
        _os_.putString(_app_Name);
        _os_.putByte((byte)3);
        String _app_Icon = this.appIcon_;
        _os_.putString(_app_Icon);
        _os_.putByte((byte)3);
        String _app_Desc = this.appDesc_;
        _os_.putString(_app_Desc);
        // orgId_ uses tag 2 with putLong, while appType_ later shares tag 2 but uses putInt, so
        // the reader must call getLong and getInt at the matching positions.
        _os_.putByte((byte)2);
        long _org_Id = this.orgId_;
        _os_.putLong(_org_Id);
        // List header: tag 4 for the list itself, then 2 for its long elements.
        _os_.putByte((byte)4);
        _os_.putByte((byte)2);
        // A null list writes one zero byte in place of the putInt count, and size() counts it as
        // one byte; unpackData reads that slot with getInt and leaves the field unassigned when
        // the count is 0.
        if (this.deptIds_ == null) {
            _os_.putByte((byte)0);
        } else {
            // Writes the count, then one long per element; for example [7, 9] gives putInt(2),
            // putLong(7), putLong(9).
            _os_.putInt(deptIds_.size());
            for (int _i_ = 0; _i_ < this.deptIds_.size(); ++_i_) {
                // Unboxing to long means a null element in the list throws NullPointerException
                // here, and in size() as well.
                long _dept_Ids_i_ = this.deptIds_.get(_i_);
                _os_.putLong(_dept_Ids_i_);
            }
        }
        _os_.putByte((byte)4);
        _os_.putByte((byte)2);
        // Same layout as deptIds_, including the single zero byte written for null.
        if (this.uids_ == null) {
            _os_.putByte((byte)0);
        } else {
            _os_.putInt(uids_.size());
            for (int _i_ = 0; _i_ < this.uids_.size(); ++_i_) {
                long _uids_i_ = this.uids_.get(_i_);
                _os_.putLong(_uids_i_);
            }
        }
        _os_.putByte((byte)1);
        boolean _is_Org = this.isOrg_;
        _os_.putBoolean(_is_Org);
        _os_.putByte((byte)3);
        String _web_Url = this.webUrl_;
        _os_.putString(_web_Url);
        _os_.putByte((byte)2);
        int _app_Type = this.appType_;
        _os_.putInt(_app_Type);
        _os_.putByte((byte)3);
        String _short_App_Md5 = this.shortAppMd5_;
        _os_.putString(_short_App_Md5);
        _os_.putByte((byte)3);
        String _short_App_Upload_Url = this.shortAppUploadUrl_;
        _os_.putString(_short_App_Upload_Url);
        // Tag 8 marks the byte array, which is the final field.
        _os_.putByte((byte)8);
        byte[] _file_Bytes = this.fileBytes_;
        _os_.putBytes(_file_Bytes);
    }

	public void setAdminUrl(String AdminUrl) {
    	this.adminUrl_ = AdminUrl;
    }

    public void setAppDesc(String AppDesc) {
        this.appDesc_ = AppDesc;
    }

    public void setAppIcon(String AppIcon) {
        this.appIcon_ = AppIcon;
    }

    public void setAppId(String AppId) {
        this.appId_ = AppId;
    }

    public void setAppName(String AppName) {
        this.appName_ = AppName;
    }

    public void setAppSecret(String AppSecret) {
        this.appSecret_ = AppSecret;
    }

    public void setAppToken(String appToken) {
		this.appToken_ = appToken;
	}

    public void setAppType(int appType) {
		this.appType_ = appType;
	}

    public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl_ = callbackUrl;
	}

    public void setDeptIds(ArrayList<Long> deptIds) {
		this.deptIds_ = deptIds;
	}

    public void setFileBytes(byte[] fileBytes) {
		this.fileBytes_ = fileBytes;
	}

    public void setH5Url(String h5Url) {
		this.h5Url_ = h5Url;
	}

    public void setIpList(String IpList) {
        this.ipList_ = IpList;
    }

    public void setIsOrg(boolean isOrg) {
		this.isOrg_ = isOrg;
	}

    public void setOrgId(long OrgId) {
        this.orgId_ = OrgId;
    }

    public void setShortAppMd5(String shortAppMd5) {
		this.shortAppMd5_ = shortAppMd5;
	}

    public void setShortAppUploadUrl(String shortAppUploadUrl) {
		this.shortAppUploadUrl_ = shortAppUploadUrl;
	}

    public void setUids(ArrayList<Long> uids) {
		this.uids_ = uids;
	}

    public void setWebUrl(String webUrl) {
		this.webUrl_ = webUrl;
	}

    @Override
    public int size() {
        // Starts from a fixed allowance for the count and tag bytes, then adds each value's
        // encoded size through PackBuffer's sizeOf helpers, in packData's order.
        int _size_ = 23;
        _size_ += PackBuffer.sizeOfString(this.appId_);
        _size_ += PackBuffer.sizeOfString(this.appSecret_);
        _size_ += PackBuffer.sizeOfString(this.appToken_);
        _size_ += PackBuffer.sizeOfString(this.ipList_);
        _size_ += PackBuffer.sizeOfString(this.callbackUrl_);
        _size_ += PackBuffer.sizeOfString(this.h5Url_);
        _size_ += PackBuffer.sizeOfString(this.adminUrl_);
        _size_ += PackBuffer.sizeOfString(this.appName_);
        _size_ += PackBuffer.sizeOfString(this.appIcon_);
        _size_ += PackBuffer.sizeOfString(this.appDesc_);
        _size_ += PackBuffer.sizeOfLong(this.orgId_);
        // A null list adds one byte, matching the zero byte packData writes; otherwise the count
        // and each element are sized.
        if (this.deptIds_ == null) {
            ++_size_;
        } else {
            _size_ += PackBuffer.sizeOfInt(deptIds_.size());
            for (int _i_ = 0; _i_ < this.deptIds_.size(); ++_i_) {
                long _dept_Ids_i_ = this.deptIds_.get(_i_);
                _size_ += PackBuffer.sizeOfLong(_dept_Ids_i_);
            }
        }
        if (this.uids_ == null) {
            ++_size_;
        } else {
            _size_ += PackBuffer.sizeOfInt(uids_.size());
            for (int _i_ = 0; _i_ < this.uids_.size(); ++_i_) {
                long _uids_i_ = this.uids_.get(_i_);
                _size_ += PackBuffer.sizeOfLong(_uids_i_);
            }
        }
        _size_ += PackBuffer.sizeOfString(this.webUrl_);
        _size_ += PackBuffer.sizeOfInt(this.appType_);
        _size_ += PackBuffer.sizeOfString(this.shortAppMd5_);
        _size_ += PackBuffer.sizeOfString(this.shortAppUploadUrl_);
        // Must stay in step with packData: a field added there needs its value size added here and
        // its tag bytes reflected in the starting constant.
        _size_ += PackBuffer.sizeOfBytes(this.fileBytes_);
        return _size_;
    }

    @Override
    public void unpackData(PackBuffer _os_) throws PackException {
        // Field count written by the sender; any count below 19 means fields are missing and
        // raises PACK_LENGTH_ERROR in the final else branch.
        byte _ns_ = _os_.getByte();
        if (( _ns_ >= 19 )) {
            // Each field's tag is read and checked before its value. A mismatch throws
            // PACK_TYPEMATCH_ERROR but leaves the fields already read assigned, so the object can
            // end up partly filled.
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _app_Id = _os_.getString();
                this.appId_ = _app_Id;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _app_Secret = _os_.getString();
                this.appSecret_ = _app_Secret;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _app_Token = _os_.getString();
                this.appToken_ = _app_Token;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _ip_List = _os_.getString();
                this.ipList_ = _ip_List;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _callback_Url = _os_.getString();
                this.callbackUrl_ = _callback_Url;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _h5_Url = _os_.getString();
                this.h5Url_ = _h5_Url;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _admin_Url = _os_.getString();
                this.adminUrl_ = _admin_Url;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _app_Name = _os_.getString();
                this.appName_ = _app_Name;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _app_Icon = _os_.getString();
                this.appIcon_ = _app_Icon;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _app_Desc = _os_.getString();
                this.appDesc_ = _app_Desc;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)2)) {
                long _org_Id = _os_.getLong();
                this.orgId_ = _org_Id;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Only the list tag is checked here; the element reads that follow use getLong to
            // match packData's putLong.
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)4)) {
                int _size_2_ = _os_.getInt();
                // Counts outside 0..10485760 are rejected before allocating, so a corrupt count
                // cannot request an oversized ArrayList.
                if (_size_2_ > 10485760 || _size_2_ < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // A count of 0 allocates nothing, so deptIds_ keeps its previous value, which is
                // null on a fresh instance.
                if ( _size_2_ > 0 )
                    deptIds_ = new ArrayList<Long>(_size_2_);
                for (int _i_ = 0; _i_ < _size_2_; ++_i_) {
                    long _vdeptIds_;
                    _vdeptIds_ = _os_.getLong();
                    // deptIds_ is non-null at this point because a positive count allocated it
                    // above.
                    Long _deptIds_i_ = new Long(_vdeptIds_);
                    deptIds_.add(_deptIds_i_);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)4)) {
                int _size_2_ = _os_.getInt();
                if (_size_2_ > 10485760 || _size_2_ < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // As with deptIds_, a count of 0 leaves uids_ unassigned.
                if ( _size_2_ > 0 )
                    uids_ = new ArrayList<Long>(_size_2_);
                for (int _i_ = 0; _i_ < _size_2_; ++_i_) {
                    long _vuids_;
                    _vuids_ = _os_.getLong();
                    Long _uids_i_ = new Long(_vuids_);
                    uids_.add(_uids_i_);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)1)) {
                boolean _is_Org = _os_.getBoolean();
                this.isOrg_ = _is_Org;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _web_Url = _os_.getString();
                this.webUrl_ = _web_Url;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)2)) {
                // appType_ shares tag 2 with orgId_ but is read with getInt to match packData's
                // putInt.
                int _app_Type = _os_.getInt();
                this.appType_ = _app_Type;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _short_App_Md5 = _os_.getString();
                this.shortAppMd5_ = _short_App_Md5;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _short_App_Upload_Url = _os_.getString();
                this.shortAppUploadUrl_ = _short_App_Upload_Url;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)8)) {
                byte[] _file_Bytes = _os_.getBytes();
                this.fileBytes_ = _file_Bytes;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Fields beyond the 19 known ones are skipped; for example, a count of 21 calls
            // skipField twice, so a sender with extra trailing fields can still be read.
            for (int _i_ = 19; _i_ < _ns_; ++_i_) {
                _os_.skipField();
            }
        } else {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
    }
}
