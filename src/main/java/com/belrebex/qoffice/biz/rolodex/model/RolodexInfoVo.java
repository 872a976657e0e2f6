/*
 * Holds one business card for display and editing. It carries the flat fields of the RolodexInfo
 * database row plus six item lists (phones, emails, companies, addresses, URLs, social) parsed
 * from the card's content JSON. setFromDb fills it from a database row and reads the lists by
 * position through RolodexInfoHelper.parseItemsByKey. setInfoFromJson fills it from a server JSON
 * string and reads them by key name through parseItemList. setFromDb and getListByType use the
 * numbers 1 to 6 for the same lists in the same order, so the two must change together.
 * RolodexInfoFromDb and getRolodexForNet convert it back to a database row and to the
 * RolodexDetail used for the network.
 */
package com.belrebex.qoffice.biz.rolodex.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexDetail;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class RolodexInfoVo implements Serializable {
    /**
     * Row id; 0 when the row's id is null.
     */
    private long id;

    private String userId;

    private String name;

    private String org;

    /**
     * Raw content JSON text from which the name and item lists are derived.
     */
    private String content;

    private long managerPerson;

    private String ecid;

    private String cardId;

    private String phoneNum;

    private String address;

    /**
     * Card type; a value of 1 also makes isIdentify() true, while createLocalInfo uses 2.
     */
    private int type;

    private String account;

    private String headAddress;

    private String createDate;

    private String updateDate;

    private String remarks;

    private String headImagePath;

    private String workPhones;

    private Boolean isEffective;

    /**
     * Starts at 0 and is overwritten by setFromDb, and by setInfoFromJson when cardType parses.
     */
    private int cardType = 0;

    /**
     * Flag read by isIdentify(), where 1 counts as identified.
     */
    private int isIdentify;

    // detail fields
    private long groupId;

    /**
     * Each list is null until filled, and setFromDb leaves it null when its content key is missing
     * or fails to parse.
     */
    private List<RolodexItemVo> phoneList;

    private List<RolodexItemVo> addressList;

    private List<RolodexItemVo> emailList;

    private List<RolodexItemVo> companyList;

    private List<RolodexItemVo> urlList;

    private List<RolodexItemVo> socialList;

    /**
     * Builds a new RolodexInfo from this object through RolodexInfoHelper.toDbInfo; the lists go
     * along only inside content.
     */
    public RolodexInfo RolodexInfoFromDb() {
        return RolodexInfoHelper.toDbInfo(this);
    }

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public List<RolodexItemVo> getAddressList() {
        return addressList;
    }

    public String getCardId() {
        return cardId;
    }

    public int getCardType() {
        return cardType;
    }

    public List<RolodexItemVo> getCompanyList() {
        return companyList;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEcid() {
        return ecid;
    }

    /**
     * Reads the same field as getIsEffective; the value may be null.
     */
    public Boolean getEffective() {
        return isEffective;
    }

    public List<RolodexItemVo> getEmailList() {
        return emailList;
    }

    /**
     * Type 2 is the email list; returns "" when it is null or empty.
     */
    public String getFirstEmail() {
        List<RolodexItemVo> eachItemList = getListByType(2);
        String email = "";
        if (eachItemList != null && eachItemList.size() > 0) {
            email = eachItemList.get(0).getValue();
        }
        return email;
    }

    /**
     * Type 1 is the phone list; returns the first item's value, or "" when there is none.
     */
    public String getFirstNumber() {
        List<RolodexItemVo> eachItemList = getListByType(1);
        String phone = "";
        if (eachItemList != null && eachItemList.size() > 0) {
            phone = eachItemList.get(0).getValue();
        }
        return phone;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getHeadAddress() {
        return headAddress;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public long getId() {
        return id;
    }

    public Boolean getIsEffective() {
        return isEffective;
    }

    public int getIsIdentify() {
        return isIdentify;
    }

    /**
     * 1 phone, 2 email, 3 company, 4 address, 5 URL, 6 social; any other number gives null.
     */
    public List<RolodexItemVo> getListByType(int type) {
        switch (type) {
            case 1:
                return phoneList;
            case 2:
                return emailList;
            case 3:
                return companyList;
            case 4:
                return addressList;
            case 5:
                return urlList;
            case 6:
                return socialList;
            default:
                return null;
        }
    }

    public long getManagerPerson() {
        return managerPerson;
    }

    public String getName() {
        return name;
    }

    public String getOrg() {
        return org;
    }

    public List<RolodexItemVo> getPhoneList() {
        return phoneList;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Only name, remarks and the six lists go into the network object; ids, dates, group and image
     * fields are left out.
     */
    public RolodexDetail getRolodexForNet() {
        RolodexDetail rolodex = new RolodexDetail();
        rolodex.setName(this.name);
        rolodex.setRemark(this.remarks);
        rolodex.setPhones(this.phoneList);
        rolodex.setAddresses(this.addressList);
        rolodex.setCompanies(this.companyList);
        rolodex.setEmails(this.emailList);
        rolodex.setSocials(this.socialList);
        rolodex.setUrls(this.urlList);
        return rolodex;
    }

    public List<RolodexItemVo> getSocialList() {
        return socialList;
    }

    public int getType() {
        return type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public List<RolodexItemVo> getUrlList() {
        return urlList;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkPhones() {
        return workPhones;
    }

    public boolean isIdentify() {
        // True when the flag is 1 or the type is 1; a type 2 card with the flag at 0 gives false.
        return (isIdentify == 1 || type == 1);
    }

    public RolodexInfoVo() {

    }

    public RolodexInfoVo(RolodexInfo info) {
        setFromDb(info);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressList(List<RolodexItemVo> addressList) {
        this.addressList = addressList;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCompanyList(List<RolodexItemVo> companyList) {
        this.companyList = companyList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public void setEffective(Boolean isEffective) {
        this.isEffective = isEffective;
    }

    public void setEmailList(List<RolodexItemVo> emailList) {
        this.emailList = emailList;
    }

    /**
     * Runs fillInfoFromJson on the passed row first. That overwrites the row's name, remarks and
     * org from content, so the copies below take the content values. If content is not JSON, the
     * row's stored values are kept and every list ends null. A null id, manager person, type or
     * group id becomes 0.
     */
    public void setFromDb(RolodexInfo rolodexInfo) {
        this.content = rolodexInfo.getContent();
        JSONObject content = null;
        try {
            content = new JSONObject(rolodexInfo.getContent());
        } catch (Exception e) {
            content = null;
        }
        if (content != null) {
            RolodexInfoHelper.fillInfoFromJson(content, rolodexInfo);
        }

        this.id = rolodexInfo.getId() == null ? 0 : rolodexInfo.getId();
        this.userId = rolodexInfo.getUserId();
        this.name = rolodexInfo.getName();
        this.org = rolodexInfo.getOrg();
        this.managerPerson = rolodexInfo.getManagerPerson() == null ? 0 : rolodexInfo.getManagerPerson();
        this.ecid = rolodexInfo.getEcid();

        this.cardId = rolodexInfo.getCardId();
        this.phoneNum = rolodexInfo.getPhoneNum();
        this.address = rolodexInfo.getAddress();
        this.type = rolodexInfo.getType() == null ? 0 : rolodexInfo.getType();
        this.account = rolodexInfo.getAccount();
        this.headAddress = rolodexInfo.getHeadAddress();
        this.createDate = rolodexInfo.getCreateDate();
        this.updateDate = rolodexInfo.getUpdateDate();
        this.remarks = rolodexInfo.getRemarks();
        this.isEffective = rolodexInfo.getIsEffective();
        this.headImagePath = rolodexInfo.getHeadImagePath();

        this.groupId = rolodexInfo.getGroupId() == null ? 0 : rolodexInfo.getGroupId();

        // Positions 1 to 6 index the rolodex_info_sort array resource, read through the
        // application context because this object holds none.
        this.phoneList = RolodexInfoHelper.parseItemsByKey(AppContext.getApplication(), 1, content);
        this.emailList = RolodexInfoHelper.parseItemsByKey(AppContext.getApplication(), 2, content);
        this.companyList = RolodexInfoHelper.parseItemsByKey(AppContext.getApplication(), 3, content);
        this.addressList = RolodexInfoHelper.parseItemsByKey(AppContext.getApplication(), 4, content);
        this.urlList = RolodexInfoHelper.parseItemsByKey(AppContext.getApplication(), 5, content);
        this.socialList = RolodexInfoHelper.parseItemsByKey(AppContext.getApplication(), 6, content);

        this.workPhones = rolodexInfo.getWorkPhones();
        this.cardType = rolodexInfo.getCardType();
        this.isIdentify = rolodexInfo.getIsIdentify();
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Each field has its own try, so a missing or unparsable key skips only that field and leaves
     * its old value. Numbers arrive as text from getJsonValue and are parsed here; a non-numeric
     * value is skipped the same way.
     */
    public void setInfoFromJson(String result) {
        try {
            setAddress(RolodexInfoHelper.getJsonValue(result, "address"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setCardId(RolodexInfoHelper.getJsonValue(result, "cardId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setCardType(Integer.parseInt(RolodexInfoHelper.getJsonValue(result, "cardType")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setCreateDate(RolodexInfoHelper.getJsonValue(result, "createDate"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setGroupId(Long.parseLong(RolodexInfoHelper.getJsonValue(result, "groupId")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // addressUrl feeds both the head address and the head image path.
            setHeadAddress(RolodexInfoHelper.getJsonValue(result, "addressUrl"));
            setHeadImagePath(RolodexInfoHelper.getJsonValue(result, "addressUrl"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setManagerPerson(Long.parseLong(RolodexInfoHelper.getJsonValue(result, "managerPerson")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setType(Integer.parseInt(RolodexInfoHelper.getJsonValue(result, "type")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setUserId(RolodexInfoHelper.getJsonValue(result, "userId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts as "" so a missing content key skips the name and list parsing below; remarks and
        // org are not read by this method.
        String content = "";
        try {
            content = RolodexInfoHelper.getJsonValue(result, "content");
            setContent(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(content)) {
            try {
                setName(RolodexInfoHelper.getJsonValue(content, "name"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Lists are read by key name, unlike setFromDb's positions, and each comes back as
                // a list, possibly empty, not null.
                setPhoneList(RolodexInfoHelper.parseItemList(content, "phone"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                setAddressList(RolodexInfoHelper.parseItemList(content, "address"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                setCompanyList(RolodexInfoHelper.parseItemList(content, "company"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                setEmailList(RolodexInfoHelper.parseItemList(content, "email"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                setSocialList(RolodexInfoHelper.parseItemList(content, "social"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                setUrlList(RolodexInfoHelper.parseItemList(content, "url"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setIsEffective(Boolean isEffective) {
        this.isEffective = isEffective;
    }

    public void setIsIdentify(int isIdentify) {
        this.isIdentify = isIdentify;
    }

    public void setManagerPerson(long managerPerson) {
        this.managerPerson = managerPerson;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setPhoneList(List<RolodexItemVo> phoneList) {
        this.phoneList = phoneList;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSocialList(List<RolodexItemVo> socialList) {
        this.socialList = socialList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUrlList(List<RolodexItemVo> urlList) {
        this.urlList = urlList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkPhones(String workPhones) {
        this.workPhones = workPhones;
    }

}
