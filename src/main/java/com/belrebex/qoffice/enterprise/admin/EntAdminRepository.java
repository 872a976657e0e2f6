/*
 * Wraps blocking calls to the enterprise admin and contacts service clients in RxJava Observables
 * and Completables, one method per operation, through a single lazily created instance. Each
 * method does nothing until subscribed. It then creates empty result holders, passes them to the
 * client call to be filled, and maps the returned code. Most methods turn a nonzero code into
 * AceException(code) and a zero code with an unsuccessful EntAdminResult into AceException(-1,
 * message); others check the code alone. A few also update local state after success: the
 * organization cache and database, stored org names, or the contacts mask.
 */
package com.belrebex.qoffice.enterprise.admin;

import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.protocol.contacts.ContactsClient;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.protocol.entsrv.ClientDeptInfo;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.protocol.entsrv.ClientUserKey;
import com.belrebex.protocol.entsrv.EntAdminResult;
import com.belrebex.protocol.entsrv.EntSrvClient;
import com.belrebex.protocol.entsrv.MobileType;
import com.belrebex.protocol.entsrv.OrgCustomName;
import com.belrebex.protocol.entsrv.OrgExtraData;
import com.belrebex.protocol.entsrv.OrgLogo;
import com.belrebex.protocol.entsrv.UserQuery;
import com.belrebex.qoffice.biz.contacts.data.impl.OrganizationCache;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class EntAdminRepository extends NetworkChecker {

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static EntAdminRepository instance;

    private EntAdminRepository() {
    }


    /**
     * The second null check inside the lock makes a thread that waited for the lock reuse the
     * instance another thread created meanwhile, instead of building a second one.
     */
    public static EntAdminRepository getInstance() {
        if (instance == null) {
            synchronized (EntAdminRepository.class) {
                if (instance == null) {
                    instance = new EntAdminRepository();
                }
            }
        }
        return instance;
    }


    /**
     * 校验用户部门
     *
     * @return Pair<结果信息，部门列表>
     */
    public Observable<Pair<String, ArrayList<ClientUserKey>>> checkUserDept2(long orgId, String userId) {

        return Observable.create(emitter -> {
            EntAdminResult entAdminResult = new EntAdminResult();

            ArrayList<ClientUserKey> deptInfos = new ArrayList<>();
            // The service call fills entAdminResult and deptInfos in place.
            int code = EntSrvClient.get().checkUserDept(orgId, userId, 0L, entAdminResult, deptInfos);
            // Both 0 and 1011 count as success here and emit the service message with the filled
            // department list; any other code becomes an AceException that keeps that message.
            if (code == 0 || code == 1011) {
                String message = entAdminResult.getMessage();
                emitter.onNext(new Pair<>(message, deptInfos));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code, entAdminResult.getMessage()));
            }

        });
    }

    /**
     * 删除部门
     */
    public Completable deleteDept(ClientDeptInfo entDeptInfo) {
        return Completable.create(emitter -> {


            EntAdminResult entAdminResult = new EntAdminResult();

            // A zero code only means the call went through; the deletion counts as done only if
            // the result reports success, otherwise its message is raised with code -1.
            int code = EntSrvClient.get().delClientDept(entDeptInfo, entAdminResult);
            if (code == 0) {
                if (entAdminResult.getSuccess()) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, entAdminResult.getMessage()));
                }
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * 删除用户
     */
    public Observable<ClientUser> deleteUser(ClientUser entUserinfo) {

        return Observable.create(emitter -> {


            EntAdminResult entAdminResult = new EntAdminResult();

            int code = EntSrvClient.get().delUserInfo(entUserinfo, entAdminResult);
            if (code == 0) {
                if (entAdminResult.getSuccess()) {
                    // Emits the same ClientUser object that was passed in, so subscribers can act
                    // on the deleted user.
                    emitter.onNext(entUserinfo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, entAdminResult.getMessage()));
                }
            } else {
                emitter.onError(new AceException(code));
            }

        });
    }

    /**
     * 刷新组织缓存
     */
    public Completable refreshOrg(long orgId) {
        // Makes no network call: it drops the organization from the contacts database and the
        // in-memory cache, then posts EventOrgLoaded so listeners reload, and completes after the
        // post.
        return Completable.create(emitter -> {

            EntAdminResult result = new EntAdminResult();
            List<Long> orgIds = new ArrayList<>();
            orgIds.add(orgId);
            // The database call takes a list, so the single id is wrapped in one.
            ServiceLocator.getInstance().getContactsDbManager().deleteOrganizations(orgIds);
            OrganizationCache.getInstance().removeOrg(orgId);
            EventOrgLoaded event = new EventOrgLoaded();
            EventBus.getDefault().post(event);
            emitter.onComplete();

        });
    }

    /**
     * 获取部门详情
     */
    public Observable<ClientDeptInfo> getDeptInfo(long orgId, long deptId) {

        return Observable.create(emitter -> {

            EntAdminResult entAdminResult = new EntAdminResult();

            ClientDeptInfo deptInfo = new ClientDeptInfo();
            // deptInfo starts empty and is filled by the call; it is emitted only when both the
            // code and the result report success.
            int code = EntSrvClient.get().getDeptInfoDetail(orgId, deptId, entAdminResult, deptInfo);
            if (code == 0) {
                if (entAdminResult.getSuccess()) {
                    emitter.onNext(deptInfo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, entAdminResult.getMessage()));
                }

            } else {
                emitter.onError(new AceException(code));
            }

        });
    }

    /**
     * 获取手机端设置
     */
    public Observable<Pair<MobileType, ArrayList<BranchVo>>> getMobileType2(Long orgId) {

        return Observable.create(emitter -> {


            EntAdminResult result = new EntAdminResult();
            MobileType mobileType = new MobileType();
            int code = EntSrvClient.get().getMobileType(orgId, mobileType, result);

            if (code == 0) {
                if (result.getSuccess()) {

                    // Builds a display string of the configured department names joined by "、"
                    // while collecting the matching BranchVo objects.
                    String deptName = "";
                    ArrayList<BranchVo> branchList = new ArrayList<>();
                    if (CollectionUtils.isNotEmptyCollection(mobileType.getDeptId())) {
                        for (int i = 0; i < mobileType.getDeptId().size(); i++) {
                            long deptId = mobileType.getDeptId().get(i);
                            // Department id 0 gets the organization's own name from AccountManager
                            // instead of a lookup in the contacts database.
                            if (deptId == 0) {
                                BranchVo branchVo = new BranchVo();
                                branchVo.departmentId = deptId;
                                branchVo.name = AccountManager.getInstance().getOrgName(orgId);
                                deptName += branchVo.name;
                                branchList.add(branchVo);
                            } else {
                                // An id with no matching branch in the local database is left out
                                // of branchList and adds no name.
                                BranchVo branchVo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(orgId, deptId);
                                if (branchVo != null) {
                                    deptName += branchVo.name;
                                    branchList.add(branchVo);
                                }
                            }

                            // A separator follows every entry except the last, whether or not a
                            // name was found; for ids [0, 12] with org "A" and branch "B" the text
                            // is "A、B", and if 12 were not found locally it would be "A、".
                            if (i < mobileType.getDeptId().size() - 1) {
                                deptName = deptName + "、";
                            }
                        }
                    }
                    // The joined names are stored on the MobileType itself, which is emitted with
                    // the branch list; that list is empty when no ids are set.
                    mobileType.setDeptName(deptName);
                    emitter.onNext(new Pair<>(mobileType, branchList));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, result.getMessage()));
                }

            } else {
                emitter.onError(new AceException(code));
            }

        });
    }

    /**
     * 获取未激活用户列表
     */
    public Observable<List<ClientUser>> listInactiveUsers(long orgId, int offset, int num) {

        return Observable.create(emitter -> {


            ArrayList<ClientUser> clientUsers = new ArrayList<>();
            EntAdminResult result = new EntAdminResult();
            // offset and num are forwarded unchanged to page through the list; only the code is
            // checked here, not the result's success flag.
            int code = EntSrvClient.get().listNoActivation(orgId, offset, num, clientUsers, result);
            if (code == 0) {
                emitter.onNext(clientUsers);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code, result.getMessage()));
            }

        });
    }

    /**
     * 获取组织拓展信息
     */
    public Observable<OrgExtraData> getOrgExtra2(long orgId) {

        return Observable.create(emitter -> {


            OrgExtraData orgExtraData = new OrgExtraData();
            // This call takes no EntAdminResult, so only the code decides success and the error
            // carries no service message.
            int code = EntSrvClient.get().getOrgExtra(orgId, orgExtraData);
            if (code == 0) {
                emitter.onNext(orgExtraData);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }

        });
    }

    /**
     * 获取组织logo
     */
    public Observable<TreeMap<Long, String>> getOrgLogos(ArrayList<Long> orgIds) {

        return Observable.create(emitter -> {


            EntAdminResult result = new EntAdminResult();
            TreeMap<Long, String> orgLogoMap = new TreeMap<>();
            // orgLogoMap is filled by the call, keyed by organization id; TreeMap keeps those keys
            // in ascending order.
            int code = EntSrvClient.get().getOrgLogo(orgIds, result, orgLogoMap);
            if (code == 0) {
                if (result.getSuccess()) {

                    emitter.onNext(orgLogoMap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, result.getMessage()));
                }

            } else {
                emitter.onError(new AceException(code));
            }

        });
    }


    /**
     * 获取自定义团队名称
     *
     * @param orgId 组织id
     */
    public Observable<String> getOrgCustomName(long orgId) {

        return Observable.create(emitter -> {


            ArrayList<Long> longs = new ArrayList<>();
            longs.add(orgId);
            TreeMap<Long, String> orgNameMap = new TreeMap<>();
            // Asks for a single organization through a list-based call, then reads its entry back
            // by the same id.
            int code = ContactsClient.get().getOrgsCustomName(longs, orgNameMap);
            if (code == 0) {

                String name = orgNameMap.get(orgId);
                // An organization missing from the map or with an empty name is emitted as "", so
                // subscribers never get null, which RxJava rejects in onNext.
                emitter.onNext(TextUtils.isEmpty(name) ? "" : name);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }

        });
    }

    /**
     * 获取顺序号
     *
     * @param orgId     组织id
     * @param deptId    部门id
     * @param sortType  排序类型
     */
    public Observable<Integer> getSequence2(long orgId, long deptId, int sortType) {

        return Observable.create(emitter -> {


            EntAdminResult result = new EntAdminResult();
            IntHolder sequence = new IntHolder();
            int code = EntSrvClient.get().getSequence(orgId, deptId, sortType, result, sequence);
            if (code == 0) {
                if (result.getSuccess()) {

                    // The value arrives through the IntHolder that the call fills.
                    emitter.onNext(sequence.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, result.getMessage()));
                }

            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * 获取通讯录加密情况
     */
    public Observable<Integer> getContactEncryption(long orgId) {

        return Observable.create(emitter -> {

            EntAdminResult result = new EntAdminResult();
            IntHolder encryptInt = new IntHolder();
            int code = EntSrvClient.get().getEncryptContact(orgId, encryptInt, result);
            if (code == 0) {
                if (result.getSuccess()) {

                    // Emits the integer the call placed in encryptInt, unchanged.
                    emitter.onNext(encryptInt.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, result.getMessage()));
                }

            } else {
                emitter.onError(new AceException(code));
            }

        });
    }

    /**
     * 查询用户信息
     */
    public Observable<ArrayList<ClientUser>> getUserInfo(UserQuery userQuery) {

        return Observable.create(emitter -> {


            EntAdminResult result = new EntAdminResult();
            ArrayList<ClientUser> users = new ArrayList<>();
            // users is filled by the call for userQuery; on success the list is emitted even when
            // it is empty.
            int code = EntSrvClient.get().getUserInfoDetail(userQuery, result, users);
            if (code == 0) {
                if (result.getSuccess()) {

                    emitter.onNext(users);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, result.getMessage()));
                }

            } else {
                emitter.onError(new AceException(code));
            }

        });
    }

    /**
     * 保存部门
     */
    public Observable<Long> saveDept2(ClientDeptInfo entDeptInfo) {

        return Observable.create(emitter -> {


            EntAdminResult entAdminResult = new EntAdminResult();

            int code = EntSrvClient.get().saveDept(entDeptInfo, entAdminResult);
            if (code == 0) {
                if (entAdminResult.getSuccess()) {
                    // Emits the id carried by the result, not one read from entDeptInfo.
                    emitter.onNext(entAdminResult.getId());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, entAdminResult.getMessage()));
                }

            } else {
                // A nonzero code keeps the service message in the exception here, unlike most
                // methods in this class.
                emitter.onError(new AceException(code, entAdminResult.getMessage()));
            }

        });
    }

    /**
     * 保存组织logo
     */
    public Completable saveOrgLogo2(long orgId, String logoAddress) {

        return Completable.create(emitter -> {
            OrgLogo orgLogo = new OrgLogo();
            orgLogo.setOrgId(orgId);
            orgLogo.setLogoAddress(logoAddress);

            EntAdminResult result = new EntAdminResult();
            int code = EntSrvClient.get().saveOrgLogo(orgLogo, result);
            if (code == 0) {
                if (result.getSuccess()) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                emitter.onError(new AceException(code));
            }

        });
    }

    /**
     * 保存用户信息
     */
    public Observable<Pair<String, ArrayList<ClientUser>>> saveUsers(ArrayList<ClientUser> clientUsers) {


        return Observable.create(emitter -> {


            EntAdminResult entAdminResult = new EntAdminResult();

            ArrayList<String> errorMessages = new ArrayList<>();
            ArrayList<ClientUser> users = new ArrayList<>();
            int code = EntSrvClient.get().saveUser(clientUsers, entAdminResult, errorMessages, users);
            if (code == 0) {
                if (entAdminResult.getSuccess()) {

                    // Emits the service message paired with the users list that the call fills.
                    emitter.onNext(new Pair<>(entAdminResult.getMessage(), users));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, entAdminResult.getMessage()));
                }
            } else {
                emitter.onError(new AceException(code, entAdminResult.getMessage()));
            }

        });

    }


    public Observable<Pair<String, ArrayList<ClientUser>>> saveUsersWithNetworkCheck(ArrayList<ClientUser> clientUsers) {
        return Observable.create(emitter -> {
            // The emitter is handed to the connectivity check; when it returns false, this lambda
            // emits nothing further.
            if (isThereInternetConnection(emitter)) {
                EntAdminResult entAdminResult = new EntAdminResult();

                ArrayList<String> errorMessages = new ArrayList<>();
                ArrayList<ClientUser> users = new ArrayList<>();
                int code = EntSrvClient.get().saveUser(clientUsers, entAdminResult, errorMessages, users);
                // Here a zero code emits the message and users without checking the result's
                // success flag, unlike saveUsers.
                if (code == 0) {
                    emitter.onNext(new Pair<>(entAdminResult.getMessage(), users));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code, entAdminResult.getMessage()));
                }
            }
        });

    }


    /**
     * 设置企业信息
     */
    public Completable saveOrgExtra2(long orgId, String extendName) {
        return Completable.create(emitter -> {


            // Only the returned code is checked; there is no result object to read a message from.
            int code = EntSrvClient.get().saveOrgExtra(orgId, 4, extendName);
            if (code == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }

        });
    }

    /**
     * 设置手机端类型
     */
    public Completable setMobileType2(long orgId, ArrayList<Long> deptIds) {

        return Completable.create(emitter -> {


            EntAdminResult result = new EntAdminResult();
            int code = EntSrvClient.get().setMobileType(orgId, deptIds, result);
            if (code == 0) {
                if (result.getSuccess()) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                emitter.onError(new AceException(code));
            }

        });
    }

    /**
     * 保存团队自定义名称
     */
    public Completable saveOrgCustomName(long orgId, String customName) {

        return Completable.create(emitter -> {


            EntAdminResult entAdminResult = new EntAdminResult();
            OrgCustomName orgCustomName = new OrgCustomName();
            orgCustomName.setOrgId(orgId);
            orgCustomName.setCustomName(customName);
            int code = EntSrvClient.get().saveOrgCustom(orgCustomName, entAdminResult);
            if (code == 0) {
                if (entAdminResult.getSuccess()) {
                    // An empty custom name falls back to the organization name fetched from the
                    // contacts service, so the locally stored name is reset rather than set to
                    // empty.
                    if (TextUtils.isEmpty(customName)) {
                        OrgVo orgVo = new OrgVo();
                        int orgInt = ContactsClient.get().getOrgInfo(orgId, orgVo);
                        if (orgInt == 0) {
                            AppDataManager.getInstance().getContactsDataSource().updateOrgName(orgId, orgVo.getName());
                        } else {
                            // The early return keeps onComplete from running after this error.
                            emitter.onError(new AceException(orgInt));

                            return;
                        }

                    } else {
                        // A non-empty custom name is written straight into the local contacts
                        // data.
                        AppDataManager.getInstance().getContactsDataSource().updateOrgName(orgId, customName);
                    }
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, entAdminResult.getMessage()));
                }

            } else {
                emitter.onError(new AceException(code));
            }
        });

    }


    /**
     * 设置通讯录加密情况
     */
    public Completable setContactEncrypted(long orgId, boolean isEncrypted) {
        return Completable.create(emitter -> {

            EntAdminResult result = new EntAdminResult();
            // The boolean is sent to the service as 1 or 0.
            int code = EntSrvClient.get().encryptContact(orgId, isEncrypted ? 1 : 0, result);
            if (code == 0) {
                if (result.getSuccess()) {
                    // The local contacts mask changes only after the service confirms success, so
                    // a failed call leaves it as it was.
                    AccountManager.getInstance().setContactsMask(orgId, isEncrypted);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(-1, result.getMessage()));
                }
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }


}
