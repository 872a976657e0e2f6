/*
 * Registered through the WMRouter @RouterService annotation. It implements both ProfileApi methods
 * by delegating to the person-detail source of the AppDataManager singleton and keeps no state of
 * its own.
 */
package com.belrebex.qoffice.biz.persondetail.service;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.ProfileApi;

@RouterService
public class PersonDetailServiceImpl implements ProfileApi {
    @Override
    public io.reactivex.Observable<Integer> getSexAndHW() {
        return AppDataManager.getInstance().getPersonDetailSource().getSexAndHW();
    }

    @Override
    public io.reactivex.Observable<Integer> setInfoByType(int type, int value) {
        // Passes type and value through unchanged.
        return AppDataManager.getInstance().getPersonDetailSource().setInfoByType(type,value);
    }
}
