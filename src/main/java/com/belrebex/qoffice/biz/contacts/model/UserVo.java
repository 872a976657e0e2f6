/*
 * Holds one person's contact record and converts it to and from the app's other user shapes: three
 * database entity types, a network org/user pair, phone contacts, friends, business cards and
 * meeting or activity members. The setFrom methods overwrite fields in place and return this, so a
 * fresh instance can be filled and used in one expression, while the get...FromDb methods build
 * new entity objects from the current fields. Identity for equals and hashCode comes from uid, or
 * from mobile when neither side has a positive uid. Ordering comes from pinyin, and isContainKey
 * does local keyword search over most text fields. Only a subset of fields survives a trip through
 * a Parcel.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.belrebex.base.core.db.entity.ShareUser;
import com.belrebex.base.core.db.generator.EDUUser;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexSortItem;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.Selectable;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance can serve as the router's user model, be sorted by pinyin, cross a Parcel, and be
 * picked through Selectable, which reports its uid as the select id.
 */
public class UserVo implements IUserVo, Comparable<UserVo>, Parcelable, PinyinMemberAble, Selectable {
    @Expose
    public long uid;
    @Expose
    public String name;
    @Expose
    public String mobile;

    @Expose
    public String email;
    @Expose
    public String virtualCellPhone;

    @Expose
    public boolean isLogin;
    /**
     * Not exposed and not parcelled; both rolodex fillers set it to CARD, and otherwise it stays
     * null until setSearchType is called.
     */
    private SearchType searchType;

    @Expose
    public String virtualCode;

    /**
     * setFromDb(User) and setFromDb(EDUUser) look up orgName by this id, so they must assign it
     * before that lookup.
     */
    @Expose
    public long orgId;
    public String jobCode;
    public String customCode;
    public String remark;

    @Override
    public long getOrgId() {
        return orgId;
    }

    public List<Long> departmentIds = new ArrayList<>();

    @Expose
    public long departmentId;
    @Expose
    public String departName;
    @Expose
    public String orgName;
    public String srcDepartName;//所在的部门名称

    public String customField;
    public String fax;
    public String homePhone;
    public boolean isAllowLogin;
    public String personalCellPhone;
    public String pinyin;


    /**
     * Created lazily by getNamePinyinUnits, so a caller that only reads through the getter never
     * sees null.
     */
    private List<PinyinUnit> namePinyinUnits;


    public String privilege;
    public int sequence;
    public int sex;
    public String shortNum;
    public String shortNum2;
    public String shortPinyin;
    public String title;

    public String workPhone;
    public String workPhone2;
    /**
     * Defaults to 0 and is copied by the network, User and EDUUser converters, but not by the
     * ShareUser pair, so a ShareUser round trip resets it.
     */
    public int type = 0;

    public UserVo() {
    }

    public UserVo(long uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    /**
     * Long.parseLong throws NumberFormatException for a null, empty or non-numeric uid string; the
     * FriendVo and ActivityMemberVo constructors and setFromFriend share this rule.
     */
    public UserVo(MeetInviteMemberVo vo) {
        this.name = vo.getName();
        this.uid = Long.parseLong(vo.getUid());
        this.pinyin = vo.getPinyin();
    }

    /**
     * The friend's short pinyin goes into pinyin, which compareTo sorts on, and isLogin is forced
     * to true whatever the friend data says.
     */
    public UserVo(FriendVo vo) {
        this.uid = Long.parseLong(vo.getUid());
        this.name = vo.getName();
        this.mobile = vo.getMobile();
        this.pinyin = vo.getShortPinyin();
        isLogin = true;
    }

    public UserVo(ActivityMemberVo vo) {
        this.name = vo.getName();
        this.uid = Long.parseLong(vo.getUid());
    }

    public UserVo(long uid, String name, String mobile) {
        this.uid = uid;
        this.name = name;
        this.mobile = mobile;
    }

    @Override
    public String getUid() {
        return String.valueOf(uid);
    }

    @Override
    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Returns the first non-empty number in the order mobile, workPhone, homePhone, workPhone2,
     * and never returns null: with only workPhone2 set to "8001" the result is "8001", and with
     * all four empty it is "". personalCellPhone and virtualCellPhone are not consulted.
     */
    @Override
    public String getPhone() {
        if (!TextUtils.isEmpty(mobile)) {
            return mobile;
        } else if (!TextUtils.isEmpty(workPhone)) {
            return workPhone;
        } else if (!TextUtils.isEmpty(homePhone)) {
            return homePhone;
        } else if (!TextUtils.isEmpty(workPhone2)) {
            return workPhone2;
        } else {
            return "";
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String getPinyin() {
        return pinyin;
    }

    @Override
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public boolean isLogin() {
        return isLogin;
    }

    @Override
    public String getVirtualCode() {
        return virtualCode;
    }

    @Override
    public void setVirtualCode(String virtualCode) {
        this.virtualCode = virtualCode;
    }

    @Override
    public String getVirtualCellPhone() {
        return virtualCellPhone;
    }

    @Override
    public void setVirtualCellPhone(String virtualCellPhone) {
        this.virtualCellPhone = virtualCellPhone;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public SearchType getSearchType() {
        return searchType;
    }

    @Override
    public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }


    public List<PinyinUnit> getNamePinyinUnits() {
        if (namePinyinUnits == null) {
            namePinyinUnits = new ArrayList<>();
        }
        return namePinyinUnits;
    }

    public void setNamePinyinUnits(List<PinyinUnit> namePinyinUnits) {
        this.namePinyinUnits = namePinyinUnits;
    }

    /**
     * Returns a new AdminInfo built from mobile, uid and name.
     */
    public AdminInfo toAdminInfo() {
        AdminInfo info = new AdminInfo();
        info.setMobile(mobile);
        info.setUid(String.valueOf(uid));
        info.setUserName(name);
        return info;
    }

    @Override
    public int describeContents() {
        return 0;

    }

    /**
     * Writes ten fields in a fixed order that the Parcel constructor reads back in the same order;
     * adding or moving a field here without the same change there shifts every later read. isLogin
     * goes as an int, 1 or 0, because this code writes no boolean directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.virtualCellPhone);
        dest.writeInt(this.isLogin ? 1 : 0);
        dest.writeString(this.virtualCode);
        dest.writeLong(this.orgId);
        dest.writeString(this.orgName);
        dest.writeString(this.departName);
    }

    /**
     * Fields not in the parcel, such as departmentId, title, pinyin and the phone extras, come
     * back as Java defaults, and type comes back as its initializer 0.
     */
    protected UserVo(Parcel in) {
        this.uid = in.readLong();
        this.mobile = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.virtualCellPhone = in.readString();
        this.isLogin = in.readInt() == 1;
        this.virtualCode = in.readString();
        this.orgId = in.readLong();
        this.orgName = in.readString();
        this.departName = in.readString();
    }

    /**
     * Copies the ShareUser row field by field, taking orgName straight from the row. type, jobCode
     * and customCode are not read, so they keep whatever this instance already held.
     */
    public UserVo setFromDb(ShareUser user) {
        uid = user.getUid();
        name = user.getName();
        orgId = user.getOrgId();
        departmentId = user.getDepartmentId();
        customField = user.getCustomField();
        email = user.getEmail();
        fax = user.getFax();
        homePhone = user.getHomePhone();
        isAllowLogin = user.getIsAllowLogin();
        mobile = user.getMobile();
        personalCellPhone = user.getPersonalCellPhone();
        pinyin = user.getPinyin();
        privilege = user.getPrivilege();
        remark = user.getRemark();
        sequence = user.getSequence();
        sex = user.getSex();
        shortNum = user.getShortNum();
        shortNum2 = user.getShortNum2();
        shortPinyin = user.getShortPinyin();
        title = user.getTitle();
        virtualCellPhone = user.getVirtualCellPhone();
        virtualCode = user.getVirtualCode();
        workPhone = user.getWorkPhone();
        workPhone2 = user.getWorkPhone2();
        orgName = user.getOrgName();
        isLogin = user.getIsLogin();
        return this;
    }

    /**
     * Builds a new ShareUser from the current fields; as in setFromDb(ShareUser), type, jobCode
     * and customCode are not carried over.
     */
    public ShareUser getShareUserFromDb() {
        ShareUser user = new ShareUser();
        user.setCustomField(customField);
        user.setEmail(email);
        user.setFax(fax);
        user.setHomePhone(homePhone);
        user.setIsAllowLogin(isAllowLogin);
        user.setMobile(mobile);
        user.setName(name);
        user.setPersonalCellPhone(personalCellPhone);
        user.setPinyin(pinyin);
        user.setPrivilege(privilege);
        user.setRemark(remark);
        user.setSequence(sequence);
        user.setSex(sex);
        user.setShortNum(shortNum);
        user.setShortNum2(shortNum2);
        user.setShortPinyin(shortPinyin);
        user.setTitle(title);
        user.setUid(uid);
        user.setOrgId(orgId);
        user.setDepartmentId(departmentId);
        user.setVirtualCellPhone(virtualCellPhone);
        user.setVirtualCode(virtualCode);
        user.setWorkPhone(workPhone);
        user.setWorkPhone2(workPhone2);
        user.setOrgName(orgName);
        user.setIsLogin(isLogin);
        return user;
    }

    /**
     * The user object supplies the personal fields and orgVo supplies orgId and orgName, so the
     * same user can be filed under whichever organisation is passed.
     */
    public UserVo setFromNet(OrgVo orgVo, com.belrebex.protocol.contacts.User user) {
        customField = user.getCustomField();
        departmentId = user.getDepartmentId();
        email = user.getEmail();
        fax = user.getFax();
        homePhone = user.getHomePhone();
        isAllowLogin = user.getIsAllowLogin();
        mobile = user.getMobile();
        name = user.getName();
        personalCellPhone = user.getPersonalCellPhone();
        pinyin = user.getPinyin();
        privilege = user.getPrivilege();
        remark = user.getRemark();
        sequence = user.getSequence();
        sex = user.getSex();
        shortNum = user.getShortNum();
        shortNum2 = user.getShortNum2();
        shortPinyin = user.getShortPinyin();
        title = user.getTitle();
        uid = user.getUid();
        orgId = orgVo.getId();
        orgName = orgVo.getName();
        departmentId = user.getDepartmentId();
        virtualCellPhone = user.getVirtualCellPhone();
        virtualCode = user.getVirtualCode();
        workPhone = user.getWorkPhone();
        workPhone2 = user.getWorkPhone2();
        // The network record's active flag becomes isLogin, which every other converter here maps
        // to and from a login flag.
        isLogin = user.getIsActive();
        type = user.getType();
        jobCode = user.getJobCode();
        customCode = user.getCustomCode();
        return this;
    }

    /**
     * Builds a User entity with the same fields as setFromDb(User) reads, including type, jobCode
     * and customCode, so a User round trip keeps them; orgName is written here even though
     * setFromDb(User) recomputes it on the way back.
     */
    public User getFromDb() {
        User user = new User();
        user.setCustomField(customField);
        user.setEmail(email);
        user.setFax(fax);
        user.setHomePhone(homePhone);
        user.setIsAllowLogin(isAllowLogin);
        user.setMobile(mobile);
        user.setName(name);
        user.setPersonalCellPhone(personalCellPhone);
        user.setPinyin(pinyin);
        user.setPrivilege(privilege);
        user.setRemark(remark);
        user.setSequence(sequence);
        user.setSex(sex);
        user.setShortNum(shortNum);
        user.setShortNum2(shortNum2);
        user.setShortPinyin(shortPinyin);
        user.setTitle(title);
        user.setUid(uid);
        user.setOrgId(orgId);
        user.setDepartmentId(departmentId);
        user.setVirtualCellPhone(virtualCellPhone);
        user.setVirtualCode(virtualCode);
        user.setWorkPhone(workPhone);
        user.setWorkPhone2(workPhone2);
        user.setOrgName(orgName);
        user.setIsLogin(isLogin);
        user.setType(type);
        user.setJobCode(jobCode);
        user.setCustomCode(customCode);
        return user;
    }

    /**
     * Reverse of getFromDb, except that sex and orgName are derived rather than copied.
     */
    public UserVo setFromDb(User user) {
        uid = user.getUid();
        name = user.getName();
        orgId = user.getOrgId();
        departmentId = user.getDepartmentId();
        customField = user.getCustomField();
        email = user.getEmail();
        fax = user.getFax();
        homePhone = user.getHomePhone();
        isAllowLogin = user.getIsAllowLogin();
        mobile = user.getMobile();
        personalCellPhone = user.getPersonalCellPhone();
        pinyin = user.getPinyin();
        privilege = user.getPrivilege();
        remark = user.getRemark();
        sequence = user.getSequence();
        // getSex returns an object that may be null, which would throw when unboxed into the int
        // field, so null becomes 0.
        sex = user.getSex() == null ? 0 : user.getSex();
        shortNum = user.getShortNum();
        shortNum2 = user.getShortNum2();
        shortPinyin = user.getShortPinyin();
        title = user.getTitle();
        virtualCellPhone = user.getVirtualCellPhone();
        virtualCode = user.getVirtualCode();
        workPhone = user.getWorkPhone();
        workPhone2 = user.getWorkPhone2();
        // orgName is looked up from the account session by the orgId set above rather than read
        // from the row, so it follows the session's current organisation names.
        orgName = AccountManager.getInstance().getOrgName(orgId);
        isLogin = user.getIsLogin();
        type = user.getType();
        jobCode = user.getJobCode();
        customCode = user.getCustomCode();
        return this;
    }

    /**
     * Sets only name, a normalised phone number and email; uid stays as it was, so equals on such
     * contacts falls back to comparing mobile.
     */
    public UserVo setFromContacts(Contacts contacts) {
        name = contacts.getName();
        mobile = CommonUtils.normalizePhoneNumberKeepInput(contacts.getPhoneNumber());
        email = contacts.getEmail();
        return this;
    }

    /**
     * Overwrites only uid, name and mobile; other fields keep their current values.
     */
    public UserVo setFromFriend(FriendVo userVo) {
        uid = Long.parseLong(userVo.getUid());
        name = userVo.getName();
        mobile = userVo.getMobile();
        return this;
    }

    /**
     * Fills the card view from a rolodex sort item: the item's name pinyin into name, its name
     * initial into orgName, the first number and email from the parsed card into mobile and email,
     * the head address into remark and the card id into customField.
     */
    public UserVo setFromRolodex(RolodexSortItem item) {
        RolodexInfo info = item.getInfo();
        RolodexInfoVo infoVo = new RolodexInfoVo(info);
        name = item.getNamePinyin();
        mobile = infoVo.getFirstNumber();
        email = infoVo.getFirstEmail();
        orgName = item.getNameInitial();
        remark = infoVo.getHeadAddress();
        searchType = SearchType.CARD;
        customField = info.getCardId();
        return this;
    }

    /**
     * Phone and email are parsed from the card's JSON content only when the orgId passes one of
     * the five AppUtils flag checks and the content is not empty; otherwise mobile and email keep
     * their current values while the other fields are set from rolodexInfo.
     */
    public UserVo setFromRolodexInfo(RolodexInfo rolodexInfo, int orgId) {
        if ((AppUtils.hasFlag2(orgId) ||
                AppUtils.hasFlag512(orgId) ||
                AppUtils.hasFlag128(orgId) ||
                AppUtils.hasFlag1024(orgId) ||
                AppUtils.hasFlag4(orgId))
                && !TextUtils.isEmpty(rolodexInfo.getContent())) {
            // A content string that is not valid JSON is caught and ignored, leaving cardObject
            // null for both helper calls below.
            JSONObject cardObject = null;
            try {
                cardObject = new JSONObject(rolodexInfo.getContent());
            } catch (Exception e) {
            }
            // Only the first parsed item is used: with items "138..." and "139..." mobile becomes
            // "138...". An empty or null list leaves mobile unchanged, and emails are handled the
            // same way.
            ArrayList<RolodexItemVo> phones = RolodexInfoHelper.parseItemsByKey(AppContext.getApplication(), 1, cardObject);
            if (phones != null && phones.size() > 0) {
                mobile = phones.get(0).getValue();
            }
            ArrayList<RolodexItemVo> emails = RolodexInfoHelper.parseItemsByKey(AppContext.getApplication(), 2, cardObject);
            if (emails != null && emails.size() > 0) {
                email = emails.get(0).getValue();
            }
        }
        // These five fields are set whether or not the card content was parsed, and searchType
        // marks the result as a card entry.
        name = rolodexInfo.getName();
        orgName = rolodexInfo.getOrg();
        remark = rolodexInfo.getHeadAddress();
        searchType = SearchType.CARD;
        customField = rolodexInfo.getCardId();
        return this;
    }


    /**
     * Orders by pinyin with String.compareTo, which is case-sensitive and by UTF-16 code unit, so
     * "li" sorts before "wang". A null argument ranks below this object, two null pinyins are
     * equal, and a null pinyin sorts before any non-null one.
     */
    @Override
    public int compareTo(UserVo another) {
        if (another == null) {
            return 1;
        } else if (another.pinyin == null) {
            return this.pinyin == null ? 0 : 1;
        } else if (this.pinyin == null) {
            return -1;
        } else {
            return this.pinyin.compareTo(another.pinyin);
        }
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<UserVo> CREATOR = new Creator<UserVo>() {
        @Override
        public UserVo createFromParcel(Parcel source) {
            return new UserVo(source);
        }

        @Override
        public UserVo[] newArray(int size) {
            return new UserVo[size];
        }
    };

    @Override
    public long getUserId() {
        return uid;
    }

    /**
     * If either side has a positive uid, equality is uid equality, so uid 5 and uid 0 are unequal
     * even with the same mobile. When neither has one, both mobiles must be non-empty and equal;
     * two instances with no uid and no mobile are unequal unless they are the same object.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof UserVo) {
            UserVo user = (UserVo) o;
            if (user.uid > 0 || uid > 0) return user.uid == uid;
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(user.mobile)) {
                return mobile.equals(user.mobile);
            }
        }
        return false;
    }

    /**
     * Kept in step with equals: a positive uid hashes from uid alone and otherwise mobile is
     * hashed, so equal objects hash alike; an empty mobile gives 0.
     */
    @Override
    public int hashCode() {
        // Folds the long's high half into the low half: uid 4294967297 is 0x1_00000001, shifting
        // gives 1, the XOR is 0x1_00000000, and the int cast leaves 0.
        if (uid > 0) return (int) (uid ^ (uid >>> 32));
        return TextUtils.isEmpty(mobile) ? 0 : mobile.hashCode();
    }

    /**
     * Same field set as getFromDb but into an EDUUser entity, so both entity types carry type,
     * jobCode and customCode.
     */
    public EDUUser getEDUUserFromDb() {
        EDUUser user = new EDUUser();
        user.setCustomField(customField);
        user.setEmail(email);
        user.setFax(fax);
        user.setHomePhone(homePhone);
        user.setIsAllowLogin(isAllowLogin);
        user.setMobile(mobile);
        user.setName(name);
        user.setPersonalCellPhone(personalCellPhone);
        user.setPinyin(pinyin);
        user.setPrivilege(privilege);
        user.setRemark(remark);
        user.setSequence(sequence);
        user.setSex(sex);
        user.setShortNum(shortNum);
        user.setShortNum2(shortNum2);
        user.setShortPinyin(shortPinyin);
        user.setTitle(title);
        user.setUid(uid);
        user.setOrgId(orgId);
        user.setDepartmentId(departmentId);
        user.setVirtualCellPhone(virtualCellPhone);
        user.setVirtualCode(virtualCode);
        user.setWorkPhone(workPhone);
        user.setWorkPhone2(workPhone2);
        user.setOrgName(orgName);
        user.setIsLogin(isLogin);
        user.setType(type);
        user.setJobCode(jobCode);
        user.setCustomCode(customCode);
        return user;
    }

    /**
     * Mirrors setFromDb(User): a null sex becomes 0 and orgName comes from the account session by
     * orgId, which must therefore be assigned first.
     */
    public UserVo setFromDb(EDUUser user) {
        uid = user.getUid();
        name = user.getName();
        orgId = user.getOrgId();
        departmentId = user.getDepartmentId();
        customField = user.getCustomField();
        email = user.getEmail();
        fax = user.getFax();
        homePhone = user.getHomePhone();
        isAllowLogin = user.getIsAllowLogin();
        mobile = user.getMobile();
        personalCellPhone = user.getPersonalCellPhone();
        pinyin = user.getPinyin();
        privilege = user.getPrivilege();
        remark = user.getRemark();
        sequence = user.getSequence();
        sex = user.getSex() == null ? 0 : user.getSex();
        shortNum = user.getShortNum();
        shortNum2 = user.getShortNum2();
        shortPinyin = user.getShortPinyin();
        title = user.getTitle();
        virtualCellPhone = user.getVirtualCellPhone();
        virtualCode = user.getVirtualCode();
        workPhone = user.getWorkPhone();
        workPhone2 = user.getWorkPhone2();
        orgName = AccountManager.getInstance().getOrgName(orgId);
        isLogin = user.getIsLogin();
        type = user.getType();
        jobCode = user.getJobCode();
        customCode = user.getCustomCode();
        return this;
    }


    /**
     * Returns true as soon as one field contains the key, checking name, the phone numbers, short
     * numbers, customField, pinyin, title, email, fax and remark. Fields are lowercased before
     * matching but the key is not, so callers must pass a lowercase key: "Li" never matches, while
     * "li" matches a name "Li Lei".
     */
    public boolean isContainKey(String key) {
        if (isContain(key, name)) return true;
        if (isContain(key, mobile)) return true;
        if (isContain(key, homePhone)) return true;
        if (isContain(key, virtualCellPhone)) return true;

        if (isContain(key, workPhone)) return true;
        if (isContain(key, workPhone2)) return true;
        if (isContain(key, shortNum)) return true;
        if (isContain(key, shortNum2)) return true;
        if (isContain(key, customField)) return true;

        if (isContain(key, pinyin)) return true;
        // shortPinyin is checked only when non-empty; the check on its lowercased copy yields the
        // same answer, since isContain lowercases the content anyway.
        if (!TextUtils.isEmpty(shortPinyin)) {
            if (isContain(key, shortPinyin)) return true;
            if (isContain(key, shortPinyin.toLowerCase())) return true;
        }
        if (isContain(key, title)) return true;
        if (isContain(key, email)) return true;
        if (isContain(key, fax)) return true;
        if (isContain(key, remark)) return true;
        return false;
    }

    /**
     * Empty or null content never matches; a null key throws NullPointerException from
     * String.contains once content is non-empty.
     */
    boolean isContain(String key, String content) {
        return !TextUtils.isEmpty(content) && content.toLowerCase().contains(key);
    }

    @Override
    public String getTitle() {
        return title;
    }


    @Override
    public String getEmail() {
        return email;
    }


    @Override
    public String getPersonalCellPhone() {
        return personalCellPhone;
    }

    @Override
    public String getWorkPhone() {
        return workPhone;
    }

    @Override
    public String getWorkPhone2() {
        return workPhone2;
    }

    @Override
    public String getHomePhone() {
        return homePhone;
    }

    @Override
    public String getShortNum() {
        return shortNum;
    }

    @Override
    public String getShortNum2() {
        return shortNum2;
    }

    @Override
    public void setShortNum(String shortNum) {
        this.shortNum = shortNum;
    }

    @Override
    public String getDepartName() {
        return departName;
    }

    @Override
    public void setDepartName(String departName) {
        this.departName = departName;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    public void setPersonalCellPhone(String personalCellPhone) {
        this.personalCellPhone = personalCellPhone;
    }

    @Override
    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public void setWorkPhone2(String workPhone2) {
        this.workPhone2 = workPhone2;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public void setShortNum2(String shortNum2) {
        this.shortNum2 = shortNum2;
    }

    @Override
    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    @Override
    public void setLogin(boolean login) {
        this.isLogin = login;
    }

    @Override
    public long getDepartmentId() {
        return departmentId;
    }

    @Override
    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }


    /**
     * The select id is the numeric uid as text, so any two instances with the same uid, including
     * 0, share an id.
     */
    @Override
    public String getSelectId() {
        return String.valueOf(uid);
    }

    /**
     * Every instance reports the fixed type "user", whatever its searchType or source.
     */
    @Override
    public String getSelectType() {
        return "user";
    }

}
