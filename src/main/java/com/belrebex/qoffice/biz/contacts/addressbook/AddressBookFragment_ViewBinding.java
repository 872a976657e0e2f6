/*
 * Binds and releases the fragment's three views by id for ButterKnife. The constructor looks up
 * the list, the empty view and the letter sidebar in the inflated layout, and fails if any of them
 * is missing or has the wrong type; unbind sets them back to null.
 */
package com.belrebex.qoffice.biz.contacts.addressbook;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.sdcy.R;

public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  public AddressBookFragment_ViewBinding(AddressBookFragment target, View source) {
    this.target = target;

    target.mContactListView = Utils.findRequiredViewAsType(source, R.id.contacts_listview, "field 'mContactListView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.no_record_emptyview, "field 'emptyView'", StandardEmptyView.class);
    target.letter = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letter'", LetterView.class);
  }

  @Override
  public void unbind() {
    AddressBookFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactListView = null;
    target.emptyView = null;
    target.letter = null;
  }
}
