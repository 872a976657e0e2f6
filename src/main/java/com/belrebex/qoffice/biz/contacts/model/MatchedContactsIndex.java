/*
 * Builds the letter index for a list of matched contacts. sort tags each ContactsMatchedVo with
 * the upper-case first character of its pinyin and then reorders the list in place by that tag.
 * getFirstName gives the letter shown for a position in the list that was passed to the
 * ContactIndexer constructor.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.widget.letter.ContactIndexer;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;

import java.util.Collections;
import java.util.List;

public class MatchedContactsIndex extends ContactIndexer<ContactsMatchedVo> {
    public MatchedContactsIndex(List<ContactsMatchedVo> list) {
        super(list);
    }

    @Override
    protected String getFirstName(int position) {
        // Stays "" when the position is beyond the list or the contact has no pinyin.
        String name = "";
        if (mContactList != null && mContactList.size() > position) {
            if (mContactList.get(position).getPinyin() != null) {
                name = mContactList.get(position).getPinyin();
                if (!TextUtils.isEmpty(name)) {
                    try {
                        name = name.toUpperCase().substring(0, 1);
                        // Digits share one bucket: pinyin "7x" gives "7", which becomes "#".
                        name = CommonUtils.isAllDigits(name) ? "#" : name;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return name;
    }

    @Override
    public void sort() {
        for (ContactsMatchedVo contacts : this.mContactList) {
            String pinyin = contacts.getPinyin();
            try {
                // Falls back to converting the name only when the stored pinyin is empty; an
                // exception from that conversion gives the key "#".
                if (TextUtils.isEmpty(pinyin))
                    pinyin = PinyinMatcher.toPinyin(contacts.getName());
            } catch (Exception e) {

                pinyin = "#";
            }
            // An empty pinyin stays "" and becomes the key, which sorts ahead of every letter.
            if (pinyin.length() > 0) {
                pinyin = pinyin.substring(0, 1);
            }
            contacts.setPyFirst(pinyin.toUpperCase());
        }
        // Keys compare as strings, so "#" comes before "A" to "Z", and the stable sort keeps
        // contacts with the same key in their previous order.
        Collections.sort(mContactList, (o1, o2) -> o1.getPyFirst().compareTo(o2.getPyFirst()));
    }
}
