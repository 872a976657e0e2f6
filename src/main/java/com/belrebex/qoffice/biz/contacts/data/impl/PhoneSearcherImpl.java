/*
 * Exposes contact search as RxJava observables for the router. Each call wraps an asynchronous
 * search on the app's contact search source in Observable.create. The search callback then turns
 * SearchResult rows into SNSearchItem rows, emits one list and completes. getDeptInfo is shared by
 * both callbacks to build an item's info text.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.SNSearchItem;
import com.belrebex.router.service.PhoneSearcher;

import io.reactivex.Observable;

import java.util.List;

@RouterService
public class PhoneSearcherImpl implements PhoneSearcher {
    // Joins department and title with "-", skipping empty parts
    final String getDeptInfo(String departName, String jobTitle) {
        // For example ("Sales", "Lead") gives "Sales-Lead", ("", "Lead") gives "Lead", and two
        // empty parts give "".
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(departName)) {
            info.append(departName);
        }
        if (!TextUtils.isEmpty(jobTitle)) {
            if (info.length() == 0) {
                info.append(jobTitle);
            } else {
                info.append("-");
                info.append(jobTitle);
            }
        }
        return info.toString();
    }

    @Override
    public Observable<List<SNSearchItem>> searchPhone(String key) {
        // Each subscription starts a new search. SearchPhoneCallback maps more result types than
        // the SearchItemCallback used by searchSNSearchItem.
        return Observable.create(emitter -> AppDataManager.getInstance().getContactSearchSource().searchContactSections(key, new SearchPhoneCallback(PhoneSearcherImpl.this, null, key, emitter)));
    }

    public Observable<List<SNSearchItem>> searchSNSearchItem(String key) {
        return Observable.create(emitter -> AppDataManager.getInstance().getContactSearchSource().searchContactsAndRolodex(key, new SearchItemCallback(PhoneSearcherImpl.this, null, key, emitter)));
    }
}
