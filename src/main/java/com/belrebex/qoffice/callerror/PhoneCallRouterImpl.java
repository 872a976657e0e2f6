/*
 * Implements the router-facing PhoneCallApi by forwarding each call to the phone-meeting module.
 * The start methods launch activities or helper flows, the float methods query, start or stop
 * FloatService, and the data methods hand off to the record, order and meeting repositories. The
 * only state is a lazily created UmeetPushMessage, built by initUmeetPushMessage. Two methods
 * assemble their own member objects from plain fields before handing them on: addNormalCallRecord
 * and the six-argument startPhoneSelectActivity. The list variant of startPhoneSelectActivity
 * converts IUserVo entries instead.
 */
package com.belrebex.qoffice.callerror;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneDetailActivity;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneListActivity;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneMemberConfirmActivity;
import com.belrebex.qoffice.biz.orderphonemeeting.data.OrderPhoneRepository;
import com.belrebex.qoffice.biz.umeet.GroupPhoneCallActivity;
import com.belrebex.qoffice.biz.umeet.PhoneRecordsActivity;
import com.belrebex.qoffice.biz.umeet.PhoneSelectActivity;
import com.belrebex.qoffice.biz.umeet.PhoneMeetUtils;
import com.belrebex.qoffice.biz.umeet.SinglePhoneCallActivity;
import com.belrebex.qoffice.biz.umeet.data.impl.PhoneRecordRepository;
import com.belrebex.qoffice.biz.umeet.data.impl.UmeetMeetingRepository;
import com.belrebex.qoffice.biz.umeet.data.impl.UmeetPushMessage;
import com.belrebex.qoffice.biz.umeet.floating.FloatService;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.PhoneCallApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the router as a PhoneCallApi service, so callers reach this class through the
 * router by its interface.
 */
@RouterService
public class PhoneCallRouterImpl implements PhoneCallApi {

    /**
     * Stays null until initUmeetPushMessage runs; no method in this class reads it afterwards.
     */
    private UmeetPushMessage umeetPushMessage;


    /**
     * Builds a two-member call record of type 4 with the signed-in user as creator. The member
     * list holds the signed-in user at index 0, followed by the dialled party built from number,
     * name and userId exactly as given. The returned Completable comes straight from
     * PhoneRecordRepository.
     */
    @Override
    public io.reactivex.Completable addNormalCallRecord(String number, String name, String userId) {
        PhoneRecordVo recordVo = new PhoneRecordVo();
        recordVo.type = 4;
        recordVo.createId = UserSession.getInstance().getUserId();
        List<PhoneMemberVo> umeetUmeetMembers = new ArrayList<>();
        PhoneMemberVo memberVo = new PhoneMemberVo();
        memberVo.setUserId(UserSession.getInstance().getUserId());
        memberVo.setPhone(UserSession.getInstance().getPhone());
        memberVo.setName(UserSession.getInstance().getMyName());
        umeetUmeetMembers.add(0, memberVo);
        PhoneMemberVo memberVo2 = new PhoneMemberVo();
        memberVo2.setPhone(number);
        memberVo2.setName(name);
        memberVo2.setUserId(userId);
        umeetUmeetMembers.add(memberVo2);
        // The record receives its own ArrayList copy of the two members rather than the local
        // list.
        recordVo.setUmeetMembers(new java.util.ArrayList<>(umeetUmeetMembers));

        return PhoneRecordRepository.getInstance().addCallRecord(recordVo);
    }

    @Override
    public void clearGroupPhoneStatus() {
        UmeetMeetingRepository.getInstance().clearGroupPhoneStatus();
    }


    @Override
    public io.reactivex.Completable delete(long orderId) {
        return OrderPhoneRepository.getInstance().deleteOrder(orderId);
    }

    /**
     * Repeated calls keep the first instance, so each router object creates at most one
     * UmeetPushMessage.
     */
    @Override
    public void initUmeetPushMessage() {
        if (umeetPushMessage == null) {
            umeetPushMessage = new UmeetPushMessage();
        }
    }

    @Override
    public boolean isFloatServiceRunning(Context context) {
        return FloatService.isRunning(context);
    }


    @Override
    public void startCallForIds2PhoneUtils(Context context, List<Long> ids) {
        PhoneMeetUtils.startPhoneSelectByIds(context, ids);
    }

    @Override
    public void startCallForUserVo2GroupPhoneCallActivity(Context context, ArrayList<IUserVo> members) {
        GroupPhoneCallActivity.startCallFromUsers(context, members);
    }

    @Override
    public void startCallForUserVo2PhoneSelectActivity(Context context, ArrayList<IUserVo> members) {
        PhoneSelectActivity.startWithUsers(context, members);
    }

    @Override
    public void startCallForUserVoFromOrder2GroupPhoneCallActivity(Context context, ArrayList<IUserVo> members) {
        GroupPhoneCallActivity.startCallWithSyncOrderFromUsers(context, members);
    }

    @Override
    public void startCallForUserVoFromOrder2OrderPhoneMemberConfirmActivity(Context context, ArrayList<IUserVo> members) {
        OrderPhoneMemberConfirmActivity.start(context, members);
    }


    @Override
    public void startChoseAndCall2PhoneUtils(Context context) {
        PhoneMeetUtils.startPhoneMeeting(context);
    }

    @Override
    public void startChoseAndCallForIds2PhoneUtils(Context context, List<Long> ids) {
        PhoneMeetUtils.startMeetingWithIds(context, ids);
    }

    @Override
    public void startFloatServiceRestart(Context context) {
        FloatService.startFloat(context);
    }


    @Override
    public void startOrderPhoneDetailActivity(Activity activity, long orderId, int requestCode) {
        OrderPhoneDetailActivity.startForResult(activity, orderId, requestCode);
    }

    @Override
    public void startOrderPhoneListActivity(Context context) {
        OrderPhoneListActivity.start(context);
    }


    @Override
    public void startPhoneRecordsActivity(Context context) {
        PhoneRecordsActivity.start(context);
    }



    /**
     * Each IUserVo is wrapped in a PhoneMemberVo in list order. An empty list opens the screen
     * with no members, while a null list throws before anything starts because the for-each
     * dereferences it.
     */
    @Override
    public void startPhoneSelectActivity(Context context, List<IUserVo> members) {
        ArrayList<PhoneMemberVo> memberVos = new ArrayList<>();
        for (IUserVo u :
                members) {
            memberVos.add(new PhoneMemberVo(u));

        }
        PhoneSelectActivity.startWithMembers(context, memberVos);
    }


    @Override
    public void startSinglePhoneCallActivity(Context context, String phone, String name, String uid) {
        SinglePhoneCallActivity.start(context, phone, name, uid);
    }


    /**
     * Checks by class name whether FloatService is running and calls stopService only then; when
     * it is not running, nothing happens. Unlike isFloatServiceRunning, this check goes through
     * CommonUtils instead of FloatService.isRunning.
     */
    @Override
    public void stopFloatServiceForce(Context context) {
        if (CommonUtils.isServiceRunningByName(context, FloatService.class.getName())) {
            context.stopService(new android.content.Intent(context, FloatService.class));

        }
    }

    @Override
    public void syncRecord() {
        PhoneRecordRepository.getInstance().syncRecords();
    }



    /**
     * Same as the four-argument start, but also forwards profile through startWithProfile.
     */
    public void startSinglePhoneCallActivity(Context context, String mobile, String name, String uid, String profile) {
        SinglePhoneCallActivity.startWithProfile(context, mobile, name, uid, profile);
    }


    /**
     * Builds a single member from plain fields. The virtual phone and code are set only when
     * non-empty, so null or "" leaves whatever PhoneMemberVo holds by default.
     */
    @Override
    public void startPhoneSelectActivity(Context context, String mobile, String name, String uid, String virtualPhone, String virtualCode) {
        PhoneMemberVo memberVo = new PhoneMemberVo();
        memberVo.setPhone(mobile);
        memberVo.setName(name);
        memberVo.setUserId(uid);
        if (!TextUtils.isEmpty(virtualPhone)) {
            memberVo.setVirtualCellPhone(virtualPhone);
        }
        if (!TextUtils.isEmpty(virtualCode)) {
            memberVo.setVirtualCode(virtualCode);
        }
        PhoneSelectActivity.startWithMember(context, memberVo);
    }
}
