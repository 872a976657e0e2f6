/*
 * Binds SelectMultiActivity's views by id into its fields and routes clicks on the confirm, clear,
 * search and back views to its methods through debouncing listeners. The four click views are also
 * kept here so unbind can detach their listeners after nulling the activity's fields. Binding must
 * happen once before use, and unbind can be called only once.
 */
package com.belrebex.qoffice.biz.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.sdcy.R;

public class SelectMultiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SelectMultiActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View confirmView;

  private View clearTextView;

  private View searchView;

  private View backView;

  public SelectMultiActivity_ViewBinding(final SelectMultiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'confirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", CustomizedButton.class);
    confirmView = view;
    // The debouncing listener drops rapid repeated clicks, so confirm cannot run twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitleView'", TextView.class);
    target.mSearchTextView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mSearchCloseView' and method 'onClearText'");
    target.mSearchCloseView = Utils.castView(view, R.id.img_delete, "field 'mSearchCloseView'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearText();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearchView' and method 'onSearch'");
    // Bound as a plain View, so no cast is needed.
    target.mSearchView = view;
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
    target.mSearchLayout = Utils.findRequiredView(source, R.id.et_search_layout, "field 'mSearchLayout'");
    // The back view has no field; only its click is wired, to onBack.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMultiActivity target = this.target;
    // A second unbind fails here instead of running on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmBtn = null;
    target.mTitleView = null;
    target.mSearchTextView = null;
    target.mSearchCloseView = null;
    target.mSearchView = null;
    target.mSearchLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    confirmView.setOnClickListener(null);
    confirmView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
