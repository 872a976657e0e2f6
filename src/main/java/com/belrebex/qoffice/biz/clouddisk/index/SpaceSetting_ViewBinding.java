/*
 * Connects SpaceSetting's annotated fields and click handlers to the inflated layout and undoes
 * that on unbind. The constructor looks up each required view by id and assigns it to the target.
 * It wires visible_range_layout and user_layout to onVisibleRangeClicked and onViewClicked through
 * debouncing listeners. Those two views are kept here so unbind can detach their listeners after
 * clearing the target's fields.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class SpaceSetting_ViewBinding implements Unbinder {
  private SpaceSetting target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View visibleRangeView;

  private View userLayoutView;

  public SpaceSetting_ViewBinding(SpaceSetting target, View source) {
    this.target = target;

    View view;
    target.safeBtn = Utils.findRequiredViewAsType(source, R.id.safe_btn, "field 'safeBtn'", SwitchButton.class);
    target.adminSizeTv = Utils.findRequiredViewAsType(source, R.id.admin_size_tv, "field 'adminSizeTv'", TextView.class);
    target.dirNameTv = Utils.findRequiredViewAsType(source, R.id.dir_name_tv, "field 'dirNameTv'", TextView.class);
    // This view is both the visibleRangeLayout field and the click source for
    // onVisibleRangeClicked.
    view = Utils.findRequiredView(source, R.id.visible_range_layout, "field 'visibleRangeLayout' and method 'onVisibleRangeClicked'");
    target.visibleRangeLayout = view;
    visibleRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisibleRangeClicked();
      }
    });
    target.fontIcon = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fontIcon'", FontIcon.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    target.maskLayout = Utils.findRequiredView(source, R.id.mask_layout, "field 'maskLayout'");
    // user_layout has no field on the target; it is looked up only to attach the onViewClicked
    // listener.
    view = Utils.findRequiredView(source, R.id.user_layout, "method 'onViewClicked'");
    userLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpaceSetting target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safeBtn = null;
    target.adminSizeTv = null;
    target.dirNameTv = null;
    target.visibleRangeLayout = null;
    target.fontIcon = null;
    target.selectTv = null;
    target.maskLayout = null;

    visibleRangeView.setOnClickListener(null);
    visibleRangeView = null;
    userLayoutView.setOnClickListener(null);
    userLayoutView = null;
  }
}
