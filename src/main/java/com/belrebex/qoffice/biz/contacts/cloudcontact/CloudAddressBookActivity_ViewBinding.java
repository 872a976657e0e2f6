/*
 * Connects CloudAddressBookActivity's view fields and click handlers to its layout, and later
 * disconnects them. The constructor looks up each required view in the given source view and
 * stores it on the target. For back, edit, save and delete it attaches a debouncing click listener
 * that calls the matching target method. Those four views are also kept here so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.belrebex.qoffice.biz.contacts.cloudcontact;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.core.widget.letter.LetterView;

public class CloudAddressBookActivity_ViewBinding implements Unbinder {
  private CloudAddressBookActivity target;

  private View backView;

  private View editView;

  private View saveView;

  private View deleteView;

  public CloudAddressBookActivity_ViewBinding(CloudAddressBookActivity target, View source) {
    this.target = target;

    View view;
    // The title id comes from butterknife.R, which is imported as R, while every other id is taken
    // from the app's own R class.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.back, "field 'mBackView' and method 'onBack'");
    target.mBackView = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.mCountView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.contact_desc, "field 'mCountView'", TextView.class);
    // edit is both a field and a click target, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.edit, "field 'mEditView' and method 'edit'");
    target.mEditView = Utils.castView(view, com.belrebex.sdcy.R.id.edit, "field 'mEditView'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.mEditLayout = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.edit_layout, "field 'mEditLayout'");
    target.mListView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.contacts_listview, "field 'mListView'", ListView.class);
    target.mLetterView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.letter, "field 'mLetterView'", LetterView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.belrebex.sdcy.R.id.emptyview, "field 'emptyView'", StandardEmptyView.class);
    // save and delete only get click handlers; no field on the target receives them.
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.sdcy.R.id.delete, "method 'delete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind() {
    CloudAddressBookActivity target = this.target;
    // A second call throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mBackView = null;
    target.mCountView = null;
    target.mEditView = null;
    target.mEditLayout = null;
    target.mListView = null;
    target.mLetterView = null;
    target.emptyView = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
