package com.belrebex.qoffice.biz.persondetail.service;

import android.content.Context;

import com.belrebex.protocol.entsrv.CustomUpdateDo;

import io.reactivex.a;
import io.reactivex.p;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * getCustomUpdates is the only method here that returns its data directly; every other method
 * returns a p or an a.
 */
public interface PersonDetailApi {


    p<String[]> getOptionNames();
    /**
     * 获取用户的自定义更新
     */
    HashMap<Long, ArrayList<CustomUpdateDo>> getCustomUpdates();


    /**
     * 删除自定义更新
     */
    p<Void> deleteCustomUpdate(final long customUpdateId);

    p<Object> saveRemark(long uid,String name, String remark);

    /**
     * 设置个人信息
     */
    p<Integer> setInfoByType(int type,int value);

    p<Integer> getSexAndHW();

    /**
     * @return 自定义更新数据
     */
    p<HashMap<Long,ArrayList<CustomUpdateDo>>> getCustomUpdatesByIds(ArrayList<Long> ids);

    p<Void> setDisplayType(int type);

    a submitCallRecord(Context mContext,long uid,long mobile,int type,String name, String catalog);

    a clearCustomUpdate(long customUpdateId);

    a clearAll();
}
