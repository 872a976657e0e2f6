/*
 * Looks up AddWorkActivity's back icon, count label and list by id, and routes clicks on the
 * confirm button to its confirm method. unbind undoes both steps.
 */
package com.belrebex.qoffice.biz.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class AddWorkActivity_ViewBinding implements Unbinder {
  private AddWorkActivity target;

  /**
   * The button is not a field of the activity, so it is kept here only so that unbind can detach
   * its click listener.
   */
  private View btnConfirm;

  public AddWorkActivity_ViewBinding(final AddWorkActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mTvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'mTvSelectSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    btnConfirm = view;
    // A debounced listener, so closely spaced taps do not each trigger confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.mTvSelectSize = null;

    // Removing the listener drops the listener's reference to the activity before the button
    // reference is cleared.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
