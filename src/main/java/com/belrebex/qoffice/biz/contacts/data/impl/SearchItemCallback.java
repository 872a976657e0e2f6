/*
 * Turns a contact search result into a list of SNSearchItem rows and emits it on the RxJava
 * emitter, followed by onComplete. Org users, phone contacts and rolodex entries become item types
 * 1, 2 and 3, and every other result type is skipped. Null or empty data emits an empty list, so
 * subscribers still get exactly one value before completion.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.content.Context;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexSortItem;
import com.belrebex.router.model.SNSearchItem;

import app.avatar.AppUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

class SearchItemCallback extends DataCallback2<List<SearchResult>> {
    final PhoneSearcherImpl searcher;
    final String key;
    final ObservableEmitter emitter;

    SearchItemCallback(PhoneSearcherImpl searcher, Context context, String key, ObservableEmitter emitter) {
        super(context);
        this.searcher = searcher;
        this.key = key;
        this.emitter = emitter;
    }

    @Override
    protected void onDataSuccess(List<SearchResult> data) {
        // These five locals live outside the loop, so each case must set all of them; otherwise a
        // row would reuse the previous row's values.
        String name = "";
        String number = name;
        String info = number;
        int type = 0;
        List<PinyinUnit> units = null;
        if (data == null || data.size() <= 0) {
            this.emitter.onNext(new ArrayList());
        } else {
            List<SNSearchItem> items = new ArrayList();
            for (SearchResult s : data) {
                // Only org users, phone contacts and rolodex cards are listed
                if (!(s.type == 1 || s.type == 8 || s.type == 9)) {
                    continue;
                }
                switch (s.type) {
                    case 1:
                        UserVo vo = s.userVo;
                        String str = vo.name;
                        // For org users, the shown number is the phone that
                        // AppUtils.findMatchingPhone picks for the search key. The info is the
                        // department and title joined by getDeptInfo.
                        String requestString = AppUtils.findMatchingPhone(vo, this.key);
                        info = this.searcher.getDeptInfo(vo.departName, vo.title);
                        units = vo.getNamePinyinUnits();
                        name = str;
                        number = requestString;
                        type = 1;
                        break;
                    case 8:
                        Contacts contacts = s.contacts;
                        name = contacts.getName();
                        number = contacts.getPhoneNumber();
                        units = contacts.getNamePinyinUnits();
                        info = "";
                        type = 2;
                        break;
                    case 9:
                        RolodexSortItem rolodexVo = s.rolodexVo;
                        name = rolodexVo.getNamePinyin();
                        number = rolodexVo.getPhoneNumber();
                        units = null;
                        // Rolodex rows use getNamePinyin as the name and join the name initial
                        // with the company name. For example, "Z" and "Shop" give "Z-Shop".
                        info = this.searcher.getDeptInfo(rolodexVo.getNameInitial(), rolodexVo.getCompanyName());
                        type = 3;
                        break;
                    // Not reached, because the filter above has already skipped every other type.
                    default:
                        break;
                }
                // One item is added per kept result, in the order the search returned them.
                items.add(new SNSearchItem(name, number, type, info, units));
            }
            this.emitter.onNext(items);
        }
        this.emitter.onComplete();
    }
}
