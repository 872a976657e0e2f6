/*
 * Connects MailSearchActivity's annotated fields to views in its layout and wires debounced click
 * listeners on four of them to delAll, goEdit, selectAll and cancel. The constructor must run
 * after the layout is set, because every lookup is required and fails with the quoted field
 * description when an id is missing. unbind detaches those listeners and nulls every bound field.
 * It can run once; a second call throws IllegalStateException.
 */
package com.belrebex.mail.activity.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.mail.R;

public class MailSearchActivity_ViewBinding implements Unbinder {
  private MailSearchActivity activity;

  /**
   * Keeps the views that received click listeners so unbind can detach them.
   */
  private View imgDeleteView;
  private View editView;
  private View selectAllView;
  private View cancelView;

  public MailSearchActivity_ViewBinding(final MailSearchActivity activity, View view) {
    this.activity = activity;

    // Gives searchBack no listener here; the activity attaches its own in onCreate.
    activity.searchBack = Utils.findRequiredView(view, R.id.back, "field 'searchBack'");
    activity.searchInput = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'searchInput'", EditText.class);
    View view1 = Utils.findRequiredView(view, R.id.img_delete, "field 'imgDelete' and method 'delAll'");
    activity.imgDelete = view1;
    imgDeleteView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.delAll();
      }
    });
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    activity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    activity.editLayout = Utils.findRequiredViewAsType(view, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);

    View view2 = Utils.findRequiredView(view, R.id.tv_edit, "field 'tvEdit' and method 'goEdit'");
    // castView checks that the found view is a TextView and reports the field description on a
    // mismatch.
    activity.tvEdit = Utils.castView(view2, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.goEdit();
      }
    });

    View view3 = Utils.findRequiredView(view, R.id.select_all, "field 'tvSelectAll' and method 'selectAll'");
    activity.tvSelectAll = Utils.castView(view3, R.id.select_all, "field 'tvSelectAll'", TextView.class);
    selectAllView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.selectAll();
      }
    });

    View view4 = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'cancel'");
    activity.tvCancel = Utils.castView(view4, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    MailSearchActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clears the activity reference first, so a repeated call hits the check above instead of
    // touching fields that are already null.
    this.activity = null;

    target.searchBack = null;
    target.searchInput = null;
    target.imgDelete = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.editLayout = null;
    target.tvEdit = null;
    target.tvSelectAll = null;
    target.tvCancel = null;

    // Removing the listeners drops their references to the activity.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    editView.setOnClickListener(null);
    editView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
