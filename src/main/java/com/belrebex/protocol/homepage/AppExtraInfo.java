/*
 * Bundles an app id with two nested records, an AppDescInfo and a DeveloperInfo, and moves them
 * through the packer's tagged binary format. packData writes the app id under tag 3. It then
 * writes each nested record under tag 6 by delegating to that record's own packData, so the record
 * writes its own field count and tags. size and unpackData delegate to the nested records in the
 * same way.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 
 * app额外信息描述
 */
public class AppExtraInfo implements Packable {

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("appId");
		names.add("appDesc");
		names.add("developer");
		return names;
	}

	/**
	 * Both nested records start non-null, so a fresh instance can be sized and packed without
	 * calling the setters.
	 */
	protected AppDescInfo appDesc_ = new AppDescInfo();
	protected String appId_;
	protected DeveloperInfo developer_ = new DeveloperInfo();

	public AppExtraInfo() {
	}

	public AppDescInfo getAppDesc() {
		return appDesc_;
	}

	public String getAppId() {
		return appId_;
	}

	public DeveloperInfo getDeveloper() {
		return developer_;
	}

	@Override
	public void packData(PackBuffer buffer) {
		buffer.putByte((byte) 3);
		buffer.putByte((byte) 3);
		buffer.putString(appId_);
		// Tag 6 marks a nested object. The nested packData that follows writes its own count byte
		// and tags.
		buffer.putByte((byte) 6);
		appDesc_.packData(buffer);
		buffer.putByte((byte) 6);
		developer_.packData(buffer);
	}

	public void setAppDesc(AppDescInfo appDesc) {
		appDesc_ = appDesc;
	}

	public void setAppId(String appId) {
		appId_ = appId;
	}

	public void setDeveloper(DeveloperInfo developer) {
		developer_ = developer;
	}

	@Override
	public int size() {
		// The 4 covers this object's count byte and its three tags. appDesc_.size() adds its own
		// count and tag bytes.
		int _rn = 4;

		_rn += PackBuffer.sizeOfString(appId_);
		_rn += appDesc_.size();
		_rn += developer_.size();
		return _rn;
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException {
		byte _i = 3;
		byte _fc = buffer.getByte();
		if (_fc < 3) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}

		appId_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 6)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		// A null left by setAppDesc(null) is replaced. Otherwise the existing instance, including
		// one passed to the setter, is overwritten in place.
		if (null == appDesc_) {
			appDesc_ = new AppDescInfo();
		}
		appDesc_.unpackData(buffer);
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 6)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		if (null == developer_) {
			developer_ = new DeveloperInfo();
		}
		developer_.unpackData(buffer);

		// skip fields added by newer protocol versions
		while (_i++ < _fc) {
			// With _fc = 4 the loop skips one field, at _i = 3.
			buffer.skipField();
		}
	}

}
