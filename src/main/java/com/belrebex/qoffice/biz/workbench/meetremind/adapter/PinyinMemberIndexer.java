/*
 * Gives the ContactIndexer base each member's first pinyin letter in upper case and sorts members
 * by that letter.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.text.TextUtils;

import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.core.widget.letter.ContactIndexer;

import java.util.Collections;
import java.util.List;

public class PinyinMemberIndexer extends ContactIndexer<PinyinMemberAble> {

    public PinyinMemberIndexer(List<PinyinMemberAble> contactList) {
        super(contactList);
    }

    /**
     * 拼音首字母（大写）。如果为空或取不到就返回#
     *
     * @param name 成员的拼音
     * @return index
     */
    private String firstLetter(String name) {
        String index;
        // Null pinyin throws NullPointerException and empty pinyin throws
        // StringIndexOutOfBoundsException; both become "#". For example, "zhang" gives "Z".
        try {
            index = name.substring(0, 1).toUpperCase();
        } catch (Exception e) {
            index = "#";
        }
        if (TextUtils.isEmpty(index)) {
            index = "#";
        }
        return index;
    }


    @Override
    protected String getFirstName(int position) {
        return firstLetter(mContactList.get(position).getPinyin());
    }

    @Override
    public void sort() {
        // Only first letters are compared, and Collections.sort is stable, so members sharing a
        // letter keep their prior order; "#" sorts before A to Z.
        Collections.sort(mContactList
                , (m1, m2) -> firstLetter(m1.getPinyin()).compareTo(firstLetter(m2.getPinyin())));
    }
}
