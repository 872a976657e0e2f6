/*
 * Orders and indexes a mixed list of OrgViewItem entries, where each item carries either a
 * branchVo or a userVo with pinyin. sort keeps the branch items together in one block and orders
 * people by the initial of their pinyin. Unlike the other indexers, it never rewrites the pinyin
 * it reads.
 */
package com.belrebex.qoffice.biz.contacts.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.widget.letter.ContactIndexer;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactsIndex extends ContactIndexer<OrgViewItem> {

    public ContactsIndex(List<OrgViewItem> userVoList) {
        super(userVoList);
    }

    @Override
    protected String getFirstName(int i) {
        String name = "";
        if (mContactList != null && mContactList.size() > i && mContactList.get(i).userVo != null) {
            String pinyin = mContactList.get(i).userVo.pinyin;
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
        // Items with a branchVo stay on the side of the list where they were given (before or
        // after the others) and compare equal among themselves. Items without a branchVo are
        // ordered by initial.
        final boolean branchesFirst = mContactList.get(0).branchVo != null;
        Collections.sort(mContactList, new Comparator<OrgViewItem>() {
            @Override
            public int compare(OrgViewItem lhs, OrgViewItem rhs) {
                if (lhs.branchVo == null && rhs.branchVo == null) {
                    // Collator.getInstance uses the default locale, so letter order follows that
                    // locale. A collator is fetched for each comparison.
                    final Collator instance = Collator.getInstance();
                    String name1, name2;
                    try {
                        // A null pinyin throws at toUpperCase and an empty one throws at
                        // substring. Both cases land in the catch and become "#".
                        name1 = lhs.userVo == null ? "#" : lhs.userVo.pinyin;
                        name1 = name1.toUpperCase().substring(0, 1);
                    } catch (Exception e) {
                        name1 = "#";
                    }
                    if (TextUtils.isEmpty(name1)) {
                        name1 = "#";
                    }
                    try {
                        name2 = rhs.userVo == null ? "#" : rhs.userVo.pinyin;
                        name2 = name2.toUpperCase().substring(0, 1);
                    } catch (Exception e) {
                        name2 = "#";
                    }
                    if (TextUtils.isEmpty(name2)) {
                        name2 = "#";
                    }
                    // Digit initials go after every other initial and tie among themselves, so the
                    // stable sort keeps their input order.
                    if (CommonUtils.isAllDigits(name1) && CommonUtils.isAllDigits(name2)) {
                        return 0;
                    } else if (CommonUtils.isAllDigits(name1) && !CommonUtils.isAllDigits(name2)) {
                        return 1;
                    } else if (!CommonUtils.isAllDigits(name1) && CommonUtils.isAllDigits(name2)) {
                        return -1;
                    }
                    // For example, "li" and "wang" compare "L" with "W", which puts li first.
                    return instance.compare(name1, name2);
                }
                if (lhs.branchVo != null && rhs.branchVo != null) {
                    return 0;
                }
                // When the list starts with a branch, branchesFirst is true and a branch compared
                // with a person returns -1, so branches lead.
                return (lhs.branchVo != null) == branchesFirst ? -1 : 1;
            }

        });
    }
}
