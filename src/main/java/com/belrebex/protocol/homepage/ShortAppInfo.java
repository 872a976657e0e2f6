/*
 * Holds two strings, fileMd5_ and downloadUrl_, and converts them to and from a PackBuffer as a
 * count byte of 2 followed by two strings, each preceded by tag 3.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ShortAppInfo implements Packable {
	protected String fileMd5_;
	protected String downloadUrl_;

    public ShortAppInfo() {

    }

    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(2);
        ret.add("fileMd5");
        ret.add("downloadUrl");
        return ret;
    }

    public String getDownloadUrl() {
		return downloadUrl_;
	}

    public String getFileMd5() {
		return fileMd5_;
	}

	@Override
    public void packData(PackBuffer _os_) {
        _os_.putByte((byte)2);
        _os_.putByte((byte)3);
        String _file_Md5 = this.fileMd5_;
        _os_.putString(_file_Md5);
        _os_.putByte((byte)3);
        String _download_Url = this.downloadUrl_;
        _os_.putString(_download_Url);
    }

    public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl_ = downloadUrl;
	}

    public void setFileMd5(String fileMd5) {
		this.fileMd5_ = fileMd5;
	}

    @Override
    public int size() {
        // 3 covers the count byte and the two string tag bytes.
        int _size_ = 3;
        _size_ += PackBuffer.sizeOfString(this.fileMd5_);
        _size_ += PackBuffer.sizeOfString(this.downloadUrl_);
        return _size_;
    }

    @Override
    public void unpackData(PackBuffer _os_) throws PackException {
        byte _ns_ = _os_.getByte();
        // A count below 2 raises PACK_LENGTH_ERROR, and a mismatched tag raises
        // PACK_TYPEMATCH_ERROR, possibly after fileMd5_ has already been set.
        if (( _ns_ >= 2 )) {
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _file_Md5 = _os_.getString();
                this.fileMd5_ = _file_Md5;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
                String _download_Url = _os_.getString();
                this.downloadUrl_ = _download_Url;
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Skips extra trailing fields; for example, a count of 4 skips two.
            for (int _i_ = 2; _i_ < _ns_; ++_i_) {
                _os_.skipField();
            }
        } else {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
    }
}
