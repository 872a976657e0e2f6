/*
 * Generated view binding for AddCustomActivity. It assigns the list and the name field from the
 * inflated layout and routes clicks on title_btn to complete. On unbind it clears both fields and
 * removes the click listener.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class AddCustomActivity_ViewBinding implements Unbinder {
  private AddCustomActivity target;

  private View titleBtnView;

  public AddCustomActivity_ViewBinding(final AddCustomActivity target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_btn, "method 'complete'");
    titleBtnView = view;
    // The debouncing listener keeps taps delivered back to back from calling complete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCustomActivity target = this.target;
    // Throws on a second unbind, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mEdtName = null;

    titleBtnView.setOnClickListener(null);
    titleBtnView = null;
  }
}
