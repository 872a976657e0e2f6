/*
 * Implements the OrgApi router interface by delegating to the account session (AccountManager),
 * the contacts database from ServiceLocator, the data sources of AppDataManager, and UI helpers
 * and activities. It holds no state: each method reads or calls out and returns at once. Lookups
 * convert concrete models to router interface types, either by copying lists into interface-typed
 * lists or by building new UserVo objects with a few fields copied. Several list methods return an
 * empty list when the source has nothing, while getUserListByUids and searchBranchsByIds pass a
 * null source result through.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.manager.contactadmin.ContactAdminActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.orderphonemeeting.CommonMembersStatusActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.work.homepage.HomepageRepository;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.AdminInfoInterface;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IFriendVo;
import com.belrebex.router.model.IOrganizationVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MemberAble;
import com.belrebex.router.service.OrgApi;

import app.avatar.AppUtils;
import app.avatar.DialogHelper;
import com.annimon.stream.function.Consumer;
import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The annotation registers this class as a service with the router library, so callers can obtain
 * it through OrgApi without naming it.
 */
@RouterService
public class ContactServiceImpl implements OrgApi {


    @Override
    public void doAPhoneCall(Activity context, String phone, String callPhoneTitle, String callPhoneWithCodeTitle) {
        AppUtils.callPhoneWithPermission(context, phone, callPhoneTitle, callPhoneWithCodeTitle);
    }

    @Override
    public void doSendMsn(Context context, String number) {
        AppUtils.sendSmsIntent(context, number);
    }

    @Override
    public Map<String, List<AdminInfoInterface>> getAdminMap() {
        // A List<AdminInfo> is not a List<AdminInfoInterface> under Java generics, so each list is
        // copied into a new interface-typed list under the same key; with no admin data the map is
        // empty rather than null.
        Map<String, List<AdminInfoInterface>> map = new HashMap<>();
        Map<String, List<AdminInfo>> adminInfoMap = AccountManager.getInstance().getOrgAdminInfos();
        if (CollectionUtils.isNotEmptyMap(adminInfoMap)) {
            for (Map.Entry<String, List<AdminInfo>> entry : adminInfoMap.entrySet()) {
                List<AdminInfoInterface> adminInfoInterfaceList = new ArrayList<>();
                adminInfoInterfaceList.addAll(entry.getValue());
                map.put(entry.getKey(), adminInfoInterfaceList);
            }
        }
        return map;
    }

    public Observable<Integer> getAdminType(long mOrgId) {
        Observable<Integer> rxObject = HomepageRepository.getInstance().getAdminRole();
        return rxObject;
    }

    public Observable<List<AdminInfoInterface>> getAllAdminInfosByOrgId(long orgId) {
        return AppDataManager.getInstance().getContactsDataSource().getAdminInterfaces(orgId);
    }

    @Override
    public ArrayList<IUserVo> getContactsAndFriend(List<Long> uids) {
        // Returns an empty list rather than null when the data source has nothing.
        ArrayList<IUserVo> users = new ArrayList<>();
        ArrayList<UserVo> userVos = AppDataManager.getInstance().getContactsDataSource().getContactsAndFriend(uids);
        if (CollectionUtils.isNotEmptyCollection(userVos)) {
            users.addAll(userVos);
        }
        return users;
    }

    @Override
    public long getCurrentOrgId() {
        return AccountManager.getInstance().getCurrentOrgId();
    }

    @Override
    public IOrganizationVo getCurrentOrgInfo() {
        return AccountManager.getInstance().getCurrentOrganization();
    }

    @Override
    public String getCurrentOrgName() {
        return AccountManager.getInstance().getCurrentOrgName();
    }

    @Override
    public IBranchVo getDepartment(long orgId, long deptId) {
        // Takes the first branch found for that dept id in the org.
        return ServiceLocator.getInstance().getContactsDbManager().findFirstBranchByDeptId(orgId, deptId);
    }

    public String getDeptNameByUid(long uid) {
        // Builds a label of the user's branch name followed by the name with no separator, e.g.
        // "Sales" and "Li" give "SalesLi". With no branch name the org name is used in its place,
        // and with neither only the name remains; an unknown uid gives an empty string.
        UserVo user = AppDataManager.getInstance().getContactsDataSource().getUser(uid);
        if (user == null) {
            return "";
        }

        String des = AppDataManager.getInstance().getContactsDataSource().getBranchName(user.getOrgId(), user.getDepartmentId());
        if (TextUtils.isEmpty(des)) {
            if (TextUtils.isEmpty(user.orgName)) {
                des = user.name;
            } else {
                des = user.orgName + user.name;
            }
        } else {
            des += user.name;
        }
        return des;
    }

    @Override
    public TreeMap<Long, Long> getEDUOrgVerMap() {
        return VersionCache.getInstance().getEduOrgVersion();
    }

    @Override
    public int getEnterpriseType(long orgId) {
        return AppDataManager.getInstance().getContactsDataSource().getEnterpriseType(orgId);
    }

    @Override
    public IFriendVo getFriend(String objectId) {
        return AppDataManager.getInstance().getFriendsSource().getFriend(objectId);
    }

    @Override
    public String getMyOrgEmail(long orgId) {
        return ServiceLocator.getInstance().getContactsDbManager().getMyEmailInOrg(orgId);
    }

    @Override
    public List<IOrganizationVo> getMyOrgInfo() {
        List<OrganizationVo> organizationVos = AccountManager.getInstance().getOrganizations();
        // Copies into an interface-typed list, empty when the account has no organizations.
        List<IOrganizationVo> rslt = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(organizationVos)) {
            for (OrganizationVo organizationVo : organizationVos) {
                rslt.add(organizationVo);
            }
        }
        return rslt;
    }

    @Override
    public String getOrgAvatar(long orgId) {
        // findOrganization returns IOrganizationVo (see getOrgById); the cast reaches the concrete
        // avatar field and throws ClassCastException for any other implementation.
        OrganizationVo organizationVo = (OrganizationVo) ServiceLocator.getInstance().getContactsDbManager().findOrganization(orgId);
        // Returns "" when the organization is not found.
        if (organizationVo != null) {
            return organizationVo.avatar;
        }
        return "";
    }

    @Override
    public IOrganizationVo getOrgById(long orgId) {
        return ServiceLocator.getInstance().getContactsDbManager().findOrganization(orgId);
    }

    @Override
    public Observable<List<IUserVo>> getPersonDetail(String uid, String mobile) {
        // Copies each emitted List<UserVo> into a List<IUserVo>, since the two generic types are
        // not assignable.
        return AppDataManager.getInstance().getContactsDataSource().getPersonDetail(uid, mobile)
                .map(userVos -> new ArrayList<IUserVo>(userVos));
    }

    @Override
    public IUserVo getUserByMail(String mailFromAddress) {
        // Returns a new UserVo that holds uid, name, email and mobile, not the stored object. It is
        // null when no user matches the address.
        UserVo userVo = ServiceLocator.getInstance().getContactsDbManager().findFirstUserByEmail(mailFromAddress);
        IUserVo iUserVo = null;
        if (userVo != null) {
            iUserVo = new UserVo();
            iUserVo.setUid(userVo.uid);
            iUserVo.setName(userVo.name);
            iUserVo.setEmail(userVo.email);
            iUserVo.setMobile(userVo.mobile);
        }
        return iUserVo;
    }

    @Override
    public IUserVo getUserByUid(long uid) {
        // Returns a new UserVo carrying only uid and name, not the stored object; null when no
        // user has that uid.
        UserVo userVo = ServiceLocator.getInstance().getContactsDbManager().findUserWithMobile(uid);
        IUserVo iUserVo = null;
        if (userVo != null) {
            iUserVo = new UserVo();
            iUserVo.setUid(userVo.uid);
            iUserVo.setName(userVo.name);
        }
        return iUserVo;
    }

    public ArrayList<IUserVo> getUserListByUids(List<Long> uids) {
        // A null database result is passed through as null; otherwise the users are copied into an
        // interface-typed list.
        ArrayList<UserVo> users = ServiceLocator.getInstance().getContactsDbManager().findUsersByUids(uids);
        if (users == null)
            return null;
        return new ArrayList<>(users);
    }

    public boolean isLogin() {
        return AccountManager.getInstance().isLoggedIn();
    }

    @Override
    public boolean isShowPhone(String uid) {
        // Checks phone visibility within the current org only.
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        return AccountManager.getInstance().isShowPhone(orgId, uid);
    }


    @Override
    public void modifyUserEmail(long uid, String email) {
        try {
            // Failures are printed and swallowed, so the caller gets no signal that the email was
            // not changed.
            AppDataManager.getInstance().getContactsDataSource().modifyUserEmail(uid, email);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public IBranchVo newBranchVo() {
        return new BranchVo();
    }

    @Override
    public IUserVo newUserVo() {
        return new UserVo();
    }

    @Override
    public List<IUserVo> queryMailUsersByUids(List<String> emails) {
        // Each match becomes a new UserVo with only uid, name and email set; the list is empty
        // when nothing matches.
        List<UserVo> userVoList = AppDataManager.getInstance().getContactsDataSource().queryMailUsersByUids(emails);
        List<IUserVo> resultlist = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(userVoList)) {
            for (UserVo userVo : userVoList) {
                IUserVo iUserVo = new UserVo();
                iUserVo.setUid(userVo.uid);
                iUserVo.setName(userVo.name);
                iUserVo.setEmail(userVo.email);
                resultlist.add(iUserVo);
            }
        }
        return resultlist;
    }

    @Override
    public List<IBranchVo> queryMyDepartments(long orgId, long uid) {
        List<BranchVo> mList = AppDataManager.getInstance().getContactsDataSource().queryMyDepartments(orgId, uid);
        List<IBranchVo> rslt = new ArrayList<>();
        // mList is iterated without a null check, so the data source must return a list, possibly
        // empty.
        for (BranchVo branchVo : mList) {
            rslt.add(branchVo);
        }
        return rslt;
    }

    @Override
    public List<String> queryOrgEmails(long orgId) {
        return ServiceLocator.getInstance().getContactsDbManager().findUserEmails(orgId);
    }

    public String queryUsersAndDepartmentDepartName(long orgId, long uid) {
        // Runs the same query twice, once to test for a record and once to read it; returns null
        // when the user has no record in that org, else the department name for the first record's
        // departmentId.
        if (ServiceLocator.getInstance().getContactsDbManager().findUserVosWithDepartName(orgId, uid).isEmpty()) {
            return null;
        } else {
            long departmentId = ServiceLocator.getInstance().getContactsDbManager().findUserVosWithDepartName(orgId, uid).get(0).getDepartmentId();
            return ServiceLocator.getInstance().getContactsDbManager().getDepartmentName(orgId, departmentId);
        }
    }

    public String queryUserName(long orgId, long uid) {
        // Same query as above; returns the first record's name, or null when there is none.
        if (ServiceLocator.getInstance().getContactsDbManager().findUserVosWithDepartName(orgId, uid).isEmpty()) {
            return null;
        } else
            return ServiceLocator.getInstance().getContactsDbManager().findUserVosWithDepartName(orgId, uid).get(0).getName();
    }

    @Override
    public List<IUserVo> queryUsersByUid(long uid) {
        List<IUserVo> iUserVos = new ArrayList<>();

        // Returns an empty list rather than null when no records exist for the uid.
        List<UserVo> userVoList = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(uid);
        if (CollectionUtils.isNotEmptyCollection(userVoList)) {
            iUserVos.addAll(userVoList);
        }
        return iUserVos;
    }

    public List<IBranchVo> searchBranchsByIds(long orgId, List<Long> branchIds) {
        // Same branch query that ContactSearchLoader uses for manage searches; a null result is
        // passed through, otherwise copied into an interface-typed list.
        List<BranchVo> branchVos = ServiceLocator.getInstance().getContactsDbManager().findBranchesByDeptIds(orgId, branchIds);
        if (branchVos == null) {
            return null;
        }
        return new ArrayList<>(branchVos);
    }

    @Override
    public void showListDialog(Context context, List<String> items, Consumer<Integer> callback) {
        DialogHelper.showSingleChoiceDialog(context, items, callback);
    }

    @Override
    public void startCommonMembersStatusActivity(Context context, List<String> mNeedNoticeUids, List<List<MemberAble>> members, int type) {
        CommonMembersStatusActivity.startWithoutCreator(context, mNeedNoticeUids, members, type);
    }

    @Override
    public void startContactAdminActivity(Context context, long orgId, List<Long> deptIds, int adminType) {
        ContactAdminActivity.startWithDeptIds(context, orgId, deptIds, adminType);
    }

    @Override
    public void startPersonDetailActivityForMail(Context context, String fromMail, String contactName) {
        // This overload opens person detail from a mail address and contact name.
        PersonDetailActivity.startFromMail(context, fromMail, contactName);
    }

    @Override
    public void startPersonDetailActivityForMail(Context context, String phone, String title, String description) {
        // The four-argument overload opens person detail by phone number, tagged with
        // SourceEnum.SOURCE_NET.
        PersonDetailActivity.startWithPhone(context, phone, title, description, SourceEnum.SOURCE_NET);
    }
}
