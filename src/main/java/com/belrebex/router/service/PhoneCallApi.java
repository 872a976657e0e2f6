/*
 * Phone call contract covering call records and their deletion, syncing, float service control,
 * and many screen launches for user lists or id lists. The record methods return an RxJava
 * Completable, and everything else returns void or a boolean, so outcomes show only as screens or
 * service state.
 */
package com.belrebex.router.service;

import android.app.Activity;
import android.content.Context;

import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;

public interface PhoneCallApi {


    /**
     * Returns io.reactivex.Completable, as delete does, rather than a plain value.
     */
    io.reactivex.Completable addNormalCallRecord(String work, String calledNum, String ext);

    void startChoseAndCall2PhoneUtils(Context context);

    void syncRecord();

    void startOrderPhoneDetailActivity(Activity activity, long id, int status);

    /**
     * The startCallForUserVo methods take an ArrayList<IUserVo>, while startPhoneSelectActivity
     * accepts any List; the FromOrder pair differs only in the activity its name gives.
     */
    void startCallForUserVo2GroupPhoneCallActivity(Context context, ArrayList<IUserVo> iUserVoList);

    void initUmeetPushMessage();

    void startOrderPhoneListActivity(Context context);

    void startCallForUserVo2PhoneSelectActivity(Context context, ArrayList<IUserVo> iUserVoList);

    void startCallForUserVoFromOrder2GroupPhoneCallActivity(Context context,
            ArrayList<IUserVo> iUserVoList);

    void startCallForUserVoFromOrder2OrderPhoneMemberConfirmActivity(Context context,
            ArrayList<IUserVo> iUserVoList);

    /**
     * startChoseAndCallForIds2PhoneUtils and startCallForIds2PhoneUtils both take a Context and a
     * List<Long>, so only their names tell them apart.
     */
    void startChoseAndCallForIds2PhoneUtils(Context context, List<Long> ids);

    void startSinglePhoneCallActivity(Context context, String name, String verMobile, String uid);

    void startPhoneSelectActivity(Context context, List<IUserVo> iUserVoList);

    boolean isFloatServiceRunning(Context context);

    void stopFloatServiceForce(Context context);

    void startFloatServiceRestart(Context context);

    io.reactivex.Completable delete(long id);

    void startPhoneRecordsActivity(Context context);

    void startPhoneSelectActivity(Context context, String orgId, String uids, String name, String mobile,
            String route);

    void startCallForIds2PhoneUtils(Context context, List<Long> list);

    void clearGroupPhoneStatus();
}
