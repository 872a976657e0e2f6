/*
 * Converts an app record to and from a PackBuffer. The layout is a leading byte giving how many
 * fields follow, then each field as a type tag byte plus its value, in the fixed order that
 * names() lists. The first 25 fields are always written. The last seven are written only up to the
 * last one that differs from its default. packData and size compute that count the same way and
 * must produce the same bytes, so any change to one must be mirrored in the other. unpackData
 * reads the count and checks every tag. It reads the later fields only when the count reaches
 * them, then skips any fields beyond the 32 it knows.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AppInfo implements Packable {

	/**
	 * Builds a new list on every call, so callers may change it freely. Position i holds the name
	 * of the field written (i+1)-th on the wire. For example, index 25 is "tokenType", the 26th
	 * field, which appears only when the count byte is at least 26.
	 */
	public static ArrayList<String> names() {
	    ArrayList<String> res = new ArrayList<String>(32);
	    res.add("app_id");//1
	    res.add("app_type");//2
	    res.add("h5_feature");//3
	    res.add("androidPackage");//4
	    res.add("androidActivity");//5
	    res.add("iosSchema");//6
	    res.add("app_name");//7
	    res.add("description");//8
	    res.add("icon");//9
	    res.add("app_language");//10
	    res.add("version");//11
	    res.add("need_auth");//12
	    res.add("is_subscribe");//13
	    res.add("app_position");//14
	    res.add("tag");//15
	    res.add("org_type");//16
	    res.add("source");//17
	    res.add("appAbstract");//18
	    res.add("textIntroduction");//19
	    res.add("imgIntroduction");//20
	    res.add("isOrg");//21
	    res.add("name");//22
	    res.add("mobile");//23
	    res.add("address");//24
	    res.add("adminUrl");//25
	    res.add("tokenType");//26
	    res.add("appShortcuts");//27
	    res.add("visibleSetting");//28
	    res.add("orgId");//29
	    res.add("status");//30
	    res.add("isAllOrg");//31
	    res.add("webUrl");//32
	    return res;
	}
	
	public String	getAddress() {
		return address_;
	}

	public String	getAdminUrl() {
		return adminUrl_;
	}

	public String	getAndroidActivity() {
		return androidActivity_;
	}

	public String	getAndroidPackage() {
		return androidPackage_;
	}

	public String	getAppAbstract() {
		return appAbstract_;
	}

	public String	getAppId() {
		return appId_;
	}

	public String	getAppLanguage() {
		return appLanguage_;
	}

	public String	getAppName() {
		return appName_;
	}

	public int	getAppPosition() {
		return appPosition_;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it are seen by later packData
	 * and size calls.
	 */
	public ArrayList<ShortCutVo>	getAppShortcuts() {
		return appShortcuts_;
	}

	public int	getAppType() {
		return appType_;
	}

	public String	getDescription() {
		return description_;
	}

	public String	getH5Feature() {
		return h5Feature_;
	}

	public String	getIcon() {
		return icon_;
	}

	public String	getImgIntroduction() {
		return imgIntroduction_;
	}

	public String	getIosSchema() {
		return iosSchema_;
	}

	public int	getIsAllOrg() {
		return isAllOrg_;
	}

	public int	getIsOrg() {
		return isOrg_;
	}

	public int	getIsSubscribe() {
		return isSubscribe_;
	}

	public String	getMobile() {
		return mobile_;
	}

	public String	getName() {
		return name_;
	}

	public int	getNeedAuth() {
		return needAuth_;
	}

	public long	getOrgId() {
		return orgId_;
	}

	public int	getOrgType() {
		return orgType_;
	}

	public int	getSource() {
		return source_;
	}

	public int	getStatus() {
		return status_;
	}

	public int	getTag() {
		return tag_;
	}

	public String	getTextIntroduction() {
		return textIntroduction_;
	}

	public int	getTokenType() {
		return tokenType_;
	}

	public int	getVersion() {
		return version_;
	}

	/**
	 * Returns the stored instance, which is non-null on a fresh object because the field has an
	 * initializer.
	 */
	public VisibleSetting	getVisibleSetting() {
		return visibleSetting_;
	}

	public String	getWebUrl() {
		return webUrl_;
	}

	@Override
	public void packData(PackBuffer buffer) {
		// Holds the number of fields to write, from 25 to 32. It goes out as the first byte, and
		// unpackData later reads it as its length.
		byte maxLength;
		// A null webUrl_ also fails this test, so a null URL forces all 32 fields, the same as a
		// non-empty one.
		if ("".equals(webUrl_)){
			// Each decrement drops one more trailing field, but only when that field holds its
			// default and every field after it was already dropped. The first non-default field,
			// counting from the end, stops the chain. On a fresh object this gives 31, 30, 29, 28,
			// then stops because visibleSetting_ is non-null, so 28 fields are written.
			maxLength = 31;
			if (isAllOrg_ == 0){
				maxLength--;
				if (status_ == 0){
					maxLength--;
					if (orgId_ == 0){
						maxLength--;
						if (visibleSetting_ == null){
							maxLength--;
							if (appShortcuts_ == null){
								maxLength--;
								if (tokenType_ == 0){
									// Reached only when all seven trailing fields are at their
									// defaults (with visibleSetting_ and appShortcuts_ null),
									// giving 25, the mandatory fields only.
									maxLength--;
								}
							}
						}
					}
				}
			}
		} else {
			maxLength = 32;
		}
		// The field count must come first, because the reader decides which optional fields to
		// expect from it.
		buffer.packByte(maxLength);
		// Tag 3 precedes every string value and tag 2 precedes every int or long value. unpackData
		// checks these same tags, so the pairs must stay aligned with the reads there.
		buffer.packByte((byte)3);
		buffer.packString(appId_);
		buffer.packByte((byte)2);
		buffer.packInt(appType_);
		buffer.packByte((byte)3);
		buffer.packString(h5Feature_);
		buffer.packByte((byte)3);
		buffer.packString(androidPackage_);
		buffer.packByte((byte)3);
		buffer.packString(androidActivity_);
		buffer.packByte((byte)3);
		buffer.packString(iosSchema_);
		buffer.packByte((byte)3);
		buffer.packString(appName_);
		buffer.packByte((byte)3);
		buffer.packString(description_);
		buffer.packByte((byte)3);
		buffer.packString(icon_);
		buffer.packByte((byte)3);
		buffer.packString(appLanguage_);
		buffer.packByte((byte)2);
		buffer.packInt(version_);
		buffer.packByte((byte)2);
		buffer.packInt(needAuth_);
		buffer.packByte((byte)2);
		buffer.packInt(isSubscribe_);
		buffer.packByte((byte)2);
		buffer.packInt(appPosition_);
		buffer.packByte((byte)2);
		buffer.packInt(tag_);
		buffer.packByte((byte)2);
		buffer.packInt(orgType_);
		buffer.packByte((byte)2);
		buffer.packInt(source_);
		buffer.packByte((byte)3);
		buffer.packString(appAbstract_);
		buffer.packByte((byte)3);
		buffer.packString(textIntroduction_);
		buffer.packByte((byte)3);
		buffer.packString(imgIntroduction_);
		buffer.packByte((byte)2);
		buffer.packInt(isOrg_);
		buffer.packByte((byte)3);
		buffer.packString(name_);
		buffer.packByte((byte)3);
		buffer.packString(mobile_);
		buffer.packByte((byte)3);
		buffer.packString(address_);
		buffer.packByte((byte)3);
		buffer.packString(adminUrl_);
		// The count only takes values from 25 to 32, so each != test here means "more than N
		// fields". Each nesting level writes exactly one more trailing field, in names() order.
		if (maxLength != 25){
			buffer.packByte((byte)2);
			// tokenType_ is written, even when it is 0, whenever any field after it is
			// non-default.
			buffer.packInt(tokenType_);
			if (maxLength != 26){
				// The list is written as tag 4, then the element tag 6, then the element count,
				// then each ShortCutVo's own packed bytes in list order.
				buffer.packByte((byte)4);
				buffer.packByte((byte)6);
				// A null list still needs a slot when a later field is non-default. It is written
				// as a single zero byte, which reads back as an empty count.
				if (appShortcuts_ == null) {
					buffer.packByte((byte)0);
				} else {
					buffer.packInt(appShortcuts_.size());
					for (int _i = 0; _i < appShortcuts_.size(); ++_i) {
						appShortcuts_.get(_i).packData(buffer);
					}
				}
				if (maxLength != 27){
					// If visibleSetting_ is null but a later field is non-default, a fresh default
					// VisibleSetting is packed in its place. For example, a null setting with
					// orgId_ 7 gives a count of 29, and the struct slot is filled. size does the
					// same, so the lengths agree.
					buffer.packByte((byte)6);
					(visibleSetting_ == null ? new VisibleSetting() : visibleSetting_).packData(buffer);
					if (maxLength != 28){
						buffer.packByte((byte)2);
						// orgId_ is the only long field, so its value goes through packLong even
						// though it shares tag 2 with the ints.
						buffer.packLong(orgId_);
						if (maxLength != 29){
							buffer.packByte((byte)2);
							buffer.packInt(status_);
							if (maxLength != 30){
								buffer.packByte((byte)2);
								buffer.packInt(isAllOrg_);
								// Reached only when the count is 32, which happens when webUrl_ is
								// non-empty or null.
								if (maxLength != 31){
									buffer.packByte((byte)3);
									buffer.packString(webUrl_);
								}
							}
						}
					}
				}
			}
		}
	}

	
	public void setAddress(String	address) {
		address_ = address;
	}

	public void setAdminUrl(String	adminUrl) {
		adminUrl_ = adminUrl;
	}

	public void setAndroidActivity(String	androidActivity) {
		androidActivity_ = androidActivity;
	}

	public void setAndroidPackage(String	androidPackage) {
		androidPackage_ = androidPackage;
	}

	public void setAppAbstract(String	appAbstract) {
		appAbstract_ = appAbstract;
	}

	public void setAppId(String	appId) {
		appId_ = appId;
	}

	public void setAppLanguage(String	appLanguage) {
		appLanguage_ = appLanguage;
	}

	public void setAppName(String	appName) {
		appName_ = appName;
	}

	public void setAppPosition(int	appPosition) {
		appPosition_ = appPosition;
	}

	public void setAppShortcuts(ArrayList<ShortCutVo>	appShortcuts) {
		appShortcuts_ = appShortcuts;
	}

	public void setAppType(int	appType) {
		appType_ = appType;
	}

	public void setDescription(String	description) {
		description_ = description;
	}

	public void setH5Feature(String	h5Feature) {
		h5Feature_ = h5Feature;
	}

	public void setIcon(String	icon) {
		icon_ = icon;
	}

	public void setImgIntroduction(String	imgIntroduction) {
		imgIntroduction_ = imgIntroduction;
	}

	public void setIosSchema(String	iosSchema) {
		iosSchema_ = iosSchema;
	}

	public void setIsAllOrg(int	isAllOrg) {
		isAllOrg_ = isAllOrg;
	}

	public void setIsOrg(int	isOrg) {
		isOrg_ = isOrg;
	}

	public void setIsSubscribe(int	isSubscribe) {
		isSubscribe_ = isSubscribe;
	}

	public void setMobile(String	mobile) {
		mobile_ = mobile;
	}

	public void setName(String	name) {
		name_ = name;
	}

	public void setNeedAuth(int	needAuth) {
		needAuth_ = needAuth;
	}

	public void setOrgId(long	orgId) {
		orgId_ = orgId;
	}

	public void setOrgType(int	orgType) {
		orgType_ = orgType;
	}

	public void setSource(int	source) {
		source_ = source;
	}

	public void setStatus(int	status) {
		status_ = status;
	}

	public void setTag(int	tag) {
		tag_ = tag;
	}

	public void setTextIntroduction(String	textIntroduction) {
		textIntroduction_ = textIntroduction;
	}

	public void setTokenType(int	tokenType) {
		tokenType_ = tokenType;
	}

	public void setVersion(int	version) {
		version_ = version;
	}

	public void setVisibleSetting(VisibleSetting	visibleSetting) {
		visibleSetting_ = visibleSetting;
	}

	public void setWebUrl(String	webUrl) {
		webUrl_ = webUrl;
	}


	@Override
	public int size() {
		// Must repeat packData's count rule exactly. Otherwise the reported size would not match
		// the bytes actually written.
		byte maxLength;
		if ("".equals(webUrl_)){
			maxLength = 31;
			if (isAllOrg_ == 0){
				maxLength--;
				if (status_ == 0){
					maxLength--;
					if (orgId_ == 0){
						maxLength--;
						if (visibleSetting_ == null){
							maxLength--;
							if (appShortcuts_ == null){
								maxLength--;
								if (tokenType_ == 0){
									maxLength--;
								}
							}
						}
					}
				}
			}
		} else {
			maxLength = 32;
		}
		// The 26 covers the one count byte plus one tag byte for each of the 25 mandatory fields.
		// Their value sizes are added below.
		int totalSize = 26;
		totalSize += PackBuffer.stringSize(appId_);
		totalSize += PackBuffer.intSize(appType_);
		totalSize += PackBuffer.stringSize(h5Feature_);
		totalSize += PackBuffer.stringSize(androidPackage_);
		totalSize += PackBuffer.stringSize(androidActivity_);
		totalSize += PackBuffer.stringSize(iosSchema_);
		totalSize += PackBuffer.stringSize(appName_);
		totalSize += PackBuffer.stringSize(description_);
		totalSize += PackBuffer.stringSize(icon_);
		totalSize += PackBuffer.stringSize(appLanguage_);
		totalSize += PackBuffer.intSize(version_);
		totalSize += PackBuffer.intSize(needAuth_);
		totalSize += PackBuffer.intSize(isSubscribe_);
		totalSize += PackBuffer.intSize(appPosition_);
		totalSize += PackBuffer.intSize(tag_);
		totalSize += PackBuffer.intSize(orgType_);
		totalSize += PackBuffer.intSize(source_);
		totalSize += PackBuffer.stringSize(appAbstract_);
		totalSize += PackBuffer.stringSize(textIntroduction_);
		totalSize += PackBuffer.stringSize(imgIntroduction_);
		totalSize += PackBuffer.intSize(isOrg_);
		totalSize += PackBuffer.stringSize(name_);
		totalSize += PackBuffer.stringSize(mobile_);
		totalSize += PackBuffer.stringSize(address_);
		totalSize += PackBuffer.stringSize(adminUrl_);
		if (maxLength != 25){
			// Each optional scalar or struct field adds its one tag byte before its value size.
			totalSize++;
			totalSize += PackBuffer.intSize(tokenType_);
			if (maxLength != 26){
				// The list field adds two tag bytes, 4 and 6, as packData writes them.
				totalSize += 2;
				if (appShortcuts_ == null) {
					// Matches the single zero byte packData writes for a null list.
					totalSize++;
				} else {
					// A non-null list adds its count's encoded size plus each element's own
					// size(). An empty list counts as only the count's size.
					totalSize += PackBuffer.intSize(appShortcuts_.size());
					for (int _i = 0; _i < appShortcuts_.size(); ++_i) {
						totalSize += appShortcuts_.get(_i).size();
					}
				}
				if (maxLength != 27){
					totalSize++;
					// Sizes a fresh default instance when visibleSetting_ is null, mirroring the
					// substitution in packData.
					totalSize += (visibleSetting_ == null ? new VisibleSetting() : visibleSetting_).size();
					if (maxLength != 28){
						totalSize++;
						totalSize += PackBuffer.longSize(orgId_);
						if (maxLength != 29){
							totalSize++;
							totalSize += PackBuffer.intSize(status_);
							if (maxLength != 30){
								totalSize++;
								totalSize += PackBuffer.intSize(isAllOrg_);
								if (maxLength != 31){
									totalSize++;
									totalSize += PackBuffer.stringSize(webUrl_);
								}
							}
						}
					}
				}
			}
		}
		return totalSize;
	}
	


	@Override
	public void unpackData(PackBuffer buffer) throws PackException {
		// The sender's field count. It decides which optional fields are read and how many unknown
		// ones are skipped.
		byte length = buffer.unpackByte();
		// Any count below the 25 mandatory fields is rejected with code 3 before any field is
		// read.
		if (length < 25) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each field's tag is checked with matchType against the expected base type, and a
		// mismatch throws code 5. Fields are assigned as they are read, so a failure partway
		// through leaves the earlier fields already overwritten.
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appId_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appType_ = buffer.unpackInt();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		h5Feature_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		androidPackage_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		androidActivity_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		iosSchema_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appName_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		description_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		icon_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appLanguage_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		version_ = buffer.unpackInt();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		needAuth_ = buffer.unpackInt();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isSubscribe_ = buffer.unpackInt();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appPosition_ = buffer.unpackInt();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		tag_ = buffer.unpackInt();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgType_ = buffer.unpackInt();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		source_ = buffer.unpackInt();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appAbstract_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		textIntroduction_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		imgIntroduction_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isOrg_ = buffer.unpackInt();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		name_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		mobile_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		address_ = buffer.unpackString();
		if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		adminUrl_ = buffer.unpackString();
		// Set to 32, the number of fields this class knows. Fields numbered above this are skipped
		// at the end.
		byte index = 32;
		// Optional fields are read only when the count reaches them. Any field beyond the count
		// keeps its current value, which on a fresh object is its initializer. For example, a
		// count of 25 leaves tokenType_ at 0 and webUrl_ at "".
		if (length >= 26){
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			tokenType_ = buffer.unpackInt();
			if (length >= 27){
				if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int length6 = buffer.unpackInt();
				// The count must lie between 0 and 10485760, otherwise code 3 is thrown. A zero
				// count allocates no list, so appShortcuts_ keeps whatever it held before, which
				// is null on a fresh object.
				if (length6 > 10485760 || length6 < 0){
					throw new PackException(3, "PACK_LENGTH_ERROR");
				} else if (length6 > 0) {
					appShortcuts_ = new ArrayList<ShortCutVo>(length6);
				}
				for (int _i=0;_i<length6;++_i) {
					// Each element is decoded in order by its own unpackData. An exception there
					// stops the loop with a partly filled list.
					ShortCutVo _x = new ShortCutVo();
					_x.unpackData(buffer);
					appShortcuts_.add(_x);
				}
				if (length >= 28){
					if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)6)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					// Reuses the existing instance and decodes into it. A new one is created only
					// when the field is null, for example after setVisibleSetting(null).
					if (visibleSetting_ == null) {
						visibleSetting_ = new VisibleSetting();
					}
					visibleSetting_.unpackData(buffer);
					if (length >= 29){
						if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						// Read with unpackLong to match the packLong write in packData.
						orgId_ = buffer.unpackLong();
						if (length >= 30){
							if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}
							status_ = buffer.unpackInt();
							if (length >= 31){
								if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								}
								isAllOrg_ = buffer.unpackInt();
								if (length >= 32){
									if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
										throw new PackException(5, "PACK_TYPEMATCH_ERROR");
									}
									webUrl_ = buffer.unpackString();
								}
							}
						}
					}
				}
			}
		}
		// skip fields added by newer protocol versions
		while (index < length) {
			// For example, a count of 34 gives two skipField calls, moving past fields 33 and 34.
			// For any count up to 32 the loop does not run.
			buffer.skipField();
			index++;
		}
	}


	/**
	 * The initializers of the seven trailing fields, from tokenType_ to webUrl_, are the defaults
	 * packData compares against when dropping fields from the end. Changing one changes how many
	 * fields a fresh object writes.
	 */
	protected int		tokenType_ = 0;

	/**
	 * Null by default. Once a list is set, even an empty one, packData no longer treats this field
	 * as droppable.
	 */
	protected ArrayList<ShortCutVo> appShortcuts_;

	/**
	 * Non-null by default, so a fresh object never drops this field and writes at least 28 fields.
	 */
	protected VisibleSetting	visibleSetting_ = new VisibleSetting();

	protected long		orgId_ = 0;

	protected int		status_ = 0;

	protected int		isAllOrg_ = 0;

	/**
	 * Defaults to "". Any other value, null included, makes packData and size use all 32 fields.
	 */
	protected String	webUrl_ = "";

	
	/**
	 * The mandatory fields have no initializers, so on a fresh object the strings are null and the
	 * ints are 0.
	 */
	protected String	appId_;
	
	protected int	appType_;
	
	protected String	h5Feature_;
	
	protected String	androidPackage_;
	
	protected String	androidActivity_;
	
	protected String	iosSchema_;
	
	protected String	appName_;
	
	protected String	description_;
	
	protected String	icon_;
	
	protected String	appLanguage_;
	
	protected int	version_;
	
	protected int	needAuth_;
	
	protected int	isSubscribe_;
	
	protected int	appPosition_;
	
	protected int	tag_;
	
	protected int	orgType_;
	
	protected int	source_;
	
	protected String	appAbstract_;
	
	protected String	textIntroduction_;
	
	protected String	imgIntroduction_;
	
	protected int	isOrg_;
	
	protected String	name_;
	
	protected String	mobile_;
	
	protected String	address_;
	
	protected String	adminUrl_;
	
}
