/*
 * Builds the letter sections of an alphabetical index over Contacts. sort first cuts each sort key
 * down to one upper-case character and then orders the list by it. When a key is empty, it takes
 * that character from the pinyin of the name instead. getFirstName then reads the initial back for
 * a given position.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.widget.letter.ContactIndexer;

import java.util.Collections;
import java.util.List;

public class AddressContactsIndex extends ContactIndexer<Contacts> {

    public AddressContactsIndex(List<Contacts> userVoList) {
        super(userVoList);
    }

    @Override
    protected String getFirstName(int i) {
        String name = "";
        if (mContactList != null && mContactList.size() > i && mContactList.get(i).getSortKey() != null) {
            String pinyin = mContactList.get(i).getSortKey();
            if (!TextUtils.isEmpty(pinyin)) {
                try {
                    name = pinyin.toUpperCase().substring(0, 1);
                    if (CommonUtils.isAllDigits(name)) {
                        name = "#";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return name;
    }

    @Override
    public void sort() {
        for (Contacts contacts : mContactList) {
            String name = contacts.getSortKey();
            String pinyin;
            try {
                if (TextUtils.isEmpty(name)) {
                    pinyin = PinyinMatcher.toPinyin(contacts.getName());
                } else {
                    pinyin = name;
                }
            } catch (Exception e) {
                // If the pinyin conversion fails, the contact is filed under "#".
                pinyin = "#";
            }
            if (pinyin.length() > 0) {
                pinyin = pinyin.substring(0, 1);
            }
            // The stored key is overwritten, so a key "zhang" becomes "Z" for getFirstName and for
            // any later sort.
            contacts.setSortKey(pinyin.toUpperCase());
        }
        // Plain String order puts "#" and digits before A to Z. Collections.sort is stable, so
        // contacts with the same initial keep their input order.
        Collections.sort(mContactList, (lhs, rhs) -> lhs.getSortKey().compareTo(rhs.getSortKey()));
    }
}
