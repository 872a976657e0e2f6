/*
 * Connects ForbidMainActivity to its layout. The constructor looks up the list and the add and
 * back views by id, failing if any is missing, and sends their clicks to addUser and clickBack.
 * unbind undoes all of this once.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ForbidMainActivity_ViewBinding implements Unbinder {
  private ForbidMainActivity target;

  /**
   * Kept only so that unbind can detach the click listener again.
   */
  private View addLayoutView;

  private View backView;

  public ForbidMainActivity_ViewBinding(final ForbidMainActivity target, View source) {
    this.target = target;

    View view;
    target.mRvForbidUsers = Utils.findRequiredViewAsType(source, R.id.rv_forbid_users, "field 'mRvForbidUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_layout, "method 'addUser'");
    addLayoutView = view;
    // The debouncing listener drops a click that comes right after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ForbidMainActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than clear views that are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvForbidUsers = null;

    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
