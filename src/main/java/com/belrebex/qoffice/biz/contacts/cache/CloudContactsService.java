package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import io.reactivex.p;

import java.util.List;
import java.util.TreeMap;

public interface CloudContactsService {
    void loadServices(DataCallback<List<ServiceVO>> callback);

    p<List<ServiceVO>> getServices();

    p<List<CloudContactVo>> getCloudContacts();

    /**
     * paramsMap is a TreeMap, so its entries iterate in sorted key order.
     */
    p<List<String>> getNamesByKey(TreeMap<String, String> paramsMap);

    p<Object> saveCloudContacts(List<CloudContactVo> list);

    /**
     * Each inner list is one group of users.
     */
    p<List<List<UserVo>>> getUserGroups();

    p<Object> syncCloud();

    void updateRoles(long orgId, List<Integer> roleIds);

    p<Object> deleteContacts(List<Long> cids);

    void removeCloudContacts(long cid);
}
