/*
 * Packs an organization record into a PackBuffer and reads it back. The record has six fixed
 * fields, then applyName, applyMobile, remark and an attachment list as optional trailing fields.
 * packData and size both trim trailing fields that hold their default value and write the
 * remaining count first. The two methods repeat the same trimming rules, so a change to one must
 * be made in the other. unpackData needs the six fixed fields and reads each optional field only
 * when the count covers it. Fields it does not read keep their current values.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

// 组织认证信息
public class SigOrgAuthInfo implements Packable {
	protected int supplierType_; // 供应商
	protected int orgType_; // 组织类型
	protected String orgName_; // 企业或机构名称
	protected String creditCode_; // 组织信用代码
	protected String leagalPersonName_; // 法人姓名
	protected String leagalPersonCode_; // 法人身份证号
	/**
	 * applyName, applyMobile and remark default to the empty string. That value is what lets
	 * packData leave them off the end of the record.
	 */
	protected String applyName_ = ""; // 申请人姓名
	protected String applyMobile_ = ""; // 申请人电话
	protected String remark_ = ""; // 备注
	/**
	 * Left null until it is set or unpacked. A null list lets packData drop the attachment field.
	 */
	protected ArrayList<SigAttachment> attachment_; // 附件

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(10);
		names.add("supplierType");
		names.add("orgType");
		names.add("orgName");
		names.add("creditCode");
		names.add("leagalPersonName");
		names.add("leagalPersonCode");
		names.add("applyName");
		names.add("applyMobile");
		names.add("remark");
		names.add("attachment");
		return names;
	}

	public String getApplyMobile() {
		return applyMobile_;
	}

	public String getApplyName() {
		return applyName_;
	}

	public ArrayList<SigAttachment> getAttachment() {
		return attachment_;
	}

	public String getCreditCode() {
		return creditCode_;
	}

	public String getLeagalPersonCode() {
		return leagalPersonCode_;
	}

	public String getLeagalPersonName() {
		return leagalPersonName_;
	}

	public String getOrgName() {
		return orgName_;
	}

	public int getOrgType() {
		return orgType_;
	}

	public String getRemark() {
		return remark_;
	}

	public int getSupplierType() {
		return supplierType_;
	}

	@Override
	public void packData(PackBuffer packbuffer_) {
		// Trims only from the end, and a field is dropped only if every field after it was dropped
		// too. For example, a null attachment with an empty remark and a non-empty applyMobile
		// gives 10→9→8, so applyName and applyMobile are written but remark and the attachment are
		// not.
		byte boolArrLen_ = 10;
		if (null == attachment_) {
			boolArrLen_ -= 1;
			// String.equals on the literal means a null remark, applyMobile or applyName does not
			// count as empty. Trimming stops at that field.
			if ("".equals(remark_)) {
				boolArrLen_ -= 1;
				if ("".equals(applyMobile_)) {
					boolArrLen_ -= 1;
					if ("".equals(applyName_)) {
						boolArrLen_ -= 1;
					}
				}
			}
		}
		packbuffer_.putByte(boolArrLen_);
		packbuffer_.putByte((byte) 2);
		packbuffer_.putInt(supplierType_);
		packbuffer_.putByte((byte) 2);
		packbuffer_.putInt(orgType_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(orgName_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(creditCode_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(leagalPersonName_);
		packbuffer_.putByte((byte) 3);
		packbuffer_.putString(leagalPersonCode_);
		// The nested checks write fields in order and stop at the field where trimming ended. A
		// count of 6 writes only the fixed fields, and a count of 10 writes everything.
		if (boolArrLen_ != 6) {
			packbuffer_.putByte((byte) 3);
			packbuffer_.putString(applyName_);
			if (boolArrLen_ != 7) {
				packbuffer_.putByte((byte) 3);
				packbuffer_.putString(applyMobile_);
				if (boolArrLen_ != 8) {
					packbuffer_.putByte((byte) 3);
					packbuffer_.putString(remark_);
					if (boolArrLen_ != 9) {
						// Tag 4 marks a vector and is followed by tag 6 for its struct elements.
						// Then come the element count and each SigAttachment packed in order.
						packbuffer_.putByte((byte) 4);
						packbuffer_.putByte((byte) 6);
						if (null == attachment_) {
							packbuffer_.putByte((byte) 0);
						} else {
							int vecLen_ = attachment_.size();
							packbuffer_.putInt(vecLen_);
							for (int i = 0; i < vecLen_; i++) {
								attachment_.get(i).packData(packbuffer_);
							}
						}
					}
				}
			}
		}
	}

	public void setApplyMobile(String applyMobile_) {
		this.applyMobile_ = applyMobile_;
	}

	public void setApplyName(String applyName_) {
		this.applyName_ = applyName_;
	}

	public void setAttachment(ArrayList<SigAttachment> attachment_) {
		this.attachment_ = attachment_;
	}

	public void setCreditCode(String creditCode_) {
		this.creditCode_ = creditCode_;
	}

	public void setLeagalPersonCode(String leagalPersonCode_) {
		this.leagalPersonCode_ = leagalPersonCode_;
	}

	public void setLeagalPersonName(String leagalPersonName_) {
		this.leagalPersonName_ = leagalPersonName_;
	}

	public void setOrgName(String orgName_) {
		this.orgName_ = orgName_;
	}

	public void setOrgType(int orgType_) {
		this.orgType_ = orgType_;
	}

	public void setRemark(String remark_) {
		this.remark_ = remark_;
	}

	public void setSupplierType(int supplierType_) {
		this.supplierType_ = supplierType_;
	}

	@Override
	public int size() {
		int ret = 0;
		// Repeats the trimming from packData so the computed count, and with it the set of fields
		// being sized, matches what packData will write.
		byte boolArrLen_ = 10;
		if (null == attachment_) {
			boolArrLen_ -= 1;
			if ("".equals(remark_)) {
				boolArrLen_ -= 1;
				if ("".equals(applyMobile_)) {
					boolArrLen_ -= 1;
					if ("".equals(applyName_)) {
						boolArrLen_ -= 1;
					}
				}
			}
		}
		ret += 1;
		ret += 1 + PackBuffer.intSize(supplierType_);
		ret += 1 + PackBuffer.intSize(orgType_);
		ret += 1 + PackBuffer.stringSize(orgName_);
		ret += 1 + PackBuffer.stringSize(creditCode_);
		ret += 1 + PackBuffer.stringSize(leagalPersonName_);
		ret += 1 + PackBuffer.stringSize(leagalPersonCode_);
		if (boolArrLen_ != 6) {
			ret += 1 + PackBuffer.stringSize(applyName_);
			if (boolArrLen_ != 7) {
				ret += 1 + PackBuffer.stringSize(applyMobile_);
				if (boolArrLen_ != 8) {
					ret += 1 + PackBuffer.stringSize(remark_);
					if (boolArrLen_ != 9) {
						// These two bytes account for the vector tag and the element tag written
						// before the list length.
						ret += 1;
						ret += 1;
						if (null == attachment_) {
							ret += 1;
						} else {
							int vecLen_ = attachment_.size();
							// The list length costs intSize, and each attachment adds its own
							// size. The result depends on the attachments' contents, not just on
							// how many there are.
							ret += PackBuffer.intSize(vecLen_);
							for (int i = 0; i < vecLen_; i++) {
								ret += attachment_.get(i).size();
							}
						}
					}
				}
			}
		}
		return ret;
	}

	@Override
	public void unpackData(PackBuffer packbuffer_) throws PackException {
		int boolArrLen_ = packbuffer_.getByte();
		// Only the six fixed fields are required. A count from 6 to 9 is valid and leaves the
		// fields that were not sent unchanged.
		if (boolArrLen_ < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 2)) {
			supplierType_ = packbuffer_.getInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 2)) {
			orgType_ = packbuffer_.getInt();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			orgName_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			creditCode_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			leagalPersonName_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		unpackType = packbuffer_.getFieldType().baseType;
		if (PackBuffer.matchType(unpackType, (byte) 3)) {
			leagalPersonCode_ = packbuffer_.getString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Each optional field is read only when the count reaches its position. A count of 8, for
		// example, reads applyName and applyMobile and leaves remark and attachment as they were.
		if (boolArrLen_ >= 7) {
			unpackType = packbuffer_.getFieldType().baseType;
			if (PackBuffer.matchType(unpackType, (byte) 3)) {
				applyName_ = packbuffer_.getString();
			} else {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (boolArrLen_ >= 8) {
				unpackType = packbuffer_.getFieldType().baseType;
				if (PackBuffer.matchType(unpackType, (byte) 3)) {
					applyMobile_ = packbuffer_.getString();
				} else {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (boolArrLen_ >= 9) {
					unpackType = packbuffer_.getFieldType().baseType;
					if (PackBuffer.matchType(unpackType, (byte) 3)) {
						remark_ = packbuffer_.getString();
					} else {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					if (boolArrLen_ >= 10) {
						unpackType = packbuffer_.getFieldType().baseType;
						if (PackBuffer.matchType(unpackType, (byte) 4)) {
							int vecSize_ = packbuffer_.getInt();
							// Element counts below 0 or above 10485760 are rejected with code 3
							// before a list is allocated.
							if (vecSize_ > 10485760 || vecSize_ < 0) {
								throw new PackException(3, "PACK_LENGTH_ERROR");
							}
							// An element count of 0 does not replace attachment_. On a new object
							// it stays null, and on a reused object it keeps its previous list.
							if (vecSize_ > 0) {
								attachment_ = new ArrayList<SigAttachment>(vecSize_);
							}
							for (int vecIdx_ = 0; vecIdx_ < vecSize_; vecIdx_++) {
								SigAttachment vecVal_ = new SigAttachment();
								vecVal_.unpackData(packbuffer_);
								attachment_.add(vecVal_);
							}
						} else {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
					}
				}
			}
		}
		// Skips fields beyond the tenth. When the count is below 10 the difference is negative, so
		// the loop does not run.
		int moreBytes_ = boolArrLen_ - 10;
		for (int i = 0; i < moreBytes_; i++) {
			packbuffer_.skipField();
		}
	}
}
