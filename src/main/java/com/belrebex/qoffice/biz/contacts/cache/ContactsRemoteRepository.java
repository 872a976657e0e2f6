/*
 * Wraps blocking protocol-client calls for contacts, org administration, admin and department-head
 * applications, personal settings and recent SMS receivers in RxJava Observables and Completables.
 * Each method runs its client call only when subscribed, on whatever thread the subscriber uses.
 * It fills holder or collection out-parameters and maps return code 0 to success and any other
 * code to an AceException carrying that code. Some methods check connectivity with the no-argument
 * check and emit NetworkConnectionException themselves; the rest use the emitter-taking check and
 * emit nothing when it returns false. The singleton instance and PrefsHelper keys shared between
 * methods ("hasGroupAddSetting", "recent_receivers" for the receivers version,
 * "recent_receivers_data" for their cached JSON) are the only state kept across calls.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.AdminExistException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.clientsms.ClientSmsClient;
import com.belrebex.protocol.contacts.ContactsClient;
import com.belrebex.protocol.contacts.OrgBaseInfo;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.protocol.contacts.RelationUser;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.customerinfo.CustomerInfoClient;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.protocol.entsrv.AdminRole;
import com.belrebex.protocol.entsrv.EntSrvClient;
import com.belrebex.protocol.hremployeeinfo.HrSrvClient;
import com.belrebex.protocol.orgadmin.AdminCacheInfo;
import com.belrebex.protocol.orgadmin.ClientOrgAdminClient;
import com.belrebex.protocol.orgadminapplycenter.OAApplyUserInfo;
import com.belrebex.protocol.orgadminapplycenter.OrgAdminApplyCenterClient;
import com.belrebex.protocol.orgjoinapply.JoinOrgApplyInfo;
import com.belrebex.protocol.orgjoinapply.OrgJoinApplyClient;
import com.belrebex.protocol.partybuilding.PartyBuildingClient;
import com.belrebex.protocol.partybuildingstruct.PBAdminRole;
import com.belrebex.protocol.roleservice.PostManageDeptAdmins;
import com.belrebex.protocol.roleservice.RoleReadServiceClient;
import com.belrebex.protocol.userstoragecenter.PersonalSetting;
import com.belrebex.protocol.userstoragecenter.RecentReceiverGroup;
import com.belrebex.protocol.userstoragecenter.StorageUser;
import com.belrebex.protocol.userstoragecenter.UserStorageCenterClient;
import com.belrebex.protocol.virtualcodesrv.VirtualCodeSrvClient;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;
import com.belrebex.qoffice.biz.contacts.model.RecentMapper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.uban.UrlConfig;

import com.annimon.stream.Stream;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ContactsRemoteRepository extends NetworkChecker {

    /**
     * Holds the single instance handed out by getInstance; the private constructor below keeps
     * other classes from creating more.
     */
    private static ContactsRemoteRepository instance;
    private ContactsRemoteRepository() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ContactsRemoteRepository getInstance() {
        if (instance == null) {
            instance = new ContactsRemoteRepository();
        }
        return instance;
    }

    /**
     * Copies the list into an array so fromArray can emit each admin, then flatMap subscribes to
     * one addOrgAdmin2 per admin. The merged stream emits each AdminInfo whose add succeeded. The
     * first failing add ends the whole stream with that error, and admins already added stay
     * added. An empty list gives a stream that completes at once without any client call.
     */
    public Observable<AdminInfo> batchAddOrgAdmin(long orgId, List<AdminInfo> adminInfoList, boolean silent) {
        AdminInfo[] adminInfos = new AdminInfo[adminInfoList.size()];
        adminInfoList.toArray(adminInfos);
        return Observable.fromArray(adminInfos)
                .flatMap(new Function<AdminInfo, ObservableSource<AdminInfo>>() {
                    @Override
                    public ObservableSource<AdminInfo> apply(AdminInfo adminInfo) throws Exception {
                        return addOrgAdmin2(orgId, adminInfo, silent);
                    }
                });
    }
    /**
     * When offline, NetworkConnectionException is emitted and the SMS client is never called.
     * Otherwise the org id and UrlConfig.appType go to the client, and only return code 0
     * completes.
     */
    public Completable sendActiveSmsByOrgId2(final long orgId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection()) {
                int rs = ClientSmsClient.get().sendActiveSmsByOrgId(orgId, UrlConfig.appType);
                if (rs == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * Same flow as sendActiveSmsByOrgId2, but targets one mobile number within the org; the client
     * takes the mobile before the org id.
     */
    public Completable sendActiveSmsByMobile2(final long orgId, final String mobile) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection()) {
                int rs = ClientSmsClient.get().sendActiveSmsByMobile(mobile, orgId, UrlConfig.appType);
                if (rs == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            } else {
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * The exist holder starts false and is set by the client. Success needs both return code 0 and
     * exist still false. For example, rs=0 with exist=true gives AdminExistException rather than
     * completion, and any nonzero rs gives AceException whatever exist holds.
     */
    public Completable applyOrgAdmin(long orgId, String reason, OAApplyUserInfo appendField) {
        return Completable.create(emitter -> {
            if(isThereInternetConnection()){
                BooleanHolder exist = new BooleanHolder(false);
                int rs = OrgAdminApplyCenterClient.get().apply(orgId, reason,appendField, exist);
                if (rs == 0) {
                    if(exist.getValue()){
                        emitter.onError(new AdminExistException());
                    } else {
                        emitter.onComplete();
                    }
                } else {
                    emitter.onError(new AceException(rs));
                }
            }else{
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * Recommends another user, identified by adminUid and adminInfo, for org admin through the
     * client method spelled recommond. The three outcomes are the same as in applyOrgAdmin:
     * complete, AdminExistException, or AceException(rs).
     */
    public Completable recommendOrgAdmin(String adminUid,OAApplyUserInfo adminInfo, long orgId, String applyReason,OAApplyUserInfo appendField) {
        return Completable.create(emitter -> {
            if(isThereInternetConnection()){
                BooleanHolder exist = new BooleanHolder(false);
                int rs = OrgAdminApplyCenterClient.get().recommond(adminUid,adminInfo, orgId, applyReason,appendField, exist);
                if (rs == 0) {
                    if(exist.getValue()){
                        emitter.onError(new AdminExistException());
                    } else {
                        emitter.onComplete();
                    }
                } else {
                    emitter.onError(new AceException(rs));
                }
            }else{
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    public Completable applyDepartHead2(long deptId, long orgId, String reason, OAApplyUserInfo appendField) {
        return Completable.create(emitter -> {
            if(isThereInternetConnection()){
                BooleanHolder exist = new BooleanHolder(false);
                // The client takes orgId after appendField, not in this method's parameter order,
                // so the arguments must stay in this sequence.
                int rs = OrgAdminApplyCenterClient.get().applyDepartHead(deptId, reason,appendField, orgId, exist);
                if (rs == 0) {
                    if(exist.getValue()){
                        emitter.onError(new AdminExistException());
                    } else {
                        emitter.onComplete();
                    }
                } else {
                    emitter.onError(new AceException(rs));
                }
            }else{
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    public Completable recommendDepartHead(String adminUid,OAApplyUserInfo adminInfo, long orgId, long departId, String applyReason,OAApplyUserInfo appendField) {
        return Completable.create(emitter -> {
            if(isThereInternetConnection()){
                BooleanHolder exist = new BooleanHolder(false);
                // Again the client order differs from the method's: orgId comes before
                // applyReason, and departId comes after appendField.
                int rs = OrgAdminApplyCenterClient.get().recommondDepartHead(adminUid,adminInfo, orgId, applyReason,appendField,departId, exist);
                if (rs == 0) {
                    if(exist.getValue()){
                        emitter.onError(new AdminExistException());
                    } else {
                        emitter.onComplete();
                    }
                } else {
                    emitter.onError(new AceException(rs));
                }
            }else{
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * Fills the recommender fields of applyInfo from the local contacts database before sending
     * it. This method emits no error of its own when offline. applyInfo is changed in place, so
     * the caller's object carries these fields afterwards.
     */
    public Completable recommendJoinOrg(long orgId, JoinOrgApplyInfo applyInfo) {
        return Completable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                String uid = AccountManager.getInstance().getUserId();
                // Long.valueOf throws if the current user id is not numeric. Completable.create
                // passes an exception thrown in this lambda to the subscriber as an error.
                UserVo userVo = ServiceLocator.getInstance().getContactsDbManager().findUserInOrg(orgId, Long.valueOf(uid));
                if (userVo != null) {
                    applyInfo.setRecommendUid(uid);
                    applyInfo.setRecommendName(userVo.name);
                    // With departmentId 0 the user has no department to list, so the org name from
                    // AccountManager stands in for the department name.
                    if (userVo.departmentId == 0L) {
                        applyInfo.setRecommendDeptName(AccountManager.getInstance().getOrgName(orgId));
                    } else {
                        // Department path of the recommender, joined with "/"
                        List branches = ServiceLocator.getInstance().getContactsDbManager().findDepartmentsForUser(orgId, uid);
                        String deptPath = "";
                        // Joins the branch names with "/" and no trailing slash, because only the
                        // last index skips the separator. Branches A, B, C give "A/B/C", a single
                        // branch A gives "A", and a null or empty list leaves "".
                        if (CollectionUtils.isNotEmpty(branches)) {
                            for (int i = 0; i < branches.size(); i++) {
                                if (i >= branches.size() - 1) {
                                    deptPath = deptPath + ((BranchVo) branches.get(i)).name;
                                } else {
                                    deptPath = deptPath + ((BranchVo) branches.get(i)).name + "/";
                                }
                            }
                        }
                        applyInfo.setRecommendDeptName(deptPath);
                    }
                    applyInfo.setRecommendJob(userVo.title);
                    // Only return code 0 completes; the applyInfo sent already carries the
                    // recommender uid, name, department text and job title set above.
                    int rs = OrgJoinApplyClient.get().recommend(orgId, applyInfo);
                    if (rs == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(rs));
                    }
                } else {
                    // Reached when the current user is not found in this org locally; the error is
                    // emitted, not thrown, and no request is sent.
                    emitter.onError(new NullPointerException("userVo is null"));
                }
            }
        });
    }

    public Completable setPersonalSetting2(boolean ifDisplayOrgInfo) {
        return Completable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                // Only ifDisplayOrgInfo is set on the outgoing setting. The version holder
                // receives the client's version, but nothing here reads it afterwards.
                PersonalSetting personalSetting=new PersonalSetting();
                personalSetting.setIfDisplayOrgInfo(ifDisplayOrgInfo);
                LongHolder version = new LongHolder();
                int rs = UserStorageCenterClient.get().setPersonalSetting(personalSetting,version);
                if (rs == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    public Observable<Boolean> getDisplayOrgInfo() {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                PersonalSetting personalSetting=new PersonalSetting();
                // The flag is preset to false, so if the client leaves the field untouched the
                // emitted value is false. The client receives 0 as its first argument.
                personalSetting.setIfDisplayOrgInfo(false);
                LongHolder version = new LongHolder();
                int rs = UserStorageCenterClient.get().getPersonalSetting(0,personalSetting,version);
                if (rs == 0) {
                    emitter.onNext(personalSetting.getIfDisplayOrgInfo());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    /** Whether others may add this user to groups; the answer is also kept as "hasGroupAddSetting". */
    public Observable<Boolean> getGroupAddSetting() {
        // The flag is written to preferences before onNext, so code reading "hasGroupAddSetting"
        // from a subscriber's onNext already sees the new value. On a nonzero return code the
        // stored flag keeps its old value.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                BooleanHolder mode = new BooleanHolder();
                int rs = com.belrebex.protocol.groupchat.GroupChatClient.get().getUserJoinControl(mode);
                if (rs == 0) {
                    PrefsHelper.getInstance().putBoolean2("hasGroupAddSetting", mode.getValue());
                    emitter.onNext(mode.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    public Completable setGroupAddSetting(boolean allow) {
        return Completable.create(emitter -> {
            // The local flag is written only after the server accepts the change, so
            // "hasGroupAddSetting" holds the last value the server confirmed.
            if (isThereInternetConnection(emitter)) {
                int rs = com.belrebex.protocol.groupchat.GroupChatClient.get().setUserJoinControl(allow);
                if (rs == 0) {
                    PrefsHelper.getInstance().putBoolean2("hasGroupAddSetting", allow);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    public Observable<Map<String, Boolean>> getDisplayOrgInfoBatch(ArrayList<String> uids) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                // The client fills a uid-to-setting TreeMap, which is reduced to a uid-to-flag
                // HashMap. Uids the client leaves out of its reply are simply absent from the
                // emitted map, not mapped to false.
                TreeMap<String,PersonalSetting> displayOrgInfoMap=new TreeMap<>();
                Map<String,Boolean> map=new HashMap<>();
                int rs = UserStorageCenterClient.get().getPersonalSettingBatch(uids,displayOrgInfoMap);
                if (rs == 0) {
                    for(String uid : displayOrgInfoMap.keySet()){
                        map.put(uid,displayOrgInfoMap.get(uid).getIfDisplayOrgInfo());

                    }
                    emitter.onNext(map);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    public Observable<Pair<String, String>> getEmployeePhotoUrl2(long orgId, String uid) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                StringHolder faceUrl = new StringHolder();
                StringHolder code = new StringHolder();
                // The org id is sent as its decimal string. The Pair emitted puts the code first
                // and the photo URL second, the reverse of the holder order in the call.
                int rs = HrSrvClient.get().getEmployeePhotoUrl(String.valueOf(orgId), uid, faceUrl,code);
                if (rs == 0) {
                    emitter.onNext(new Pair<>(code.getValue(),faceUrl.getValue()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    public Observable<ArrayList<RelationUser>> getOrgUserRelations(long orgId, String userId) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                // Emits the list the client filled, possibly empty, as one item; nonzero return
                // codes become AceException.
                ArrayList<RelationUser> relationUsers = new ArrayList<>();
                int rs = ContactsClient.get().getOrgUserRelation(orgId,userId,relationUsers);
                if (rs == 0) {
                    emitter.onNext(relationUsers);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    public Observable<RelationUser> getOrgRelationInfo2(long orgId, String userId) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                // A fresh RelationUser is filled by the client and emitted as is when the return
                // code is 0.
                RelationUser relationUser = new RelationUser();

                int rs = ContactsClient.get().getOrgRelationInfo(orgId,userId,relationUser);
                if (rs == 0) {
                    emitter.onNext(relationUser);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    public Observable<List<UserOrgRoleInfo>> getUserOrgInfos2(ArrayList<Long> orgIds) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                // Passes UrlConfig.appType along with the org ids; the role infos are emitted as a
                // single list.
                ArrayList<UserOrgRoleInfo> roleInfos = new ArrayList<>();
                int rs = ContactsClient.get().getUserOrgInfos(orgIds, UrlConfig.appType,roleInfos);
                if (rs == 0) {
                    emitter.onNext(roleInfos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }


    public Completable checkUserMobile2(ArrayList<Long> orgIds, String mobile, String tag, String sceneId, String codeKey, String verifyCode) {
        return Completable.create(emitter -> {
            if(isThereInternetConnection(emitter)){

                // Nothing is emitted besides completion, so a return code of 0 is the only signal
                // that the mobile and verification code passed.
                int rs = UserStorageCenterClient.get().checkUserMobile(orgIds, mobile,tag,sceneId,codeKey,verifyCode);
                if (rs == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }



    public Completable addRecentReceivers2(RecentGroupVo recentGroupVo) {
        return Completable.create(emitter -> {
            if(isThereInternetConnection(emitter)){

                // Builds one group with an empty name whose receivers are copied, field by field
                // (name, uid, mobile), into StorageUser objects. The order of recentGroupVo's
                // receivers is kept.
                RecentReceiverGroup group=new RecentReceiverGroup();
                group.setGroupName("");
                group.setReceivers(new ArrayList<>(Stream.of(recentGroupVo.getReceivers()).map(receiver -> {
                    StorageUser user=new StorageUser();
                    user.setName(receiver.getName());
                    user.setUid(receiver.getUid());
                    user.setMobile(receiver.getMobile());
                    return user;
                }).toList()));
                int rs = UserStorageCenterClient.get().addRecentReceivers(group);
                if (rs != 0) {
                    emitter.onError(new AceException(rs));
                } else {
                    // Resetting the stored version to 0 makes the refresh below pass version 0 to
                    // getRecentReceivers rather than the last version seen.
                    PrefsHelper.getInstance().putLong2("recent_receivers",0L);
                }
                // The refresh is started whether or not the add succeeded, and it runs under
                // RxSchedulers.applyIoSubscribe. Its result is not awaited; this Completable
                // finishes right after starting it.
                getRecentReceivers2().compose(RxSchedulers.applyIoSubscribe()).subscribe();
                emitter.onComplete();
            }
        });
    }

    public Completable modifyRecentReceiverGroupName(long groupId, final String name) {
        return Completable.create(emitter -> {
            if(isThereInternetConnection(emitter)){

                int rs = UserStorageCenterClient.get().modRecentReceiverGroupName(groupId,name);
                if (rs != 0) {
                    emitter.onError(new AceException(rs));
                } else {
                      // After the server rename succeeds, the cached JSON list (default "[]") is
                      // patched so it matches without a refetch. Only the first group with the
                      // same id is renamed. If no group matches, the list is written back
                      // unchanged, and if parsing yields null the cache is left alone. The stored
                      // version is not touched.
                      String groupIds=PrefsHelper.getInstance().getStringWithDefault("recent_receivers_data","[]");
                      List<RecentGroupVo> infos=(List<RecentGroupVo>) JsonUtils.fromJson(groupIds,new TypeToken<List<RecentGroupVo>>(){}.getType());
                      if(infos!=null){
                          for(RecentGroupVo groupVo:infos){
                              if(groupVo.getGroupId()==groupId){
                                  groupVo.setGroupName(name);
                                  break;
                              }
                          }
                          PrefsHelper.getInstance().putString2("recent_receivers_data",JsonUtils.toJson(infos));
                      }
                    emitter.onComplete();
                }
            }
        });
    }

    public Observable<OrgVo> getRelationOrg2(long orgId) {
        return Observable.create(new ObservableOnSubscribe<OrgVo>() {
            @Override
            public void subscribe(ObservableEmitter<OrgVo> emitter) throws Exception {
                if(isThereInternetConnection(emitter)){
                    OrgVo orgVo = new OrgVo();
                    ContactsClient client = ContactsClient.get();
                    int rs = client.getRelationOrg(orgId, orgVo);
                    if (rs == 0) {
                        // The org, its departments and its users are saved to the local contacts
                        // store before onNext, so subscribers can read the database as soon as
                        // they get the OrgVo.
                        ServiceLocator.getInstance().getContactsDbStore().saveOrgTree(orgVo, orgVo.getDepartments(), orgVo.getUsers());
                        emitter.onNext(orgVo);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(rs));
                    }
                }
            }
        });
    }

    public Observable<TreeMap<Long, ArrayList<AdminCacheInfo>>> getOrgAdminInfos(ArrayList<Long> orgIds) {
        return Observable.create(emitter -> {
            // A null or empty id list short-circuits: an empty TreeMap is emitted and the stream
            // completes with no connectivity check and no client call.
            if (CollectionUtils.isNotEmpty(orgIds)) {
                if(isThereInternetConnection()){

                    TreeMap<Long, ArrayList<AdminCacheInfo>> treeMap = new TreeMap<>();
                    // Results come back keyed by org id. The true argument is passed through to
                    // the client unchanged.
                    int rs = ClientOrgAdminClient.get().getOrgAdminInfo(orgIds, true, treeMap);
                    if (rs == 0) {
                        emitter.onNext(treeMap);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(rs));
                    }
                }else{
                    emitter.onError(new NetworkConnectionException());
                }
            } else {
                emitter.onNext(new TreeMap<>());
                emitter.onComplete();
            }
        });
    }
    public Observable<List<RecentGroupVo>> getRecentReceivers2() {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                // Requests receivers incrementally from the stored version, which defaults to 0.
                // The version the client returns in vv is stored for the next call.
                long version=PrefsHelper.getInstance().getLongWithDefault("recent_receivers",0L);
                TreeMap<Long,RecentReceiverGroup> groups=new TreeMap<>();
                LongHolder vv=new LongHolder();
                int rs = UserStorageCenterClient.get().getRecentReceivers(version,groups,vv);
                if (rs == 0) {
                    PrefsHelper.getInstance().putLong2("recent_receivers",vv.getValue());
                    // Stream.of on the TreeMap yields its entries in ascending key order, so the
                    // list is sorted by group id. Each key is written into its vo as the group id,
                    // because the mapper only sees the group value.
                    List<RecentGroupVo> vos= Stream.of(groups).map(entry -> {
                        RecentGroupVo vo= RecentMapper.INSTANCE.recentReceiverGroup2Vo(entry.getValue());
                        vo.setGroupId(entry.getKey());
                        return vo;
                    }).toList();
                    // The JSON cache is overwritten only when at least one group came back, so an
                    // empty reply keeves the previously cached groups in "recent_receivers_data".
                    if(CollectionUtils.isNotEmpty(vos)) {
                        PrefsHelper.getInstance().putString2("recent_receivers_data",JsonUtils.toJson(vos));
                    }
                    emitter.onNext(vos);
                }else{
                    emitter.onError(new AceException(rs));
                }
                emitter.onComplete();
            }
        });
    }
    public Observable<TreeMap<Long, AdminRole>> listAdminRoles(ArrayList<Long> orgIds) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection()){
                // Unlike most methods here, this one uses the no-argument connectivity check and
                // emits NetworkConnectionException itself when offline.
                TreeMap<Long, AdminRole> treeMap = new TreeMap<>();
                int rs = EntSrvClient.get().listAdminRole(orgIds, treeMap);
                if (rs == 0) {
                    emitter.onNext(treeMap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }else{
                emitter.onError(new NetworkConnectionException());
            }
        });
    }
    public Observable<PBAdminRole> getPbAdminByUid(long orgId, String uid) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection()){
                PBAdminRole pbAdminRole = new PBAdminRole();
                StringHolder reason=new StringHolder();
                // The client also fills a reason text; on a nonzero code it goes into the
                // AceException alongside the code.
                int rs = PartyBuildingClient.get().getAdminByUid(orgId,uid,pbAdminRole,reason);
                if(rs == 0){
                    emitter.onNext(pbAdminRole);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(rs,reason.getValue()));
                }
            }else{
                emitter.onError(new NetworkConnectionException());
            }
        });
    }

    public Observable<OrgConfVo> getOrgConf2(long orgId) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)) {
                OrgConfVo vo = new OrgConfVo();
                // Emits the org configuration the client filled in when the return code is 0.
                int rs = ContactsClient.get().getOrgConf(orgId, vo);
                if (rs == 0) {
                    emitter.onNext(vo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });

    }

    public Observable<String> getOrgAddress(long orgId) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)) {
                OrgBaseInfo info = new OrgBaseInfo();
                int rs = ContactsClient.get().getOrgBaseInfo(orgId, info);
                if (rs == 0) {
                    // A null address becomes "", since RxJava 2 does not accept null in onNext.
                    emitter.onNext(info.getAddress() == null ? "" : info.getAddress());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    public Completable removeOrgAdminRole(long orgId, ArrayList<String> uids, int role) {
        return Completable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                // Removes the given role from every uid in the list within one org, in a single
                // client call.
                int rs = ClientOrgAdminClient.get().delOrgAdminRole(orgId, uids, role);
                if (rs == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    /**
     * Wraps a single uid, mobile and name into an AdminInfo holding only the given role.
     * Completable.fromObservable keeps completion or error from addOrgAdmin2 and drops the emitted
     * AdminInfo.
     */
    public Completable addOrgAdminWithRole(long orgId, String uid, String mobile, String username, int role, boolean silent) {
        AdminInfo adminInfo = new AdminInfo();
        ArrayList<Integer> roles = new ArrayList<>();
        roles.add(role);
        adminInfo.setRoles(roles);
        adminInfo.setMobile(mobile);
        adminInfo.setUid(uid);
        adminInfo.setUserName(username);
        return Completable.fromObservable(addOrgAdmin2(orgId, adminInfo, silent));
    }

    public Observable<AdminInfo> addOrgAdmin2(long orgId, AdminInfo adminInfo, boolean silent) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                // Builds the server record from adminInfo. The roles are copied into a new
                // ArrayList, and the current account's user name is recorded as the creator.
                AdminCacheInfo adminCacheInfo = new AdminCacheInfo();
                adminCacheInfo.setRoles( new ArrayList<>(adminInfo.getRoles()));
                adminCacheInfo.setMobile(adminInfo.getMobile());
                adminCacheInfo.setUid(adminInfo.getUid());
                adminCacheInfo.setUsername(adminInfo.getUserName());
                adminCacheInfo.setCreateUser(AccountManager.getInstance().getUserName());
                int rs = ClientOrgAdminClient.get().addOrgAdmin(orgId, adminCacheInfo, silent);
                if (rs == 0) {
                    // Emits the same AdminInfo object the caller passed in, so batchAddOrgAdmin
                    // can report which admins were added.
                    emitter.onNext(adminInfo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    public Observable<TreeMap<Long, Integer>> checkOrgVersions(ArrayList<Long> orgIds) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                final TreeMap<Long, Integer> treeMap = new TreeMap<>();
                // The client fills an org-id-to-version map for the requested orgs; it is emitted
                // whole on code 0.
                int rc = EntSrvClient.get().checkVersion(orgIds, treeMap);
                if (rc == 0) {
                    emitter.onNext(treeMap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rc));
                }
            }
        });
    }

    public Observable<Map<String,Boolean>> checkVirtualCodesValid(Set<String> codes) {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                TreeMap<String,Boolean> valuesMap=new TreeMap<>();
                // The set is copied into an ArrayList because the client takes a list. Results
                // come back as a code-to-validity TreeMap and are emitted as a Map; an empty set
                // still reaches the client as an empty list.
                ArrayList<String> values=new ArrayList<>();
                values.addAll(codes);
                int rs=VirtualCodeSrvClient.get().isVirtualCodeValidBatch(values,valuesMap);
                if(rs==0){
                    emitter.onNext(valuesMap);
                    emitter.onComplete();
                }else{
                    emitter.onError(new AceException(rs));
                }
            }
        });
    }

    public Observable<TreeMap<String, CustomerInfoVO>> getCustomerInfosByOrgs() {
        return Observable.create(emitter -> {
            if(isThereInternetConnection(emitter)){
                // Org ids come from the logged-in account, not from a parameter.
                List<Long> orgIds = AccountManager.getInstance().getOrgIdList();
                if (CollectionUtils.isNotEmpty(orgIds)) {
                    String orgIdStr = "";
                    // Joins the ids with commas and no trailing comma; only the last index skips
                    // the separator. For example, [3, 7, 9] gives "3,7,9", and a single id 3 gives
                    // "3".
                    for (int i = 0; i < orgIds.size(); i++) {
                        if (i == orgIds.size() - 1) {
                            orgIdStr += orgIds.get(i);
                        } else {
                            orgIdStr += orgIds.get(i) + ",";
                        }
                    }
                    TreeMap<String, CustomerInfoVO> treeMap = new TreeMap<>();
                    int rs = CustomerInfoClient.get().getByOrgIds(orgIdStr, 1, treeMap);
                    if (rs == 0) {
                        emitter.onNext(treeMap);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(rs));
                    }
                } else {
                    // An account with no orgs is reported as a NullPointerException carrying the
                    // message "orgIds is empty", before any client call.
                    emitter.onError(new NullPointerException("orgIds is empty"));
                }
            }
        });
    }

    public Observable<TreeMap<Long, PostManageDeptAdmins>> getPostManageDeptAdmins() {
        return Observable.create(emitter -> {
            // Starts from the dept managers loaded from the account and asks the server only for
            // changes, using the per-org versions of that local data.
            TreeMap<Long, PostManageDeptAdmins> treeMapLocal = AccountManager.getInstance().loadDeptManagers();
            TreeMap<Long, Integer> orgIds = buildOrgVersionMap(treeMapLocal);
            // A null or empty version map means the account has no orgs. That case errors out
            // before the connectivity check.
            if (CollectionUtils.isMapNotEmpty(orgIds)) {
                if(isThereInternetConnection()){
                    final TreeMap<Long, PostManageDeptAdmins> treeMap = new TreeMap<>();
                    int rc = RoleReadServiceClient.get().getPostManageDeptAdmin(orgIds, treeMap);
                    if (rc == 0) {
                        if (CollectionUtils.isMapNotEmpty(treeMap)) {
                            if (treeMapLocal == null) {
                                treeMapLocal = new TreeMap<Long, PostManageDeptAdmins>();
                            }
                            // Each org in the reply replaces the local entry, and orgs the server
                            // omits keep their local entry. For example, local {1: v5} with
                            // account orgs [1, 2] sends {1: 5, 2: 0}; a reply {2: X} makes the
                            // emitted map {1: v5 local, 2: X}. The puts go into the map object
                            // that loadDeptManagers returned, and nothing is saved back here.
                            for (long orgId : treeMap.keySet()) {
                                treeMapLocal.put(orgId, treeMap.get(orgId));
                            }
                        }
                        emitter.onNext(treeMapLocal);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(rc));
                    }
                }else{
                    emitter.onError(new NetworkConnectionException());
                }
            } else {
                emitter.onError(new NullPointerException("orgIds is empty"));
            }

        });

    }


    // Maps each org id to the version of its cached admins, or 0 if none is cached
    private TreeMap<Long, Integer> buildOrgVersionMap(TreeMap<Long, PostManageDeptAdmins> treeMapLocal) {
        // Returns null rather than an empty map when the account has no orgs. The caller treats
        // null and empty alike through isMapNotEmpty.
        List<Long> orgIds = AccountManager.getInstance().getOrgIdList();
        if (CollectionUtils.isEmpty(orgIds)) {
            return null;
        }
        TreeMap<Long, Integer> orgIdsMap = new TreeMap<>();
        for (long orgId : orgIds) {
            // Any exception while reading an org's entry, for example from getVersion, records 0
            // for that org instead of stopping the loop, so the other orgs still get their
            // versions.
            try {
                if (CollectionUtils.isMapNotEmpty(treeMapLocal) && treeMapLocal.get(orgId) != null) {
                    orgIdsMap.put(orgId, treeMapLocal.get(orgId).getVersion());
                } else {
                    orgIdsMap.put(orgId, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                orgIdsMap.put(orgId, 0);
            }
        }
        return orgIdsMap;
    }

}
