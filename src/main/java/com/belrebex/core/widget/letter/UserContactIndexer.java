/*
 * Groups users by letter for ContactIndexer: sort overwrites each user's pinyin with a single
 * uppercase letter, which getFirstName then returns as the section key.
 */
package com.belrebex.core.widget.letter;

import android.text.TextUtils;

import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.Collections;
import java.util.List;

public class UserContactIndexer extends ContactIndexer<UserVo> {

    public UserContactIndexer(List<UserVo> list) {
        super(list);
    }

    @Override
    public String getFirstName(int position) {
        return mContactList.get(position).pinyin;
    }

    @Override
    public void sort() {

        for (UserVo contact : mContactList) {
            String start;
            try {
                // Users without pinyin get one from PinyinMatcher applied to the name, or "#" if
                // that conversion throws.
                start = contact.pinyin;
                if (TextUtils.isEmpty(start)) {
                    start = PinyinMatcher.toPinyin(contact.name);
                }
            } catch (Exception e) {
                start = "#";
            }
            if (start.length() > 0) {
                start = start.substring(0, 1);
            }
            // The full pinyin is replaced, so a later updateIndexer sorts again from this single
            // letter.
            contact.pinyin = start.toUpperCase();
        }
        // Collections.sort is stable, so users with the same letter keep their previous relative
        // order.
        Collections.sort(mContactList, (lhs, rhs) -> {
            String lhsAlpha = lhs.pinyin;
            String rhsAlpha = rhs.pinyin;
            return lhsAlpha.compareTo(rhsAlpha);
        });
    }
}
