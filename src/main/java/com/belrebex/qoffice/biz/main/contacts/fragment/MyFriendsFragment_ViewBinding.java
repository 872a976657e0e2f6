/*
 * Assigns MyFriendsFragment's contact ListView and LetterView from the inflated layout and fails
 * fast if either id is missing. unbind nulls both fields and the stored target, so a second call
 * throws.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.sdcy.R;

public class MyFriendsFragment_ViewBinding implements Unbinder {
    private MyFriendsFragment target;

    public MyFriendsFragment_ViewBinding(MyFriendsFragment target, View source) {
        this.target = target;

        target.mContactListView = Utils.findRequiredViewAsType(source, R.id.contacts_listview, "field 'mContactListView'", ListView.class);
        target.letter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letter'", LetterView.class);
    }

    @Override
    public void unbind() {
        MyFriendsFragment target = this.target;
        // The target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactListView = null;
        target.letter = null;
    }
}
