/*
 * Declares the contacts data layer for organizations, branches, users, admins, frequent
 * departments and invites. Results come in three styles: RxJava Observable or Completable for
 * asynchronous work, DataCallback listeners for callback-based loads and updates, and plain return
 * values for lookups the caller gets at once. syncContacts and modifyUserEmail declare a checked
 * Exception, so callers must catch or propagate it.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import android.util.Pair;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.thread.task.BackgroundTask;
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

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public interface ContactsRepository {

    /**
     * Reports its result through the listener, not a return value; addFrequentDepartment and
     * removeFrequentDepartment use the same Long callback type.
     */
    void syncFrequentDepartments(DataCallback<Long> listener);

    /**
     * Same signature as OrgItemsQuery.countOrgUsers, so a class implementing both interfaces
     * satisfies both with one method.
     */
    Observable<Long> countOrgUsers(long orgId, boolean distinct);

    void syncAdminRoles();

    void loadUsersAsync(long orgId, long[] uids, DataCallback<List<UserVo>> callback);

    /**
     * Returns a raw List, so callers must cast its elements themselves and the compiler cannot
     * check them.
     */
    List getFrequentDepartments();

    void loadBranches(long orgId, ArrayList<Long> uids, DataCallback<List<BranchVo>> callback);

    void setAutoRefresh(boolean autoRefresh);

    /**
     * Declares throws Exception, so each caller must catch or rethrow it.
     */
    void syncContacts(boolean force) throws Exception;

    Completable recommendOrgAdmin(String uid, long orgId, String reason);

    /**
     * 1 shows the invite tip, 2 opens the invite screen, 3 opens add-member.
     */
    Observable<Integer> getInviteStatus(long orgId);

    /**
     * 1 shows the phone dialog, 2 opens the invite screen.
     */
    Observable<Integer> getInviteOption(Long orgId);

    Completable recommendJoinOrg(long orgId, long departmentId, String departmentName, String phoneNum, String name, String title, String reason);

    /**
     * The Completable signals only completion or failure and carries no value, unlike
     * batchAddOrgAdmin, which emits AdminInfo items.
     */
    Completable addOrgAdminWithRole(long orgId, String uid, String mobile, String name, int role, boolean silent);

    void modifyName(String name, DataCallback<Void> callback);

    Completable removeOrgAdminRole(long orgId, ArrayList<String> uids, int role);

    Completable applyDeptAdmin(long orgId, long deptId, String reason);

    Completable checkUserMobile(ArrayList<Long> orgIds, String uid, String mobile, String name);

    void recycle();

    void recordShortNumUser(ShortNumUserVo shortNumUserVo);

    List<ShortNumUserVo> getShortNumUsers();

    void refreshCache();

    void removeFrequentDepartment(BranchVo branch, boolean postEvent, DataCallback<Long> listener);

    void checkUserHasLogin(long uid, DataCallback<Boolean> listener);

    Observable<Integer> getAdminCount(long orgId);

    void sendInstallSms(long orgId, String mobile, DataCallback<Void> listener);

    void addFrequentDepartment(BranchVo branch, DataCallback<Long> listener);

    /**
     * Synchronous boolean checks like this one return directly, so they can be called where no
     * subscription or callback is set up.
     */
    boolean hasOrgPermission(long orgId);

    boolean isVirtualCodeValid(String code);

    void loadChildBranches(long orgId, long branchId, DataCallback<List<BranchVo>> listener);

    Observable<Boolean> verifyMember(long orgId, long deptId, String uid);

    void refreshContacts(boolean force, BackgroundTask callback);

    Observable<List<UserVo>> searchUsers(String keyword);

    Observable<String> getOrgName(long uid);

    /**
     * Emits a TreeMap keyed by String, so its entries iterate in sorted key order.
     */
    Observable<TreeMap<String, CustomerInfoVO>> getCustomerInfos();

    void updateOrgName(long orgId, String orgName);

    /**
     * Returns a LinkedHashMap, so iterating it yields groups in insertion order rather than sorted
     * by key.
     */
    LinkedHashMap<Long, List<UserVo>> groupUsersByOrg(List<UserVo> users);

    Observable<List<UserVo>> queryBranchAdmins(long orgId, long branchId, int limit);

    List<BranchVo> queryMyDepartments(long orgId, long uid);

    Observable<List<UserVo>> queryOrgAdmins(long orgId, int limit);

    Observable<List<UserVo>> queryAdminsByRole(long orgId, int adminRole, boolean excludeDefault, int limit);

    Observable<List<UserVo>> queryAdminsOfBranches(long orgId, List<Long> departmentIds, int limit);

    /**
     * Takes boxed Long values for orgId and deptId, so a caller can pass null here, where a
     * primitive long parameter would not compile.
     */
    boolean isAllInBranch(Long orgId, Long deptId, List<Long> branches);

    /**
     * Same LinkedHashMap return type as groupUsersByOrg, keeping the insertion order of its Long
     * keys.
     */
    LinkedHashMap<Long, List<UserVo>> getUsersGroupedByOrg(long uid);

    boolean isSyncing();

    void refreshAllAdmins();

    UserVo getUser(long uid);

    List<OrganizationVo> getOrgList();

    Completable recommendAdmin(String uid, long orgId, long deptId, String reason);

    Observable<ArrayList<RelationUser>> queryRelations(long orgId, String userId);

    Observable<RelationUser> getRelation(long uid, String userId1);

    boolean hasValidVirtualCode(Set<String> virtualCodes);

    List<UserVo> queryMailUsersByUids(List<String> users);

    ArrayList<UserVo> getContactsAndFriend(List<Long> uids);

    Observable<List<UserVo>> getPersonDetail(String uid, String mobile);

    boolean isFrequentDepartment(long orgId, long departmentId);

    boolean collectUsersByPhone(List<UserVo> users, String phone);

    Observable<Pair<String, String>> getEmployeePhotoUrl(long orgId, String uid);

    List<OrgAndBranchVO> getOrgAndBranches();

    Observable<OrgConfVo> getOrgConf(long orgId);

    Observable<String> getOrgAddress(long orgId);

    boolean isWirelessNumber(String virtualCode);

    Observable<List<UserOrgRoleInfo>> getOrgRoleInfos(ArrayList<Long> highRoleUids);

    boolean isFrequentDepartmentsFull(long orgId, long departmentId);

    PBAdminRole getAdminRole(long orgId);

    int getEnterpriseType(long orgId);

    /**
     * Like syncContacts, it declares throws Exception, so callers must handle a checked failure.
     */
    void modifyUserEmail(long uid, String email) throws Exception;

    Observable<List<Contacts>> loadAllContacts(ContactsLoader.LoaderType type);

    Observable<List<Contacts>> loadContacts(ContactsLoader.LoaderType type, long uid);

    boolean collectUsersByUid(List<UserVo> users, long uid);

    boolean canManageBranch(long orgId, long branchId, long uid);

    String getBranchName(long orgId, long departmentId);

    /**
     * Returns a raw Observable, so subscribers receive untyped items and must cast them.
     */
    Observable getUserOrganizations();

    Observable<List<RecentGroupVo>> getRecentGroups();

    Observable<List<AdminInfoInterface>> getAdminInterfaces(long orgId);

    /**
     * Both this and queryOrgItemsByBranch emit EventQueryOrgItems. This one takes a list of branch
     * ids, the other a single branch id.
     */
    Observable<EventQueryOrgItems> queryOrgItems(long orgId, List<Long> branchIds);

    Observable<EventQueryOrgItems> queryOrgItemsByBranch(long orgId, long branchId);

    Observable<AdminInfo> batchAddOrgAdmin(long orgId, List<AdminInfo> adminInfos, boolean silent);

    Observable<List<Integer>> getRoleTypes(long orgId);

    Observable<List<AdminInfo>> getAdminInfos(long orgId);

    /**
     * Emits a TreeMap, so its Long keys iterate in ascending order.
     */
    Observable<TreeMap<Long, PostManageDeptAdmins>> getDeptAdmins();
}
