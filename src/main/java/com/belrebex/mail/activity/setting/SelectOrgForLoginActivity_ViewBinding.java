/*
 * Binds SelectOrgForLoginActivity's list, title and save views from the source layout and routes
 * debounced taps on save to its save method. unbind clears the fields and detaches the save
 * listener, and it throws if called twice.
 */
package com.belrebex.mail.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class SelectOrgForLoginActivity_ViewBinding implements Unbinder {
  private SelectOrgForLoginActivity target;

  private View saveView;

  public SelectOrgForLoginActivity_ViewBinding(final SelectOrgForLoginActivity target,
      View source) {
    this.target = target;

    View view;
    target.select_list = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'select_list'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The save view is both a field and a click target, so it is found once and reused for both.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    // Held so unbind can remove the listener even after target.save has been cleared.
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    SelectOrgForLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_list = null;
    target.title = null;
    target.save = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
