/*
 * Declares cloud-contact, service-list, user-group and key operations. Most return RxJava
 * Observables, while loadServices delivers its result through a DataCallback. requestKeys and
 * openMsgEncrypt return nothing, so callers get no outcome from the call itself.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.TreeMap;

public interface CloudContactsService {
    void loadServices(DataCallback<List<ServiceVO>> callback);

    Observable<List<ServiceVO>> getServices();

    Observable<List<CloudContactVo>> getCloudContacts();

    /**
     * The parameters arrive as a TreeMap, so an implementation iterating them sees them in sorted
     * key order.
     */
    Observable<List<String>> getNamesByKey(TreeMap<String, String> paramsMap);

    Observable<Object> saveCloudContacts(List<CloudContactVo> list);

    Observable<List<List<UserVo>>> getUserGroups();

    Observable<Object> deleteAllContacts();

    void requestKeys(long orgId, List<Integer> roleIds);

    Observable<Object> deleteContacts(List<Long> cids);

    void openMsgEncrypt(long orgId);
}
