/*
 * Butter Knife binding for SetOrgNameActivity. The constructor finds five required views by id and
 * assigns them to the activity's fields. It routes clicks on save and clear to onViewClicked(View)
 * and clicks on the reset view to the no-argument onViewClicked. A missing view makes the lookup
 * throw, with the quoted text naming the field. unbind can run once: it nulls the fields and
 * removes the three listeners, and a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SetOrgNameActivity_ViewBinding implements Unbinder {
  private SetOrgNameActivity target;

  /**
   * The three View fields keep the clickable views so that unbind can detach their listeners once
   * the activity fields are nulled.
   */
  private View saveBtnView;

  private View clearBtnView;

  private View reserOrgNameView;

  public SetOrgNameActivity_ViewBinding(final SetOrgNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that the activity can switch on its id to tell save
        // from clear.
        target.onViewClicked(v);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onViewClicked'");
    target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", ImageView.class);
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reser_org_name, "field 'reserOrgName' and method 'onViewClicked'");
    target.reserOrgName = Utils.castView(view, R.id.reser_org_name, "field 'reserOrgName'", TextView.class);
    reserOrgNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reset calls the separate no-argument overload, which opens the confirmation dialog.
        target.onViewClicked();
      }
    });
    target.setNameTip = Utils.findRequiredViewAsType(source, R.id.set_name_tip, "field 'setNameTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SetOrgNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any repeated unbind fails at the guard above.
    this.target = null;

    target.saveBtn = null;
    target.nameEdit = null;
    target.clearBtn = null;
    target.reserOrgName = null;
    target.setNameTip = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    reserOrgNameView.setOnClickListener(null);
    reserOrgNameView = null;
  }
}
