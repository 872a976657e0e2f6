/*
 * Keeps the user's cloud phone contacts, recent-contact groups, public services and organisation
 * message keys in step between the server clients and local storage. The list reads pair a cache
 * observable with a network observable through Observable.concat, so subscribers get the stored
 * data first and then, when online and the call succeeds, the fresh server data, which is also
 * written back. Shared state is the ServiceLocator stores and the PrefsHelper keys
 * "schedule_latest_receiver", "recent_contacts" and "serviceversion". Key requests run in the
 * background, store the parsed keys, and then retry decryption of conversations whose last message
 * is still encrypted.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.protocol.phonecontacts.PhoneContactsClient;
import com.belrebex.protocol.phonecontacts.UserPhoneInfo;
import com.belrebex.protocol.publicservice.AllServiceStruct;
import com.belrebex.protocol.publicservice.PublicServiceClient;
import com.belrebex.protocol.userstoragecenter.StorageUser;
import com.belrebex.protocol.userstoragecenter.UserStorageCenterClient;
import com.belrebex.qoffice.biz.contacts.cache.CloudContactsService;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.OrgKeyVo;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationDataImpl;
import com.belrebex.qoffice.biz.im.model.EncMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;

import app.contacts.index.EntryManager;

import app.core.service.locator.ServiceLocator;

import framework.util.result.ResultUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudContactRepository extends NetworkChecker implements CloudContactsService {

    /**
     * Emits exactly one list and completes: a copy of every contact in the cloud contact store, or
     * an empty list when the store returns null or nothing. It does not emit null.
     */
    private Observable loadCachedCloudContacts() {
        return Observable.create(emitter -> {
            List<CloudContactVo> tempUsers = new ArrayList<>();
            List<CloudContactVo> contactList = ServiceLocator.getInstance().getCloudContactStore().loadAll();
            if (contactList != null && contactList.size() > 0) {
                tempUsers.addAll(contactList);
            }
            emitter.onNext(tempUsers);
            emitter.onComplete();
        });
    }

    /**
     * Runs its body only when isThereInternetConnection returns true. With a zero code from
     * getUserPhoneData, it decodes each entry, saves the whole decoded list to the cloud contact
     * store and emits it. A non-zero code becomes an AceException.
     */
    private Observable syncPhoneContacts() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<UserPhoneInfo> phoneInfoArray = new ArrayList<>();
                int code = PhoneContactsClient.get().getUserPhoneData(phoneInfoArray);
                if (code == 0) {
                    Gson gson = new Gson();
                    CloudContactVo contactVo;
                    List<CloudContactVo> cloudContactVoList = new ArrayList<>();
                    for (UserPhoneInfo info : phoneInfoArray) {
                        try {
                            // First decode attempt maps the entry's UTF-8 JSON straight onto
                            // CloudContactVo with Gson. The server index becomes contactId, so
                            // later deletes can address the entry.
                            contactVo = gson.fromJson(new String(info.getData(), "UTF-8"), CloudContactVo.class);
                            contactVo.contactId = info.getIndex();
                            cloudContactVoList.add(contactVo);
                        } catch (Exception e) {
                            // If Gson fails, the entry is rebuilt field by field with org.json.
                            // optString gives a blank string for a missing field. An entry that
                            // fails both attempts is left out of the list.
                            try {
                                contactVo = new CloudContactVo();
                                JSONObject jsonObject = new JSONObject(new String(info.getData(), "UTF-8"));
                                contactVo.contactId = info.getIndex();
                                contactVo.username = jsonObject.optString("username");
                                contactVo.location = jsonObject.optString("location");
                                contactVo.companyname = jsonObject.optString("companyname");
                                contactVo.jobtitle = jsonObject.optString("jobtitle");
                                contactVo.sortkey = jsonObject.optString("sortkey");
                                String js = jsonObject.optString("phonesary");
                                // The nested arrays are parsed only when their string is not
                                // empty, so a missing array leaves the field at whatever the new
                                // CloudContactVo holds.
                                if (!TextUtils.isEmpty(js)) {
                                    contactVo.phonesary = JsonUtils.fromJsonType(js, new OrgIdListToken(this).getType());
                                }
                                js = jsonObject.optString("emailsaddress");
                                if (!TextUtils.isEmpty(js)) {
                                    contactVo.emailsaddress = JsonUtils.fromJsonType(js, new DeptIdListToken(this).getType());
                                }
                                cloudContactVoList.add(contactVo);
                            } catch (Exception ignored) {

                            }
                        }
                    }
                    ServiceLocator.getInstance().getCloudContactStore().saveAll(cloudContactVoList);
                    emitter.onNext(cloudContactVoList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Emits the groups last stored by fetchRecentContacts under "schedule_latest_receiver", or an
     * empty list when nothing is stored or the JSON decodes to null.
     */
    private Observable loadCachedReceivers() {
        return Observable.create(emitter -> {
            String saveStr = PrefsHelper.getInstance().getString("schedule_latest_receiver");
            List<List<UserVo>> cached = null;
            if (!TextUtils.isEmpty(saveStr)) {
                cached = JsonUtils.fromJsonType(saveStr, new UserVoListTypeToken(this).getType());
            }
            emitter.onNext(cached == null ? new ArrayList<>() : cached);
            emitter.onComplete();
        });
    }

    private Observable fetchRecentContacts() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Long, ArrayList<StorageUser>> treeMap = new TreeMap<>();
                // The stored "recent_contacts" value, 0 on first use, is passed to the server, and
                // the value the server returns in time replaces it after each successful call.
                long timestamp = PrefsHelper.getInstance().getLongWithDefault("recent_contacts", 0L);
                LongHolder time = new LongHolder();
                int code = UserStorageCenterClient.get().getRecentContacts(0L, 2, timestamp, 0L, treeMap, time);
                if (code == 0) {
                    PrefsHelper.getInstance().putLong2("recent_contacts", time.getValue());
                    List<List<UserVo>> results = new ArrayList<>();
                    if (treeMap.size() > 0) {
                        // The TreeMap iterates in ascending key order, and each group is inserted
                        // at index 0, so the result ends up in descending key order. For keys 10,
                        // 20 and 30 the emitted order is 30, 20, 10. Users with an empty name or
                        // uid are skipped, and groups left empty are dropped.
                        for (ArrayList<StorageUser> storageUsers : treeMap.values()) {
                            if (storageUsers != null && storageUsers.size() > 0) {
                                List<UserVo> userVos = new ArrayList<>();
                                for (StorageUser user : storageUsers) {
                                    if (!TextUtils.isEmpty(user.getName()) && !TextUtils.isEmpty(user.getUid())) {
                                        UserVo userVo = new UserVo(Long.valueOf(user.getUid()), user.getName());
                                        userVo.isLogin = true;
                                        userVos.add(userVo);
                                    }
                                }
                                if (userVos.size() > 0) {
                                    results.add(0, userVos);
                                }
                            }
                        }
                    }
                    // Non-empty results overwrite the cache and are emitted. When nothing is
                    // found, the stream completes without a second value, so the cached groups
                    // from loadCachedReceivers stay the latest data a getUserGroups subscriber
                    // saw.
                    if (results.size() > 0) {
                        PrefsHelper.getInstance().putString2("schedule_latest_receiver", JsonUtils.toJson(results));
                        emitter.onNext(results);
                    }
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    @Override
    public void loadServices(DataCallback<List<ServiceVO>> callback) {
        List<ServiceVO> serviceVOs = ServiceLocator.getInstance().getPublicServiceStore().getAllServices();
        if (serviceVOs != null && serviceVOs.size() > 0) {
            callback.onDataReceived(serviceVOs);
        } else {
            getServices().subscribe(new DisposableObserver<List<ServiceVO>>() {

                @Override
                public void onNext(List<ServiceVO> list) {
                    callback.onDataReceived(list);
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }

    }

    @Override
    public void requestKeys(long orgId, List<Integer> roleIds) {
        String url = AccountManager.getInstance().getMsgEncryptContent(orgId);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = url.trim();
        StringBuilder sb = new StringBuilder();
        for (Integer roldId : roleIds) {
            sb.append(roldId.intValue());
            sb.append(",");
        }
        url = CommonUtils.appendQueryParam(url, "keyIds", sb.subSequence(0, sb.length() - 1).toString());
        fetchOrgKeys(url, orgId);
    }

    @Override
    public void openMsgEncrypt(long orgId) {
        String url = AccountManager.getInstance().getMsgEncryptContent(orgId);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        fetchOrgKeys(url, orgId);
    }

    @Override
    public Observable saveCloudContacts(List<CloudContactVo> contactVoList) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<UserPhoneInfo> phoneInfoArray = new ArrayList<>();
                for (CloudContactVo vo : contactVoList) {
                    UserPhoneInfo info = new UserPhoneInfo();
                    info.setKey(vo.username);
                    String json = CommonUtils.toJsonWithNulls(vo);
                    try {
                        info.setData(json.getBytes("utf-8"));
                        phoneInfoArray.add(info);
                    } catch (UnsupportedEncodingException ignored) {
                    }
                }
                int code = PhoneContactsClient.get().addUserPhoneData(phoneInfoArray);
                if (code == 0) {
                    emitter.onNext(ResultUtil.success());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable deleteContacts(List<Long> ids) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<Long> list = new ArrayList<>();
                for (long id : ids) {
                    list.add(id);
                }
                int code = PhoneContactsClient.get().delUserPhoneData(list);
                if (code == 0) {
                    ServiceLocator.getInstance().getCloudContactStore().deleteByKeys(list);
                    emitter.onNext(ResultUtil.success());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable<List<ServiceVO>> getServices() {
        // Sends the stored "serviceversion" (0 if unset) and saves the version the server returns.
        // When the server echoes the same non-zero version, the service list is read from the
        // local store. For example, stored 5 and returned 5 reads locally, while stored 5 and
        // returned 6 rebuilds the list from serviceList.
        return Observable.<List<ServiceVO>>create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int version = PrefsHelper.getInstance().getInt("serviceversion");
                IntHolder versionResult = new IntHolder();
                List<ServiceVO> serviceVos;
                ArrayList<AllServiceStruct> serviceList = new ArrayList<>();
                int code = PublicServiceClient.get().getPublicService(version, versionResult, serviceList);
                if (code == 0) {
                    serviceVos = new ArrayList<>();
                    PrefsHelper.getInstance().putInt2("serviceversion", versionResult.getValue());
                    if (version == versionResult.getValue() && versionResult.getValue() != 0) {
                        serviceVos = ServiceLocator.getInstance().getPublicServiceStore().getAllServices();
                    } else {
                        // The store and the service entry index are replaced only when the server
                        // sent services. Otherwise an empty list is emitted and both are left as
                        // they were.
                        if (serviceList.size() > 0) {
                            for (AllServiceStruct allService : serviceList) {
                                ServiceVO vo = new ServiceVO();
                                vo.setFromNet(allService);
                                serviceVos.add(vo);
                            }
                            ServiceLocator.getInstance().getPublicServiceStore().saveServices(serviceVos);
                            EntryManager.getInstance().getServiceEntry().rebuild(serviceVos);
                        }
                    }
                    emitter.onNext(serviceVos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        }).compose(RxSchedulers.applyNetworkMainObservable());

    }

    @Override
    public Observable getCloudContacts() {
        // concat subscribes to the network sync only after the cache read completes, so
        // subscribers see the cached list first and the synced list second.
        return Observable.concat(loadCachedCloudContacts(), syncPhoneContacts())
                .compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable getNamesByKey(TreeMap<String, String> ukeySnMap) {
        // Unlike the other calls, this one runs without the connection check. On success it emits
        // the names collected by getUidTypeBatch for the given key map. A non-zero code becomes an
        // AceException.
        return Observable.create(emitter -> {
            ArrayList<String> keyNames = new ArrayList<>();
            int code = PublicServiceClient.get().getUidTypeBatch(ukeySnMap, 1, "101", keyNames);
            if (code == 0) {
                emitter.onNext(keyNames);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable getUserGroups() {
        // Cached recent groups come first, then the server's groups when the fetch finds any.
        return Observable.concat(loadCachedReceivers(), fetchRecentContacts())
                .compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable deleteAllContacts() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = PhoneContactsClient.get().delUserAllPhoneData();
                if (code == 0) {
                    ServiceLocator.getInstance().getCloudContactStore().clearAll();
                    emitter.onNext(ResultUtil.success());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    private void decryptPendingMessages() {
        // Retry decrypting conversations whose last message is still encrypted
        String currentId = AppDataManager.getInstance().getImDataSource().getCurrentCid();
        // Posting an EventReceiveMessage to the open conversation lets it react to the newly
        // stored keys.
        if (!TextUtils.isEmpty(currentId)) {
            ChatConversation chat = (ChatConversation) AppDataManager.getInstance().getImDataSource()
                    .getConversation(currentId);
            if (chat != null) {
                chat.postMessageEvent(new EventReceiveMessage());
            }
        }
        List<ChatConversation> allConversations = AppDataManager.getInstance().getImDataSource().getConversations();
        if (allConversations != null && allConversations.size() > 0) {
            List<ChatConversation> changeConversations = null;
            for (ChatView v : allConversations) {
                MessageVo vo = v.getLastMessage();
                if (vo == null || !(vo instanceof EncMessageVo)) {
                    continue;
                }
                // decryptMessage returns null when decryption still fails. Those conversations
                // keep their encrypted last message and are not passed to addConversations.
                vo = ChatConversation.decryptMessage(vo);
                if (vo != null) {
                    if (changeConversations == null) {
                        changeConversations = new ArrayList<>();
                    }
                    ChatConversation currentChat = (ChatConversation) v;
                    currentChat.updateLastMessage(vo);
                    changeConversations.add(currentChat);
                }
            }
            // Changed conversations go to the data source in one addConversations call, and only
            // when at least one was decrypted.
            if (changeConversations != null) {
                ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource())
                        .addConversations(changeConversations);
            }
        }
    }

    private void fetchOrgKeys(String url, long orgId) {
        // Runs on BackgroundExecutor because OkHttp's execute blocks. Any exception in building
        // the headers, sending the request or parsing the reply ends the task with no keys stored.
        BackgroundExecutor.execute(() -> {
            // The single server time ts is used both inside the token and in the timestamp header,
            // so the two stay consistent.
            long ts = AccountManager.getInstance().getServerTime();
            Request.Builder request = new Request.Builder();
            try {
                request.addHeader("token", AccountManager.getInstance().buildOrgJsonWithTs(orgId, ts));
                request.addHeader("orgId", String.valueOf(orgId));
                request.addHeader("uid", AccountManager.getInstance().getUid());
                request.addHeader("timestamp", String.valueOf(ts));
                OkHttpClient client = new OkHttpClient();
                Response response = client.newCall(request.url(url).get().build()).execute();
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    if (!TextUtils.isEmpty(res)) {
                        JSONObject object = new JSONObject(res);
                        // Only a non-empty "data" array that decodes to at least one OrgKeyVo
                        // leads to any update.
                        JSONArray array = object.optJSONArray("data");
                        if (array != null && array.length() > 0) {
                            List<OrgKeyVo> orgKeyVos = JsonUtils.fromJsonType(array.toString(), new TypeToken<List<OrgKeyVo>>() {
                            }.getType());
                            if (orgKeyVos != null && orgKeyVos.size() > 0) {
                                // The key registration in AccountManager, the database save and
                                // the decryption retry are posted together through
                                // ThreadUtils.post, in that order. Decryption therefore runs after
                                // the new keys are registered.
                                ThreadUtils.post(() -> {
                                    AccountManager.getInstance().addOrgKeys(orgId, orgKeyVos);
                                    ServiceLocator.getInstance().getOrgKeyDbStore().saveOrgKeys(orgId, orgKeyVos);
                                    decryptPendingMessages();
                                });
                            }
                        }
                    }
                } else {
                    response.close();
                }
            } catch (Throwable throwable) {
            }
        });
    }
}
