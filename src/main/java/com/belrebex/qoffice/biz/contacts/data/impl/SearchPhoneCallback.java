/*
 * Maps search results into SNSearchItem rows for phone search and emits them as a single list,
 * followed by onComplete. Org users become type 1 and type 21 results become type 5. Phone
 * contacts become type 2, rolodex entries type 3 and friends type 4, while other result types are
 * skipped. User and friend rows also carry an id as the first constructor argument; contact and
 * rolodex rows use the constructor without one.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.content.Context;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexSortItem;
import com.belrebex.router.model.SNSearchItem;

import app.avatar.AppUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

class SearchPhoneCallback extends DataCallback2<List<SearchResult>> {
    final PhoneSearcherImpl searcher;
    final String key;
    final ObservableEmitter emitter;

    SearchPhoneCallback(PhoneSearcherImpl searcher, Context context, String key, ObservableEmitter emitter) {
        super(context);
        this.searcher = searcher;
        this.key = key;
        this.emitter = emitter;
    }

    @Override
    protected void onDataSuccess(List<SearchResult> data) {
        String name = "";
        String number = name;
        String info = number;
        List<PinyinUnit> units = null;
        // A null or empty result still emits an empty list, so a subscriber gets one value before
        // completion.
        if (data == null || data.size() <= 0) {
            this.emitter.onNext(new ArrayList());
        } else {
            List<SNSearchItem> items = new ArrayList();
            for (SearchResult searchResult : data) {
                // type starts at 0 for each result, and every kept case sets it before its row is
                // added. name, number, info and units carry over between iterations.
                int type = 0;
                switch (searchResult.type) {
                    case 1:
                    // Type 21 results are read as users just like type 1. They differ only in the
                    // item type, 5 instead of 1.
                    case 21:
                        UserVo vo = searchResult.userVo;
                        String str = vo.name;
                        String requestString = AppUtils.findMatchingPhone(vo, this.key);
                        info = this.searcher.getDeptInfo(vo.departName, vo.title);
                        units = vo.getNamePinyinUnits();
                        name = str;
                        number = requestString;
                        if (searchResult.type == 21) {
                            type = 5;
                        } else {
                            type = 1;
                        }
                        // The user's uid, as a decimal string, goes first. The number is the phone
                        // that AppUtils.findMatchingPhone picks for the search key.
                        items.add(new SNSearchItem(String.valueOf(vo.uid), name, number, type, info, units));
                        break;
                    case 8:
                        Contacts contacts = searchResult.contacts;
                        name = contacts.getName();
                        number = contacts.getPhoneNumber();
                        units = contacts.getNamePinyinUnits();
                        info = "";
                        type = 2;
                        items.add(new SNSearchItem(name, number, type, info, units));
                        break;
                    case 9:
                        RolodexSortItem rolodexVo = searchResult.rolodexVo;
                        name = rolodexVo.getNamePinyin();
                        number = rolodexVo.getPhoneNumber();
                        units = null;
                        info = this.searcher.getDeptInfo(rolodexVo.getNameInitial(), rolodexVo.getCompanyName());
                        type = 3;
                        items.add(new SNSearchItem(name, number, type, info, units));
                        break;
                    case 18:
                        FriendVo friendVo = searchResult.friendVo;
                        name = friendVo.getName();
                        number = friendVo.getMobile();
                        units = friendVo.getNamePinyinUnits();
                        type = 4;
                        // Friend rows pass getUid as the id argument and the friend's mobile as
                        // the number.
                        items.add(new SNSearchItem(friendVo.getUid(), name, number, type, info, units));
                        break;
                    // Unlisted types add nothing, so the emitted list can be shorter than data, or
                    // empty.
                    default:
                        break;
                }
            }
            this.emitter.onNext(items);
        }
        this.emitter.onComplete();
    }
}
