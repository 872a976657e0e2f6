/*
 * Wraps PhoneMeetingClient calls for phone meetings and business calls in one shared repository.
 * Async client callbacks are posted to the VolleyManager handler, checked with
 * CallErrorHelper.handleError, and only then passed to the DataCallback. The prepare-meeting and
 * left-time queries are instead Observables that call blocking client methods with output holders.
 * Group creation and member adds keep an in-memory members list and mirror it, with the meeting
 * id, into PhoneMeetCache, whose in-progress flag decides whether a newly created meeting is kept
 * or closed.
 */
package com.belrebex.qoffice.biz.umeet.data.impl;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.OrderPhoneListUpdateEvent;
import com.belrebex.protocol.phonemeeting.AddPeopleCallback;
import com.belrebex.protocol.phonemeeting.CallUser;
import com.belrebex.protocol.phonemeeting.CancelMuteCallback;
import com.belrebex.protocol.phonemeeting.CloseMeetingCallback;
import com.belrebex.protocol.phonemeeting.CreateMeetingCallback;
import com.belrebex.protocol.phonemeeting.DelPeopleCallback;
import com.belrebex.protocol.phonemeeting.FinishBusinessCallCallback;
import com.belrebex.protocol.phonemeeting.GetMeeetingStatusCallback;
import com.belrebex.protocol.phonemeeting.MuteCallback;
import com.belrebex.protocol.phonemeeting.NewBusinessCallCallback;
import com.belrebex.protocol.phonemeeting.PhoneMeetingClient;
import com.belrebex.protocol.phonemeeting.SetUserRoleCallback;
import com.belrebex.qoffice.biz.orderphonemeeting.model.OrderPhoneMapper;
import com.belrebex.qoffice.biz.umeet.PhoneMeetCache;
import com.belrebex.qoffice.biz.umeet.PhoneMeetUtils;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.phone.PhoneMeetingApi;
import com.belrebex.qoffice.callerror.CallErrorHelper;
import com.belrebex.router.model.IOrganizationVo;
import com.belrebex.router.service.OrgApi;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton; all state lives in the single instance, so every caller shares the
 * same members list.
 */
public class UmeetMeetingRepository extends NetworkChecker implements PhoneMeetingApi {
    private static UmeetMeetingRepository instance;
    /**
     * Members of the current group meeting: replaced by createGroupMeeting, extended by addMembers
     * and handed out directly by getMembers.
     */
    private List<PhoneMemberVo> members = new ArrayList<>();

    private UmeetMeetingRepository() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UmeetMeetingRepository getInstance() {
        if (instance == null) {
            instance = new UmeetMeetingRepository();
        }
        return instance;
    }

    @Override
    public void setMemberRole(long orgId, String meetingId, String phone, int role, String uid, DataCallback<Void> callback) {
        // The client reports only a result code, so success is passed on as onDataReceived(null).
        PhoneMeetingClient.get().async_setUserRole(orgId, meetingId, phone, role, uid, new SetUserRoleCallback() {
            @Override
            protected void process(int rescode) {
                // The result is handled on the VolleyManager handler, and the callback gets data
                // only when handleError returns true, so the callback never runs on the client's
                // own callback thread.
                VolleyManager.getInstance().getHandler().post(() -> {
                    if (CallErrorHelper.handleError(rescode, callback)) {
                        if (null != callback) {
                            callback.onDataReceived(null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void muteMembers(long orgId, String meetingId, ArrayList<String> mobiles, ArrayList<String> uids, DataCallback<ArrayList<String>> callback) {
        PhoneMeetingClient.get().async_mute(orgId, meetingId, mobiles, uids, new MuteCallback() {
            @Override
            protected void process(int rescode, ArrayList<String> failMobiles) {
                VolleyManager.getInstance().getHandler().post(() -> {
                    if (CallErrorHelper.handleError(rescode, callback)) {
                        if (null != callback) {
                            // failMobiles carries the mobiles the server could not mute, so a
                            // successful result can still hold partial failures.
                            callback.onDataReceived(failMobiles);
                        }
                    }
                });

            }
        });
    }

    /**
     * Splits the given members into those the server accepts and those it rejects before a meeting
     * is created, emitting one pair of success and fail lists.
     */
    public Observable<ValuePair<List<PhoneMemberVo>, List<PhoneMemberVo>>> prepareCreateMeetingFromPhoneMembers(long orgId, List<PhoneMemberVo> phoneMemberVos) {
        return Observable.create(emitter -> {
            // The body runs only when isThereInternetConnection returns true; otherwise this code
            // emits nothing itself.
            if (isThereInternetConnection(emitter)) {
                // The current user is sent separately as host, built from UserSession name, phone
                // and user id.
                CallUser host = new CallUser();
                host.setUsername(UserSession.getInstance().getMyName());
                host.setMobile(UserSession.getInstance().getPhone());
                host.setUid(UserSession.getInstance().getUserId());
                ArrayList<CallUser> users = new ArrayList<>();
                for (int i = 0; i < phoneMemberVos.size(); i++) {
                    PhoneMemberVo phoneMemberVo = phoneMemberVos.get(i);
                    // the current user is the host and is not added as a member
                    if (!PhoneMeetUtils.isSamePhone(UserSession.getInstance().getPhone(), phoneMemberVo.getPhone())) {
                        CallUser callUser = new CallUser();
                        callUser.setMobile(phoneMemberVo.getPhone());
                        callUser.setUsername(phoneMemberVo.getName());
                        callUser.setUid(phoneMemberVo.getUserId());
                        users.add(callUser);
                    }
                }
                ArrayList<CallUser> successUsers = new ArrayList<>();
                ArrayList<CallUser> failUsers = new ArrayList<>();
                // The call blocks and fills the two empty lists as outputs. For members [me, B,
                // C], only B and C are sent; if C is rejected, successUsers is [B] and failUsers
                // is [C].
                int resCode = PhoneMeetingClient.get().newPrepareCreateMeeting(orgId, host, users, successUsers, failUsers);
                // A result code of zero is the only success; any other code becomes an
                // AceException carrying that code.
                if (resCode != 0) {
                    emitter.onError(new AceException(resCode));
                } else {
                    List<PhoneMemberVo> successPhoneMemberVos = toPhoneMembers(successUsers);
                    List<PhoneMemberVo> failPhoneMemberVos = toPhoneMembers(failUsers);
                    // One pair is emitted, then the stream completes; the success list is the
                    // first value of the pair.
                    emitter.onNext(ValuePair.of(successPhoneMemberVos, failPhoneMemberVos));
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Copies each member's phone and name into a new CallUser, in input order.
     */
    private ArrayList<CallUser> toCallUsers(ArrayList<PhoneMemberVo> phoneMemberVos) {
        ArrayList<CallUser> callUsers = new ArrayList<>();
        for (int i = 0; i < phoneMemberVos.size(); i++) {
            CallUser callUser = new CallUser();
            callUser.setMobile(phoneMemberVos.get(i).getPhone());
            callUser.setUsername(phoneMemberVos.get(i).getName());
            callUsers.add(callUser);
        }
        return callUsers;
    }


    /**
     * Builds one PhoneMemberVo per CallUser through its constructor; an empty input gives an empty
     * list.
     */
    private List<PhoneMemberVo> toPhoneMembers(List<CallUser> list) {
        List<PhoneMemberVo> phoneMemberVos = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(list)) {
            for (CallUser user : list) {
                PhoneMemberVo phoneMemberVo = new PhoneMemberVo(user);
                phoneMemberVos.add(phoneMemberVo);
            }
        }
        return phoneMemberVos;
    }

    /**
     * Same shape as toPhoneMembers, but each CallUser is mapped through OrderPhoneMapper.aceToVo.
     */
    private List<OrderMemberVo> toOrderMembers(List<CallUser> list) {
        List<OrderMemberVo> orderMemberVos = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(list)) {
            for (CallUser user : list) {
                OrderMemberVo orderMemberVo = OrderPhoneMapper.INSTANCE.aceToVo(user);
                orderMemberVos.add(orderMemberVo);
            }
        }
        return orderMemberVos;
    }

    /**
     * Same flow as prepareCreateMeetingFromPhoneMembers, reading mobile, name and uid from
     * OrderMemberVo and returning the split as OrderMemberVo lists.
     */
    public Observable<ValuePair<List<OrderMemberVo>, List<OrderMemberVo>>> prepareCreateMeetingFromOrderMembers(long orgId, List<OrderMemberVo> orderMemberVos) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                CallUser host = new CallUser();
                host.setUsername(UserSession.getInstance().getMyName());
                host.setMobile(UserSession.getInstance().getPhone());
                host.setUid(UserSession.getInstance().getUserId());
                ArrayList<CallUser> users = new ArrayList<>();
                for (int i = 0; i < orderMemberVos.size(); i++) {
                    OrderMemberVo orderMemberVo = orderMemberVos.get(i);
                    if (!PhoneMeetUtils.isSamePhone(UserSession.getInstance().getPhone(), orderMemberVo.getMobile())) {
                        CallUser callUser = new CallUser();
                        callUser.setMobile(orderMemberVo.getMobile());
                        callUser.setUsername(orderMemberVo.getName());
                        callUser.setUid(orderMemberVo.getUid());
                        users.add(callUser);
                    }
                }
                ArrayList<CallUser> successUsers = new ArrayList<>();
                ArrayList<CallUser> failUsers = new ArrayList<>();
                int resCode = PhoneMeetingClient.get().newPrepareCreateMeeting(orgId, host, users, successUsers, failUsers);
                if (resCode != 0) {
                    emitter.onError(new AceException(resCode));
                } else {
                    List<OrderMemberVo> successPhoneMemberVos = toOrderMembers(successUsers);
                    List<OrderMemberVo> failPhoneMemberVos = toOrderMembers(failUsers);
                    emitter.onNext(ValuePair.of(successPhoneMemberVos, failPhoneMemberVos));
                    emitter.onComplete();
                }
            }
        });
    }


    /**
     * Reads the organization's remaining time through a blocking call that writes into an
     * IntHolder.
     */
    public Observable<Integer> fetchOrgLeftTime(long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                IntHolder time = new IntHolder();
                int resCode = PhoneMeetingClient.get().getOrgLeftTime(orgId, time);
                if (resCode != 0) {
                    emitter.onError(new AceException(resCode));
                } else {
                    // The value is cached before it is emitted, so code reading PhoneMeetCache
                    // while handling onNext already sees the new value.
                    PhoneMeetCache.setOrgLeftTime(orgId, time.getValue());
                    emitter.onNext(time.getValue());
                    emitter.onComplete();
                }
            }
        });
    }

    @Override
    public void unmuteMembers(long orgId, String meetingId, ArrayList<String> mobiles, ArrayList<String> uids, DataCallback<ArrayList<String>> callback) {
        // Mirrors muteMembers: the callback receives the mobiles whose mute could not be
        // cancelled.
        PhoneMeetingClient.get().async_cancelMute(orgId, meetingId, mobiles, uids, new CancelMuteCallback() {
            @Override
            protected void process(int rescode, ArrayList<String> failMobiles) {
                VolleyManager.getInstance().getHandler().post(() -> {
                    if (CallErrorHelper.handleError(rescode, callback)) {
                        if (null != callback) {
                            callback.onDataReceived(failMobiles);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the field itself, so callers see later changes made by createGroupMeeting and
     * addMembers.
     */
    public List<PhoneMemberVo> getMembers() {
        return members;
    }

    @Override
    public void newBusinessCall(long orgId, String userName, String uid, String mobile, DataCallback<String> callback) {
        // The caller's side of a one-to-one business call, filled from UserSession; the other
        // party comes from the arguments.
        CallUser my = new CallUser();
        my.setUid(UserSession.getInstance().getUserId());
        my.setMobile(UserSession.getInstance().getPhone());
        my.setUsername(UserSession.getInstance().getMyName());

        CallUser user = new CallUser();
        user.setUid(uid);
        user.setMobile(mobile);
        user.setUsername(userName);

        PhoneMeetingClient.get().async_newBusinessCall(orgId, my, user,
                UrlConfig.appType, new NewBusinessCallCallback() {
                    @Override
                    protected void process(int rescode, String meetingId) {
                        VolleyManager.getInstance().getHandler().post(() -> {
                            if (CallErrorHelper.handleError(rescode, callback)) {
                                // The list-update event is posted before the callback, and only on
                                // success; the callback receives the new meeting id.
                                EventBus.getDefault().post(new OrderPhoneListUpdateEvent());
                                if (null != callback)
                                    callback.onDataReceived(meetingId);
                            }
                        });
                    }
                });
    }

    @Override
    public void closeMeeting(long orgId, String meetingId, DataCallback<Void> callback) {
        // Closes the meeting on the server. A null callback is allowed; createGroupMeeting relies
        // on that.
        PhoneMeetingClient.get().async_closeMeeting(orgId, meetingId, new CloseMeetingCallback() {
            @Override
            protected void process(int rescode) {
                VolleyManager.getInstance().getHandler().post(() -> {
                    if (CallErrorHelper.handleError(rescode, callback)) {
                        if (null != callback) {
                            callback.onDataReceived(null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void removeMember(long orgId, String meetingId, String mobile, String uid, DataCallback<Void> callback) {
        // Removes one participant, identified by mobile and uid; success carries no data.
        PhoneMeetingClient.get().async_delPeople(orgId, meetingId, mobile, uid, new DelPeopleCallback() {
            @Override
            protected void process(int rescode) {
                VolleyManager.getInstance().getHandler().post(() -> {
                    if (CallErrorHelper.handleError(rescode, callback)) {
                        if (null != callback) {
                            callback.onDataReceived(null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void clearGroupPhoneStatus() {
        PhoneMeetCache.setPhoneInProgress(false);
        PhoneMeetCache.setPhoneMeetId("");
    }

    @Override
    public void addMembers(long orgId, String meetingId, ArrayList<PhoneMemberVo> phoneMemberVos, DataCallback<List<PhoneMemberVo>> callback) {
        // Members are converted before the request so the server receives phone and name for each
        // one.
        ArrayList<CallUser> callUsers = toCallUsers(phoneMemberVos);
        PhoneMeetingClient.get().async_addPeople(orgId, meetingId, callUsers, new AddPeopleCallback() {
            @Override
            protected void process(int rescode, ArrayList<String> res, ArrayList<CallUser> list) {
                // This post does not check rescode, so the local list and cache take the requested
                // members whatever the result.
                VolleyManager.getInstance().getHandler().post(() -> {
                    for (PhoneMemberVo user : phoneMemberVos) {
                        // contains uses PhoneMemberVo's equals; a member matching the current
                        // user's phone is never added.
                        if (!members.contains(user) && !PhoneMeetUtils.isSamePhone(UserSession.getInstance().getPhone(), user.getPhone()))
                            members.add(user);
                    }
                    // The cache is written with the full merged list for this meeting id.
                    PhoneMeetCache.saveGroupMembers(meetingId, members);
                });
                // The server's returned users are converted here, then passed in a second post;
                // posts to the same handler run in order, so members is already merged when the
                // callback runs.
                List<PhoneMemberVo> phoneMemberVos = toPhoneMembers(list);
                VolleyManager.getInstance().getHandler().post(() -> {
                    if (CallErrorHelper.handleError(rescode, callback)) {
                        if (null != callback)
                            callback.onDataReceived(phoneMemberVos);
                    }
                });
            }
        });
    }

    @Override
    public void queryMeetingStatus(String meetingId, DataCallback<Integer> callback) {
        // Success delivers the count value reported by the server for the meeting.
        PhoneMeetingClient.get().async_getMeeetingStatus(meetingId, new GetMeeetingStatusCallback() {
            @Override
            protected void process(int rescode, int count) {
                VolleyManager.getInstance().getHandler().post(() -> {
                    if (CallErrorHelper.handleError(rescode, callback)) {
                        if (null != callback) {
                            callback.onDataReceived(count);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void finishBusinessCall(long orgId, String meetingId, DataCallback callback) {
        // The user type sent to the server comes from the organization found through the Router
        // OrgApi service.
        IOrganizationVo orgVo = Router.getService(OrgApi.class,"app").getOrgById(orgId);
        // When no organization is found, no request is sent and the callback is never called.
        if (orgVo != null) {
            int userType = orgVo.getUserType();
            PhoneMeetingClient.get().async_finishBusinessCall(orgId, meetingId, userType, new FinishBusinessCallCallback() {
                @Override
                protected void process(int rescode) {
                    VolleyManager.getInstance().getHandler().post(() -> {
                        if (CallErrorHelper.handleError(rescode, callback)) {
                            if (callback != null) {
                                callback.onDataReceived(null);
                            }
                        }
                    });
                }
            });
        }
    }


    @Override
    public void createGroupMeeting(long orgId, int groupNum, List<PhoneMemberVo> list, DataCallback<ValuePair<String, List<PhoneMemberVo>>> callback) {
        // An empty or missing list returns at once; members is not touched and the callback is
        // never called.
        if (CollectionUtils.isEmptyCollection(list))
            return;
        // members takes the whole input list, including an entry with the current user's phone,
        // while the server request leaves that entry out.
        members.clear();
        members.addAll(list);
        CallUser my = new CallUser();
        my.setUsername(UserSession.getInstance().getMyName());
        my.setMobile(UserSession.getInstance().getPhone());
        my.setUid(UserSession.getInstance().getUserId());
        ArrayList<CallUser> callUsers = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // For [me, B, C], callUsers becomes [B, C] and the current user goes to the server as
            // the host.
            if (!PhoneMeetUtils.isSamePhone(UserSession.getInstance().getPhone(), list.get(i).getPhone())) {
                CallUser callUser = new CallUser();
                callUser.setMobile(list.get(i).getPhone());
                callUser.setUsername(list.get(i).getName());
                callUser.setUid(list.get(i).getUserId());
                callUsers.add(callUser);
            }
        }
        // groupNum and UrlConfig.appType are passed to the server unchanged.
        PhoneMeetingClient.get().async_createMeeting(orgId, my, callUsers,
                UrlConfig.appType, groupNum, new CreateMeetingCallback() {
                    @Override
                    protected void process(int rescode, String meetingId, ArrayList<String> mobiles, ArrayList<CallUser> users) {
                        // Like the other calls, the error check and cache writes run on the
                        // handler.
                        VolleyManager.getInstance().getHandler().post(() -> {
                            if (CallErrorHelper.handleError(rescode, callback)) {
                                // The meeting id and member list are cached on every successful
                                // create, even when the meeting is closed straight after.
                                PhoneMeetCache.setPhoneMeetId(meetingId);
                                PhoneMeetCache.saveGroupMembers(meetingId, members);
                                List<PhoneMemberVo> phoneMemberVos = toPhoneMembers(users);
                                // the call was ended while the meeting was being created: close it again
                                if (!PhoneMeetCache.isPhoneInProgress()) {
                                    closeMeeting(orgId, meetingId, null);
                                } else {
                                    // Only a meeting that is kept posts the list-update event and
                                    // delivers the id with the converted server users.
                                    EventBus.getDefault().post(new OrderPhoneListUpdateEvent());
                                    if (callback != null) {
                                        callback.onDataReceived(ValuePair.of(meetingId, phoneMemberVos));
                                    }
                                }
                            }
                        });
                    }
                });
    }

}
