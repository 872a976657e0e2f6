/*
 * Holds one shortcut record and converts it to and from a tagged byte layout. packData writes a
 * count byte, then a type byte and a value for every field it includes. size computes the same
 * byte length by the same rules, and unpackData reads the layout back, checking every type byte.
 * The first 15 fields on the wire are always written. The 22 after them are dropped from the end
 * while they hold 0, "", false or null, so all three methods must agree on field order and on that
 * trimming chain.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Holds its nested VisibleSetting and ShortAppInfo by reference and packs each of them inline
 * after a type byte 6.
 */
public class ShortCutVo implements Packable {
	/**
	 * The 15 fields declared from here through accountId_ are always packed, although shortCutId_
	 * comes last among them on the wire. The strings in this block have no initializer, so they
	 * start as null.
	 */
	protected long shortCutId_;
	protected int targetType_;
	protected String target_;
	protected String name_;
	protected String icon_;
	protected int parentId_;
	protected int sequence_;
	protected int type_;
	protected String appId_;
	protected int appSrc_;
	protected int rGet_;
	protected String desc_;
	protected int isNew_;
	protected long siteId_;
	protected long accountId_;
	/**
	 * From tokenType_ onward every field is optional on the wire. Trimming treats 0, "", false and
	 * null as defaults, so a string set to null instead of "" is not a default: it stays in the
	 * packed tail, and so does every earlier optional field.
	 */
	protected int tokenType_ = 0;
	protected VisibleSetting visibleSetting_ = new VisibleSetting();//可见范围设置
	protected int isVisibleModified_ = 0;//可见范围是否被改过
	protected long gId_ = 0;
	protected boolean needUpdateApp_ = false;
	protected int isHot_ = 0;
	protected int isWebUrl_ = 0;
	protected String webUrl_ = "";
	protected String bgColor_ = "";
	protected String tokenParam_ = "";
	protected String message_ = "";//附加信息
	protected String searchConfig_ = "";//搜索关键字配置
	protected String bubbleName_ = "";
	protected String exId_ = "";
	protected int isAll_ = 0;//是否全部用户都安装
	protected int subscribed_ = 0;
	protected String adminUrl_ = ""; //管理页面地址
	protected int tag_ = 0;
	protected int shortcutTag_ = 0;
	protected int xsTag_ = 0;
	protected int isShortApp_ = 0;
	/**
	 * This starts non-null, and trimming in packData and size begins only when it is null. A
	 * freshly built object therefore packs all 37 fields, and setting this to null is what lets
	 * the tail shrink.
	 */
	protected ShortAppInfo ShortAppInfo_ = new ShortAppInfo();
	
	/**
	 * Returns a new list on every call, holding the 37 field names in the order packData writes
	 * them, so shortCutId follows accountId. The capacity of 37 matches that count.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(37);
		names.add("targetType");
		names.add("target");
		names.add("name");
		names.add("icon");
		names.add("parentId");
		names.add("sequence");
		names.add("type");
		names.add("appId");
		names.add("appSrc");
		names.add("rGet");
		names.add("desc");
		names.add("isNew");
		names.add("siteId");
		names.add("accountId");
		names.add("shortCutId");
		names.add("tokenType");
		names.add("visibleSetting");
		names.add("isVisibleModified");
		names.add("gId");
		names.add("needUpdateApp");
		names.add("isHot");
		names.add("isWebUrl");
		names.add("webUrl");
		names.add("bgColor");
		names.add("tokenParam");
		names.add("message");
		names.add("searchConfig");
		names.add("bubbleName");
		names.add("exId");
		names.add("isAll");
		names.add("subscribed");
		names.add("adminUrl");
		names.add("tag");
		names.add("shortcutTag");
		names.add("xsTag");
		names.add("isShortApp");
		names.add("ShortAppInfo");
		return names;
	}
	
	/**
	 * The getters return fields as stored, with no copying, and required strings may be null until
	 * they are set or unpacked.
	 */
	public long getAccountId() {
		return accountId_;
	}
	
	public String getAdminUrl() {
		return adminUrl_;
	}
	
	public String getAppId() {
		return appId_;
	}
	
	public int getAppSrc() {
		return appSrc_;
	}
	
	public String getBgColor() {
		return bgColor_;
	}
	
	public String getBubbleName() {
		return bubbleName_;
	}
	
	public String getDesc() {
		return desc_;
	}
	
	public String getExId() {
		return exId_;
	}
	
	public long getGId() {
		return gId_;
	}
	
	public String getIcon() {
		return icon_;
	}
	
	public int getIsAll() {
		return isAll_;
	}
	
	public int getIsHot() {
		return isHot_;
	}
	
	public int getIsNew() {
		return isNew_;
	}
	
	public int getIsShortApp() {
		return isShortApp_;
	}
	
	public int getIsVisibleModified() {
		return isVisibleModified_;
	}
	
	public int getIsWebUrl() {
		return isWebUrl_;
	}
	
	public String getMessage() {
		return message_;
	}
	
	public String getName() {
		return name_;
	}
	
	public boolean getNeedUpdateApp() {
		return needUpdateApp_;
	}
	
	public int getParentId() {
		return parentId_;
	}
	
	public int getRGet() {
		return rGet_;
	}
	
	public String getSearchConfig() {
		return searchConfig_;
	}
	
	public int getSequence() {
		return sequence_;
	}
	
	/**
	 * Returns the held instance itself, so edits made through it change what a later packData
	 * writes; getVisibleSetting behaves the same way.
	 */
	public ShortAppInfo getShortAppInfo() {
		return ShortAppInfo_;
	}
	
	public long getShortCutId() {
		return shortCutId_;
	}
	
	public int getShortcutTag() {
		return shortcutTag_;
	}
	
	public long getSiteId() {
		return siteId_;
	}
	
	public int getSubscribed() {
		return subscribed_;
	}
	
	public int getTag() {
		return tag_;
	}
	
	public String getTarget() {
		return target_;
	}
	
	public int getTargetType() {
		return targetType_;
	}
	
	public String getTokenParam() {
		return tokenParam_;
	}
	
	public int getTokenType() {
		return tokenType_;
	}
	
	public int getType() {
		return type_;
	}
	
	public VisibleSetting getVisibleSetting() {
		return visibleSetting_;
	}
	
	public String getWebUrl() {
		return webUrl_;
	}
	
	public int getXsTag() {
		return xsTag_;
	}
	
	@Override
	public void packData(PackBuffer packBuffer) {
		// trailing optional fields still at their defaults are left out
		byte fieldCount = 37;
		// The nested checks walk backward from the last field, and each decrement happens only if
		// every later field was already at its default, so the first non-default value stops the
		// count. For example, with ShortAppInfo_ null, isShortApp_ 0 and xsTag_ 5, the count goes
		// 37, 36, 35 and stays at 35.
		if (ShortAppInfo_ == null) {
			--fieldCount;
			if (isShortApp_ == 0) {
				--fieldCount;
				if (xsTag_ == 0) {
					--fieldCount;
					if (shortcutTag_ == 0) {
						--fieldCount;
						if (tag_ == 0) {
							--fieldCount;
							if ("".equals(adminUrl_)) {
								--fieldCount;
								if (subscribed_ == 0) {
									--fieldCount;
									if (isAll_ == 0) {
										--fieldCount;
										if ("".equals(exId_)) {
											--fieldCount;
											if ("".equals(bubbleName_)) {
												--fieldCount;
												if ("".equals(searchConfig_)) {
													--fieldCount;
													if ("".equals(message_)) {
														--fieldCount;
														if ("".equals(tokenParam_)) {
															--fieldCount;
															if ("".equals(bgColor_)) {
																--fieldCount;
																if ("".equals(webUrl_)) {
																	--fieldCount;
																	if (isWebUrl_ == 0) {
																		--fieldCount;
																		if (isHot_ == 0) {
																			--fieldCount;
																			if (!needUpdateApp_) {
																				--fieldCount;
																				if (gId_ == 0) {
																					--fieldCount;
																					if (isVisibleModified_ == 0) {
																						--fieldCount;
																						// Here visibleSetting_ counts as a default only when
																						// it is null, even though its initial value is a
																						// non-null instance.
																						if (visibleSetting_ == null) {
																							--fieldCount;
																							// Reaching this point with tokenType_ 0 gives the
																							// lowest possible count, 15, which covers only the
																							// required fields.
																							if (tokenType_ == 0) {
																								--fieldCount;
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The count byte goes first. unpackData reads it to decide how many optional fields
		// follow, and rejects any count under 15.
		packBuffer.packByte(fieldCount);
		// The 15 required fields follow in a fixed order, each preceded by its type byte: 2 before
		// packInt and packLong, and 3 before packString. unpackData expects exactly this order and
		// these bytes.
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(targetType_);
		packBuffer.packByte((byte) 3);
		packBuffer.packString(target_);
		packBuffer.packByte((byte) 3);
		packBuffer.packString(name_);
		packBuffer.packByte((byte) 3);
		packBuffer.packString(icon_);
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(parentId_);
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(sequence_);
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(type_);
		packBuffer.packByte((byte) 3);
		packBuffer.packString(appId_);
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(appSrc_);
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(rGet_);
		packBuffer.packByte((byte) 3);
		packBuffer.packString(desc_);
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(isNew_);
		packBuffer.packByte((byte) 2);
		packBuffer.packLong(siteId_);
		packBuffer.packByte((byte) 2);
		packBuffer.packLong(accountId_);
		packBuffer.packByte((byte) 2);
		packBuffer.packLong(shortCutId_);
		// Each check returns just after the last field the count covers: a count of 15 stops after
		// shortCutId_, and a count of 35 ends after xsTag_. These checks must stay in the same
		// order as the trimming chain above.
		if (fieldCount == 15) return;
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(tokenType_);
		if (fieldCount == 16) return;
		// Type byte 6 precedes a nested Packable, which writes its own contents in place.
		packBuffer.packByte((byte) 6);
		visibleSetting_.packData(packBuffer);
		if (fieldCount == 17) return;
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(isVisibleModified_);
		if (fieldCount == 18) return;
		packBuffer.packByte((byte) 2);
		packBuffer.packLong(gId_);
		if (fieldCount == 19) return;
		// Type byte 1 precedes the boolean, matching the tag unpackData checks for needUpdateApp_.
		packBuffer.packByte((byte) 1);
		packBuffer.packBoolean(needUpdateApp_);
		if (fieldCount == 20) return;
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(isHot_);
		if (fieldCount == 21) return;
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(isWebUrl_);
		if (fieldCount == 22) return;
		packBuffer.packByte((byte) 3);
		packBuffer.packString(webUrl_);
		if (fieldCount == 23) return;
		packBuffer.packByte((byte) 3);
		packBuffer.packString(bgColor_);
		if (fieldCount == 24) return;
		packBuffer.packByte((byte) 3);
		packBuffer.packString(tokenParam_);
		if (fieldCount == 25) return;
		packBuffer.packByte((byte) 3);
		packBuffer.packString(message_);
		if (fieldCount == 26) return;
		packBuffer.packByte((byte) 3);
		packBuffer.packString(searchConfig_);
		if (fieldCount == 27) return;
		packBuffer.packByte((byte) 3);
		packBuffer.packString(bubbleName_);
		if (fieldCount == 28) return;
		packBuffer.packByte((byte) 3);
		packBuffer.packString(exId_);
		if (fieldCount == 29) return;
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(isAll_);
		if (fieldCount == 30) return;
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(subscribed_);
		if (fieldCount == 31) return;
		packBuffer.packByte((byte) 3);
		packBuffer.packString(adminUrl_);
		if (fieldCount == 32) return;
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(tag_);
		if (fieldCount == 33) return;
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(shortcutTag_);
		if (fieldCount == 34) return;
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(xsTag_);
		if (fieldCount == 35) return;
		packBuffer.packByte((byte) 2);
		packBuffer.packInt(isShortApp_);
		if (fieldCount == 36) return;
		// Only reached when the count is 37, which happens exactly when ShortAppInfo_ is non-null.
		packBuffer.packByte((byte) 6);
		ShortAppInfo_.packData(packBuffer);
	}
	
	public void setAccountId(long accountId_) {
		this.accountId_ = accountId_;
	}
	
	public void setAdminUrl(String adminUrl_) {
		this.adminUrl_ = adminUrl_;
	}
	
	public void setAppId(String appId_) {
		this.appId_ = appId_;
	}
	
	public void setAppSrc(int appSrc_) {
		this.appSrc_ = appSrc_;
	}
	
	public void setBgColor(String bgColor_) {
		this.bgColor_ = bgColor_;
	}
	
	public void setBubbleName(String bubbleName_) {
		this.bubbleName_ = bubbleName_;
	}
	
	public void setDesc(String desc_) {
		this.desc_ = desc_;
	}
	
	public void setExId(String exId_) {
		this.exId_ = exId_;
	}
	
	public void setGId(long gId_) {
		this.gId_ = gId_;
	}
	
	public void setIcon(String icon_) {
		this.icon_ = icon_;
	}
	
	public void setIsAll(int isAll_) {
		this.isAll_ = isAll_;
	}
	
	public void setIsHot(int isHot_) {
		this.isHot_ = isHot_;
	}
	
	public void setIsNew(int isNew_) {
		this.isNew_ = isNew_;
	}
	
	public void setIsShortApp(int isShortApp_) {
		this.isShortApp_ = isShortApp_;
	}
	
	public void setIsVisibleModified(int isVisibleModified_) {
		this.isVisibleModified_ = isVisibleModified_;
	}
	
	public void setIsWebUrl(int isWebUrl_) {
		this.isWebUrl_ = isWebUrl_;
	}
	
	public void setMessage(String message_) {
		this.message_ = message_;
	}
	
	public void setName(String name_) {
		this.name_ = name_;
	}
	
	public void setNeedUpdateApp(boolean needUpdateApp_) {
		this.needUpdateApp_ = needUpdateApp_;
	}
	
	public void setParentId(int parentId_) {
		this.parentId_ = parentId_;
	}
	
	public void setRGet(int rGet_) {
		this.rGet_ = rGet_;
	}
	
	public void setSearchConfig(String searchConfig_) {
		this.searchConfig_ = searchConfig_;
	}
	
	public void setSequence(int sequence_) {
		this.sequence_ = sequence_;
	}
	
	/**
	 * Passing null lets packData and size drop this last field and go on to check the earlier
	 * ones. unpackData creates a fresh instance if this field later arrives on the wire.
	 */
	public void setShortAppInfo(ShortAppInfo ShortAppInfo_) {
		this.ShortAppInfo_ = ShortAppInfo_;
	}
	
	public void setShortCutId(long shortCutId_) {
		this.shortCutId_ = shortCutId_;
	}
	
	public void setShortcutTag(int shortcutTag_) {
		this.shortcutTag_ = shortcutTag_;
	}
	
	public void setSiteId(long siteId_) {
		this.siteId_ = siteId_;
	}
	
	public void setSubscribed(int subscribed_) {
		this.subscribed_ = subscribed_;
	}
	
	public void setTag(int tag_) {
		this.tag_ = tag_;
	}
	
	public void setTarget(String target_) {
		this.target_ = target_;
	}
	
	public void setTargetType(int targetType_) {
		this.targetType_ = targetType_;
	}
	
	public void setTokenParam(String tokenParam_) {
		this.tokenParam_ = tokenParam_;
	}
	
	public void setTokenType(int tokenType_) {
		this.tokenType_ = tokenType_;
	}
	
	public void setType(int type_) {
		this.type_ = type_;
	}
	
	/**
	 * A null value lets visibleSetting_ be trimmed, but only when ShortAppInfo_ is null and every
	 * optional field between the two is at its default.
	 */
	public void setVisibleSetting(VisibleSetting visibleSetting_) {
		this.visibleSetting_ = visibleSetting_;
	}
	
	public void setWebUrl(String webUrl_) {
		this.webUrl_ = webUrl_;
	}
	
	public void setXsTag(int xsTag_) {
		this.xsTag_ = xsTag_;
	}
	
	@Override
	public int size() {
		// Repeats packData's trimming chain exactly. If the two chains ever differ, the length
		// reported here will not match the bytes packData writes.
		byte fieldCount = 37;
		if (ShortAppInfo_ == null) {
			--fieldCount;
			if (isShortApp_ == 0) {
				--fieldCount;
				if (xsTag_ == 0) {
					--fieldCount;
					if (shortcutTag_ == 0) {
						--fieldCount;
						if (tag_ == 0) {
							--fieldCount;
							if ("".equals(adminUrl_)) {
								--fieldCount;
								if (subscribed_ == 0) {
									--fieldCount;
									if (isAll_ == 0) {
										--fieldCount;
										if ("".equals(exId_)) {
											--fieldCount;
											if ("".equals(bubbleName_)) {
												--fieldCount;
												if ("".equals(searchConfig_)) {
													--fieldCount;
													if ("".equals(message_)) {
														--fieldCount;
														if ("".equals(tokenParam_)) {
															--fieldCount;
															if ("".equals(bgColor_)) {
																--fieldCount;
																if ("".equals(webUrl_)) {
																	--fieldCount;
																	if (isWebUrl_ == 0) {
																		--fieldCount;
																		if (isHot_ == 0) {
																			--fieldCount;
																			if (!needUpdateApp_) {
																				--fieldCount;
																				if (gId_ == 0) {
																					--fieldCount;
																					if (isVisibleModified_ == 0) {
																						--fieldCount;
																						if (visibleSetting_ == null) {
																							--fieldCount;
																							if (tokenType_ == 0) {
																								--fieldCount;
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// one count byte plus one type byte for each of the 15 required fields
		int size = 16 + PackBuffer.getIntSize(targetType_) + PackBuffer.getStringSize(target_) + PackBuffer.getStringSize(name_) + PackBuffer.getStringSize(icon_) + PackBuffer.getIntSize(parentId_) + PackBuffer.getIntSize(sequence_) + PackBuffer.getIntSize(type_) + PackBuffer.getStringSize(appId_) + PackBuffer.getIntSize(appSrc_) + PackBuffer.getIntSize(rGet_) + PackBuffer.getStringSize(desc_) + PackBuffer.getIntSize(isNew_) + PackBuffer.getLongSize(siteId_) + PackBuffer.getLongSize(accountId_) + PackBuffer.getLongSize(shortCutId_);
		// From here on, each optional field adds one type byte plus the size of its value. The
		// method stops at the same counts where packData returns, so a count of 15 yields just the
		// required block.
		if (fieldCount == 15) return size;
		size += 1 + PackBuffer.getIntSize(tokenType_);
		if (fieldCount == 16) return size;
		// The nested object's own size() covers its contents, and the extra 1 is its type byte.
		size += 1 + visibleSetting_.size();
		if (fieldCount == 17) return size;
		size += 1 + PackBuffer.getIntSize(isVisibleModified_);
		if (fieldCount == 18) return size;
		size += 1 + PackBuffer.getLongSize(gId_);
		if (fieldCount == 19) return size;
		// needUpdateApp_ adds a fixed 2, its type byte plus the boolean counted as one byte, with
		// no PackBuffer size helper involved.
		size += 2;
		if (fieldCount == 20) return size;
		size += 1 + PackBuffer.getIntSize(isHot_);
		if (fieldCount == 21) return size;
		size += 1 + PackBuffer.getIntSize(isWebUrl_);
		if (fieldCount == 22) return size;
		size += 1 + PackBuffer.getStringSize(webUrl_);
		if (fieldCount == 23) return size;
		size += 1 + PackBuffer.getStringSize(bgColor_);
		if (fieldCount == 24) return size;
		size += 1 + PackBuffer.getStringSize(tokenParam_);
		if (fieldCount == 25) return size;
		size += 1 + PackBuffer.getStringSize(message_);
		if (fieldCount == 26) return size;
		size += 1 + PackBuffer.getStringSize(searchConfig_);
		if (fieldCount == 27) return size;
		size += 1 + PackBuffer.getStringSize(bubbleName_);
		if (fieldCount == 28) return size;
		size += 1 + PackBuffer.getStringSize(exId_);
		if (fieldCount == 29) return size;
		size += 1 + PackBuffer.getIntSize(isAll_);
		if (fieldCount == 30) return size;
		size += 1 + PackBuffer.getIntSize(subscribed_);
		if (fieldCount == 31) return size;
		size += 1 + PackBuffer.getStringSize(adminUrl_);
		if (fieldCount == 32) return size;
		size += 1 + PackBuffer.getIntSize(tag_);
		if (fieldCount == 33) return size;
		size += 1 + PackBuffer.getIntSize(shortcutTag_);
		if (fieldCount == 34) return size;
		size += 1 + PackBuffer.getIntSize(xsTag_);
		if (fieldCount == 35) return size;
		size += 1 + PackBuffer.getIntSize(isShortApp_);
		if (fieldCount == 36) return size;
		// Reached only with a count of 37, when ShortAppInfo_ is non-null and its own size()
		// applies.
		size += 1 + ShortAppInfo_.size();
		return size;
	}
	
	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		// fieldNum is a signed Java byte, so wire bytes 0x80 and above read as negative values and
		// fail the check below.
		byte fieldNum = packBuffer.unpackByte();
		// Fewer than 15 fields means the required block is incomplete, so reading stops with error
		// code 3 before any field is changed.
		if (fieldNum < 15) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		// Every field starts with a type byte that must pass matchType against the expected tag. A
		// mismatch throws code 5, and any fields read before it have already been overwritten.
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		targetType_ = packBuffer.unpackInt();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		target_ = packBuffer.unpackString();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		name_ = packBuffer.unpackString();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		icon_ = packBuffer.unpackString();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		parentId_ = packBuffer.unpackInt();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		sequence_ = packBuffer.unpackInt();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		type_ = packBuffer.unpackInt();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		appId_ = packBuffer.unpackString();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		appSrc_ = packBuffer.unpackInt();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		rGet_ = packBuffer.unpackInt();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		desc_ = packBuffer.unpackString();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		isNew_ = packBuffer.unpackInt();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		siteId_ = packBuffer.unpackLong();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		accountId_ = packBuffer.unpackLong();
		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		shortCutId_ = packBuffer.unpackLong();
		// Optional fields are read only while fieldNum reaches their position, and fields past
		// fieldNum are not touched. An object reused for unpacking therefore keeps its earlier
		// values there rather than the defaults. For example, a fieldNum of 18 reads tokenType_,
		// visibleSetting_ and isVisibleModified_, and leaves gId_ onward unchanged.
		if (fieldNum >= 16) {
			if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			tokenType_ = packBuffer.unpackInt();
			if (fieldNum >= 17) {
				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5,
							"PACK_TYPEMATCH_ERROR");
				}
				// A null visibleSetting_, as after setVisibleSetting(null), is replaced with a new
				// instance before the nested data is read into it.
				if (visibleSetting_ == null) {
					visibleSetting_ = new VisibleSetting();
				}
				visibleSetting_.unpackData(packBuffer);
				if (fieldNum >= 18) {
					if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
						throw new PackException(5,
								"PACK_TYPEMATCH_ERROR");
					}
					isVisibleModified_ = packBuffer.unpackInt();
					if (fieldNum >= 19) {
						if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
							throw new PackException(5,
									"PACK_TYPEMATCH_ERROR");
						}
						gId_ = packBuffer.unpackLong();
						if (fieldNum >= 20) {
							if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 1)) {
								throw new PackException(5,
										"PACK_TYPEMATCH_ERROR");
							}
							// Read only after type byte 1 passes the check, matching the tag that
							// packData writes before packBoolean.
							needUpdateApp_ = packBuffer.unpackBoolean();
							if (fieldNum >= 21) {
								if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
									throw new PackException(5,
											"PACK_TYPEMATCH_ERROR");
								}
								isHot_ = packBuffer.unpackInt();
								if (fieldNum >= 22) {
									if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
										throw new PackException(5,
												"PACK_TYPEMATCH_ERROR");
									}
									isWebUrl_ = packBuffer.unpackInt();
									if (fieldNum >= 23) {
										if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
											throw new PackException(5,
													"PACK_TYPEMATCH_ERROR");
										}
										webUrl_ = packBuffer.unpackString();
										if (fieldNum >= 24) {
											if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
												throw new PackException(5,
														"PACK_TYPEMATCH_ERROR");
											}
											bgColor_ = packBuffer.unpackString();
											if (fieldNum >= 25) {
												if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
													throw new PackException(5,
															"PACK_TYPEMATCH_ERROR");
												}
												tokenParam_ = packBuffer.unpackString();
												if (fieldNum >= 26) {
													if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
														throw new PackException(5,
																"PACK_TYPEMATCH_ERROR");
													}
													message_ = packBuffer.unpackString();
													if (fieldNum >= 27) {
														if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
															throw new PackException(5,
																	"PACK_TYPEMATCH_ERROR");
														}
														searchConfig_ = packBuffer.unpackString();
														if (fieldNum >= 28) {
															if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
																throw new PackException(5,
																		"PACK_TYPEMATCH_ERROR");
															}
															bubbleName_ = packBuffer.unpackString();
															if (fieldNum >= 29) {
																if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
																	throw new PackException(5,
																			"PACK_TYPEMATCH_ERROR");
																}
																exId_ = packBuffer.unpackString();
																if (fieldNum >= 30) {
																	if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
																		throw new PackException(5,
																				"PACK_TYPEMATCH_ERROR");
																	}
																	isAll_ = packBuffer.unpackInt();
																	if (fieldNum >= 31) {
																		if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
																			throw new PackException(5,
																					"PACK_TYPEMATCH_ERROR");
																		}
																		subscribed_ = packBuffer.unpackInt();
																		if (fieldNum >= 32) {
																			if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 3)) {
																				throw new PackException(5,
																						"PACK_TYPEMATCH_ERROR");
																			}
																			adminUrl_ = packBuffer.unpackString();
																			if (fieldNum >= 33) {
																				if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
																					throw new PackException(5,
																							"PACK_TYPEMATCH_ERROR");
																				}
																				tag_ = packBuffer.unpackInt();
																				if (fieldNum >= 34) {
																					if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
																						throw new PackException(5,
																								"PACK_TYPEMATCH_ERROR");
																					}
																					shortcutTag_ = packBuffer.unpackInt();
																					if (fieldNum >= 35) {
																						if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
																							throw new PackException(5,
																									"PACK_TYPEMATCH_ERROR");
																						}
																						xsTag_ = packBuffer.unpackInt();
																						if (fieldNum >= 36) {
																							if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 2)) {
																								throw new PackException(5,
																										"PACK_TYPEMATCH_ERROR");
																							}
																							isShortApp_ = packBuffer.unpackInt();
																							if (fieldNum >= 37) {
																								if (!PackBuffer.matchType(packBuffer.unpackFieldType().baseType, (byte) 6)) {
																									throw new PackException(5,
																											"PACK_TYPEMATCH_ERROR");
																								}
																								// As with visibleSetting_, a null ShortAppInfo_ is
																								// created here so the nested data has an object to
																								// fill.
																								if (ShortAppInfo_ == null) {
																									ShortAppInfo_ = new ShortAppInfo();
																								}
																								ShortAppInfo_.unpackData(packBuffer);
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// skip fields added by newer protocol versions
		for (int i = 37; i < fieldNum; i++) {
			// For a fieldNum of 40 this runs three times (i = 37, 38, 39), consuming the extra
			// fields without storing them. With a fieldNum of 37 or less it does not run.
			packBuffer.skipField();
		}
	}
}
