/*
 * Binds EditCustomActivity's name field and list view from the layout and routes clicks on
 * title_btn to complete. unbind releases both fields and the click listener, and throws if it is
 * called twice.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class EditCustomActivity_ViewBinding implements Unbinder {
  private EditCustomActivity target;

  /**
   * Held only so unbind can clear its listener.
   */
  private View titleBtnView;

  public EditCustomActivity_ViewBinding(final EditCustomActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // title_btn has no activity field, only a click handler, so the view is held here instead of
    // on the activity.
    view = Utils.findRequiredView(source, R.id.title_btn, "method 'complete'");
    titleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditCustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtName = null;
    target.mRvList = null;

    titleBtnView.setOnClickListener(null);
    titleBtnView = null;
  }
}
