/*
 * Reactive contract for the person detail data: birthday and sex, custom updates, remarks,
 * personal info fields, custom fields and call records. Most operations return an Observable or
 * Completable. getCustomUpdates returns its map directly.
 */
package com.belrebex.qoffice.biz.persondetail.service;

import android.content.Context;

import com.belrebex.protocol.entsrv.CustomUpdateDo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public interface PersonDetailApi {


    Observable<String[]> getBirthdayAndSex();
    /**
     * 获取用户的自定义更新
     */
    HashMap<Long, ArrayList<CustomUpdateDo>> getCustomUpdates();


    /**
     * 删除自定义更新
     */
    Observable<Void> deleteCustomUpdate(final long customUpdateId);

    Observable<Object> saveRemark(long orgId,String uid, String remark);

    /**
     * 设置个人信息
     */
    Observable<Integer> setInfoByType(int type,int value);

    Observable<Integer> getSexAndHW();

    /**
     * @return 自定义更新数据
     */
    Observable<HashMap<Long,ArrayList<CustomUpdateDo>>> getCustomUpdatesByIds(ArrayList<Long> ids);

    Observable<Void> setSex(int sex);

    /**
     * Takes a Context in addition to the record values.
     */
    Completable submitCallRecord(Context mContext,long uid,long mobile,int type,String name, String catalog);

    Completable setBirthday(long birthday);

    Completable saveCustomField(Context context, long orgId, long deptId, int customId, String customName, String customValue);

    /**
     * Completable with no arguments.
     */
    Completable clearAll();
}
