/*
 * Carries one organization's data and converts it between the network messages OrgVo and
 * OrgBaseInfo, the stored forms Organization, EDUOrganization and ShareOrganization, and the
 * IOrganizationVo and Selectable interfaces. Each converter copies its own subset of fields. Which
 * fields survive therefore depends on the path, e.g. from the network through setFromNet and into
 * storage through getFromDb. Fields a converter skips keep their earlier values, because the
 * setFromDb overloads and setFromNet write into this object and do not reset it.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.base.core.db.entity.ShareOrganization;
import com.belrebex.base.core.db.generator.EDUOrganization;
import com.belrebex.base.core.db.generator.Organization;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.protocol.contacts.OrgBaseInfo;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.router.model.IOrganizationVo;
import com.belrebex.router.model.Selectable;

import java.util.ArrayList;
import java.util.List;

public class OrganizationVo implements IOrganizationVo, Selectable {
    /**
     * Named orgType code; orgType itself starts at 0.
     */
    public static final int ORG_TYPE_DANGJIAN = 3;

	public long id;
	public String name;
	public String pinyin;
	public int userType = 0;
	public String avatar;
	/**
	 * Copied by the Organization, EDUOrganization and ShareOrganization readers but not by
	 * setFromNet, so an object filled from the network keeps "" or whatever it held before.
	 */
	public String customName = "";
	public String customerManager;
	public String customerManagerPhone;
	public long userVersion;
    /**
     * userlist and branchList are not read or written by any converter here, so no stored or
     * network form carries them.
     */
    public ArrayList<UserVo> userlist;
	public boolean isAuth = true;
	public String address = "";
	/**
	 * Only setFromNet sets logo, and no database converter stores it.
	 */
	public String logo = "";
	public boolean modifyInfo = true;
	public int industryType = 0;
	/**
	 * Becomes true only through the ShareOrganization overload of setFromDb or through setShare.
	 */
	public boolean isShare = false;
    public int orgType = 0;
	public long parentOrgId = 0;
    public List<BranchVo> branchList;

	/**
	 * Same copy as getFromDb except that orgType and parentOrgId are not passed to the EDU row.
	 */
	public EDUOrganization getEDUOrgFromDb() {
		EDUOrganization dbOrganization = new EDUOrganization();
		dbOrganization.setId(id);
		dbOrganization.setName(name);
		dbOrganization.setPinyin(pinyin);
		dbOrganization.setAvatar(avatar);
		dbOrganization.setUserType(userType);
		dbOrganization.setCustomName(customName);
		dbOrganization.setCustomerManager(customerManager);
		dbOrganization.setCustomerManagerPhone(customerManagerPhone);
		dbOrganization.setUserVersion(userVersion);
		dbOrganization.setIsAuth(isAuth);
		dbOrganization.setAddress(address);
		dbOrganization.setModifyInfo(modifyInfo);
		dbOrganization.setIndustryType(industryType);
		return dbOrganization;
	}

	/**
	 * Builds a new row each call; logo, isShare and the two lists are not written to it.
	 */
	public Organization getFromDb() {
		Organization dbOrganization = new Organization();
		dbOrganization.setId(id);
		dbOrganization.setName(name);
		dbOrganization.setPinyin(pinyin);
		dbOrganization.setAvatar(avatar);
		dbOrganization.setUserType(userType);
		dbOrganization.setCustomName(customName);
		dbOrganization.setCustomerManager(customerManager);
		dbOrganization.setCustomerManagerPhone(customerManagerPhone);
		dbOrganization.setUserVersion(userVersion);
		dbOrganization.setIsAuth(isAuth);
		dbOrganization.setAddress(address);
		dbOrganization.setModifyInfo(modifyInfo);
		dbOrganization.setIndustryType(industryType);
        dbOrganization.setOrgType(orgType);
		dbOrganization.setParentOrgId(parentOrgId);
		return dbOrganization;
	}

	/**
	 * Mirrors getEDUOrgFromDb, so orgType, parentOrgId, logo and isShare keep their old values; it
	 * returns this, so new OrganizationVo().setFromDb(row) builds an object in one expression.
	 */
	public OrganizationVo setFromDb(EDUOrganization dbOrganization){
		id = dbOrganization.getId();
		name = dbOrganization.getName();
		pinyin = dbOrganization.getPinyin();
		avatar = dbOrganization.getAvatar();
		userType = dbOrganization.getUserType();
		customName = dbOrganization.getCustomName();
		customerManager = dbOrganization.getCustomerManager();
		customerManagerPhone = dbOrganization.getCustomerManagerPhone();
		userVersion = dbOrganization.getUserVersion();
		isAuth = dbOrganization.getIsAuth();
		address = dbOrganization.getAddress();
		modifyInfo = dbOrganization.getModifyInfo();
		industryType = dbOrganization.getIndustryType();
		return this;
	}

	/**
	 * Exact inverse of getFromDb, with every field that getFromDb writes read back, and this
	 * returned for chaining.
	 */
	public OrganizationVo setFromDb(Organization dbOrganization){
		id = dbOrganization.getId();
		name = dbOrganization.getName();
		pinyin = dbOrganization.getPinyin();
		avatar = dbOrganization.getAvatar();
		userType = dbOrganization.getUserType();
		customName = dbOrganization.getCustomName();
		customerManager = dbOrganization.getCustomerManager();
		customerManagerPhone = dbOrganization.getCustomerManagerPhone();
		userVersion = dbOrganization.getUserVersion();
		isAuth = dbOrganization.getIsAuth();
		address = dbOrganization.getAddress();
		modifyInfo = dbOrganization.getModifyInfo();
		industryType = dbOrganization.getIndustryType();
        orgType = dbOrganization.getOrgType();
		parentOrgId = dbOrganization.getParentOrgId();
		return this;
	}

	/**
	 * Marks the object as shared and takes pinyin from the row's short pinyin; userVersion,
	 * modifyInfo, industryType, orgType, parentOrgId and logo are not read.
	 */
	public OrganizationVo setFromDb(ShareOrganization dbOrganization){
		id = dbOrganization.getId();
		name = dbOrganization.getName();
		pinyin = dbOrganization.getShortPinyin();
		avatar = dbOrganization.getAvatar();
		userType = dbOrganization.getUserType();
		customName = dbOrganization.getCustomName();
		customerManager = dbOrganization.getCustomerManager();
		customerManagerPhone = dbOrganization.getCustomerManagerPhone();
		isAuth = dbOrganization.getIsAuth();
		address = dbOrganization.getAddress();
		isShare = true;
		return this;
	}

	public void setFromNet(OrgVo org) {
        id = org.getId();
        name = org.getName();
        // Pinyin is derived locally from the name, not taken from the message, and customName is
        // not set by this method.
        pinyin = PinyinMatcher.toShortPinyin(org.getName());
        avatar = org.getAvatarPrefix();
        // The cast narrows the protocol value to int; from a long only the low 32 bits remain.
        userType = (int) org.getUserType();
        customerManager = org.getCustomerManager();
        customerManagerPhone = org.getCustomerManagerPhone();
        userVersion = org.getUserVersion();
        isAuth = org.getIsAuth();
        address = org.getAddress();
        logo = org.getLogo();
        modifyInfo = org.getModifyInfo();
        industryType = org.getIndustryType();
        orgType = org.getOrgType();
		parentOrgId = org.getParentOrgId();
	}

	/**
	 * Leaves this object unchanged: it returns a new ShareOrganization built from org, with short
	 * pinyin derived from the name the same way setFromNet does it; customName, userVersion and
	 * the other fields it skips are left unset on the returned row.
	 */
	public ShareOrganization setFromNetForOrgBaseInfo(OrgBaseInfo org) {

		ShareOrganization shareOrganization = new ShareOrganization();

		shareOrganization.setId(org.getId());

		shareOrganization.setName(org.getName());
		shareOrganization.setShortPinyin(PinyinMatcher.toShortPinyin(org.getName()));

		shareOrganization.setAvatar(org.getAvatarPrefix());
		shareOrganization.setUserType((int) org.getUserType());

		shareOrganization.setCustomerManager(org.getCustomerManager());
		shareOrganization.setCustomerManagerPhone(org.getCustomerManagerPhone());

		shareOrganization.setIsAuth(org.getIsAuth());
		shareOrganization.setAddress(org.getAddress());

		return shareOrganization;


	}


	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getSelectId() {
		// The selection id is the numeric id as a decimal string, e.g. 42 gives "42".
		return String.valueOf(id);
	}

	@Override
	public String getSelectType() {
		// Every organization reports the TYPE_BRANCH selection type, whatever its orgType.
		return TYPE_BRANCH;
	}

	@Override
	public String getAvatar() {
		return avatar;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getOrgType() {
		return this.orgType;
	}

	@Override
	public long getParentOrgId() {
		return this.parentOrgId;
	}

	@Override
	public String getPinyin() {
		return pinyin;
	}

	@Override
	public int getUserType() {
		return userType;
	}

	@Override
	public boolean isAuth() {
		return isAuth;
	}

	@Override
	public boolean isShare() {
		return isShare;
	}

	@Override
	public void setAuth(boolean auth) {
		isAuth = auth;
	}

	@Override
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public void setOrgType(int orgType) {
		this.orgType = orgType;
	}

	public void setParentOrgId(long parentOrgId) {
		this.parentOrgId = parentOrgId;
	}

	@Override
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	@Override
	public void setShare(boolean share) {
		isShare = share;
	}

	@Override
	public void setUserType(int userType) {
		this.userType = userType;
	}


}
