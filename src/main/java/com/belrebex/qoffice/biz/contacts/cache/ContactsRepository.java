package com.belrebex.qoffice.biz.contacts.cache;

import android.util.Pair;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.callback.ResultCallback;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.protocol.contacts.RelationUser;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.protocol.partybuildingstruct.PBAdminRole;
import com.belrebex.protocol.roleservice.PostManageDeptAdmins;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;
import com.belrebex.qoffice.biz.contacts.model.ShortNumUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.AdminInfoInterface;

import io.reactivex.a;
import io.reactivex.p;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Methods return plain values, deliver through DataCallback or ResultCallback, or return the
 * io.reactivex types declared.
 */
public interface ContactsRepository {

    void loadDefaultOrgId(DataCallback<Long> listener);

    /**
     * Same signature as OrgItemsQuery.queryOrgIdByUser, so a class implementing both interfaces
     * satisfies both with one method.
     */
    p<Long> queryOrgIdByUser(long fromUserId, boolean isCache);

    void reset();

    void loadUsersAsync(long orgId, long[] uids, DataCallback<List<UserVo>> callback);

    /**
     * Raw List: the element type is not checked at compile time.
     */
    List loadDefaultContacts();

    void loadBranches(long orgId, ArrayList<Long> uids, DataCallback<List<BranchVo>> callback);

    void setAutoRefresh(boolean autoRefresh);

    /**
     * Declares a checked Exception, so every caller must catch or rethrow it.
     */
    void refreshContacts(boolean force) throws Exception;

    a requestJoinOrg(String code, long orgId, String name);

    a createOrg(long orgId, long uid, String orgName, String code, String intro, String orgLogo, String shortName);

    a createMember(long orgId, String areaCode, String mobile, String name, int type, boolean joined);

    void verifyEmailCode(String code, DataCallback<Void> callback);

    a inviteUsers(long orgId, ArrayList<String> mobiles, int joined);

    a updateMemberRemark(long orgId, long uid, String remark);

    a notifyUsers(ArrayList<Long> uids, String first, String second, String third);

    void recycle();

    void addShortNumUser(ShortNumUserVo shortNumUserVo);

    List<ShortNumUserVo> getShortNumUsers();

    void refreshCache();

    void saveBranch(BranchVo branch, boolean isEdit, DataCallback<Long> listener);

    void checkAdminAsync(long orgId, DataCallback<Boolean> listener);

    p<Integer> getAdminCount(long orgId);

    void renameBranch(long branchId, String branchName, DataCallback<Void> listener);

    void addBranch(BranchVo branch, DataCallback<Long> listener);

    boolean hasOrgPermission(long orgId);

    boolean checkOrgCode(String code);

    void loadChildBranches(long orgId, long branchId, DataCallback<List<BranchVo>> listener);

    p<Boolean> verifyMember(long orgId, long uid, String mobilePhone);

    void loadContacts(boolean sync, ResultCallback callback);

    p<List<UserVo>> searchUsers(String keyword);

    p<String> getOrgName(long uid);

    /**
     * TreeMap keys iterate in ascending String order.
     */
    p<TreeMap<String, CustomerInfoVO>> getCustomersInfo();

    void setUserRemark(long uid, String remarkName);

    /**
     * LinkedHashMap iterates in insertion order, so callers see groups in the order the
     * implementation adds them.
     */
    LinkedHashMap<Long, List<UserVo>> groupUsersByInitial(List<UserVo> users);

    p<List<UserVo>> queryUsersByBranchId(long orgId, long branchId, int type);

    List<BranchVo> queryMyDepartments(long orgId, long milestone);

    p<List<UserVo>> queryUsersByType(long orgId, int type);

    p<List<UserVo>> queryUsersPage(long orgId, int pageSize, boolean forceRefresh, int type);

    p<List<UserVo>> queryUsersByIds(long orgId, List<Long> uids, int type);

    /**
     * Boxed Long parameters can be null, unlike the long ids used elsewhere.
     */
    boolean isAllInBranch(Long branchId, Long branchIdSelect, List<Long> noPartUsers);

    /**
     * LinkedHashMap, so group order follows insertion order.
     */
    LinkedHashMap<Long, List<UserVo>> getContactsGroupDept(long orgId);

    boolean isSyncing();

    void clearSyncing();

    UserVo getUserById(long uid);

    List<OrganizationVo> getOrgList();

    a createOrgInvite(String logoUrl, long orgId, long paid, String orgName);

    p<ArrayList<RelationUser>> queryRelations(long orgId, String userId);

    p<RelationUser> getRelationInfo(long uid, String userId1);

    boolean containsAllUids(Set<String> beAtAllUids);

    List<UserVo> queryMailUsersByUids(List<String> users);

    ArrayList<UserVo> getContactsAndFriend(List<Long> uids);

    p<List<UserVo>> getPersonDetail(String first, String second);

    boolean isContainContact(long orgId, long uid);

    boolean containsUser(List<UserVo> users, String uid);

    p<Pair<String, String>> getOrgNameOrCode(long orgId, String code);

    List<OrgAndBranchVO> getOrgAndBranchList();

    p<OrgConfVo> getOrgConf(long orgId);

    p<List<UserOrgRoleInfo>> getOrgRoleInfo(ArrayList<Long> highRoleUids);

    boolean isMeetMember(long orgId, long uid);

    PBAdminRole adminRole(long orgId);

    int getEnterpriseType(long orgId);

    /**
     * Declares a checked Exception, so callers must handle it.
     */
    void modifyUserEmail(long uid, String email) throws Exception;

    p<List<Contacts>> getAllContacts(ContactsLoader.LoaderType type);

    p<List<Contacts>> getContacts(ContactsLoader.LoaderType type, long uid);

    boolean deleteSelectUsers(List<UserVo> users, long orgId);

    boolean isBranchAdmin(long orgId, long branchId, long uid);

    String getPhoneNumber(long orgId, long uid);

    p<List<OrganizationVo>> loadBranchAndGroup();

    p<List<RecentGroupVo>> getRecentGroups();

    p<List<AdminInfoInterface>> getOrgAdmins(long orgId);

    p<EventQueryOrgItems> queryOrgItemsByCache(long orgId, List<Long> branchIds);

    /**
     * Same signature as OrgItemsQuery.queryOrgItemsByBranchId, so one method can serve both
     * interfaces.
     */
    p<EventQueryOrgItems> queryOrgItemsByBranchId(long orgId, long branchId);

    p<AdminInfo> updateAdmin(long uid, List<AdminInfo> list, boolean isSet);

    p<List<Integer>> getOrgRoleTypes(long orgId);

    p<List<AdminInfo>> getOrgAdminInfos(long orgId);

    /**
     * TreeMap, so keys iterate in ascending Long order.
     */
    p<TreeMap<Long, PostManageDeptAdmins>> getDeptAdmins();
}
