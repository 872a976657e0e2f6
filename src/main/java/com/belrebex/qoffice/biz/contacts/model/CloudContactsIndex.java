/*
 * Builds alphabetical index sections over CloudContactVo lists. sort rewrites each sortkey to the
 * upper-cased first character of the key, or of the username's pinyin when the key is empty, and
 * then orders the list by it. getFirstName reads that initial back for a given position.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.widget.letter.ContactIndexer;

import java.util.Collections;
import java.util.List;

public class CloudContactsIndex extends ContactIndexer<CloudContactVo> {
    public CloudContactsIndex(List<CloudContactVo> list) {
        super(list);
    }

    @Override
    protected String getFirstName(int i) {
        String name = "";
        if (mContactList != null && mContactList.size() > i && mContactList.get(i).sortkey != null) {
            String pinyin = mContactList.get(i).sortkey;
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
        for (CloudContactVo cloudContactVo : mContactList) {
            String sortKey = cloudContactVo.sortkey;
            String key;
            try {
                if (TextUtils.isEmpty(sortKey)) {
                    key = PinyinMatcher.toPinyin(cloudContactVo.username);
                } else {
                    key = sortKey;
                }
            } catch (Exception e) {
                // A conversion failure files the contact under "#", which String order places
                // before digits and Latin letters.
                key = "#";
            }
            if (key.length() > 0) {
                key = key.substring(0, 1);
            }
            cloudContactVo.sortkey = key.toUpperCase();
        }
        // Because sortkey now holds a single character, the comparison is by initial alone.
        // Collections.sort is stable, so entries that share an initial keep their input order.
        Collections.sort(mContactList, (lhs, rhs) -> lhs.sortkey.compareTo(rhs.sortkey));
    }
}
