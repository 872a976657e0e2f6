/*
 * Builds the letter index for a friend list. sort tags each FriendVo with the upper-case first
 * character of its pinyin and then orders the list in place by that tag. getFirstName gives the
 * index letter for a position in the list that was passed to the ContactIndexer constructor.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.widget.letter.ContactIndexer;
import com.belrebex.qoffice.biz.friends.model.FriendVo;

import java.util.Collections;
import java.util.List;

public class FriendsIndex extends ContactIndexer<FriendVo> {
    public FriendsIndex(List<FriendVo> list) {
        super(list);
    }

    @Override
    protected String getFirstName(int position) {
        // Stays "" when the position is past the end or the item has no pinyin.
        String name = "";
        if (mContactList != null && mContactList.size() > position) {
            if (mContactList.get(position).getPinyin() != null) {
                name = mContactList.get(position).getPinyin();
                if (!TextUtils.isEmpty(name)) {
                    try {
                        name = name.toUpperCase().substring(0, 1);
                        // A digit becomes "#", e.g. pinyin "3d" gives "3" and then "#".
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

        for (FriendVo contacts : this.mContactList) {
            String pinyin = contacts.getPinyin();
            try {
                // Converts the name only when the stored pinyin is empty; if the conversion
                // throws, "#" is used as the key.
                if (TextUtils.isEmpty(pinyin))
                    pinyin = PinyinMatcher.toPinyin(contacts.getName());
            } catch (Exception e) {

                pinyin = "#";
            }
            // An empty pinyin is not cut, so the key becomes "", which sorts before every other
            // key.
            if (pinyin.length() > 0) {
                pinyin = pinyin.substring(0, 1);
            }
            contacts.setPyFirst(pinyin.toUpperCase());
        }
        // Compares single-character keys, so "#" sorts before "A" to "Z"; Collections.sort is
        // stable, so friends with the same key keep their order.
        Collections.sort(mContactList, (o1, o2) -> o1.getPyFirst().compareTo(o2.getPyFirst()));
    }
}
