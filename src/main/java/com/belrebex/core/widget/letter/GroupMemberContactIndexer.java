/*
 * Sorts group members into letter groups for ContactIndexer. sort derives each member's
 * firstPinyin, and getFirstName hands it back to the base class to build sections. The letter
 * comes from the name's first character when that matches the letter pattern. Otherwise it comes
 * from the stored pinyin, then from PinyinMatcher applied to the name, and it is "#" if that
 * conversion throws.
 */
package com.belrebex.core.widget.letter;

import android.text.TextUtils;

import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;

import java.util.Collections;
import java.util.List;

public class GroupMemberContactIndexer extends ContactIndexer<GroupMemberVo> {


    public GroupMemberContactIndexer(List<GroupMemberVo> list) {
        super(list);
    }

    @Override
    protected String getFirstName(int position) {
        return mContactList.get(position).firstPinyin;
    }

    @Override
    public void sort() {
        String alpha;
        String start;
        for (GroupMemberVo contact : mContactList) {
            start = "";
            if (!TextUtils.isEmpty(contact.name)) {
                start = String.valueOf(contact.name.charAt(0));
                // A leading character that matches the pattern is used directly, uppercased; any
                // other first character falls through to the pinyin steps.
                if (start.matches("^[a-z,A-Z].*$")) {
                    start = start.toUpperCase();
                } else {
                    start = "";
                }
            }
            if (TextUtils.isEmpty(start) && !TextUtils.isEmpty(contact.pinyin)) {
                start = contact.pinyin.substring(0, 1);
            }

            try {
                if (TextUtils.isEmpty(start)) {
                    // Computed pinyin is stored back into the member, so sortKey and later sorts
                    // reuse it.
                    start = PinyinMatcher.toPinyin(contact.name);
                    contact.pinyin = start;
                }
            } catch (Exception e) {
                start = "#";

            }
            if (start.length() > 0) {
                start = start.substring(0, 1);
            }
            alpha = start;
            // A member with no usable name or pinyin gets an empty letter, which ContactIndexer
            // skips when it builds sections.
            contact.firstPinyin = alpha.toUpperCase();
        }
        // Sorts by letter. Members with the same letter are ordered by their full pinyin, or by
        // their name's pinyin when they have none.
        Collections.sort(mContactList, (lhs, rhs) -> {
            String lhsAlpha = lhs.firstPinyin;
            String rhsAlpha = rhs.firstPinyin;
            if (lhsAlpha.equals(rhsAlpha)) {
                return sortKey(lhs).compareTo(sortKey(rhs));
            } else {
                return lhs.firstPinyin.compareTo(rhs.firstPinyin);
            }
        });
    }

    /**
     * Converts the name only when the member has no stored pinyin.
     */
    private static String sortKey(GroupMemberVo contact) {
        return contact.pinyin != null ? contact.pinyin : PinyinMatcher.toPinyin(contact.name);
    }
}
