/*
 * Wraps enterprise-admin server calls from EntAdminRepository and mirrors many of the results into
 * the local contacts database through ServiceLocator's contacts DB manager. Department and user
 * writes follow one pattern: the server call comes first, then a map step writes the returned ids
 * or users locally, then doOnNext or doOnComplete turns off contacts auto-refresh via
 * clearSyncFlag. An error at any stage stops the later stages. Org logos are shared three ways:
 * AccountManager's map, an EventOnGetOrgLogos post on the default EventBus, and a prefs entry. The
 * remaining read methods return the server stream unchanged.
 */
package com.belrebex.qoffice.enterprise.admin;

import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.core.eventbus.EventOnGetOrgLogos;
import com.belrebex.protocol.entsrv.ClientDeptInfo;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.protocol.entsrv.ClientUserKey;
import com.belrebex.protocol.entsrv.MobileType;
import com.belrebex.protocol.entsrv.OrgExtraData;
import com.belrebex.protocol.entsrv.UserQuery;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class OrgSyncRepository {

    /**
     * Turns off auto-refresh on the contacts data source after a local write. Any exception is
     * printed and swallowed, so a failure here never errors the Rx stream that calls it from
     * doOnNext or doOnComplete.
     */
    private void clearSyncFlag() {
        try {
            AppDataManager.getInstance().getContactsDataSource().setAutoRefresh(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges one org's logo into the map held by AccountManager, starting a new TreeMap when none
     * exists. It posts the whole map, not just the changed entry, to listeners, then persists it
     * under "org_logo_map".
     */
    private void saveOrgLogo(long orgId, String logo) {
        TreeMap<Long, String> logoMap = AccountManager.getInstance().getOrgLogos();
        if (logoMap == null) {
            logoMap = new TreeMap<>();
        }
        logoMap.put(orgId, logo);

        EventOnGetOrgLogos event = new EventOnGetOrgLogos();
        event.logoMap = logoMap;
        EventBus.getDefault().post(event);

        PrefsHelper.getInstance().putObject("org_logo_map", logoMap);
    }

    // Stores the returned users locally; optionally moves them to the end of the ordering
    private Function<Pair<String, ArrayList<ClientUser>>, Pair<String, ArrayList<ClientUser>>> buildUserSaveFunc(boolean isTopSequence) {
        return new Function<Pair<String, ArrayList<ClientUser>>, Pair<String, ArrayList<ClientUser>>>() {
            @Override
            public Pair<String, ArrayList<ClientUser>> apply(Pair<String, ArrayList<ClientUser>> pair) throws Exception {
                ArrayList<User> users = new ArrayList<>();
                // pair.second is the user list returned by the server, not the list that was sent.
                // Long.valueOf throws NumberFormatException on a non-numeric uid, which fails the
                // whole stream before anything is saved.
                for (ClientUser clientUser : pair.second) {
                    User user = toUserEntity(Long.valueOf(clientUser.getUid()), clientUser);
                    // When set, this replaces the server-supplied sequence that toUserEntity has
                    // just copied.
                    if (isTopSequence) {
                        user.setSequence(Integer.MAX_VALUE);
                    }
                    users.add(user);
                }
                // All users are saved in one batch. The pair is passed through unchanged so
                // subscribers still receive the server response.
                ServiceLocator.getInstance().getContactsDbManager().saveUsers(users);
                return pair;
            }
        };
    }

    /**
     * Builds a fresh User row from a server ClientUser. The org name is read from AccountManager's
     * local cache, not from the server object. isLogin is filled from the activation field.
     */
    private User toUserEntity(long uid, ClientUser clientUser) {
        User user = new User();
        user.setUid(uid);
        user.setOrgId(clientUser.getOrgId());
        user.setOrgName(AccountManager.getInstance().getOrgName(clientUser.getOrgId()));
        user.setDepartmentId(clientUser.getDeptId());
        user.setEmail(clientUser.getEmail());
        user.setFax(clientUser.getFax());
        user.setIsAllowLogin(clientUser.getIsallowlogin());
        user.setMobile(clientUser.getMobile());
        user.setName(clientUser.getUserName());
        user.setPrivilege(clientUser.getPrivilege());
        user.setSequence(clientUser.getSequence());
        user.setShortNum(clientUser.getShortNum());
        user.setTitle(clientUser.getTitle());
        user.setVirtualCellPhone(clientUser.getVirtualCellPhone());
        user.setVirtualCode(clientUser.getVirtualCode());
        user.setWorkPhone(clientUser.getWorkPhone());
        user.setIsLogin(clientUser.getActivation());
        return user;
    }

    /**
     * The local logo save and event run only after the server call completes, so a failed upload
     * leaves the cached map and prefs untouched.
     */
    public Completable updateOrgLogo(final long orgId, final String logo) {
        return EntAdminRepository.getInstance().saveOrgLogo2(orgId, logo).doOnComplete(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                saveOrgLogo(orgId, logo);
            }
        });
    }

    /**
     * This method and the three below are pure pass-throughs. Unlike the department and user
     * writes, they neither touch the local contacts database nor clear the auto-refresh flag.
     */
    public Completable updateOrgIndustry(long orgId, String industryId) {
        return EntAdminRepository.getInstance().saveOrgExtra2(orgId, industryId);
    }

    public Completable setMobileType(long orgId, ArrayList<Long> deptIds) {
        return EntAdminRepository.getInstance().setMobileType2(orgId, deptIds);
    }

    public Completable updateOrgAlias(long orgId, String alias) {
        return EntAdminRepository.getInstance().saveOrgCustomName(orgId, alias);
    }


    public Completable setContactEncrypted(long orgId, boolean encrypted) {
        return EntAdminRepository.getInstance().setContactEncrypted(orgId, encrypted);
    }

    /**
     * Saves a department on the server, then upserts it locally. It loads the stored branch for
     * (orgId, returned deptId), or creates one when absent, so local fields not set below survive
     * an edit.
     */
    public Observable<Long> saveDept(final ClientDeptInfo deptInfo) {
        return EntAdminRepository.getInstance().saveDept2(deptInfo).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long deptId) throws Exception {
                List<BranchVo> deptList = new ArrayList<>();
                BranchVo vo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(deptInfo.getOrgId(), deptId);
                if (vo == null) {
                    vo = new BranchVo();
                    vo.departmentId = deptId;
                    vo.orgId = deptInfo.getOrgId();
                }
                // parentIds is a comma-separated path ending in this department's id. Under parent
                // "1,5", department 9 gets "1,5,9"; at the root (parent 0) it is just "9". If the
                // parent is not stored locally or its path is empty, the old path is kept.
                if (deptInfo.getParentId() != 0) {
                    BranchVo parentVo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(deptInfo.getOrgId(), deptInfo.getParentId());
                    if (parentVo != null && !TextUtils.isEmpty(parentVo.parentIds))
                        vo.parentIds = parentVo.parentIds + "," + deptInfo.getDeptId();
                } else
                    vo.parentIds = deptInfo.getDeptId() + "";
                // Name, parent and order always overwrite the stored values. The order field maps
                // to the local sequence.
                vo.name = deptInfo.getName();
                vo.parentId = deptInfo.getParentId();
                vo.sequence = deptInfo.getOrder();
                deptList.add(vo);
                // Saves a one-element list because saveBranches takes a list.
                ServiceLocator.getInstance().getContactsDbManager().saveBranches(deptList);
                return deptId;
            }
        }).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long result) throws Exception {
                clearSyncFlag();
            }
        });
    }

    /**
     * Keeps the server's sequence for each new user, because isTopSequence is false.
     */
    public Observable<Pair<String, ArrayList<ClientUser>>> addUsers(ArrayList<ClientUser> users) {
        return saveUsers(users, false);
    }

    /**
     * Flow: server save, then local save via buildUserSaveFunc, then clear the auto-refresh flag.
     * If the local save throws, the flag is left set and the error reaches the subscriber.
     */
    public Observable<Pair<String, ArrayList<ClientUser>>> saveUsers(ArrayList<ClientUser> users, boolean isTopSequence) {
        return EntAdminRepository.getInstance().saveUsers(users).map(buildUserSaveFunc(isTopSequence)).doOnNext(new Consumer<Pair<String, ArrayList<ClientUser>>>() {
            @Override
            public void accept(Pair<String, ArrayList<ClientUser>> result) throws Exception {
                clearSyncFlag();
            }
        });
    }

    /**
     * Same flow as saveUsers, but the server call is saveUsersWithNetworkCheck.
     */
    public Observable<Pair<String, ArrayList<ClientUser>>> updateUsers(ArrayList<ClientUser> users, boolean isTopSequence) {
        return EntAdminRepository.getInstance().saveUsersWithNetworkCheck(users).map(buildUserSaveFunc(isTopSequence)).doOnNext(new Consumer<Pair<String, ArrayList<ClientUser>>>() {
            @Override
            public void accept(Pair<String, ArrayList<ClientUser>> result) throws Exception {
                clearSyncFlag();
            }
        });
    }

    public Observable<Pair<String, ArrayList<ClientUserKey>>> fetchUserKeys(long orgId, String uids) {
        return EntAdminRepository.getInstance().checkUserDept2(orgId, uids);
    }

    /**
     * smartDiscover is sent as the judgeExist flag and linkMans as the uid list of the new
     * department.
     */
    public Observable<Long> addDept(final long orgId, final String name, final long parentId, final int order, boolean smartDiscover, ArrayList<Long> linkMans) {
        final ClientDeptInfo clientDeptInfo = new ClientDeptInfo();
        clientDeptInfo.setOrgId(orgId);
        clientDeptInfo.setName(name);
        clientDeptInfo.setParentId(parentId);
        clientDeptInfo.setOrder(order);
        clientDeptInfo.setJudgeExist(smartDiscover);
        clientDeptInfo.setUids(linkMans);

        // The local branch is built from the method arguments plus the server-assigned id.
        // parentIds is left unset here, unlike in saveDept.
        return EntAdminRepository.getInstance().saveDept2(clientDeptInfo).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long newDeptId) throws Exception {
                List<BranchVo> rcBranchList = new ArrayList<>();
                BranchVo branchVo = new BranchVo();
                branchVo.departmentId = newDeptId;
                branchVo.name = name;
                branchVo.parentId = parentId;
                branchVo.orgId = orgId;
                branchVo.sequence = order;
                rcBranchList.add(branchVo);
                ServiceLocator.getInstance().getContactsDbManager().saveBranches(rcBranchList);
                return newDeptId;
            }
        }).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long result) throws Exception {
                clearSyncFlag();
            }
        });
    }

    public Completable deleteDept(long orgId, final long deptId) {
        final ClientDeptInfo clientDeptInfo = new ClientDeptInfo();
        clientDeptInfo.setOrgId(orgId);
        clientDeptInfo.setDeptId(deptId);
        // andThen subscribes to the local deleteDepartment only after the server delete completes.
        // A server failure therefore leaves the local department in place and skips clearSyncFlag.
        return EntAdminRepository.getInstance().deleteDept(clientDeptInfo).andThen(ServiceLocator.getInstance().getContactsDbManager().deleteDepartment(orgId, deptId)).doOnComplete(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                clearSyncFlag();
            }
        });
    }

    /**
     * Sends one delete request covering every department in deptIds. On success it removes the
     * local row for each (orgId, deptId, uid) in turn. An empty list changes nothing locally.
     */
    public Observable<ClientUser> removeUserFromDepts(final String uid, final long id, final long orgId, final ArrayList<Long> deptIds) {
        ClientUser user = new ClientUser();
        user.setUid(uid);
        user.setId(id);
        user.setOrgId(orgId);
        user.setDeptIds(deptIds);
        return EntAdminRepository.getInstance().deleteUser(user).map(new Function<ClientUser, ClientUser>() {
            @Override
            public ClientUser apply(ClientUser clientUser) throws Exception {
                for (Long deptId : deptIds) {
                    ServiceLocator.getInstance().getContactsDbManager().deleteUser(orgId, deptId, uid);
                }
                return clientUser;
            }
        }).doOnNext(new Consumer<ClientUser>() {
            @Override
            public void accept(ClientUser result) throws Exception {
                clearSyncFlag();
            }
        });
    }

    /**
     * Unlike saveUsers, this merges server users into existing local rows. Each row is looked up
     * by (orgId, deptId, uid). A missing row becomes a new User. An existing row keeps its uid,
     * orgId and orgName and gets the other server fields copied over.
     */
    public Observable<Long> syncUsers(ArrayList<ClientUser> users) {
        return EntAdminRepository.getInstance().saveUsers(users).map(new Function<Pair<String, ArrayList<ClientUser>>, Long>() {
            @Override
            public Long apply(Pair<String, ArrayList<ClientUser>> pair) throws Exception {
                ArrayList<User> users = new ArrayList<>();
                for (ClientUser clientUser : pair.second) {
                    User dbUser = ServiceLocator.getInstance().getContactsDbManager().getUser(clientUser.getOrgId(), clientUser.getDeptId(), Long.valueOf(clientUser.getUid()));
                    if (dbUser == null) {
                        users.add(toUserEntity(Long.valueOf(clientUser.getUid()), clientUser));
                    } else {
                        dbUser.setDepartmentId(clientUser.getDeptId());
                        dbUser.setEmail(clientUser.getEmail());
                        dbUser.setFax(clientUser.getFax());
                        dbUser.setIsAllowLogin(clientUser.getIsallowlogin());
                        dbUser.setMobile(clientUser.getMobile());
                        dbUser.setName(clientUser.getUserName());
                        dbUser.setPrivilege(clientUser.getPrivilege());
                        dbUser.setSequence(clientUser.getSequence());
                        dbUser.setShortNum(clientUser.getShortNum());
                        dbUser.setTitle(clientUser.getTitle());
                        dbUser.setVirtualCellPhone(clientUser.getVirtualCellPhone());
                        dbUser.setVirtualCode(clientUser.getVirtualCode());
                        dbUser.setWorkPhone(clientUser.getWorkPhone());
                        dbUser.setIsLogin(clientUser.getActivation());
                        users.add(dbUser);
                    }
                }
                ServiceLocator.getInstance().getContactsDbManager().saveUsers(users);
                // Always emits 0 regardless of how many users were saved. The value only signals
                // completion.
                return 0l;
            }
        }).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long result) throws Exception {
                clearSyncFlag();
            }
        });
    }

    public Completable removeOrg(long orgId) {
        return EntAdminRepository.getInstance().refreshOrg(orgId);
    }

    public Observable<ClientDeptInfo> fetchDeptInfo(long orgId, long deptId) {
        return EntAdminRepository.getInstance().getDeptInfo(orgId, deptId);
    }

    /**
     * Differs from countDeptUsersDirect only in the third argument passed to getSequence2: 1 here,
     * 0 there.
     */
    public Observable<Integer> countDeptUsers(final long orgId, final long deptId) {
        return EntAdminRepository.getInstance().getSequence2(orgId, deptId, 1);
    }

    public Observable<Pair<MobileType, ArrayList<BranchVo>>> fetchMobileType(final long orgId) {
        return EntAdminRepository.getInstance().getMobileType2(orgId);
    }

    public Observable<OrgExtraData> fetchOrgExtra(long orgId) {
        return EntAdminRepository.getInstance().getOrgExtra2(orgId);
    }

    /**
     * Replaces AccountManager's whole logo map with the server result and notifies listeners.
     * Unlike saveOrgLogo, it does not write the map to prefs.
     */
    public Observable<TreeMap<Long, String>> fetchOrgLogos(ArrayList<Long> myOrgIds) {
        return EntAdminRepository.getInstance().getOrgLogos(myOrgIds).map(new Function<TreeMap<Long, String>, TreeMap<Long, String>>() {
            @Override
            public TreeMap<Long, String> apply(TreeMap<Long, String> orgLogos) throws Exception {
                AccountManager.getInstance().setOrgLogos(orgLogos);

                EventOnGetOrgLogos event = new EventOnGetOrgLogos();
                event.logoMap = orgLogos;
                EventBus.getDefault().post(event);

                return orgLogos;
            }
        });
    }

    /**
     * Returns a raw Observable, so callers must cast each emitted item themselves.
     */
    public Observable fetchOrgAlias(long orgId) {
        return EntAdminRepository.getInstance().getOrgCustomName(orgId);
    }

    public Observable<Integer> fetchContactEncryption(long orgId) {
        return EntAdminRepository.getInstance().getContactEncryption(orgId);
    }

    /**
     * uid is parsed when this method is called, not on subscription. A non-numeric uid throws
     * NumberFormatException to the caller before any Observable is returned.
     */
    public Observable<ArrayList<ClientUser>> fetchUserByUid(long orgId, String uid) {
        UserQuery userQuery = new UserQuery();
        userQuery.setOrgId(orgId);
        userQuery.setUid(Long.valueOf(uid));
        return EntAdminRepository.getInstance().getUserInfo(userQuery);
    }

    public Observable<Integer> countDeptUsersDirect(long orgId, long deptId) {
        return EntAdminRepository.getInstance().getSequence2(orgId, deptId, 0);
    }
}
