/*
 * Fills ShortNumListFragment's four annotated view fields by id from its root view, checking each
 * view's presence and type, and unbind clears them once. memberCountView is not among them,
 * because initViews takes it from the footer.
 */
package com.belrebex.qoffice.biz.contacts.shortnum.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.sdcy.R;

public class ShortNumListFragment_ViewBinding implements Unbinder {
  private ShortNumListFragment target;

  public ShortNumListFragment_ViewBinding(ShortNumListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so the fragment layout must contain all four ids.
    target.mContactListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mContactListView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.no_record_emptyview, "field 'emptyView'", StandardEmptyView.class);
    target.letter = Utils.findRequiredViewAsType(source, R.id.bladeview, "field 'letter'", LetterView.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.selecttext, "field 'mSelectView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShortNumListFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactListView = null;
    target.emptyView = null;
    target.letter = null;
    target.mSelectView = null;
  }
}
