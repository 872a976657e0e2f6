/*
 * Turns a user, phone contact, group, app or service account into one history entry through its
 * constructors, and defines equality so the same target saved twice counts as one entry. Each
 * constructor fills only the fields its source has and leaves the rest null or zero. equals and
 * hashCode read just saveType with uid and phone, or the app's id and target. Name, icon, orgId
 * and saveTime never take part, so re-saving a target under a new name still matches the old
 * entry.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.core.widget.tagview.IconTextItem;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

import java.io.Serializable;
import java.util.Objects;

/**
 * One entry of the search history. saveType: 0 a user or phone contact, 1 a group, 2 an app,
 * 3 a service account. Two entries are equal when saveType, uid and phone match (for apps: the
 * app).
 */
public class SearchHistoryVO implements IconTextItem, Serializable {
    private int saveType;
    private int type;
    private String uid;
    private long orgId;
    private String name;
    private String phone;
    private String icon;
    private AppInfoVo appInfo;
    /** When the entry was saved; newer entries sort first. */
    private long saveTime = System.currentTimeMillis();

    /**
     * The uid is stored as text; a user with uid 42 and a group with cid 42 both hold "42" but
     * differ by saveType.
     */
    public SearchHistoryVO(UserVo vo) {
        saveType = 0;
        type = vo.type;
        uid = String.valueOf(vo.uid);
        orgId = vo.orgId;
        name = vo.name;
    }

    /**
     * No uid is set, so phone contacts match by phone alone: two contacts with the same number are
     * one entry even when their names differ.
     */
    public SearchHistoryVO(Contacts contacts) {
        saveType = 0;
        name = contacts.getName();
        phone = contacts.getPhoneNumber();
    }

    public SearchHistoryVO(GroupVo vo) {
        saveType = 1;
        uid = String.valueOf(vo.cid);
        orgId = vo.orgId;
        name = vo.name;
    }

    public SearchHistoryVO(AppInfoVo vo) {
        saveType = 2;
        name = vo.getName();
        icon = vo.getIcon();
        appInfo = vo;
    }

    public SearchHistoryVO(OpenAccountVo vo) {
        saveType = 3;
        uid = vo.openId;
        name = vo.name;
        icon = vo.logoUrl;
    }

    public int getSaveType() { return saveType; }
    public int getType() { return type; }
    public String getUid() { return uid; }
    public long getOrgId() { return orgId; }
    @Override
    public String getName() { return name; }
    public String getPhone() { return phone; }
    @Override
    public String getIcon() { return icon; }
    public AppInfoVo getAppInfo() { return appInfo; }
    public long getSaveTime() { return saveTime; }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchHistoryVO)) {
            return false;
        }
        SearchHistoryVO other = (SearchHistoryVO) o;
        // App entries match on appId and target together; an app entry whose appInfo is null
        // equals only itself.
        if (saveType == 2) {
            return other.saveType == 2 && appInfo != null && other.appInfo != null
                    && Objects.equals(appInfo.getAppId(), other.appInfo.getAppId())
                    && Objects.equals(appInfo.getTarget(), other.appInfo.getTarget());
        }
        return saveType == other.saveType && Objects.equals(uid, other.uid) && Objects.equals(phone, other.phone);
    }

    @Override
    public int hashCode() {
        // Hashing the app case by appId alone stays consistent with equals, since entries equal
        // there always share their appId.
        return saveType == 2 ? Objects.hash(saveType, appInfo == null ? null : appInfo.getAppId())
                : Objects.hash(saveType, uid, phone);
    }
}
